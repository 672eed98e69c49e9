package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

import com.belvovio.merger.internal.c.a.cd.internal.core.Environment;
import com.belvovio.merger.internal.c.a.cd.internal.core.Type;
import com.belvovio.merger.internal.c.a.cd.internal.reflection.TypeCast;

/** Represents errors that occur during application execution.
 *
 */
public class Exception extends RuntimeException
{

    /**
     * Error code storage. It stays zero until setErrorCode or setHResult is called.
     */
    int _HResult;

	/** Initializes a new instance of the Exception class.
	 *
	 */
	public Exception()
	{
		super("Exception of type System.Exception was thrown.");
	}

	/** Initializes a new instance of the Exception class with a specified error message.
	 *
	 * @param message The message that describes the error.
	 */
	public Exception(String message)
	{
		super(message);
	}

	/** Initializes a new instance of the Exception class with a specified error message and a reference to the inner exception that is the
	 cause of this exception.
	 *
	 * @param message The error message that explains the reason for the exception.
	 * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
	 reference, the current exception is raised in a catch block that handles the inner exception.
	 */
	public Exception(String message, Throwable innerException)
	{
		super(message, innerException);
	}

	/**
	 * Initializes a new instance of the Exception class with a reference to the
	 * inner exception that is the cause of this exception.
	 * <p>
	 * <p>
	 * If the innerException parameter is not a null reference, the current
	 * exception is raised in a catch block that handles the inner exception.
	 * </p>
	 *
	 * @param innerException The exception that is the cause of the current exception.
	 */
	public Exception(Throwable innerException)
	{
        super(innerException);
	}

	/**
	 * Gets the System.Exception instance that caused the current exception.
	 *
	 * @return The System.Exception instance that caused the current exception.
	 */
	public Throwable getInnerException()
	{
		return getCause();
	}

	/** Gets the runtime type of the current instance.
	 *
	 * @return Type object that exactly represents the runtime type of the current instance.
	 */
	public Type getType()
	{
        // Wraps the runtime class, so subclasses report their own type.
        return TypeCast.typeOf(this.getClass());
	}

	/**
	 * Writes the same field as setHResult.
	 */
	protected void setErrorCode(int value)
	{
		setHResult(value);
	}

    protected int getHResult()
    {
        return _HResult;
    }

	protected void setHResult(int value)
    {
        _HResult = value;
	}

	/** Creates and returns a string representation of the current exception.
	 *
	 * @return The exception information
	 */
	@Override
	public String toString()
	{
		// The output is the class name, then ": message" when one exists, then the cause marked
		// with " ---> ", then one stack frame per line. With message "x", the first line is "class
		// <full name>: x".
		String innerExceptionMsg = "";
		String errorMessage = getMessage();
		// A null or empty message leaves only the class name.
		if (errorMessage == null || errorMessage.length() <= 0)
		{
			errorMessage = this.getClass().toString();
		}
		else
		{
			errorMessage = this.getClass().toString() + ": " + errorMessage;
		}
		if (this.getCause() != null)
		{
			// The cause's own toString is embedded, so nested causes appear recursively.
			innerExceptionMsg = " ---> " + this.getCause().toString() + Environment.NEW_LINE
					+ "   --- End of inner exception stack trace ---";
		}
		errorMessage = errorMessage + innerExceptionMsg;
		// Frames are appended one per line with the platform line separator.
		if (this.getStackTrace() != null && this.getStackTrace().length > 0)
		{
			for (StackTraceElement stackTraceElement : this.getStackTrace())
			{
				errorMessage = errorMessage + Environment.NEW_LINE + stackTraceElement.toString();
			}
		}
		return errorMessage;
	}
}
