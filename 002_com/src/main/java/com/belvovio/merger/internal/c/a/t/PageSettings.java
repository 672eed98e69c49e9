/*
 * Holds page-setup values as plain fields. They are written only through setters, and each setter
 * stores its argument unchanged with no range check.
 */
package com.belvovio.merger.internal.c.a.t;

public class PageSettings {
    private boolean adjustToPercentOfNormalSize;
    private short firstPageNumber;
    private boolean portrait;
    private int pagesInHeight;
    private int pagesInWidth;
    private int paperSize;
    private int percentOfNormalSize;

    public PageSettings() {
        // A new instance starts with first page number -32766 and paper size 9. Every other field
        // keeps the Java default of false or 0.
        setFirstPageNumber((short) -32766);
        setPaperSize(9);
    }

    public final void setAdjustToPercentOfNormalSize(boolean value) {
        adjustToPercentOfNormalSize = value;
    }

    public final void setFirstPageNumber(short value) {
        firstPageNumber = value;
    }

    public final void setPagesInHeight(int value) {
        pagesInHeight = value;
    }

    public final void setPagesInWidth(int value) {
        pagesInWidth = value;
    }

    public final void setPaperSize(int value) {
        paperSize = value;
    }

    public final void setPercentOfNormalSize(int value) {
        percentOfNormalSize = value;
    }

    public final void setPortrait(boolean value) {
        portrait = value;
    }
}
