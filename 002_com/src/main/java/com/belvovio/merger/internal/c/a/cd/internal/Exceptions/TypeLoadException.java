package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

import com.belvovio.merger.internal.c.a.cd.internal.core.StringFormatter;

/** The exception that is thrown when the execution engine is unable to find the implementation of a Type.
 *
 */
public class TypeLoadException extends SystemException
{

	/** Name of the type, if available.
	 *
	 */
	private String typeName;

	/** Name of the assembly, if available.
	 *
	 */
	private String assemblyName;

	/** Initializes a new instance of the TypeLoadException class with default properties.
	 *
	 */
	public TypeLoadException()
	{
		super("A type load exception has occurred.");
	}

	/** Initializes a new instance of the TypeLoadException class with a specified error message.
	 *
	 * @param message The message that describes the error.
	 */
	public TypeLoadException(String message)
	{
		super(message);
	}

	/** Initializes a new instance of the TypeLoadException class with a specified message and inner exception.
	 *
	 * @param message The message that describes the error.
	 * @param innerException The inner exception.
	 */
	public TypeLoadException(String message, Exception innerException)
	{
		super(message, innerException);
	}

	/** Gets a message describing the exception.
	 *
	 * @return String
	 */
	@Override
	public String getMessage()
	{
		// When typeName is set, the message is built from the names and any message passed in is
		// ignored.
		if (typeName != null)
		{
			// A null or empty assembly name drops the assembly clause. For example, "Foo" and
			// "Lib" give "Could not load type 'Foo' from assembly 'Lib'."
			if (assemblyName == null || StringFormatter.areEqual(assemblyName, StringFormatter.EMPTY))
			{
				return StringFormatter.format("Could not load type '{0}'.", new Object[]{typeName});
			}

			return StringFormatter.format("Could not load type '{0}' from assembly '{1}'.", new Object[]{typeName, assemblyName});
		}

		return super.getMessage();
	}

	/** Gets the name of the type that could not be loaded, or an empty string.
	 *
	 * @return String
	 */
	public String getTypeName()
	{
		// Never returns null. A missing name gives an empty string.
		if (typeName == null)
		{
			return StringFormatter.EMPTY;
		}

		return typeName;
	}
}
