/*
 * InvalidOperationException that can name the disposed object, which getMessage appends on its own
 * line; getObjectName returns an empty string instead of null.
 */
package com.belvovio.merger.internal.vendor.bundled.markup.internal.ms.System;

public class ObjectDisposedException extends InvalidOperationException {
    private String objectName;

    /**
     * Private, so outside callers must pass an object name; it delegates with a null name and the
     * default message.
     */
    private ObjectDisposedException() {
        this(null, "Cannot access a disposed object.");
    }
    public ObjectDisposedException(String objectName) {
        this(objectName, "Cannot access a disposed object.");
    }

    /**
     * This form sets no object name, so getMessage returns the message as given.
     */
    public ObjectDisposedException(String message, Throwable cause) {
        super(message, cause);
    }

    public ObjectDisposedException(String objectName, String message) {
        super(message);
        this.objectName = objectName;
    }

    public String getMessage() {
        if (this.objectName == null || this.objectName.length() <= 0) {
            return super.getMessage();
        } else {
            return super.getMessage() + "\n" + StringOps.format("Object name: \'{0}\'.", this.objectName);
        }
    }

    public String getObjectName() {
        return this.objectName == null ? "" : this.objectName;
    }
}
