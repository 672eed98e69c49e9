// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by plain int constants.
package com.belvovio.merger.internal.c.a.ms.System.IO;

/** .NET SeekOrigin. */
public final class SeekOrigin {
    public static final int Begin = 0;
    public static final int Current = 1;
    public static final int End = 2;

    private SeekOrigin() {
    }
}
