// Stand-in for the Cells engine's SheetRender (internal.c.a.c.SheetRender).
// Plain: no served package lays out or renders worksheets. With OnePagePerSheet the page count
// (one page for a sheet with cells, none for an empty one) and that page's size (the used range
// measured from POI's column widths and row heights, at 96 dpi) are known without a layout
// engine; print pagination and toImage are not, and throw UnsupportedOperationException.
package com.belvovio.merger.internal.c.a.c;

import org.apache.poi.ss.usermodel.Sheet;

import java.io.OutputStream;

public class SheetRender {
    private final Sheet sheet;
    private final ImageOrPrintOptions options;

    public SheetRender(Worksheet worksheet, ImageOrPrintOptions options) {
        this.sheet = worksheet.sheet;
        this.options = options;
    }

    public int getPageCount() {
        if (!options.getOnePagePerSheet()) {
            throw new UnsupportedOperationException("Paginating a worksheet needs a sheet layout engine; no served package has one.");
        }
        return new Cells(sheet).getMaxRow() < 0 ? 0 : 1;
    }

    public float[] getPageSizeInch(int pageIndex) {
        if (!options.getOnePagePerSheet() || pageIndex != 0 || getPageCount() == 0) {
            throw new UnsupportedOperationException("Paginating a worksheet needs a sheet layout engine; no served package has one.");
        }
        Cells cells = new Cells(sheet);
        float widthPx = 0;
        for (int c = 0; c <= cells.getMaxColumn(); c++) {
            widthPx += sheet.getColumnWidthInPixels(c);
        }
        float heightPt = 0;
        for (int r = 0; r <= cells.getMaxRow(); r++) {
            heightPt += (float) new Row(sheet, r).getHeight();
        }
        return new float[] {widthPx / 96f, heightPt / 72f};
    }

    public void toImage(int pageIndex, OutputStream stream) {
        throw new UnsupportedOperationException("Rendering a worksheet to an image needs a sheet rendering engine; no served package has one.");
    }
}
