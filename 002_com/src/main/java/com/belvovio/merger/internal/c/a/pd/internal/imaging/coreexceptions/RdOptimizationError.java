/*
 * Exception type that holds only a message and adds nothing to the imaging Exception base.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions;

public class RdOptimizationError extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception
{
    public RdOptimizationError(final String message) {
        super(message);
    }
}
