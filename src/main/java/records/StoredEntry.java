/*
 * Holds one key string, fixed at construction and returned by key().
 */
package records;

public class StoredEntry {
    private final String key;

    public StoredEntry(String key) {
        this.key = key;
    }

    public String key() {
        return key;
    }
}
