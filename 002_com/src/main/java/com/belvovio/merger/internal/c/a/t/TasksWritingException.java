package com.belvovio.merger.internal.c.a.t;

/**
*  <p>Represents exception occurred during write operation</p>
*/
public class TasksWritingException extends TasksLoggedException
{
    TasksWritingException()
    {
        super();
    }
}
