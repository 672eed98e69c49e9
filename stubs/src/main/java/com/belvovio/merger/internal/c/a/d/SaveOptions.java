// Stands in for the Diagram engine's SaveOptions (base of the save settings). Plain settings.
package com.belvovio.merger.internal.c.a.d;

public abstract class SaveOptions {
    private int saveFormat;
    private int pageIndex;
    private int pageCount;

    protected SaveOptions(int saveFormat) {
        this.saveFormat = saveFormat;
    }

    public int getSaveFormat() {
        return saveFormat;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int value) {
        this.pageIndex = value;
    }

    public void setPageCount(int value) {
        this.pageCount = value;
    }
}
