/*
 * Synchronized get runs create once; a null result is not kept, so the next get creates again.
 */
package components;

/** Creates its value on the first get and keeps it. */
public abstract class LazyValue<T> {
    private T value;

    protected abstract T create();

    public synchronized T get() {
        if (value == null) {
            value = create();
        }
        return value;
    }
}
