package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

import com.belvovio.merger.internal.c.a.cd.internal.core.StringFormatter;

/** The exception that is thrown when one of the arguments provided to a method is not valid.
 *
 */
public class ArgumentException extends SystemException
{

	/** Gets the name of the parameter that causes this exception.
	 *
	 */
	private String paramName;

	/** Initializes a new instance of the ArgumentException class.
	 *
	 */
	public ArgumentException()
	{
		// Sets no parameter name, so getMessage returns this text unchanged.
		super("Value does not fall within the expected range.");
	}

	/** Initializes a new instance of the ArgumentException class with a specified error message.
	 *
	 * @param message The error message that explains the reason for the exception.
	 */
	public ArgumentException(String message)
	{
		super(message);
	}

	/** Initializes a new instance of the ArgumentException class with a specified error message and the exception that is the cause of this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public ArgumentException(String message, Throwable innerException)
	{
		// Sets no parameter name. Only the message and cause are kept.
		super(message, innerException);
	}

	/** Initializes a new instance of the ArgumentException class with a specified error message and the name of the parameter that causes this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param paramName The name of the parameter that caused the current exception.
	 */
	public ArgumentException(String message, String paramName)
	{
		super(message);
		// The name is kept apart from the message and appended only when getMessage is called.
		this.paramName = paramName;
	}

	/** Initializes a new instance of the ArgumentException class with a specified error message, the parameter name, and a reference to the
	 inner exception that is the cause of this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param paramName The name of the parameter that caused the current exception.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public ArgumentException(String message, String paramName, Throwable innerException)
	{
		super(message, innerException);
		this.paramName = paramName;
	}

	/**
	 * Appends the parameter name on its own line. A null or empty name leaves the message as
	 * passed. For example, "Bad value" with name "count" gives "Bad value\nParameter name: count".
	 */
	@Override
	public String getMessage()
	{
		if (paramName != null && paramName.length() > 0)
			return super.getMessage() + "\n" + StringFormatter.format("Parameter name: {0}", new Object[]{paramName});
		else
			return super.getMessage();
	}

	/** Gets the name of the parameter that causes this exception.
	 *
	 * @return string
	 */
	public String getParamName()
	{
		// Null when a constructor without a parameter name was used.
		return paramName;
	}
}
