// Stands in for the Words engine's ControlChar (control characters of run text).
// Backed by nothing: plain constants; this stand-in's Run.getText() renders a page break
// (<w:br w:type="page"/>) as PAGE_BREAK.
package com.belvovio.merger.internal.c.a.w;

public final class ControlChar {
    private ControlChar() {}
    public static final String PAGE_BREAK = "\f";
    public static final String LINE_BREAK = "\u000b";
    public static final String COLUMN_BREAK = "\u000e";
}
