package com.belvovio.merger.internal.c.a.ms.core.bc.x509.store;

/**
 * Thrown for X.509 store failures. The cause constructor takes only the platform's own Exception
 * type, not a java.lang.Throwable.
 */
public class X509StoreException extends com.belvovio.merger.internal.c.a.ms.System.Exception
{
    /**
     * base constructor.
     */
    public X509StoreException() {

    }

    /**
     * create with a message
     *
     * @param message the message to be carried with the exception.
     */
    public X509StoreException(String message) {
        super(message);
    }

    /**
     * create with a message and a cause.
     *
     * @param message the message to be carried with the exception.
     * @param cause   the cause of the exception.
     */
    public X509StoreException(String message, com.belvovio.merger.internal.c.a.ms.System.Exception cause) {
        super(message, cause);
    }
}
