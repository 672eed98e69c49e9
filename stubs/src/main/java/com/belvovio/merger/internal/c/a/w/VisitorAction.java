// Stands in for the Words engine's VisitorAction (what a DocumentVisitor returns).
// Backed by nothing: plain constants used by this stand-in's traversal.
package com.belvovio.merger.internal.c.a.w;

public final class VisitorAction {
    private VisitorAction() {}
    public static final int CONTINUE = 0;
    public static final int SKIP_THIS_NODE = 1;
    public static final int STOP = 2;
}
