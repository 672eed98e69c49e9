// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by a plain Java pair.
package com.belvovio.merger.internal.c.a.ms.System.Collections.Generic;

import java.util.Objects;

/** .NET KeyValuePair&lt;K,V&gt;. */
public class KeyValuePair<K, V> {
    private final K key;
    private final V value;

    public KeyValuePair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair<?, ?> other = (KeyValuePair<?, ?>) o;
        return Objects.equals(key, other.key) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        return "[" + key + ", " + value + "]";
    }
}
