package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.internal.b.zar;

/**
  The exception thrown by Aspose.Email.Pop3 client.

 */
public class Pop3Exception extends AsposeException {
    private int errorCode = 2;

    static String messageFor(int value) {
        switch (value) {
            case 2:
                return zbit.a(new byte[]{ });
            default:
                return zbit.a(new byte[]{ });
        }
    }

    Pop3Exception(int errorCode) {
        super(messageFor(errorCode));
        this.errorCode = errorCode;
    }

    /**
     Creates an instance of Pop3Exception with the initialized default values.

     */
    public Pop3Exception() {
        this(2);
    }

    /**
     Creates an instance of Pop3Exception class with the specified message.

     @param message The exception message.

     */
    public Pop3Exception(String message) {
        super(message);
    }

    /**
     *
     Initializes a new instance of the Pop3Exception class with a format specified error message.
     @param message The message that describes the error.
     @param format Arguments for format String
     */
    public Pop3Exception(String message, Object... format) {
        this(zar.a(message, format));
    }

    /**
     Creates an instance of Pop3Exception with a specified message from another exeption.

     @param message The exception message.
     @param e Inner RuntimeException

     */
    public Pop3Exception(String message, RuntimeException e) {
        super(message, e);
    }
}
