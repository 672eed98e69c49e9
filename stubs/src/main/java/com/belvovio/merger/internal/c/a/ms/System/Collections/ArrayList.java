// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.util.ArrayList.
package com.belvovio.merger.internal.c.a.ms.System.Collections;

/** .NET non-generic System.Collections.ArrayList (generic here so that raw use casts as the product does). */
public class ArrayList<E> extends java.util.ArrayList<E> {
    public ArrayList() {
        super();
    }

    public void reverse() {
        java.util.Collections.reverse(this);
    }
}
