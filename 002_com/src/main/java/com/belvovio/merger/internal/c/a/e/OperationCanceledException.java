package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.internal.b.zar;
import com.belvovio.merger.internal.c.a.e.system.exceptions.Exception;

/**
  The exception that is thrown in a thread upon cancellation of an operation that the thread was executing.
 
 
*/
public class OperationCanceledException extends AsposeException {


    /**
     Initializes a new instance of the OperationCanceledException class.
    */
    public OperationCanceledException() {
        super("Operation has been canceled");
    }

    /**
     Initializes a new instance of the OperationCanceledException class with a specified error message.
    
     @param message The error message.
    */
    public OperationCanceledException(String message) {
        super(message);
    }

    /**
     *
     Initializes a new instance of the OperationCanceledException class with a format specified error message.
     @param message The message that describes the error.
     @param format Arguments for format String
     */
    public OperationCanceledException(String message, Object... format) {
        this(zar.a(message, format));
    }

    /**
     Initializes a new instance of the OperationCanceledException class with a specified error message and a reference to the inner exception.
    
     @param message The error message.
     @param innerException The inner exception.
    */
    public OperationCanceledException(String message, Exception innerException) {
        super(message, innerException);
    }
}
