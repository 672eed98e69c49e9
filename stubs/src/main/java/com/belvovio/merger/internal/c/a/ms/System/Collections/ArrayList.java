// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.util.ArrayList.
package com.belvovio.merger.internal.c.a.ms.System.Collections;

/** .NET non-generic System.Collections.ArrayList. */
public class ArrayList extends java.util.ArrayList<Object> {
    public ArrayList() {
        super();
    }

    public void addItem(Object item) {
        add(item);
    }

    public Object get_Item(int index) {
        return get(index);
    }

    public int getCount() {
        return size();
    }

    public void reverse() {
        java.util.Collections.reverse(this);
    }
}
