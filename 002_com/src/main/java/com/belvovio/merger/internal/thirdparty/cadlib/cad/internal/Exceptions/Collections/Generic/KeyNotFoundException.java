package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions.Collections.Generic;

import com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions.SystemException;

/**
 * The exception that is thrown when the key specified for accessing an element in a collection does not match any key in the collection.
 */
public class KeyNotFoundException extends SystemException {

    /**
     * Only the fixed message is available; no constructor takes a key or a custom message.
     */
    public KeyNotFoundException() {
        super("The given key was not present in the dictionary.");
    }
}
