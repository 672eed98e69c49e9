package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.internal.b.zar;

public class TimeoutException extends AsposeException {
    public TimeoutException(String message) {
        super(message);
    }

    /**
     *
     Initializes a new instance of the TimeoutException class with a specified error message.
     @param message The message that describes the error.
     @param format Arguments for format String
     */
    public TimeoutException(String message, Object... format) {
        super(zar.a(message, format));

    }

    public TimeoutException(String message, int timeout) {
        super(zar.a(message, new Object[]{Integer.valueOf(timeout)}));
    }

    public TimeoutException(String message, String actionName, int timeout) {
        super(zar.a(message, new Object[]{actionName, Integer.valueOf(timeout)}));
    }

    public TimeoutException() {
        this("The operation terminated. Timeout has been reached.");
    }
}
