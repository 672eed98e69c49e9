// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.Math.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET System.Math. */
public final class msMath {
    private msMath() {
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }
}
