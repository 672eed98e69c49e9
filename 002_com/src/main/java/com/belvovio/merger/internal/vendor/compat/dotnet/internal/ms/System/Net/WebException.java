/*
 * Invalid-operation exception that also carries an integer status and an optional WebResponse. The
 * constructors set message, inner exception, status and response in growing combinations. Since
 * there are no setters, these values are fixed at construction.
 */
package com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Net;

import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.InvalidOperationException;

public class WebException extends InvalidOperationException {

    /**
     * Stays null unless the four-argument constructor supplies it.
     */
    private WebResponse response;

    /**
     * Every constructor without a status argument keeps this default of 16.
     */
    private int status = 16;

    public WebException() {
    }

    public WebException(String message) {
        super(message);
    }

    public WebException(String message, com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Exception innerException) {
        super(message, innerException);
    }

    public WebException(String message, int status) {
        super(message);
        this.status = status;
    }

    public WebException(String message, com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Exception innerException, int status) {
        super(message, innerException);
        this.status = status;
    }

    public WebException(String message, com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Exception innerException, int status, WebResponse response) {
        super(message, innerException);
        this.status = status;
        this.response = response;
    }

    public WebResponse getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }
}
