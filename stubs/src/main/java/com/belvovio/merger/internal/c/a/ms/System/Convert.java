// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.Math.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET System.Convert. */
public final class Convert {
    private Convert() {
    }

    /** Convert.ToInt32(double): rounds half to even, OverflowException out of range. */
    public static int toInt32(Double value) {
        double r = Math.rint(value);
        if (r > Integer.MAX_VALUE || r < Integer.MIN_VALUE || Double.isNaN(r)) {
            throw new OverflowException("Value was either too large or too small for an Int32.");
        }
        return (int) r;
    }
}
