/*
 * Defines a DOMException subtype whose getName reports "AbortError" and whose getCode returns 20,
 * whatever the message.
 */
package com.belvovio.merger.internal.c.a.pd.internal.domexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;

public class AbortErrorException extends DOMException {
    public AbortErrorException(String message) {
        super(message);
    }

    @Override
    public String getName() {
        return "AbortError";
    }

    @Override
    public long getCode() {
        return 20L;
    }
}
