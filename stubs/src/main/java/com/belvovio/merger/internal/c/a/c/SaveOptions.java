// Stand-in for the Cells engine's SaveOptions base (internal.c.a.c.SaveOptions).
// Names the target SaveFormat for the POI-backed Workbook.save.
package com.belvovio.merger.internal.c.a.c;

public abstract class SaveOptions {
    private final int saveFormat;

    protected SaveOptions(int saveFormat) {
        this.saveFormat = saveFormat;
    }

    public int getSaveFormat() {
        return saveFormat;
    }
}
