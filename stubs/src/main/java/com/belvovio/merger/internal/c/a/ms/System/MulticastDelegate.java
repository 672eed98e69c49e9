// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by a plain Java base class.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET System.MulticastDelegate: the base of the product's delegate classes (each has its own invoke). */
public abstract class MulticastDelegate {
    /**
     * No invocation list or Combine/Remove here, unlike .NET's MulticastDelegate.
     */
    protected MulticastDelegate() {
    }
}
