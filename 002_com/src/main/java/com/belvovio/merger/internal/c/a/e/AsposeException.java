package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.bundled.lib.core.internal.text.TextBuilder;
import com.belvovio.merger.internal.bundled.lib.core.internal.util.StringUtilities;

/**
 * Thrown when an exception occurs. Represents a base class for the exceptions
 * of this library.
 */
public class AsposeException extends com.belvovio.merger.internal.bundled.lib.core.system.exceptions.Exception {
	private Object errorDetails;
	private final String innerExceptionSeparator;
	private String message = StringUtilities.EMPTY;

	/**
	 * Constructs a new exception with an empty detail message.
	 */	
	public AsposeException() {
		super();
		innerExceptionSeparator = StringDecoder.decode(new byte[] {});
	}

    /**
     * Constructs a new exception with the specified detail message.
     *
     * @param message The detail message.
     */
    public AsposeException(String message) {
		super(message);
		this.message = message;
		innerExceptionSeparator = StringDecoder.decode(new byte[] {});
	}

	/**
	 * Constructs a new exception with the specified detail message.
	 *
	 * @param messageFormat The message format. The message format string. Must not be null.
	 * @param args    The arguments to substitute into the message format.
	 */
	public AsposeException(String messageFormat, Object ... args) {
		this(StringUtilities.format(messageFormat, args));
	}

	/**
	 * Constructs a new exception with the specified detail message.
	 *
	 * @param messageFormat The message format. The message format string. Must not be null.
	 * @param arg0   The first argument to substitute into the message.
	 */
	public AsposeException(String messageFormat, String arg0) {
		this(StringUtilities.format(messageFormat, new Object[]{arg0}));
	}
	
	/**
	 * Constructs a new exception with the specified detail message and
	 * cause.
	 * <p> 
	 *
	 * @param message the detail message (which is saved for later retrieval
	 *      by the {@link #getMessage()} method).
	 * @param cause the cause (which is saved for later retrieval by the
	 *      {@link #getCause()} method).  (A <tt>null</tt> value is
	 *      permitted, and indicates that the cause is nonexistent or
	 *      unknown.)
	 */
	public AsposeException(String message, Throwable cause) {
		super(message, cause);
		this.message = message;
		innerExceptionSeparator = StringDecoder.decode(new byte[] {});
	}

	/**
	 * Constructs a new exception with the specified cause and a
	 * detail message of <tt>(cause==null ? null : cause.getMessage())</tt>.
	 *
	 * @param cause the cause (which is saved for later retrieval by the
	 *      {@link #getCause()} method).  (A <tt>null</tt> value is
	 *      permitted, and indicates that the cause is nonexistent or
	 *      unknown.)
	 */
	public AsposeException(Throwable cause) {
		super((cause == null ? null : cause.getMessage()), cause);
		this.message = cause == null ? null : cause.getMessage();
		innerExceptionSeparator = StringDecoder.decode(new byte[] {});
	}

	public String getMessage() {
		return message;
	}
	
	void setMessage(String value)
	{
		message = value;
	}

	public String toString() {
		String exceptionString = getMessage();
		String exceptionName = getType().getName();
		TextBuilder messageBuilder = new TextBuilder(StringUtilities.isNullOrEmpty(exceptionString) ? exceptionName : StringUtilities.concat(new String[] {exceptionName, ": ", exceptionString}));
		
		if (getInnerException()!= null) {
			messageBuilder
				.appendLine()
				.append(StringDecoder.decode(new byte[] {}))
				.append(getInnerException().toString())
				.appendLine()
				.append(innerExceptionSeparator);
		}

		if (getStackTrace() != null) {
			messageBuilder
				.appendLine()
				.append(getStackTrace());
		}

		return messageBuilder.toString();
	}

	public final Object getErrorDetails()
	{
		return errorDetails;
	}	
}
