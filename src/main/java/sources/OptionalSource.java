/*
 * of wraps any value, null included; get returns it unchanged, and of is the only way to build
 * one.
 */
package sources;

/** A source that holds one value. */
public final class OptionalSource<T> {
    private final T value;

    private OptionalSource(T value) {
        this.value = value;
    }

    public static <T> OptionalSource<T> of(T value) {
        return new OptionalSource<>(value);
    }

    public T get() {
        return value;
    }
}
