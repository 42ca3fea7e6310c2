/*
 * Each iterator() call asks the source for a fresh iterator, so items come in the source's order
 * and remove, where supported, acts on the source.
 */
package flows;

import java.util.Iterator;

/** A source that gives the items of its list in order. */
public class IterableSource<T> implements Iterable<T> {
    private final Iterable<? extends T> source;

    public IterableSource(Iterable<? extends T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        @SuppressWarnings("unchecked")
        Iterator<T> iterator = (Iterator<T>) source.iterator();
        return iterator;
    }
}
