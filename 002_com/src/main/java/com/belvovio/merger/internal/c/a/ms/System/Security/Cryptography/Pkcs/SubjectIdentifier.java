/*
 * Read-only pair of an integer type code and an untyped value, both fixed at construction.
 */
package com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.Pkcs;

public final class SubjectIdentifier {
    private int _type;
    private Object _value;

    public SubjectIdentifier(int type, Object value) {
        _type = type;
        _value = value;
    }

    public int getType() {
        return _type;
    }

    public Object getValue() {
        return _value;
    }
}
