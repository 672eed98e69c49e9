package com.belvovio.merger.internal.bundled.lib.barcode;

/**
 * Exception class
 */
public class InvalidCodeException extends BarCodeException {
    /**
     * Constructor
     *
     * @param message Exception message
     */
    public InvalidCodeException(String message) {
        super(message);
    }
}
