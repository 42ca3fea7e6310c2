/*
 * Builds one component of type T from a given ComponentSource.
 */
package components;

public interface ComponentCreator<T> {
    T createComponent(ComponentSource container);
}
