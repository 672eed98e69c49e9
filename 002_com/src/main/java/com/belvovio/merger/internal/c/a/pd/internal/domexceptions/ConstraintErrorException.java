/*
 * Defines a DOMException subtype named "ConstraintError"; getCode is not overridden, so its code
 * comes from the DOMException base class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.domexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;

public class ConstraintErrorException extends DOMException {
    public ConstraintErrorException(String message) {
        super(message);
    }

    @Override
    public String getName() {
        return "ConstraintError";
    }
}
