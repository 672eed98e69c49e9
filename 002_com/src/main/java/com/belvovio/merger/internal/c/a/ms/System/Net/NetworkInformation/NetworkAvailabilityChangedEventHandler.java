/*
 * Defines a delegate type for availability events whose subclasses implement invoke with a sender
 * and a NetworkAvailabilityEventArgs. beginInvoke wraps a call to that invoke in an anonymous
 * DelegatingProxy carrying the callback and state, and returns DelegateHelper.beginInvoke's
 * IAsyncResult. endInvoke completes the pair through DelegateHelper.endInvoke.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.AsyncCallback;
import com.belvovio.merger.internal.c.a.ms.System.IAsyncResult;
import com.belvovio.merger.internal.c.a.ms.System.MulticastDelegate;
import com.belvovio.merger.internal.c.a.ms.core.System.Remoting.DelegateHelper;
import com.belvovio.merger.internal.c.a.ms.core.System.Remoting.DelegatingProxy;

public abstract class NetworkAvailabilityChangedEventHandler extends MulticastDelegate
{
    public abstract void invoke(Object sender, NetworkAvailabilityEventArgs e);

    /**
     * The arguments are final because the anonymous proxy captures them for its later call to
     * invoke.
     */
    public final IAsyncResult beginInvoke(final Object sender, final NetworkAvailabilityEventArgs e, AsyncCallback callback, Object state)
    {
        return DelegateHelper.beginInvoke(new DelegatingProxy(this, callback, state)
        {
            @Override
            public void beginInvoke()
            {
                NetworkAvailabilityChangedEventHandler.this.invoke(sender, e);
            }
        });
    }

    public final void endInvoke(IAsyncResult result)
    {
        DelegateHelper.endInvoke(this, result);
    }
}
