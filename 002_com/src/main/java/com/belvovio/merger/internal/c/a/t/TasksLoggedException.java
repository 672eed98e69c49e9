package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ApplicationException;

/**
*  <p>Base class for exceptions providing access to operation log</p>
*/
public class TasksLoggedException extends ApplicationException
{
    /**
    *  <p>Initializes a new instance</p>
    *  @param message Exception description
    *  @param innerException Inner exception
    *  @param logEntry The operation log associated
    */
    TasksLoggedException(String message, RuntimeException innerException, OperationLog logEntry)
    {
        super(message, innerException);
        this.logEntry = logEntry;
    }
    
    /**
    *  <p>Initializes a new instance</p>
    */
    TasksLoggedException()
    {
        super();
    }
    
    /**
    *  <p>Gets operation log text</p>
    */
    public final String getLogText()
    {
        return this.logEntry == null ? null : this.logEntry.toString();
    }
    
    /**
    *  <p>Gets type of operation related with the exception</p>
    */
    public final String getOperation()
    {
        return this.logEntry == null ? null : this.logEntry.getOperation();
    }
    private OperationLog logEntry;
}
