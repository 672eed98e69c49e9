/*
 * Turns an iterator over Map.Entry objects into one that yields a fresh KeyValuePair2 for each
 * entry, holding the key and value read at that moment; remove goes to the underlying iterator and
 * so to the map.
 */
package com.belvovio.merger.internal.c.a.pd.internal.adapters;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;

import java.util.Iterator;
import java.util.Map;

class EntryIterator<TKey, TValue> implements Iterator {

    Iterator<Map.Entry<TKey, TValue>> entries;

    public EntryIterator(Iterator<Map.Entry<TKey, TValue>> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    public KeyValuePair2<TKey, TValue> nextEntry() {
        Map.Entry<TKey, TValue> entry = entries.next();
        return new KeyValuePair2<TKey, TValue>(entry.getKey(), entry.getValue());
    }

    @Override
    public void remove() {
        entries.remove();
    }

    @Override
    public Object next() {
        return nextEntry();
    }
}
