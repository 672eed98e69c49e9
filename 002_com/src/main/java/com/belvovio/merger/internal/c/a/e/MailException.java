package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.system.exceptions.Exception;

/**
  Represents a mail exception.
 
*/
public class MailException extends Exception {
    /**
     Initializes a new instance of the MailException class
     with the default error message.
    */
    public MailException() {
        super(zbit.a(new byte[]{}));
    }

    /**
     Initializes a new instance of the MailException class
     specified error message.

     @param message

     Error message.
    */
    public MailException(String message) {
        super(message);
    }

    /**
     Initializes a new instance of the MailException class
     specified error message.

     @param message

     Error message.

     @param innerException Exception class parameter.
    */
    public MailException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
