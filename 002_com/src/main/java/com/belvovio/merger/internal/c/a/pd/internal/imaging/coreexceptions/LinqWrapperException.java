package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions;

/**
 * The exception that is thrown when an error occurs on linq wrapper.
 */
public class LinqWrapperException extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception
{
    /**
     * Derives directly from the library Exception, outside both the framework and image branches.
     */
    public LinqWrapperException(String message) {
        super(message);
    }
    
    public LinqWrapperException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
