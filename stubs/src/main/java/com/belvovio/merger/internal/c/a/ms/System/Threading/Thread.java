// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.Thread (the culture is kept per Java thread).
package com.belvovio.merger.internal.c.a.ms.System.Threading;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.Globalization.CultureInfo;

/** .NET System.Threading.Thread: the current thread and its culture. */
public final class Thread {
    private static final ThreadLocal<Thread> CURRENT = ThreadLocal.withInitial(Thread::new);

    private CultureInfo currentCulture;

    private Thread() {
    }

    public static Thread getCurrentThread() {
        return CURRENT.get();
    }

    public void setCurrentCulture(CultureInfo value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // Only stored; nothing here reads it, so casing and formatting ignore it, unlike .NET.
        currentCulture = value;
    }
}
