/*
 * A DOMException subtype that reports the name "DOMStringSizeError" and the numeric code 2, both
 * fixed whatever message is passed in.
 */
package com.belvovio.merger.internal.c.a.pd.internal.domexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;

public class DOMStringSizeErrorException extends DOMException {
    public DOMStringSizeErrorException(String message) {
        super(message);
    }

    @Override
    public long getCode() {
        return 2L;
    }

    @Override
    public String getName() {
        return "DOMStringSizeError";
    }
}
