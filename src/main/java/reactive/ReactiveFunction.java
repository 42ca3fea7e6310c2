/*
 * Maps one value of type T to a result of type R.
 */
package reactive;

public interface ReactiveFunction<T, R> {
    R apply(T obj);
}
