// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.util.LinkedHashMap (a HashMap that keeps insertion order, as .NET's Dictionary enumerates without removals).
package com.belvovio.merger.internal.c.a.ms.System.Collections.Generic;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** .NET Dictionary&lt;K,V&gt; over a java.util.LinkedHashMap. */
public class Dictionary<K, V> implements IGenericDictionary<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>();

    public Dictionary() {
    }

    @Override
    public void addItem(K key, V value) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        if (map.containsKey(key)) {
            throw new ArgumentException("An item with the same key has already been added. Key: " + key);
        }
        map.put(key, value);
    }

    @Override
    public boolean containsKey(K key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        return map.containsKey(key);
    }

    @Override
    public V get_Item(K key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        if (!map.containsKey(key)) {
            throw new KeyNotFoundException("The given key '" + key + "' was not present in the dictionary.");
        }
        return map.get(key);
    }

    @Override
    public void set_Item(K key, V value) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        map.put(key, value);
    }

    @Override
    public Iterator<KeyValuePair<K, V>> iterator() {
        // Adding a new key while iterating makes the next call to next() throw Java's
        // ConcurrentModificationException, where .NET's enumerator throws
        // InvalidOperationException.
        final Iterator<Map.Entry<K, V>> it = map.entrySet().iterator();
        return new Iterator<KeyValuePair<K, V>>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public KeyValuePair<K, V> next() {
                Map.Entry<K, V> e = it.next();
                return new KeyValuePair<K, V>(e.getKey(), e.getValue());
            }
        };
    }
}
