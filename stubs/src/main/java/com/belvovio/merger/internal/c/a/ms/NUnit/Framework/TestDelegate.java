// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by a plain Java abstract class.
package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import com.belvovio.merger.internal.c.a.ms.System.MulticastDelegate;

/** NUnit TestDelegate: code under test that may throw. */
public abstract class TestDelegate extends MulticastDelegate {
    public abstract void invoke() throws Exception;
}
