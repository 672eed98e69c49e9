/*
 * Wraps a java.util.Iterator as an ItemIterator, forwarding next, hasNext and remove.
 */
package com.belvovio.merger.internal.c.a.pd.internal.adapters;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ItemIterator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DisposeHelper;

import java.util.Iterator;

public class IteratorEnumerator<E> implements ItemIterator<E> {

    private Iterator<E> iterator;

    public IteratorEnumerator(Iterator<E> iterator) {
        this.iterator = iterator;
    }

    @Override
    public E next() {
        return iterator.next();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    /**
     * A java.util.Iterator cannot be rewound, so reset always throws.
     */
    @Override
    public void reset() {
        throw new UnsupportedOperationException("reset");
    }

    /**
     * Drops the iterator reference, so any next, hasNext or remove after dispose fails with a
     * NullPointerException.
     */
    @Override
    public void dispose() {
        iterator = null;
        DisposeHelper.suppressFinalize(this);
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
