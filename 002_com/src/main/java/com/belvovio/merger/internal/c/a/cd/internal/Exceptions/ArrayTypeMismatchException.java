/*
 * Exception type built on SystemException, with a default-message constructor plus message and
 * message-with-cause versions.
 */
package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

public class ArrayTypeMismatchException extends SystemException
{
    /**
     * Uses a fixed default message when the caller gives none.
     */
    public ArrayTypeMismatchException()
    {
        super("Attempted to access an element as a type incompatible with the array.");
    }

    public ArrayTypeMismatchException(String message)
    {
        super(message);
    }

    public ArrayTypeMismatchException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
