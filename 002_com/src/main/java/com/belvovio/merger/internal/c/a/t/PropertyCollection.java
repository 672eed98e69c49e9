/*
 * Makes a property collection usable in for-each loops by returning the subclass's enumerator from
 * iterator().
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericEnumerator;

import java.util.Iterator;

public abstract class PropertyCollection<T> implements Iterable<T> {
    protected PropertyCollection() {
    }

    abstract IGenericEnumerator<T> getEnumerator();

    @Override
    public final Iterator<T> iterator() {
        return getEnumerator();
    }
}
