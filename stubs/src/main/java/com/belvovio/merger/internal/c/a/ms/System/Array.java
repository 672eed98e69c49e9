// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by a Java array (java.lang.reflect.Array).
package com.belvovio.merger.internal.c.a.ms.System;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;

/** .NET System.Array over a Java array: boxing(javaArray) wraps it. */
public class Array {
    private final Object javaArray;

    private Array(Object javaArray) {
        this.javaArray = javaArray;
    }

    public static Array boxing(Object javaArray) {
        if (javaArray == null) {
            return null;
        }
        if (!javaArray.getClass().isArray()) {
            throw new ArgumentException("Object is not an array");
        }
        return new Array(javaArray);
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> toGenericList(Array array) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        List<T> list = new List<T>();
        for (int i = 0; i < array.getLength(); i++) {
            list.add((T) java.lang.reflect.Array.get(array.javaArray, i));
        }
        return list;
    }

    public int getLength() {
        return java.lang.reflect.Array.getLength(javaArray);
    }

    public long getLongLength() {
        return getLength();
    }
}
