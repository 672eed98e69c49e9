/*
 * Reports EMF errors, taking only a message and never a cause.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.coreexceptions.imageformats;

public class EmfException extends com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.Exception {

    public EmfException(String message) {
        super(message);
    }
}
