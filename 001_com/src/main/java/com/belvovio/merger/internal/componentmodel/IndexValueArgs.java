/*
 * Event argument that pairs a position with a value. Both are set once at construction and have no
 * setters, so neither field can change afterwards.
 */
package com.belvovio.merger.internal.componentmodel;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EventArgs;

public class IndexValueArgs extends EventArgs {
    private int index;
    private Object value;

    public IndexValueArgs(int index, Object value) {
        this.index = index;
        this.value = value;
    }


    public int getIndex() {
        return index;
    }

    public Object getValue() {
        return value;
    }
}
