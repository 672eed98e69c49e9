// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.util.HashMap.
package com.belvovio.merger.internal.c.a.ms.System.Collections;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;

import java.util.HashMap;

/** .NET non-generic System.Collections.Hashtable: get_Item of a missing key gives null. */
public class Hashtable {
    private final HashMap<Object, Object> map = new HashMap<Object, Object>();

    public Hashtable() {
    }

    public void addItem(Object key, Object value) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        if (map.containsKey(key)) {
            throw new ArgumentException("Item has already been added. Key in dictionary: '" + key + "'");
        }
        map.put(key, value);
    }

    public boolean containsKey(Object key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        return map.containsKey(key);
    }

    public Object get_Item(Object key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        return map.get(key);
    }

    public void set_Item(Object key, Object value) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        map.put(key, value);
    }
}
