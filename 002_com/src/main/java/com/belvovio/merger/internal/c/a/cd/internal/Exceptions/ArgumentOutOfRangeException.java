package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

import com.belvovio.merger.internal.c.a.cd.internal.core.StringFormatter;

/** The exception that is thrown when the value of an argument is outside the allowable range of values as defined by the invoked method.
 *
 */
public class ArgumentOutOfRangeException extends ArgumentException
{

	/** Actual value of the argument that causes this exception.
	 *
	 */
	private Object actualValue;

	/** Initializes a new instance of the ArgumentOutOfRangeException class.
	 *
	 */
	public ArgumentOutOfRangeException()
	{
		super("Specified argument was out of the range of valid values.");
	}

	/** Initializes a new instance of the ArgumentOutOfRangeException class with the name of the parameter that causes this exception.
	 *
	 * @param paramName The name of the parameter that causes this exception.
	 */
	public ArgumentOutOfRangeException(String paramName)
	{
		// Fixed message plus the name. No actual value is stored.
		super("Specified argument was out of the range of valid values.", paramName);
	}

	/** Initializes a new instance of the ArgumentOutOfRangeException class with a reference to the inner exception that is the cause of this exception.
	 *
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public ArgumentOutOfRangeException(String message, Throwable innerException)
	{
		// Keeps a message and a cause only. Neither a parameter name nor an actual value is set.
		super(message, innerException);
	}

	/** Initializes a new instance of the ArgumentOutOfRangeException class with the name of the parameter that causes this exception and a
	 specified error message.
	 *
	 * @param paramName The name of the parameter that caused the current exception.
	 * @param message The error message that explains the reason for the exception.
	 */
	public ArgumentOutOfRangeException(String paramName, String message)
	{
		// The order here is (paramName, message), the reverse of ArgumentException(message,
		// paramName).
		super(message, paramName);
	}

	/** Initializes a new instance of the ArgumentOutOfRangeException class with the name of the parameter that causes this exception, a specified
	 error message, and the value of the argument.
	 *
	 * @param paramName paramName The name of the parameter that caused the current exception.
	 * @param actualValue actualValue The value of the argument that causes this exception.
	 * @param message The error message that explains the reason for the exception.
	 */
	public ArgumentOutOfRangeException(String paramName, Object actualValue, String message)
	{
		super(message, paramName);
		// Used only by getMessage. A null value means no extra line is added.
		this.actualValue = actualValue;
	}

	/**
	 * Builds on the parameter-name text from ArgumentException, then appends the value. For
	 * example, name "index" and value 7 give "...valid values.\nParameter name: index\nActual
	 * value was 7."
	 */
	@Override
	public String getMessage()
	{
		if (this.actualValue == null)
			return super.getMessage();

		String s = StringFormatter.format("Actual value was {0}.", new Object[]{this.actualValue});
		// A null base message yields only the value sentence, with no leading line break.
		if (super.getMessage() == null)
			return s;

		return super.getMessage() + "\n" + s;
	}
}
