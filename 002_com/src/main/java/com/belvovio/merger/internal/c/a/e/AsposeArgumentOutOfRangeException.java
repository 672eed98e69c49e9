package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.bundled.lib.core.internal.util.StringUtilities;

/**
 * Thrown whenever a method is invoked and at least one of the passed arguments
 * is out of the range allowed by the called method.
 */
public class AsposeArgumentOutOfRangeException  extends AsposeException
{
    /**
     * Holds the name of a parameter that caused
     * the exception.
     */
	private String paramName;

    /**
     * Constructs a new exception with an empty detail message.
     */
    public AsposeArgumentOutOfRangeException()
    {
        super();
    }

    /**
     * Creates a new instance of the 
     * {@link AsposeArgumentOutOfRangeException}
     * class, specifying the exception message and
     *  the exception that caused it.
     * @param message A message that describes the exception.
     * @param innerException An exception that indicates the 
     *  cause of the new exception.
     */
    public AsposeArgumentOutOfRangeException(String message, com.belvovio.merger.internal.bundled.lib.core.system.exceptions.Exception innerException)
    {
        super(message, innerException);
    }

    /**
     * Creates a new instance with the specified message.
     * @param message A message that describes the exception.
     */
    public AsposeArgumentOutOfRangeException(String message)
    {
        super(message);

    }

    /**
     * Creates a new instance with a message built from the format and argument.
     * @param messageFormat The message format string.
     * @param arg0 The argument to substitute into the message.
     */
    public AsposeArgumentOutOfRangeException(String messageFormat, String arg0)
    {
        super(StringUtilities.format(messageFormat, new Object[]{arg0}));
    }

    /**
     * Creates a new instance with a message built from the format and arguments.
     * @param messageFormat The message format string.
     * @param args The arguments to substitute into the message.
     */
    public AsposeArgumentOutOfRangeException(String messageFormat, Object... args)
    {
        super(StringUtilities.format(messageFormat, args));
    }
    
    /**
     * Creates a new instance with a message built from the format and argument.
     * @param messageFormat The message format string.
     * @param arg0 The argument to substitute into the message.
     */
    public AsposeArgumentOutOfRangeException(String messageFormat, int arg0)
    {
        super(StringUtilities.format(messageFormat, new Object[]{Integer.valueOf(arg0)}));
    }
    
    public AsposeArgumentOutOfRangeException(com.belvovio.merger.internal.bundled.lib.core.system.exceptions.Exception ex) {
        super(ex == null ? null : ex.getMessage(), ex);
    }
    
    /**
     * Gets a message that describes the current exception.
     * @return The error message that explains the reason for the exception, or an empty string("").
     */
    public String getMessage()
    {
    	String message = super.getMessage(); 
        if(StringUtilities.isNullOrEmpty(paramName))
            return message;
        else
            return StringUtilities.concat(new String[] {});
    }
    
    /**
     * Parameter name: value
     * @return Specified parameter name that causes ths exception.
     */
    public String getParamName()
    {
        return paramName;
    }

}
