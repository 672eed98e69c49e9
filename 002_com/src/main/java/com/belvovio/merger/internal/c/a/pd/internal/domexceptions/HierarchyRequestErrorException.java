/*
 * A DOMException subtype that reports the name "HierarchyRequestError" and the numeric code 3,
 * both fixed whatever message the constructor is given.
 */
package com.belvovio.merger.internal.c.a.pd.internal.domexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;

public class HierarchyRequestErrorException extends DOMException {
    public HierarchyRequestErrorException(String message) {
        super(message);
    }

    @Override
    public long getCode() {
        return 3L;
    }

    @Override
    public String getName() {
        return "HierarchyRequestError";
    }
}
