/*
 * Abstract delegate for notifications that take a sender and a SourceLocation. Subclasses
 * implement handle. beginInvoke wraps that call in an AsyncCallbackWrapper so AsyncBridge can run
 * it with the given callback and state. endInvoke hands the returned AsyncResult back to
 * AsyncBridge to finish the call.
 */
package com.belvovio.merger.internal.componentmodel;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AsyncResult;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AsyncDelegateBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DelegateBase;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.AsyncBridge;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.AsyncCallbackWrapper;

public abstract class ChangeHandler extends AsyncDelegateBase {

    public abstract void handle(Object sender, SourceLocation args);

    /**
     * sender and args are final so the anonymous wrapper can capture them for the deferred call.
     */
    public final AsyncResult beginInvoke(final Object sender, final SourceLocation args, DelegateBase callback, Object state) {
        return AsyncBridge.beginInvoke(new AsyncCallbackWrapper(this, callback, state) {
            @Override
            public void invoke() {
                ChangeHandler.this.handle(sender, args);
            }
        });
    }

    public final void endInvoke(final AsyncResult asyncResult) {
        AsyncBridge.endInvoke(this, asyncResult);
    }
}
