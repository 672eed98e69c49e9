/*
 * An OperationResult that also owns a disposable payload. Disposing the holder disposes the
 * payload through the onDispose override, then runs the base hook.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.porting.PropertyName;

public final class ResultHolder<TResult extends Disposable> extends OperationResult {
    /**
     * Stays null when the error constructor is used, which is why onDispose checks for null.
     */
    private TResult result = null;

    public ResultHolder(String errorMessage, boolean valid) {
        super(errorMessage, valid);
    }

    public ResultHolder(TResult result) {
        // Marks the result valid with an empty message. The base constructor still creates a
        // BaseException from that empty message.
        this(StringFormatter.EMPTY, true);
        this.result = result;
    }

    @PropertyName(name = "Result")
    public final TResult getResult() {
        return result;
    }

    @Override
    protected void onDispose(boolean disposing) {
        // The payload is disposed only on an explicit dispose call, which passes true.
        if (disposing && result != null) {
            result.dispose();
        }
        super.onDispose(disposing);
    }

}
