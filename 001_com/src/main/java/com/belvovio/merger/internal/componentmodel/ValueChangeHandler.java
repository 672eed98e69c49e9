/*
 * Abstract delegate for value-change notifications that take a source and ValueEventArgs.
 * Subclasses implement onValueChanged. beginInvoke wraps that call in an AsyncCallbackWrapper so
 * AsyncBridge can run it with the given callback and state. endInvoke returns the AsyncResult to
 * AsyncBridge to complete the call.
 */
package com.belvovio.merger.internal.componentmodel;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AsyncResult;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.AsyncDelegateBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.DelegateBase;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.AsyncBridge;
import com.belvovio.merger.internal.c.a.pd.internal.delegates.AsyncCallbackWrapper;

public abstract class ValueChangeHandler extends AsyncDelegateBase {

    public abstract void onValueChanged(Object source, ValueEventArgs value);

    /**
     * sender and args are final so the anonymous wrapper can capture them for the deferred call.
     */
    public final AsyncResult beginInvoke(final Object sender, final ValueEventArgs args, DelegateBase callback, Object state) {
        return AsyncBridge.beginInvoke(new AsyncCallbackWrapper(this, callback, state) {
            @Override
            public void invoke() {
                ValueChangeHandler.this.onValueChanged(sender, args);
            }
        });
    }

    public final void endInvoke(final AsyncResult asyncResult) {
        AsyncBridge.endInvoke(this, asyncResult);
    }

}
