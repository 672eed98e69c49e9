package com.belvovio.merger.internal.c.a.ms.NUnit.Framework;

import com.belvovio.merger.internal.c.a.ms.System.AsyncCallback;
import com.belvovio.merger.internal.c.a.ms.System.IAsyncResult;
import com.belvovio.merger.internal.c.a.ms.System.MulticastDelegate;
import com.belvovio.merger.internal.c.a.ms.core.System.Remoting.DelegateHelper;
import com.belvovio.merger.internal.c.a.ms.core.System.Remoting.DelegatingProxy;

/**
 * Delegate wrapping code under test that may throw an exception when called.
 */
public abstract class TestDelegate extends MulticastDelegate {

    /**
     * The code under test; it may throw any exception.
     */
    public abstract void invoke() throws Exception;

    /**
     * Begins an asynchronous invocation of this delegate.
     * @param callback an AsyncCallback delegate.
     * @param value an Object containing additional parameters.
     * @return the result of the asynchronous operation, returned immediately.
     */
    public final IAsyncResult beginInvoke(AsyncCallback callback, Object value) {

        // DelegateHelper runs this proxy. An exception from invoke is printed and not rethrown, so
        // it does not propagate from beginInvoke.
        return DelegateHelper.beginInvoke(new DelegatingProxy(this, callback, value) {

            @Override
            public void beginInvoke() {
                try {
                    TestDelegate.this.invoke();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Waits for the pending asynchronous operation to complete.
     * @param result Stores State information and any user defined data for this asynchronous operation.
     */
    public final void endInvoke(IAsyncResult result) {
        DelegateHelper.endInvoke(this, result);
    }
}
