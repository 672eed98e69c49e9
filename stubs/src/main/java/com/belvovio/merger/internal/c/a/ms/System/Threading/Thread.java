// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.lang.Thread (the culture is kept per Java thread).
package com.belvovio.merger.internal.c.a.ms.System.Threading;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.Globalization.CultureInfo;

import java.util.Locale;

/** .NET System.Threading.Thread: the current thread and its culture. */
public final class Thread {
    private static final ThreadLocal<Thread> CURRENT = ThreadLocal.withInitial(Thread::new);

    private CultureInfo currentCulture;

    private Thread() {
    }

    public static Thread getCurrentThread() {
        return CURRENT.get();
    }

    public CultureInfo getCurrentCulture() {
        return currentCulture != null ? currentCulture : CultureInfo.fromJava(Locale.getDefault());
    }

    public void setCurrentCulture(CultureInfo value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        currentCulture = value;
    }
}
