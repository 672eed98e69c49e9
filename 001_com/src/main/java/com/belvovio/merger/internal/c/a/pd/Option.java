/*
 * Wraps one option entry of a form field, handing each read and write of its value, name, selected
 * flag and export-value check to that entry. Only this package can build one.
 */
package com.belvovio.merger.internal.c.a.pd;

public final class Option {

    MarkdownSyntaxHelper item;

    public String getValue() {
        return item.getValue();
    }

    public void setValue(String value) {
        item.setValue(value);
    }

    public String getName() {
        return item.getName();
    }

    public void setName(String value) {
        item.setName(value);
    }

    public boolean getSelected() {
        return item.isSelected();
    }

    public void setSelected(boolean value) {
        item.setSelected(value);
    }

    public int getIndex() {
        return item.getIndex();
    }

    Option(MarkdownSyntaxHelper item) {
        this.item = item;
    }

    public boolean hasExportValue() {
        return item.hasExportValue();
    }
}
