/*
 * FormatException for malformed URIs; the no-arg form keeps FormatException's invalid-format
 * message.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class UriFormatException extends FormatException {

    public UriFormatException() {
        super();
    }

    public UriFormatException(String message) {
        super(message);
    }
}
