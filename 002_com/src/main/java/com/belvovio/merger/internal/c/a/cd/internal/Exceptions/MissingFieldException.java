package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

import com.belvovio.merger.internal.c.a.cd.internal.core.StringFormatter;
import com.belvovio.merger.internal.c.a.cd.internal.globalization.CultureInfo;

/** The exception that is thrown when there is an attempt to dynamically access a field that does not exist.
 *
 */
public class MissingFieldException extends MissingMemberException {


    /**
     * Initializes a new instance of the MissingFieldException class.
     */
    public MissingFieldException() {
        // Fixed default text. It replaces the parent's missing-member text.
        super("Attempted to access a non-existing field.");
    }

    /**
     * Initializes a new instance of the MissingFieldException class with a specified error message.
     *
     * @param message The message that describes the error.
     */
    public MissingFieldException(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the MissingFieldException class with a specified error message and a reference to the inner exception that is the cause of this exception.
     *
     * @param message        The error message that explains the reason for the exception.
     * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
     *                       reference, the current exception is raised in a catch block that handles the inner exception.
     */
    public MissingFieldException(String message, Throwable innerException) {
        super(message, innerException);
    }

    /**
     * Initializes a new instance of the MissingFieldException class with class name and member name specified.
     *
     * @param className  The class name.
     * @param memberName The member name.
     */
    public MissingFieldException(String className, String memberName) {
        // The implicit super() call sets the parent's generic missing-member message. That message
        // is returned only while className is null.
        super.className = className;
        super.memberName = memberName;
    }

    /**
     * Replaces the parent's "Member" text with "Field". For example, "Foo" and "bar" give "Field
     * 'Foo.bar' not found."
     */
    @Override
    public String getMessage() {
        if (super.className == null) {
            return super.getMessage();
        }


        // The placeholder argument is built only when both names are present.
        Object[] params = (super.className != null && super.memberName != null) ?
                new Object[]{super.className + "." + super.memberName} :
                new Object[0];

        return StringFormatter.format(CultureInfo.getDefaultCulture(), "Field '{0}' not found.", params);
    }
}
