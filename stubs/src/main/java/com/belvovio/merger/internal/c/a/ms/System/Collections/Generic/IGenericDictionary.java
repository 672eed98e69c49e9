// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.util.Map (see Dictionary).
package com.belvovio.merger.internal.c.a.ms.System.Collections.Generic;

/** .NET IDictionary&lt;K,V&gt; with the .NET-compat member names. */
public interface IGenericDictionary<K, V> extends Iterable<KeyValuePair<K, V>> {
    /**
     * Only four members here; .NET IDictionary also has Remove, TryGetValue, Keys, Values and
     * Count.
     */
    void addItem(K key, V value);

    boolean containsKey(K key);

    V get_Item(K key);

    void set_Item(K key, V value);
}
