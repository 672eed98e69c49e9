/*
 * Declares an application error for ICC calculation failures that always carries a description.
 */
package com.belvovio.merger.internal.c.a.i.internal.icc.iccexception;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ApplicationException;

// Calculation error.
public class IccCalculationException extends ApplicationException {

    /**
     * The description is passed unchanged to the superclass constructor.
     */
    public IccCalculationException(final String what) {
        super(what);
    }
}
