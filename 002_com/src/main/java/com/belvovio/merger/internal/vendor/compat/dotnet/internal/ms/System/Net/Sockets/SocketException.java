/*
 * Win32Exception subtype in which the error code doubles as the socket error code. Both getters
 * read the same native error code, and getMessage defers entirely to Win32Exception.
 */
package com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.Net.Sockets;

import com.belvovio.merger.internal.vendor.compat.dotnet.internal.ms.System.ComponentModel.Win32Exception;

public class SocketException extends Win32Exception {
    public SocketException() {
        // The no-argument form uses this fixed code rather than the last recorded native error.
        super(-2147467259);
    }

    public SocketException(int errorCode) {
        super(errorCode);
    }

    public SocketException(int errorCode, String message) {
        super(errorCode, message);
    }

    @Override
    public int getErrorCode() {
        return this.getNativeErrorCode();
    }

    public int getSocketErrorCode() {
        return this.getNativeErrorCode();
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }
}
