/*
 * Presents a KeyValuePair2 as a read-only Map.Entry so a map's entry set can look it up or remove
 * it.
 */
package com.belvovio.merger.internal.c.a.pd.internal.adapters;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;

import java.util.Map;

public class KeyValueEntry<K, V> implements Map.Entry<K, V> {

    private KeyValuePair2<K, V> entry;

    public KeyValueEntry(KeyValuePair2<K, V> entry) {
        this.entry = entry;
    }

    @Override
    public K getKey() {
        return entry.getKey();
    }

    @Override
    public V getValue() {
        return entry.getValue();
    }

    /**
     * Always throws NotSupportedException2; the pair cannot be changed through this view.
     */
    @Override
    public V setValue(V value) {
        throw new NotSupportedException2();
    }

    /**
     * Equality and hashing both defer to the wrapped pair.
     */
    @Override
    public boolean equals(Object o) {
        return entry.equals(o);
    }

    @Override
    public int hashCode() {
        return entry.hashCode();
    }
}
