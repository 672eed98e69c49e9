/*
 * A DOMException subtype that reports the name "InvalidAccessError" and the numeric code 15, both
 * fixed whatever message the constructor is given.
 */
package com.belvovio.merger.internal.c.a.pd.internal.domexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;

public class InvalidAccessErrorException extends DOMException {
    public InvalidAccessErrorException(String message) {
        super(message);
    }

    @Override
    public long getCode() {
        return 15L;
    }

    @Override
    public String getName() {
        return "InvalidAccessError";
    }
}
