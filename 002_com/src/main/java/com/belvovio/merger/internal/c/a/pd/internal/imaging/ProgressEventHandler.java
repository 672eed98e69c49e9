/*
 * Abstract delegate for progress notifications, where subclasses supply invoke to receive a
 * ProgressEventHandlerInfo. beginInvoke wraps a call to invoke in an AsyncAction, hands it to
 * AsyncDelegateHelper and returns an IAsyncResult. endInvoke takes that result back to finish the
 * call.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.async.AsyncDelegateHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.async.AsyncAction;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.progressmanagement.ProgressEventHandlerInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.AsyncCallback;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.IAsyncResult;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.MulticastDelegate;

/**
 * Represents a method that will handle progress event.
 */
public abstract class ProgressEventHandler extends MulticastDelegate {
    /**
     * Invokes the delegate.
     *
     * @param info Information about progress.
     */
    public abstract void invoke(ProgressEventHandlerInfo info);

    /**
     * Begin invoke delegate.
     */
    public final IAsyncResult beginInvoke(final ProgressEventHandlerInfo info, AsyncCallback callback, Object object) {
        // info is final so the anonymous action can capture it, and this handler, the callback and
        // the state object go to AsyncAction.
        return AsyncDelegateHelper.beginInvoke(new AsyncAction(this, callback, object) {
            @Override
            public void run() {
                // The qualified this selects the handler rather than the AsyncAction, so the
                // subclass's invoke runs.
                ProgressEventHandler.this.invoke(info);
            }
        });
    }

    /**
     * End invoke delegate.
     */
    public final void endInvoke(IAsyncResult result) {
        // Expects the IAsyncResult that beginInvoke returned for this same handler.
        AsyncDelegateHelper.endInvoke(this, result);
    }
}
