/*
 * Tests one value of type T, answering true or false.
 */
package reactive;

public interface ReactivePredicate<T> {
    boolean test(T obj);
}
