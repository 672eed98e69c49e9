/*
 * Unchecked exception that carries a given message, or a fixed generic text when built without
 * one.
 */
package com.belvovio.merger.internal.bundled.lib.barcode;

public class PleaseReportException extends RuntimeException {
    public PleaseReportException(String message) {
        super(message);
    }

    public PleaseReportException() {
        super("error, please report");
    }
}
