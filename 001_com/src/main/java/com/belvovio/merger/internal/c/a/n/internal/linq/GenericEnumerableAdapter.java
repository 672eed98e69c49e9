/*
 * Adapts a plain Iterable to IGenericEnumerable by handing out enumerators that forward next and
 * hasNext to a source iterator. reset swaps in a new source iterator, so iteration restarts from
 * whatever the source's iterator() yields; remove and dispose do nothing.
 */
package com.belvovio.merger.internal.c.a.n.internal.linq;

import com.belvovio.merger.internal.core.api.net.system.collections.Generic.IGenericEnumerable;
import com.belvovio.merger.internal.core.api.net.system.collections.Generic.IGenericEnumerator;

import java.util.Iterator;

final class GenericEnumerableAdapter<T> implements IGenericEnumerable<T> {

    final Iterable<T> source;

    GenericEnumerableAdapter(Iterable<T> source) {
        this.source = source;
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        return new IGenericEnumerator<T>(){
            private Iterator<T> iterator = source.iterator();

            @Override
            public T next() { return iterator.next(); }

            @Override
            public void remove() { return; }

            @Override
            public boolean hasNext() { return iterator.hasNext(); }

            @Override
            public void reset() {
                this .iterator = source.iterator();
            }

            @Override
            public void dispose() { return; }
        };
    }
}
