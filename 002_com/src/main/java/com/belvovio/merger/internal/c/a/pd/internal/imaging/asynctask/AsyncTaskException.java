/*
 * Exception that carries only a message, built on the imaging library's own Exception base class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.asynctask;

public class AsyncTaskException extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception {
    public AsyncTaskException(String message) {
        super(message);
    }
}
