package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.bundled.lib.core.internal.util.StringUtilities;

public class AsposeInvalidEnumArgumentException extends AsposeException {

    public AsposeInvalidEnumArgumentException() {
        super();
    }

    /**
     * Constructs a new exception with the specified detail message.
     *
     * @param message the detail message. The detail message is saved for
     *         later retrieval by the {@link #getMessage()} method.
     */
    public AsposeInvalidEnumArgumentException(String message) {
        super(message);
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
    public AsposeInvalidEnumArgumentException(String message, com.belvovio.merger.internal.bundled.lib.core.system.exceptions.Exception cause) {
        super(message, cause);
    }

    /**
     * Constructs a new exception with a detail message built from the format and arguments.
     *
     * @param messageFormat the message format string.
     * @param arg0 the arguments to substitute into the message.
     */	
    public AsposeInvalidEnumArgumentException(String messageFormat, Object... arg0){
        super(StringUtilities.format(messageFormat, arg0));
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
    public AsposeInvalidEnumArgumentException(com.belvovio.merger.internal.bundled.lib.core.system.exceptions.Exception cause){
    	super((cause == null ? null : cause.getMessage()), cause);
    }   
}
