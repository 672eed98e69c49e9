/*
 * Adapts a java.util.Collection to the ItemCollection interface by forwarding each call to the
 * wrapped collection, so changes made through the wrapper show up in the collection and the other
 * way round; iteration goes through IteratorEnumerator over the collection's own iterator.
 */
package com.belvovio.merger.internal.c.a.pd.internal.adapters;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemCollection;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemIterator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.SystemArray;

import java.util.Collection;

public class CollectionWrapper<E> implements ItemCollection<E> {
    private Collection<E> collection;

    /**
     * Package-private, so only code in this package builds these, as DictionaryWrapper does for a
     * map's key and value views.
     */
    CollectionWrapper(Collection<E> collection) {
        this.collection = collection;
    }

    @Override
    public int size() {
        return collection.size();
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public void addItem(E item) {
        collection.add(item);
    }

    @Override
    public void clear() {
        collection.clear();
    }

    @Override
    public boolean containsItem(E item) {
        return collection.contains(item);
    }

    @Override
    public void copyToTArray(E[] array, int index) {
        // Copies from an array snapshot of the collection into the target, starting at index and
        // moving size() elements.
        SystemArray.copy(SystemArray.wrap((Object) collection.toArray()), 0, SystemArray.wrap((Object) array), index, size());
    }

    @Override
    public boolean removeItem(E item) {
        return collection.remove(item);
    }

    @Override
    public ItemIterator<E> iterator() {
        return new IteratorEnumerator<E>(collection.iterator());
    }
}
