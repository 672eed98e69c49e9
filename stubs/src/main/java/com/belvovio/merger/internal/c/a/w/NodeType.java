// Stands in for the Words engine's NodeType constants (the node kinds the product compares with
// getNodeType(): 0 any, 2 section, 4 header/footer, 6 row, 7 cell, 21 run, 22 field start).
// Backed by nothing: plain constants of this stand-in's node model.
package com.belvovio.merger.internal.c.a.w;

public final class NodeType {
    private NodeType() {}
    public static final int ANY = 0;
    public static final int DOCUMENT = 1;
    public static final int SECTION = 2;
    public static final int BODY = 3;
    public static final int HEADER_FOOTER = 4;
    public static final int TABLE = 5;
    public static final int ROW = 6;
    public static final int CELL = 7;
    public static final int PARAGRAPH = 8;
    public static final int BOOKMARK_START = 9;
    public static final int BOOKMARK_END = 10;
    public static final int SHAPE = 18;
    public static final int RUN = 21;
    public static final int FIELD_START = 22;
    public static final int FIELD_SEPARATOR = 23;
    public static final int FIELD_END = 24;
    public static final int SMART_TAG = 27;
    public static final int STRUCTURED_DOCUMENT_TAG = 28;
}
