/*
 * Abstract delegate whose invoke turns a task state into a result, with a begin and end pair for
 * running it asynchronously. beginInvoke gives AsyncDelegateHelper.begin an AsyncAction whose run
 * calls invoke and stores the value with setResult. endInvoke takes the IAsyncResult from
 * beginInvoke, passes it to AsyncDelegateHelper.end, and only then reads the stored value through
 * peekResult.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.asynctask;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.delegates.AsyncAction;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.delegates.AsyncDelegateHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.IntegerConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.AsyncCallback;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.IAsyncResult;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.MulticastDelegate;

public abstract class AsyncTaskFunc extends MulticastDelegate {
    public abstract Object invoke(IAsyncTaskState state);

    public final IAsyncResult beginInvoke(final IAsyncTaskState state, AsyncCallback complete, Object asyncState) {
        return AsyncDelegateHelper.begin(new AsyncAction(this, complete, asyncState) {

            @Override
            public void run() {
                // state is final so the anonymous action can capture it and pass it to invoke.
                AsyncTaskFunc.this.setResult(AsyncTaskFunc.this.invoke(state));
            }
        });
    }

    public final Object endInvoke(IAsyncResult e) {
        AsyncDelegateHelper.end(this, e);
        return IntegerConverter.cast(peekResult(), Object.class);
    }
}
