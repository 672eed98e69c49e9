package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions;

/**
 * The exception that is thrown when an index is out of range.
 */
public class IndexOutOFRangeException extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception
{
    /**
     * Derives directly from the library Exception, not from FrameworkException or ImageException.
     */
    public IndexOutOFRangeException(String message) {
        super(message);
    }
    
    public IndexOutOFRangeException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
