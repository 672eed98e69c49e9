package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.system.exceptions.Exception;

/**
  Represents exceptions that occur during network operations.
 
*/
public class NetworkException extends Exception {
    /**
     Initializes a new instance of the NetworkException class.
    */
    public NetworkException() {
        super(zbit.a(new byte[]{}));
    }

    /**
     Initializes a new instance of the NetworkException class with the specified error message.
    
     @param msg The error message that explains the reason for the exception.
    */
    public NetworkException(String msg) {
        super(msg);
    }

    /**
     Initializes a new instance of the NetworkException class with the specified error message
     and a reference to the inner exception that is the cause of this exception.
    
     @param msg The exception message.
     @param inner The exception that is the cause of this exception.
    */
    public NetworkException(String msg, Exception inner) {
        super(msg, inner);
    }
}
