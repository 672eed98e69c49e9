package com.belvovio.merger.internal.c.a.cd.internal.Exceptions;

import com.belvovio.merger.internal.c.a.cd.internal.core.StringFormatter;
import com.belvovio.merger.internal.c.a.cd.internal.globalization.CultureInfo;

/** The exception that is thrown when there is an attempt to dynamically access a field or method
 * that does not exist.
 *
 */
public class MissingMemberException extends MemberAccessException {

    /**
     * Name of the class and of the missing member.
     */
    protected String className, memberName;

    /**
     * Default text used by the no-argument constructor.
     */
    public MissingMemberException() {
        super("Attempted to access a missing member.");
    }

    /**
     * Initializes a new instance of the MissingMemberException class with a specified error message.
     *
     * @param message The error message that explains the reason for the exception.
     */
    public MissingMemberException(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the MissingMemberException class with a specified error message and a reference to the inner exception that is the cause of this exception.
     *
     * @param message        The error message that explains the reason for the exception.
     * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null
     *                       reference, the current exception is raised in a catch block that handles the inner exception.
     */
    public MissingMemberException(String message, Throwable innerException) {
        super(message, innerException);
    }

    /**
     * Initializes a new instance of the MissingMemberException class with class name and member name specified.
     *
     * @param className  The class name.
     * @param memberName The member name.
     */
    public MissingMemberException(String className, String memberName) {
        // The implicit super() call sets "Cannot access member." That text is returned only while
        // className is null.
        this.className = className;
        this.memberName = memberName;
    }

    /**
     * Formatting uses the default culture. For example, "Foo" and "bar" give "Member 'Foo.bar' not
     * found."
     */
    @Override
    public String getMessage() {
        if (className == null) {
            return super.getMessage();
        }


        // The placeholder argument is built only when both names are present.
        Object[] params = (className != null && memberName != null) ? new Object[]{className + "." + memberName} : new Object[0];

        return StringFormatter.format(CultureInfo.getDefaultCulture(), "Member '{0}' not found.", params);
    }
}
