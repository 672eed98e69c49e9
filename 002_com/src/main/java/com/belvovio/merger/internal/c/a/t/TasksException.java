package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ApplicationException;

/**
*  <p>Base class for all exceptions in tasks library</p>
*/
public class TasksException extends ApplicationException
{
    /**
    *  <p>Initializes a new instance</p>
    */
    TasksException()
    {
        super();
    }
    
    /**
    *  <p>Initializes a new instance</p>
    *  @param message Exception description
    */
    TasksException(String message)
    {
        super(message);
    }
    
    /**
    *  <p>Initializes a new instance</p>
    *  @param message Exception description.
    *  @param innerException Inner exception.
    */
    TasksException(String message, RuntimeException innerException)
    {
        super(message, innerException);
    }
}
