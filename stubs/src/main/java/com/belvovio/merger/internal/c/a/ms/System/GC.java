// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by nothing: the JVM has no finalizer queue to leave.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET System.GC: suppressFinalize has nothing to do on the JVM. */
public final class GC {
    private GC() {
    }

    public static void suppressFinalize(Object obj) {
        if (obj == null) {
            throw new ArgumentNullException("obj");
        }
    }
}
