package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when there is an attempt to combine two delegate instances by using
 * the System.Delegate.Combine(System.Delegate,System.Delegate) or System.Delegate.Combine(System.Delegate[])
 * methods, if neither of them is a null reference and the two delegate types are not the same.
 *
 */
public final class MulticastNotSupportedException extends SystemException {

    /**
     * Initializes a new instance of the MulticastNotSupportedException class.
     */
    public MulticastNotSupportedException() {
        // Fixed default text, kept exactly as written.
        super("This operation cannot be performed with the specified delagates.");
    }

    /**
     * Initializes a new instance of the MulticastNotSupportedException class with a specified error message.
     *
     * @param message A System.String that describes the error.
     */
    public MulticastNotSupportedException(String message) {
        // Message only. The error code comes from SystemException.
        super(message);
    }

    /**
     * Initializes a new instance of the MulticastNotSupportedException class with a specified error message and a reference to the inner exception that is the cause of this exception.
     *
     * @param message A System.String that describes the error.
     * @param inner   An System.Exception that is the cause of the current exception. If the inner parameter is not null, the current exception is raised in a catch block that handles the inner exception.
     */
    public MulticastNotSupportedException(String message, Exception inner) {
        // The cause must be this package's Exception type, not any Throwable.
        super(message, inner);
    }
}
