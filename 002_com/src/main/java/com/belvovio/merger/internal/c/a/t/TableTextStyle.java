/*
 * Text style for a table element, tagged with a kind and a field code. Both constructors set the
 * background pattern to 1, and one of them starts from a TextStyleSource.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.style.TextStyleSource;

public class TableTextStyle extends TextStyle {
    private int field;
    private int kind;

    final void setKind(int value) {
        this.kind = value;
    }

    public TableTextStyle(int kind) {
        this.setKind(kind);
        this.setBackgroundPattern(1);
    }

    TableTextStyle(int kind, TextStyleSource source) {
        super(source);
        this.setKind(kind);
        this.setBackgroundPattern(1);
    }

    public final void setField(int value) {
        this.field = value;
    }
}
