package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.bundled.lib.core.internal.util.StringUtilities;

public class AsposeInvalidDataException extends AsposeException {

    public AsposeInvalidDataException() {
        super();
    }

    /**
     * Constructs a new exception with the specified detail message and
     * cause.
     * <p>
     *
     * @param message   the detail message (which is saved for later retrieval
     *         by the {@link #getMessage()} method).
     * @param cause  the cause (which is saved for later retrieval by the
     *         {@link #getCause()} method).  (A <tt>null</tt> value is
     *         permitted, and indicates that the cause is nonexistent or
     *         unknown.)
     */
    public AsposeInvalidDataException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new exception with the specified detail message.
     *
     * @param message the detail message. The detail message is saved for
     *         later retrieval by the {@link #getMessage()} method.
     */	
    public AsposeInvalidDataException(String message){
        super(message);
    }
    
    /**
     * Constructs a new exception with a detail message of
     * <tt>(cause==null ? null : cause.getMessage())</tt>.
     *
     * @param cause  the cause (which is saved for later retrieval by the
     *         {@link #getCause()} method).  (A <tt>null</tt> value is
     *         permitted, and indicates that the cause is nonexistent or
     *         unknown.)
     */
    public AsposeInvalidDataException(Throwable cause){
    	super((cause == null ? null : cause.getMessage()), cause);
    }
    
    /**
     * Constructs a new exception with the specified detail message.
     * 
     * @param messageFormat The message format. The message format string. Note that
     *     messageFormat may be null.
     * @param arg0 The arguments to substitute into the message.
     *         the detail message. The detail message is saved for later
     *         retrieval by the {@link AsposeException#getMessage()} method.
     */
	public AsposeInvalidDataException(String messageFormat, Object... arg0)
	{
        this(StringUtilities.format(messageFormat, arg0));
	}
}
