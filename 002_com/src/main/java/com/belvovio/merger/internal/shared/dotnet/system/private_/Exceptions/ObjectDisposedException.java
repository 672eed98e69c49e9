/*
 * InvalidOperationException for use of a disposed object, which can name that object in its
 * message.
 */
package com.belvovio.merger.internal.shared.dotnet.system.private_.Exceptions;

public class ObjectDisposedException extends InvalidOperationException {

    private String objectName;

    private ObjectDisposedException() {
        this(null, "Cannot access a disposed object.");
    }

    /**
     * The single string is the object name, not the message; the default disposed-object message
     * is used.
     */
    public ObjectDisposedException(String objectName) {
        this(objectName, "Cannot access a disposed object.");
    }

    public ObjectDisposedException(String objectName, String message) {
        super(message);
        this.objectName = objectName;
    }

    @Override
    public String getMessage() {
        // Name "conn" gives "Cannot access a disposed object.\nObject name: 'conn'."; a null or
        // empty name leaves the message unchanged.
        if (objectName != null && objectName.length() > 0) {
            return super.getMessage() + "\n" + StringHelper.format("Object name: '{0}'.", new Object[]{objectName});
        }
        return super.getMessage();
    }
}
