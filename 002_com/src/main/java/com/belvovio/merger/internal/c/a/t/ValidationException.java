/*
 * Exception type for validation failures, built on ApplicationException with or without a message.
 * Both constructors are package-private.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.ApplicationException;

public class ValidationException extends ApplicationException
{

    ValidationException()
    {
    }

    ValidationException(String message)
    {
        super(message);
    }
}
