/*
 * One shared instance and no state; the private constructor allows no other.
 */
package operators;

/** A source that holds no value. */
public final class EmptyOptionalSource {
    public static final EmptyOptionalSource INSTANCE = new EmptyOptionalSource();

    private EmptyOptionalSource() {
    }
}
