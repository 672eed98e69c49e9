package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

/**
 * The exception that is thrown when a security error is detected
 */
public class SecurityException extends SystemException
{
    /**
     * Distinct from java.lang.SecurityException. Only message constructors exist, so no cause is
     * kept.
     */
    public SecurityException()
    {
        super("Security error.");
    }

    public SecurityException(String message)
    {
        super(message);
    }
}
