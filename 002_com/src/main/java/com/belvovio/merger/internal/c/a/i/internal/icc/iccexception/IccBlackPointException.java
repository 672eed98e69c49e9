/*
 * Declares an application error for black point failures that always carries a description.
 */
package com.belvovio.merger.internal.c.a.i.internal.icc.iccexception;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ApplicationException;

// Black point compensation problem.
public class IccBlackPointException extends ApplicationException {

    /**
     * This is the only constructor, so a message must be supplied.
     */
    public IccBlackPointException(String what) {
        super(what);
    }
}
