/*
 * Out-of-memory exception that carries a reduce-memory factor, which is 1 by default and can be
 * changed after construction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.OutOfMemoryException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.annotations.ExceptionMarker;

/**
 * Memory limits exceeded
 */
@ExceptionMarker
public class LimitMemoryException extends OutOfMemoryException
{
    private long reduceMemoryFactor;

    public LimitMemoryException(String message) {
        super(message);
        this.reduceMemoryFactor = 1L;
    }
    
    public LimitMemoryException(String message, Throwable innerException) {
        super(message, innerException);
        this.reduceMemoryFactor = 1L;
    }
    
    public LimitMemoryException(String message, long reduce) {
        super(message);
        this.reduceMemoryFactor = 1L;
        // The first assignment is overwritten at once, so the factor equals reduce; passing 4
        // makes getReduceMemoryFactor() return 4.
        this.reduceMemoryFactor = reduce;
    }
    
    /**
     * This overload takes reduce as an int, which widens to long on assignment, while the overload
     * with only a message and reduce takes a long.
     */
    public LimitMemoryException(String message, Throwable innerException, int reduce) {
        super(message, innerException);
        this.reduceMemoryFactor = 1L;
        this.reduceMemoryFactor = reduce;
    }
    
    public long getReduceMemoryFactor() {
        return this.reduceMemoryFactor;
    }
    
    /**
     * Accepts any long, including zero or a negative value, with no check.
     */
    public void setReduceMemoryFactor(long _reduceMemoryFactor) {
        this.reduceMemoryFactor = _reduceMemoryFactor;
    }
}
