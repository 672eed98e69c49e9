package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

import com.belvovio.merger.internal.c.a.cd.internal.core.StringFormatter;
import com.belvovio.merger.internal.c.a.cd.internal.globalization.CultureInfo;

/** The exception that is thrown when there is an attempt to dynamically access a method that does not exist.
 *
 */
public class MissingMethodException extends MissingMemberException {


    /**
     * Initializes a new instance of the MissingMethodException class.
     */
    public MissingMethodException() {
        // Fixed default text. It replaces the parent's missing-member text.
        super("Attempted to access a missing method.");
    }

    /**
     * Initializes a new instance of the MissingMethodException class with a specified error message.
     *
     * @param message The message that describes the error.
     */
    public MissingMethodException(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the MissingMethodException class with a specified error message and a reference to the inner exception that is the cause of this exception.
     *
     * @param message        The error message that explains the reason for the exception.
     * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
     *                       reference, the current exception is raised in a catch block that handles the inner exception.
     */
    public MissingMethodException(String message, Throwable innerException) {
        super(message, innerException);
    }


    /**
     * Initializes a new instance of the MissingMethodException class with class name and member name specified.
     *
     * @param className  The class name.
     * @param memberName The member name.
     */
    public MissingMethodException(String className, String memberName) {
        // The implicit super() call sets the parent's generic missing-member message. That message
        // is used only while className is null.
        super.className = className;
        super.memberName = memberName;
    }

    /**
     * Replaces the parent's "Member" text with "Method". For example, "Foo" and "run" give "Method
     * 'Foo.run' not found."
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

        return StringFormatter.format(CultureInfo.getDefaultCulture(), "Method '{0}' not found.", params);
    }
}
