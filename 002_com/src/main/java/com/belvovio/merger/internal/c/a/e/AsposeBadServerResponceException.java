package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.bundled.lib.core.internal.util.StringUtilities;

public class AsposeBadServerResponceException extends AsposeException {

    public AsposeBadServerResponceException(String statusDescription) {
        this(0, statusDescription);
    }
	  
    AsposeBadServerResponceException(int status, String statusDescription) {	    
        super((status != 0)
            ? StringUtilities.format(StringDecoder.decode(new byte[] {  }), new Object[] {Integer.valueOf(status), statusDescription})
            : StringUtilities.format(StringDecoder.decode(new byte[] {   }), new Object[] {statusDescription}));
        
        this.errorCode = status;
    }

    /**
     * Constructs a new exception with an empty detail message.
     */
    public AsposeBadServerResponceException() {
        super();
    }
    
    /**
     * Constructs a new exception with the specified detail message.
     *
     * @param message     the detail message. The detail message is saved for
     *                    later retrieval by the {@link #getMessage()} method.
     * @param e           the cause. The cause is saved for
     *                    later retrieval by the {@link #getCause()} method. A null value is
     *                    permitted, and indicates that the cause is nonexistent or unknown.
     */  
    public AsposeBadServerResponceException(String message, RuntimeException e) {
        super(message, e);
    }
    
    /**
     * Constructs a new exception with the specified cause and its message.
     *
     * @param e The cause of the exception.
     */
    public AsposeBadServerResponceException(RuntimeException e) {
        super(e);
    }
    
    private int errorCode;
    
    /**
 	 * 	Gets the error code of the server responce.
     * @return the error code
     */
    public final int getErrorCode()
    {
        return errorCode;
    }

}
