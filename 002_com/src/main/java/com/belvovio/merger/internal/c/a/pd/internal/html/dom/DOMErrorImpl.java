/*
 * Holds one DOM error as a record set only in the constructor: a severity byte, a message, a type
 * string, an untyped related exception and related data, and a DOMLocator. Each getter returns its
 * field unchanged.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

public class DOMErrorImpl implements DOMError {
    private byte severity;
    private String message;
    private String type;
    private Object relatedException;
    private Object relatedData;
    private DOMLocator location;

    /**
     * Every argument is stored as given, with no checks, so any reference, including location, may
     * be null and readers must allow for that.
     */
    public DOMErrorImpl(byte severity, String message, String type, Object relatedException, Object relatedData,
                        DOMLocator location) {
        this.severity = severity;
        this.message = message;
        this.type = type;
        this.relatedException = relatedException;
        this.relatedData = relatedData;
        this.location = location;
    }

    @Override
    public byte getSeverity() {
        return severity;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public Object getRelatedException() {
        return relatedException;
    }

    @Override
    public Object getRelatedData() {
        return relatedData;
    }

    @Override
    public DOMLocator getLocation() {
        return location;
    }
}
