/*
 * Declares an application error for ICC initialization failures that always carries a description.
 */
package com.belvovio.merger.internal.c.a.i.internal.icc.iccexception;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ApplicationException;

// Initialization error.
public class IccInitializationException extends ApplicationException {

    /**
     * The description is passed unchanged to the superclass constructor.
     */
    public IccInitializationException(final String what) {
        super(what);
    }
}
