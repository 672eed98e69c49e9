/*
 * Defines a delegate type whose subclasses implement invoke with a sender and EventArgs.
 * beginInvoke builds an anonymous DelegatingProxy whose beginInvoke override calls this handler's
 * invoke with the captured arguments. It hands that proxy, with the callback and state, to
 * DelegateHelper.beginInvoke and returns the IAsyncResult. endInvoke passes that result back to
 * DelegateHelper.endInvoke.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.AsyncCallback;
import com.belvovio.merger.internal.c.a.ms.System.EventArgs;
import com.belvovio.merger.internal.c.a.ms.System.IAsyncResult;
import com.belvovio.merger.internal.c.a.ms.System.MulticastDelegate;
import com.belvovio.merger.internal.c.a.ms.core.System.Remoting.DelegateHelper;
import com.belvovio.merger.internal.c.a.ms.core.System.Remoting.DelegatingProxy;

public abstract class NetworkAddressChangedEventHandler extends MulticastDelegate
{
    public abstract void invoke(Object sender, EventArgs e);

    /**
     * sender and e are final so the anonymous proxy below can capture them.
     */
    public final IAsyncResult beginInvoke(final Object sender, final EventArgs e, AsyncCallback callback, Object state)
    {
        return DelegateHelper.beginInvoke(new DelegatingProxy(this, callback, state)
        {
            @Override
            public void beginInvoke()
            {
                NetworkAddressChangedEventHandler.this.invoke(sender, e);
            }
        });
    }

    public final void endInvoke(IAsyncResult result)
    {
        DelegateHelper.endInvoke(this, result);
    }
}
