package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.system.exceptions.Exception;

/**
  Represents an exception thrown when a MAPI message cannot be parsed.

 */
public class MapiMessageParseException extends Exception {
    /**
     Initializes a new instance of the MapiMessageParseException class.
    */
    public MapiMessageParseException() {
    }

    /**
     Initializes a new instance of the MapiMessageParseException class with a specified error message. 
    
     @param message The message that describes the error. 
    */
    public MapiMessageParseException(String message) {
        super(message);
    }

    /**
     Initializes a new instance of the MapiMessageParseException class with a specified error message and a reference to the inner exception 
     that is the cause of this exception. 
    
     @param message The message that describes the error. 
     @param innerException The exception that is the cause of the current exception, or a null reference (<b>Nothing</b> in Visual Basic) 
     if no inner exception is specified. 
    */
    public MapiMessageParseException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
