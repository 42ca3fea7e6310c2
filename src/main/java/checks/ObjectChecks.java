/*
 * Returns the value unchanged, or throws NullPointerException carrying message when it is null.
 */
package checks;

public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
