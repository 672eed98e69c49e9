package com.belvovio.merger.internal.c.a.t;

/**
 * Exception thrown when a password is invalid.
 * 
 */
public class InvalidPasswordException extends TasksException
{
    InvalidPasswordException()
    {
    }

    InvalidPasswordException(String message)
    {
        super(message);
    }
}
