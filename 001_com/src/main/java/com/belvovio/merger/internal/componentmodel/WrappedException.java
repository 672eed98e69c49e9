/*
 * Pairs a value with an inner exception and a flag that are handed to the base class.
 */
package com.belvovio.merger.internal.componentmodel;

public class WrappedException extends HtmlDtdCatalog {

    private Object value;

    public WrappedException(Object value, Exception inner, boolean flag) {
        super(inner, flag, null);
        this.value = value;
    }


    public Object getValue() {
        // The base check runs first, so the value is returned only if that check does not throw.
        throwIfFailed();
        return value;
    }

    @Override
    public Object getState() {
        return super.getState();
    }
}
