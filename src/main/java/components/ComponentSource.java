/*
 * Wraps the constructor's arguments as a fixed-size list; getAll walks it in order, keeping
 * instances of the type, subclasses included.
 */
package components;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Holds components; getAll gives those of one type. */
public class ComponentSource {
    private final List<Object> components;

    public ComponentSource(Object... components) {
        this.components = Arrays.asList(components);
    }

    public <T> Set<T> getAll(Class<T> type) {
        // Equal components collapse to the first one; no match gives an empty set.
        Set<T> all = new LinkedHashSet<>();
        for (Object component : components) {
            if (type.isInstance(component)) {
                all.add(type.cast(component));
            }
        }
        return all;
    }
}
