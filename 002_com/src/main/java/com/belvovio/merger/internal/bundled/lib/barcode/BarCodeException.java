package com.belvovio.merger.internal.bundled.lib.barcode;

import com.belvovio.merger.internal.bundled.lib.barcode.internal.system.SystemException;

/**
 * Exception class
 */
public class BarCodeException extends SystemException {
    /**
     * Empty constructor
     */
    public BarCodeException() {
    }

    /**
     * Constructor
     *
     * @param message Exception message
     */
    public BarCodeException(String message) {
        super(message);
    }


    /**
     * Constructor
     *
     * @param message Exception message
     * @param cause   nested exception
     */
    public BarCodeException(String message, Exception cause) {
        super(message, cause);
    }
}
