package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.bundled.lib.core.internal.util.StringUtilities;

/**
 * The class <code>AsposeArgumentNullException</code> and its subclasses are a form of Throwable that indicates
 * conditions that an application typically wants to catch.
 * <p>
 * The class <code>AsposeArgumentNullException</code> uses the exception chaining mechanism.
 * 
 * 
 */
public class AsposeArgumentNullException  extends AsposeArgumentException {
	/**
	 * Constructs a new exception with an empty detail message.
	 */
	public AsposeArgumentNullException() {
	}

	/**
	 * Constructs a new exception with the specified detail message. The cause is
	 * not initialized, and may subsequently be initialized by a call to
	 * {@link AsposeException#initCause}.
	 * 
	 * @param message the detail message. The detail message is saved for later
	 *    retrieval by the {@link AsposeException#getMessage()} method.
	 */
	public AsposeArgumentNullException(String message) {
		super(message);
	}

	/**
	 * Constructs a new exception with the specified detail message. The cause is
	 * not initialized, and may subsequently be initialized by a call to
	 * {@link AsposeException#initCause}.
	 * 
	 * @param messageFormat The message format. The message format string. Note that
	 *            messageFormat may be null.
	 * @param arg0 The first argument to substitute into the message.
	 *             the detail message. The detail message is saved for later
	 *             retrieval by the {@link AsposeException#getMessage()} method.
	 */
	public AsposeArgumentNullException(String messageFormat, String arg0) {
		super(StringUtilities.format(messageFormat, new Object[]{arg0}));
	}

	/**
	 * Constructs a new exception with the specified detail message. The cause is
	 * not initialized, and may subsequently be initialized by a call to
	 * {@link AsposeException#initCause}.
	 * 
	 * @param messageFormat The message format. The message format string. Note that
	 *            messageFormat may be null.
	 * @param args The arguments to substitute into the message.
	 *             the detail message. The detail message is saved for later
	 *             retrieval by the {@link AsposeException#getMessage()} method.
	 */
	public AsposeArgumentNullException(String messageFormat, Object... args) {
		super(StringUtilities.format(messageFormat, args));
	}
	
    /**
     * Constructs a new exception with the specified detail message and
     * cause.
     * <p> 
     * 
     * @param message   the detail message (which is saved for later retrieval
     *         by the {@link AsposeException#getMessage()} method).
     * @param cause the cause (which is saved for later retrieval by the
     *         {@link AsposeException#getCause()} method).  (A <tt>null</tt> value is
     *         permitted, and indicates that the cause is nonexistent or
     *         unknown.)
	 */
    public AsposeArgumentNullException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new exception with the specified cause and a
     * detail message of <tt>(cause==null ? null : cause.getMessage())</tt>.
     * 
     * @param cause the cause (which is saved for later retrieval by the
     *         {@link AsposeException#getCause()} method).  (A <tt>null</tt> value is
     *         permitted, and indicates that the cause is nonexistent or
     *         unknown.)
     */
    public AsposeArgumentNullException(Throwable cause) {
        super((cause == null ? null : cause.getMessage()), cause);
    }
}
