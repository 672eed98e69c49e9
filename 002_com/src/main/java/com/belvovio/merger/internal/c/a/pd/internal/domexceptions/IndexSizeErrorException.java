/*
 * A DOMException subtype that reports the name "IndexSizeError" and the numeric code 1, both fixed
 * whatever message is passed in.
 */
package com.belvovio.merger.internal.c.a.pd.internal.domexceptions;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMException;

public class IndexSizeErrorException extends DOMException {
    public IndexSizeErrorException(String message) {
        super(message);
    }

    @Override
    public long getCode() {
        return 1L;
    }

    @Override
    public String getName() {
        return "IndexSizeError";
    }
}
