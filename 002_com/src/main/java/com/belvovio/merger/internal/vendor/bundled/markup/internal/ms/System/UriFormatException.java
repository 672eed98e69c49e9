package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

/**
 * The exception that is thrown when an invalid uri is detected
 */
public class UriFormatException extends FormatException
{
    /**
     * Implicitly calls FormatException(), so the default format message applies.
     */
    public UriFormatException()
    {

    }

    public UriFormatException(String message)
    {
        super(message);
    }

    public UriFormatException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
