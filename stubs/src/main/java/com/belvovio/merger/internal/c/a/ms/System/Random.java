// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.util.Random.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET System.Random. */
public class Random {
    private final java.util.Random random;

    public Random() {
        random = new java.util.Random();
    }

    public double nextDouble() {
        return random.nextDouble();
    }
}
