// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.util.ArrayList.
package com.belvovio.merger.internal.c.a.ms.System.Collections.Generic;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;

import java.util.Comparator;
import java.util.Iterator;

/** .NET List&lt;T&gt; as a java.util.ArrayList with the .NET member names. */
public class List<T> extends java.util.ArrayList<T> {
    public List() {
        super();
    }

    public List(int capacity) {
        // A negative capacity makes ArrayList throw IllegalArgumentException, where .NET's List
        // throws ArgumentOutOfRangeException.
        super(capacity);
    }

    public List(Iterable<? extends T> items) {
        super();
        if (items == null) {
            throw new ArgumentNullException("collection");
        }
        for (T item : items) {
            add(item);
        }
    }

    public static <T> List<T> fromJava(java.util.List<T> list) {
        if (list == null) {
            return null;
        }
        return new List<T>(list);
    }

    public static <T> java.util.List<T> toJava(List<T> list) {
        return list;
    }

    public void addItem(T item) {
        add(item);
    }

    public void addRange(Iterable<? extends T> items) {
        if (items == null) {
            throw new ArgumentNullException("collection");
        }
        for (T item : items) {
            add(item);
        }
    }

    public T get_Item(int index) {
        checkIndex(index);
        return get(index);
    }

    public void sort(Comparator<? super T> comparer) {
        super.sort(comparer);
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size()) {
            throw new ArgumentOutOfRangeException("index", new IndexOutOfBoundsException("Index: " + index + ", Size: " + size()));
        }
    }

    @Override
    public Enumerator<T> iterator() {
        return new Enumerator<T>(super.iterator());
    }

    /** .NET List&lt;T&gt;.Enumerator: a java.util.Iterator that is also disposable. */
    public static class Enumerator<T> implements Iterator<T>, IDisposable {
        private final Iterator<T> inner;

        Enumerator(Iterator<T> inner) {
            this.inner = inner;
        }

        @Override
        public boolean hasNext() {
            return inner.hasNext();
        }

        @Override
        public T next() {
            return inner.next();
        }

        @Override
        public void remove() {
            // Removes the last returned item from the list through the ArrayList iterator, which
            // the .NET enumerator has no way to do.
            inner.remove();
        }

        @Override
        public void dispose() {
        }
    }
}
