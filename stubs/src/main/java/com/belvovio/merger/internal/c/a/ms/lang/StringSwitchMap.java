// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.util.HashMap.
package com.belvovio.merger.internal.c.a.ms.lang;

import java.util.HashMap;

/** Maps the strings of a C# string switch to their case numbers: of(s) is the 0-based index, -1 if absent. */
public class StringSwitchMap {
    private final HashMap<String, Integer> map = new HashMap<String, Integer>();

    public StringSwitchMap(String... values) {
        for (int i = 0; i < values.length; i++) {
            map.putIfAbsent(values[i], i);
        }
    }

    public int of(String value) {
        if (value == null) {
            return -1;
        }
        Integer index = map.get(value);
        return index == null ? -1 : index;
    }
}
