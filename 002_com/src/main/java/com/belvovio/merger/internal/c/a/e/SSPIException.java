package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.internal.b.zar;
import com.belvovio.merger.internal.c.a.e.system.exceptions.Exception;

/**
  Represents exceptions thrown by SSPI operations.
 
*/
public class SSPIException extends AsposeException {
    private int errorCode;

    /**
     Initializes a new instance of the SSPIException class.
     * @param msg The error message.
     */
    public SSPIException(String msg) {
        this(0, msg);
    }

    /**
     *
     Initializes a new instance of the SSPIException class with format specified error message.
     @param message The message that describes the error.
     @param format Arguments for format String
     */
    public SSPIException(String message, Object... format) {
        super(zar.a(message, format));
    }

    SSPIException(int errorCode, String msg) {
        super(errorCode != 0 ? zar.a(zbit.a(new byte[]{ }), new Object[]{Integer.valueOf(errorCode), msg})
                : zar.a(zbit.a(new byte[]{ }), new Object[]{msg}));
        this.errorCode = errorCode;
    }

    public SSPIException() {
    }

    public SSPIException(String message, Exception innerException) {
        super(message, innerException);
    }

    /**
     Initializes a new instance of the SSPIException class with a specified exception.

     */
    public SSPIException(Exception e) {
        super(e);
    }

    public final int getErrorCode() {
        return errorCode;
    }
}
