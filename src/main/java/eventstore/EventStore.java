/*
 * Declares Query, a function from one value to a result.
 */
package eventstore;

public class EventStore {
    public interface Query<T, R> {
        R apply(T obj);
    }
}
