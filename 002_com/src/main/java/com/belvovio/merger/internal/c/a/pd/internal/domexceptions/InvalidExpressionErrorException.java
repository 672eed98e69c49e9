/*
 * A DOMException subtype that reports the name "InvalidExpressionError" and the numeric code 51,
 * both fixed whatever message the constructor is given.
 */
package com.belvovio.merger.internal.c.a.pd.internal.domexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;

public class InvalidExpressionErrorException extends DOMException {
    public InvalidExpressionErrorException(String message) {
        super(message);
    }

    @Override
    public long getCode() {
        return 51L;
    }

    @Override
    public String getName() {
        return "InvalidExpressionError";
    }
}
