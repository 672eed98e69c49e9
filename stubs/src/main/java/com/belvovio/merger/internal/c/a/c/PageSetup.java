// Stand-in for the Cells engine's PageSetup (internal.c.a.c.PageSetup).
// Backed by the POI PrintSetup of the sheet (landscape flag).
package com.belvovio.merger.internal.c.a.c;

import org.apache.poi.ss.usermodel.Sheet;

public class PageSetup {
    private final Sheet sheet;

    PageSetup(Sheet sheet) {
        this.sheet = sheet;
    }

    public void setOrientation(int orientation) {
        sheet.getPrintSetup().setNoOrientation(false);
        sheet.getPrintSetup().setLandscape(orientation == PageOrientationType.LANDSCAPE);
    }
}
