package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.internal.b.zar;
import com.belvovio.merger.internal.c.a.e.system.exceptions.Exception;

/**
 *
 *  The exception that is thrown when an operation is performed on a disposed object.
 *
 */
public class ObjectDisposedException extends AsposeException {
    /**
     *
     Initializes a new instance of the ObjectDisposedException class.
     */
    public ObjectDisposedException() {
        super("Object has been disposed.");
    }

    /**
     *
     Initializes a new instance of the ObjectDisposedException class with a specified error message.
     @param message The message that describes the error.
     */
    public ObjectDisposedException(String message) {
        super(message);
    }

    /**
     *
     Initializes a new instance of the ObjectDisposedException class with format specified error message.
     @param message The message that describes the error.
     @param format Arguments for format String
     */
    public ObjectDisposedException(String message, Object... format) {
        this(zar.a(message, format));
    }

    /**
     *
     Initializes a new instance of the ObjectDisposedException class with a specified error message and a
     reference to the inner exception that is the cause of this exception.
     @param message The error message that explains the reason for the exception.
     @param innerException The exception that is the cause of the current exception, or a null reference if no
     inner exception is specified.
     */
    public ObjectDisposedException(String message, Exception innerException) {
        super(message, innerException);
    }
}
