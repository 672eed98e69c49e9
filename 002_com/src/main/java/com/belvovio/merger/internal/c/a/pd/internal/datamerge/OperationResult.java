/*
 * Reports the outcome of a save or render as a validity flag, an error message and an exception.
 * The message constructor always creates a BaseException from the message, even when valid is
 * true. The exception constructor copies the exception's message and marks the result invalid. The
 * private no-argument constructor exists only for EMPTY: it is valid, has an empty message and
 * leaves the exception null. dispose calls the onDispose hook with true, which subclasses such as
 * ResultHolder override to release held resources, and then suppresses finalisation.
 */
package com.belvovio.merger.internal.c.a.pd.internal.datamerge;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BaseException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.GarbageCollector;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.porting.PropertyName;

public class OperationResult implements Disposable {

    // Shared successful result without an error message.
    public static final OperationResult EMPTY = new OperationResult();

    private boolean valid;
    private String errorMessage;
    private BaseException exception;

    public OperationResult(String errorMessage, boolean valid) {
        setErrorMessage(errorMessage);
        setValid(valid);
        // Built even for valid results, so getException is non-null for every result made through
        // this constructor.
        setException(new BaseException(errorMessage));
    }

    public OperationResult(BaseException exception) {
        setException(exception);
        // The exception must not be null, because its message is read immediately.
        setErrorMessage(exception.getMessage());
        setValid(false);
    }

    private OperationResult() {
        setErrorMessage(StringFormatter.EMPTY);
        // The exception field is left null, so EMPTY is the only result shown here whose
        // getException returns null.
        setValid(true);
    }

    @PropertyName(name = "IsValid")
    public final boolean isValid() {
        return valid;
    }

    @PropertyName(name = "IsValid")
    protected final void setValid(boolean value) {
        valid = value;
    }

    @PropertyName(name = "ErrorMessage")
    public final String getErrorMessage() {
        return errorMessage;
    }

    @PropertyName(name = "ErrorMessage")
    public final void setErrorMessage(String value) {
        errorMessage = value;
    }

    @PropertyName(name = "Exception")
    public final BaseException getException() {
        return exception;
    }

    @PropertyName(name = "Exception")
    private void setException(BaseException value) {
        exception = value;
    }

    /**
     * Does nothing in this class. ResultHolder overrides it to dispose the result it wraps.
     */
    protected void onDispose(boolean disposing) {
    }

    @Override
    public final void dispose() {
        onDispose(true);
        GarbageCollector.suppressFinalize(this);
    }
}
