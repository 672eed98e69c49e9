package com.belvovio.merger.internal.c.a.t;

/**
*  <p>Represents exception occurred during read operation</p>
*/
public class TasksReadingException extends TasksLoggedException
{
    /**
    *  <p>Initializes a new instance</p>
    */
    TasksReadingException()
    {
        super();
    }
    
    /**
    *  <p>Initialize exception instance</p>
    *  @param message Exception description
    */
    TasksReadingException(String message)
    {
        super(message, null, null);
    }
    
    /**
    *  <p>Initialize exception instance</p>
    *  @param message Exception description
    *  @param innerException Inner exception
    *  @param logEntry The operation log
    */
    TasksReadingException(String message, RuntimeException innerException, OperationLog logEntry)
    {
        super(message, innerException, logEntry);
    }
}
