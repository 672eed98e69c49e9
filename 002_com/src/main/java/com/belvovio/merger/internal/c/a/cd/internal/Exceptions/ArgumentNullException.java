package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

/** The exception that is thrown when a null reference (Nothing in Visual Basic) is passed to a method that does not accept it as a valid argument.
 *
 */
public class ArgumentNullException extends ArgumentException
{

	/** Initializes a new instance of the ArgumentNullException class.
	 *
	 */
	public ArgumentNullException()
	{
		super("Value cannot be null.");
	}

	/** Initializes a new instance of the ArgumentNullException class with the name of the parameter that causes this exception.
	 *
	 * @param paramName The name of the parameter that caused the exception.
	 */
	public ArgumentNullException(String paramName)
	{
		// Fixed message plus the name, so getMessage adds a "Parameter name:" line.
		super("Value cannot be null.", paramName);
	}

	/** Initializes a new instance of the ArgumentNullException class with a reference to the inner exception that is the cause of this exception.
	 *
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public ArgumentNullException(String paramName, Throwable innerException)
	{
		// The first argument becomes the message text. No parameter name is stored.
		super(paramName, innerException);
	}

	/** Initializes a new instance of the ArgumentNullException class with a specified error message and the exception that is the cause of
	 this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param paramName The name of the parameter that caused the exception.
	 */
	public ArgumentNullException(String paramName, String message)
	{
		// The order is swapped for the base call: this takes paramName first, while
		// ArgumentException takes message first.
		super(message, paramName);
	}
}
