/*
 * Settings for one column of a table: the field it shows, its title, alignment, wrap flags and
 * width, which starts at 6. TableFieldCollection sets the owning table when the field is added or
 * placed into a slot through add or set.
 */
package com.belvovio.merger.internal.c.a.t;

public class TableField {
    private Table table;
    private int alignTitle;
    private int alignData;
    private String title;
    private int field;
    private int width;
    private boolean wrapHeader;
    private boolean wrapText;

    public TableField() {
        this.setWidth(6);
    }

    public final void setAlignData(int value) {
        this.alignData = value;
    }

    public final void setAlignTitle(int value) {
        this.alignTitle = value;
    }

    public final int getField() {
        return this.field;
    }

    public final void setField(int value) {
        this.field = value;
    }

    final void setTable(Table value) {
        this.table = value;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String value) {
        this.title = value;
    }

    public final void setWidth(int value) {
        this.width = value;
    }

    public final void setWrapHeader(boolean value) {
        this.wrapHeader = value;
    }

    public final void setWrapText(boolean value) {
        this.wrapText = value;
    }
}
