package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions;

/**
 * The exception that is thrown when an operation is interrupted.
 */
public class OperationInterruptedException extends FrameworkException
{
    /**
     * A FrameworkException, so framework handlers also catch interruptions.
     */
    public OperationInterruptedException(String message) {
        super(message);
    }
    
    public OperationInterruptedException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
