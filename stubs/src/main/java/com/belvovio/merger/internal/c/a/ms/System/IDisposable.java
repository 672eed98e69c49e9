// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by a plain Java interface.
package com.belvovio.merger.internal.c.a.ms.System;

/** .NET System.IDisposable. */
public interface IDisposable {
    void dispose();
}
