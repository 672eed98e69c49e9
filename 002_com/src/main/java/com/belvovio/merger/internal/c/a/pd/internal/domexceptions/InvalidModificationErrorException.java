/*
 * A DOMException subtype that reports the name "InvalidModificationError" and the numeric code 13,
 * both fixed whatever message the constructor is given.
 */
package com.belvovio.merger.internal.c.a.pd.internal.domexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;

public class InvalidModificationErrorException extends DOMException {
    public InvalidModificationErrorException(String message) {
        super(message);
    }

    @Override
    public long getCode() {
        return 13L;
    }

    @Override
    public String getName() {
        return "InvalidModificationError";
    }
}
