/*
 * InvalidOperationException subtype for protocol violations. Its no-argument form adds no text of
 * its own.
 */
package com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Net;

import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.InvalidOperationException;

public class ProtocolViolationException extends InvalidOperationException {
    public ProtocolViolationException() {
    }

    public ProtocolViolationException(String message) {
        super(message);
    }
}
