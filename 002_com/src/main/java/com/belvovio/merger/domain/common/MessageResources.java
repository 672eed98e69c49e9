/*
 * Holds shared message texts, reached through one instance that is created when the class is
 * initialized.
 */
package com.belvovio.merger.domain.common;

/**
 * Messages shared by the options' checks.
 */
public final class MessageResources
{
    private static final MessageResources instance = new MessageResources();

    /**
     * Message for a type that an operation does not support; {0} is the type's extension.
     */
    public final String fileTypeNotSupported = "Requested split operation for '{0}' document type is not supported";

    private MessageResources()
    {
    }

    /**
     * Returns the same instance on every call; its fields are final, so sharing it is harmless.
     */
    public static MessageResources getInstance()
    {
        return instance;
    }
}
