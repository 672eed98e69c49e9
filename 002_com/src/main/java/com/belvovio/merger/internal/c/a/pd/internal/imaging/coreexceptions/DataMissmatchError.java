/*
 * Exception type that carries only a message and adds no fields to the imaging Exception base.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions;

public class DataMissmatchError extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception
{
    public DataMissmatchError(final String message) {
        super(message);
    }
}
