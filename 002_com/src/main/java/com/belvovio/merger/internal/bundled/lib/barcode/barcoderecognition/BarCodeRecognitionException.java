package com.belvovio.merger.internal.bundled.lib.barcode.barcoderecognition;

import com.belvovio.merger.internal.bundled.lib.barcode.internal.system.SystemException;

/**
 * Exception class
 */
public class BarCodeRecognitionException extends SystemException {

    /**
     * Constructor
     *
     * @param message Exception message
     */
    public BarCodeRecognitionException(String message) {
        super(message);
    }

    /**
     * Constructor
     *
     * @param message Exception message
     * @param cause   nested exception
     */
    public BarCodeRecognitionException(String message, Exception cause) {
        super(message, cause);
    }
}
