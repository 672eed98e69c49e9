// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.Object.getClass().
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET Object.GetType(). */
public final class ObjectExtensions {
    private ObjectExtensions() {
    }

    public static Type getType(Object o) {
        if (o == null) {
            throw new NullPointerException();
        }
        // A new Type on each call, unlike .NET's single instance per type, so compare with equals.
        return new Type(o.getClass());
    }
}
