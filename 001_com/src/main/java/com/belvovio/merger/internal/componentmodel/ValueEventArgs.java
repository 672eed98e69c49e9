/*
 * Flag event argument that adds a source fixed at construction and a settable target, which starts
 * as null.
 */
package com.belvovio.merger.internal.componentmodel;

public class ValueEventArgs extends FlagEventArgs {
    private Object source;

    private Object target;

    /**
     * The implicit super() call runs the no-argument FlagEventArgs constructor, so the flag starts
     * false.
     */
    public ValueEventArgs(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }

    public Object getTarget() {
        return target;
    }

    public void setTarget(Object value) {
        this.target = value;
    }
}
