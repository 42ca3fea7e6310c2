/*
 * Stores one ParsedItem at construction and returns it unchanged; null is kept as is.
 */
package parsing;

/** Holds the item a parse produced. */
public class ParseScope {
    private final ParsedItem result;

    public ParseScope(ParsedItem result) {
        this.result = result;
    }

    public ParsedItem result() {
        return result;
    }
}
