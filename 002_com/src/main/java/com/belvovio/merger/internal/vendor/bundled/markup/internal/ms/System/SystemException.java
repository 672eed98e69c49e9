/*
 * Base for many exceptions in this package; every constructor passes its arguments up and then
 * stores the same fixed error code in hResult through setErrorCode.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class SystemException extends Exception {
    public SystemException() {
        super("System error.");
        super.setErrorCode(-2146233087);
    }

    public SystemException(String message) {
        super(message);
        super.setErrorCode(-2146233087);
    }

    public SystemException(String message, Throwable cause) {
        super(message, cause);
        super.setErrorCode(-2146233087);
    }

    public SystemException(Throwable cause) {
        super(cause);
        super.setErrorCode(-2146233087);
    }
}
