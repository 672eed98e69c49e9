/*
 * Holds print-view options as one column count and five flags. Each is written by its own setter,
 * which stores the value unchanged without any range check.
 */
package com.belvovio.merger.internal.c.a.t;

public class PageViewSettings {
    private int firstColumnsCount;
    private boolean fitTimescaleToEndOfPage;
    private boolean printAllSheetColumns;
    private boolean printBlankPages;
    private boolean printFirstColumnsCountOnAllPages;
    private boolean printNotes;

    /**
     * The count is stored as given, so zero, negative or very large values are not rejected here.
     */
    public final void setFirstColumnsCount(int value) {
        firstColumnsCount = value;
    }

    public final void setFitTimescaleToEndOfPage(boolean value) {
        fitTimescaleToEndOfPage = value;
    }

    public final void setPrintAllSheetColumns(boolean value) {
        printAllSheetColumns = value;
    }

    public final void setPrintBlankPages(boolean value) {
        printBlankPages = value;
    }

    public final void setPrintFirstColumnsCountOnAllPages(boolean value) {
        printFirstColumnsCountOnAllPages = value;
    }

    public final void setPrintNotes(boolean value) {
        printNotes = value;
    }
}
