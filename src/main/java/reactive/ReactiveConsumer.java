/*
 * Receives one value of type T and returns nothing.
 */
package reactive;

public interface ReactiveConsumer<T> {
    void accept(T obj);
}
