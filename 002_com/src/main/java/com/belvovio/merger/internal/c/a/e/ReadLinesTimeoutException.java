package com.belvovio.merger.internal.c.a.e;

/**
  The exception thrown by Aspose.Email Pop3 Client ReadLines method in case of timeout.

 */
public class ReadLinesTimeoutException extends AsposeException {
    /**
     Creates an instance of ReadLinesTimeoutException.

     */
    public ReadLinesTimeoutException() {
    }

    /**
     Creates an instance of ReadLinesTimeoutException with a specified message.

     @param message The exception message.

     */
    public ReadLinesTimeoutException(String message) {
        super(message);
    }

    /**
     Creates an instance of ReadLinesTimeoutException with a specified message from another exeption.

     @param message The exception message.
     @param innerException Inner exception

     */
    public ReadLinesTimeoutException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
