/*
 * Wraps an untyped ArrayList as a collection of strings, passing each call through to that list
 * and casting elements back to String on read.
 */
package com.belvovio.merger.internal.c.a.s.Collections.Specialized;

import com.belvovio.merger.internal.c.a.s.Collections.ArrayList;
import com.belvovio.merger.internal.c.a.s.Collections.ICollection;
import com.belvovio.merger.internal.c.a.s.Collections.IEnumerable;
import com.belvovio.merger.internal.c.a.s.Collections.IEnumerator;
import com.belvovio.merger.internal.c.a.s.ms.System.int_;
import com.belvovio.merger.internal.c.a.s.ms.System.q;

@q
public class StringCollection implements ICollection<String>, IEnumerable<String> {
    /**
     * Only addItem puts values in, so every entry is a String or null, which keeps the cast in
     * get_Item valid.
     */
    private ArrayList items = new ArrayList();

    public String get_Item(int index) {
        return (String) this.items.get_Item(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }

    public int addItem(String value) {
        return this.items.addItem(value);
    }

    public boolean contains(String value) {
        return this.items.contains(value);
    }

    @Override
    public Object getSyncRoot() {
        // Locks on this wrapper rather than on the inner list.
        return this;
    }

    @Override
    public void copyTo(int_ array, int index) {
        // When the collection is empty, the inner list's copyTo is never reached.
        if (this.items.size() != 0) {
            this.items.copyTo(array, index);
        }
    }

    @Override
    public IEnumerator iterator() {
        return this.items.iterator();
    }
}
