// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.util.AbstractList.
package com.belvovio.merger.internal.c.a.ms.System.Collections.ObjectModel;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;

import java.util.AbstractList;

/** .NET ReadOnlyCollection&lt;T&gt;: a read-only view of a list (changes to the list show through). */
public class ReadOnlyCollection<T> extends AbstractList<T> {
    private final java.util.List<T> list;

    public ReadOnlyCollection(java.util.List<T> list) {
        if (list == null) {
            throw new ArgumentNullException("list");
        }
        this.list = list;
    }

    @Override
    public T get(int index) {
        // An out-of-range index throws the list's IndexOutOfBoundsException, where .NET throws
        // ArgumentOutOfRangeException.
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    public int getCount() {
        return list.size();
    }
}
