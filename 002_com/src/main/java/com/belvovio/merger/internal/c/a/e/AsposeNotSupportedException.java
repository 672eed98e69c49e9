package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.bundled.lib.core.internal.text.TextBuilder;
import com.belvovio.merger.internal.bundled.lib.core.internal.util.StringUtilities;

/**
 * The class <code>AsposeNotSupportedException</code> and its subclasses are a form of Throwable that indicates
 * conditions that an application typically wants to catch.
 * <p>
 * The class <code>AsposeNotSupportedException</code> uses the exception chaining mechanism.
 */
public class AsposeNotSupportedException extends AsposeException {
    /**
     * The detailed messages text, can be updated at later time or can be overridden.
     */
    private String message2 = StringUtilities.EMPTY;

    /**
     * The text appended after the inner exception in {@link #toString()}.
     */
    private final String innerExceptionSeparator2 = StringDecoder.decode(new byte[]{});

    /**
     * Constructs a new exception with the message "Operation is not supported".
     */
    public AsposeNotSupportedException() {

        this.message2 = "Operation is not supported";
    }

    /**
     * Constructs a new exception with the specified detail message. The cause is
     * not initialized, and may subsequently be initialized by a call to
     * {@link AsposeException#initCause}.
     *
     * @param message The message.
     */
    public AsposeNotSupportedException(String message) {

        super(message);
        this.message2 = message;
    }

    /**
     * Constructs a new exception with the specified detail message. The cause is
     * not initialized, and may subsequently be initialized by a call to
     * {@link AsposeException#initCause}.
     *
     * @param messageFormat The message format. The message format string. Note that messageFormat may be null.
     * @param arg0          The first argument to substitute into the message. the detail message. The detail message is saved for later retrieval by the {@link AsposeException#getMessage()} method.
     */
    public AsposeNotSupportedException(String messageFormat, String arg0) {
        super(StringUtilities.format(messageFormat, new Object[]{arg0}));
        this.message2 = super.getMessage();
    }

    /**
     * Constructs a new exception with the specified detail message. The cause is
     * not initialized, and may subsequently be initialized by a call to
     * {@link AsposeException#initCause}.
     *
     * @param messageFormat The message format. The message format string. Note that messageFormat may be null.
     * @param args          The arguments to substitute into the message. the detail message. The detail message is saved for later retrieval by the {@link AsposeException#getMessage()} method.
     */
    public AsposeNotSupportedException(String messageFormat, Object... args) {
        super(StringUtilities.format(messageFormat, args));
        this.message2 = super.getMessage();
    }

    /**
     * Constructs a new exception with the specified detail message and
     * cause.
     * <p>
     *
     * @param message the detail message (which is saved for later retrieval
     *                by the {@link #getMessage()} method).
     * @param cause   the cause (which is saved for later retrieval by the
     *                {@link #getCause()} method).  (A <tt>null</tt> value is
     *                permitted, and indicates that the cause is nonexistent or
     *                unknown.)
     */
    public AsposeNotSupportedException(String message, com.belvovio.merger.internal.bundled.lib.core.system.exceptions.Exception cause) {

        super(message, cause);
        this.message2 = message;
    }

    /**
     * Constructs a new exception with the specified cause and a
     * detail message of <tt>(cause==null ? null : cause.getMessage())</tt>.
     *
     * @param cause the cause (which is saved for later retrieval by the
     *              {@link #getCause()} method).  (A <tt>null</tt> value is
     *              permitted, and indicates that the cause is nonexistent or
     *              unknown.)
     */
    public AsposeNotSupportedException(com.belvovio.merger.internal.bundled.lib.core.system.exceptions.Exception cause) {

        super((cause == null ? null : cause.getMessage()), cause);
        this.message2 = (cause == null ? null : cause.getMessage());;
    }

    /**
     * Gets the detailed message of this exception.
     *
     * @return A detailed message of this exception.
     */
    public String getMessage() {

        return message2;
    }

    /** {@inheritDoc} */
    @Override
    void setMessage(String value) {

        this.message2 = value;
    }

    /**
     * Returns detailed text that summarizes information about this exception.
     *
     * @return string The detailed text.
     */
    @Override
    public String toString() {

        final String exceptionString = getMessage();
        String exceptionName = getType().getName();
        final TextBuilder messageBuilder = new TextBuilder(StringUtilities.isNullOrEmpty(exceptionString) ? exceptionName :
                StringUtilities.concat(new String[]{exceptionName, ": ", exceptionString}));

        if (getInnerException() != null) {
            messageBuilder.appendLine().append(StringDecoder.decode(new byte[]{})).append(getInnerException().toString()).appendLine().append(innerExceptionSeparator2);
        }

        if (getStackTrace() != null) {
            messageBuilder.appendLine().append(getStackTrace());
        }

        return messageBuilder.toString();
    }
}
