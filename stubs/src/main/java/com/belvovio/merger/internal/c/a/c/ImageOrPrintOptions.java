// Stand-in for the Cells engine's ImageOrPrintOptions (internal.c.a.c.ImageOrPrintOptions).
// Plain holder of the render settings for the SheetRender stand-in. Only OnePagePerSheet is read
// there: no served package renders sheets (see SheetRender), so image type, resolution and size
// are taken and not kept.
package com.belvovio.merger.internal.c.a.c;

public class ImageOrPrintOptions {
    private boolean onePagePerSheet;

    public void setImageType(int imageType) {
    }

    public boolean getOnePagePerSheet() {
        return onePagePerSheet;
    }

    public void setOnePagePerSheet(boolean onePagePerSheet) {
        this.onePagePerSheet = onePagePerSheet;
    }

    public void setHorizontalResolution(int horizontalResolution) {
    }

    public void setVerticalResolution(int verticalResolution) {
    }

    public void setDesiredSize(int width, int height) {
    }
}
