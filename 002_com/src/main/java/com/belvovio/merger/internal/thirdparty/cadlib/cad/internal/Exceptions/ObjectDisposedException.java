/*
 * Reports use of a disposed object, optionally naming it on a second message line.
 */
package com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.Exceptions;

import com.belvovio.merger.internal.thirdparty.cadlib.cad.internal.core.StringFormatter;

/**
 * The exception that is thrown when a method is called on an object that is disposed.
 */
public class ObjectDisposedException extends InvalidOperationException {

    private String objectName;

    /**
     * Private, so callers must supply an object name, possibly null, through the public
     * constructors.
     */
    private ObjectDisposedException() {
        this(null, "Cannot access a disposed object.");
    }

    public ObjectDisposedException(String objectName) {
        this(objectName, "Cannot access a disposed object.");
    }

    public ObjectDisposedException(String objectName, String message) {
        super(message);
        this.objectName = objectName;
    }

    @Override
    public String getMessage() {
        // A null or empty name leaves the message unchanged; the name "reader" adds the line
        // "Object name: 'reader'.".
        if (this.objectName != null && this.objectName.length() > 0) {
            return super.getMessage() + "\n" + StringFormatter.format("Object name: '{0}'.", new Object[]{this.objectName});
        }

        return super.getMessage();
    }
}
