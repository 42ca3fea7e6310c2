/*
 * Stored ints follow declaration order: VERY_LOW is 1; fromValue(3) throws
 * ArrayIndexOutOfBoundsException, and reordering the constants changes what stored values mean.
 */
package priorities;

/** Maps a priority to the int stored for it (its ordinal) and back. */
public final class PriorityMapping {
    public enum Priority {
        DEFAULT, VERY_LOW, HIGHEST
    }

    private PriorityMapping() {
    }

    public static Priority fromValue(int value) {
        return Priority.values()[value];
    }

    public static int toValue(Priority priority) {
        return priority.ordinal();
    }
}
