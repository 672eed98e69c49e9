/*
 * A DOMException subtype named "DataError"; getCode is not overridden, so its code is inherited
 * from DOMException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.domexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;

public class DataErrorException extends DOMException {
    public DataErrorException(String message) {
        super(message);
    }

    @Override
    public String getName() {
        return "DataError";
    }
}
