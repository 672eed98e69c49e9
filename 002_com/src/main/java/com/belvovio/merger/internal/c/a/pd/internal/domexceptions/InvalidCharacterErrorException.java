/*
 * A DOMException subtype that reports the name "InvalidCharacterError" and the numeric code 5,
 * both fixed whatever message the constructor is given.
 */
package com.belvovio.merger.internal.c.a.pd.internal.domexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;

public class InvalidCharacterErrorException extends DOMException {
    public InvalidCharacterErrorException(String message) {
        super(message);
    }

    @Override
    public long getCode() {
        return 5L;
    }

    @Override
    public String getName() {
        return "InvalidCharacterError";
    }
}
