package com.belvovio.merger.internal.c.a.t;

/**
*  <p>Base class for all validation exceptions in tasks library</p>
*/
public class TaskValidationException extends RecalculationValidationException
{
    /**
    *  <p>Initializes a new instance</p>
    */
    TaskValidationException()
    {
        super();
    }
    
    /**
    *  <p>Initializes a new instance</p>
    *  @param message Exception description
    */
    TaskValidationException(String message)
    {
        super(message);
    }
}
