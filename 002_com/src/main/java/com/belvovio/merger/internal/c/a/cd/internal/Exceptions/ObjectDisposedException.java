package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

import com.belvovio.merger.internal.c.a.cd.internal.core.StringFormatter;

/** The exception that is thrown when an operation is performed on a disposed object.
 *
 */
public class ObjectDisposedException extends InvalidOperationException
{

    /**
     * The name of the disposed object.
     */
    private String objectName;

    /**
     * Private. It sets a fixed message and no object name.
     */
    private ObjectDisposedException() {
        this(null, "Cannot access a disposed object.");
    }

    /**
     * The single argument becomes the object name, not the message. For example, "stream" gives
     * "Cannot access a disposed object.\nObject name: 'stream'."
     */
    public ObjectDisposedException(String message) {
        this(message, "Cannot access a disposed object.");
    }

    /**
     * Initializes a new instance of the ObjectDisposedException class with a specified error message and a reference to the inner exception that is the cause of this exception.
     *
     * @param message        The error message that explains the reason for the exception.
     * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
     *                       reference, the current exception is raised in a catch block that handles the inner exception.
     */
    public ObjectDisposedException(String message, Throwable innerException) {
        // No object name is set, so getMessage returns the message as given.
        super(message, innerException);
    }

    /**
     * Initializes a new instance of the ObjectDisposedException class with the name of the disposed object and a specified error message.
     *
     * @param objectName The name of the disposed object.
     * @param message    The error message that explains the reason for the exception.
     */
    public ObjectDisposedException(String objectName, String message) {
        super(message);
        this.objectName = objectName;
    }

    @Override
    public String getMessage() {
        // A null or empty name adds no extra line.
        if (this.objectName == null || this.objectName.length() <= 0) {
            return super.getMessage();
        }

        return super.getMessage() + "\n" + StringFormatter.format("Object name: '{0}'.", new Object[]{this.objectName});
    }

    /**
     * Gets the name of the object that is disposed.
     *
     * @return A string that contains the name of the disposed object.
     */
    public String getObjectName() {
        // Never returns null. A missing name gives an empty string.
        return (this.objectName == null) ? "" : this.objectName;
    }
}
