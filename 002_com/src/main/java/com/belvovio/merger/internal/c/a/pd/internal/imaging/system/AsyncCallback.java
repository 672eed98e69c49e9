/*
 * A callback delegate whose invoke method can run asynchronously. beginInvoke wraps a call to
 * invoke, with the given result, in an AsyncAction and hands it to AsyncDelegateHelper. endInvoke
 * passes this delegate and a result to the helper to finish.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.system;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.async.AsyncAction;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.async.AsyncDelegateHelper;

public abstract class AsyncCallback extends MulticastDelegate {

    public abstract void invoke(final IAsyncResult asyncResult);

    public final IAsyncResult beginInvoke(final IAsyncResult asyncResult, final AsyncCallback callback,
                                          final Object state) {
        return AsyncDelegateHelper.beginAsync(new AsyncAction(this, callback, state) {
            @Override
            public void run() {
                AsyncCallback.this.invoke(asyncResult);
            }
        });
    }

    public final void endInvoke(final IAsyncResult result) {
        AsyncDelegateHelper.endAsync(this, result);
    }
}
