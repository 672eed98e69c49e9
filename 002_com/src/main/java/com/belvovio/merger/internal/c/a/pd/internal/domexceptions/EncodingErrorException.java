/*
 * A DOMException subtype named "EncodingError"; getCode is not overridden, so its code is
 * inherited unchanged from DOMException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.domexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;

public class EncodingErrorException extends DOMException {
    public EncodingErrorException(String message) {
        super(message);
    }

    @Override
    public String getName() {
        return "EncodingError";
    }
}
