// Stand-in for the Cells engine's ImageOrPrintOptions (internal.c.a.c.ImageOrPrintOptions).
// Plain holder of the render settings read by the SheetRender stand-in (no served package
// renders sheets; see SheetRender).
package com.belvovio.merger.internal.c.a.c;

public class ImageOrPrintOptions {
    private int imageType;
    private boolean onePagePerSheet;
    private int horizontalResolution = 96;
    private int verticalResolution = 96;
    private int desiredWidth;
    private int desiredHeight;

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public boolean getOnePagePerSheet() {
        return onePagePerSheet;
    }

    public void setOnePagePerSheet(boolean onePagePerSheet) {
        this.onePagePerSheet = onePagePerSheet;
    }

    public int getHorizontalResolution() {
        return horizontalResolution;
    }

    public void setHorizontalResolution(int horizontalResolution) {
        this.horizontalResolution = horizontalResolution;
    }

    public int getVerticalResolution() {
        return verticalResolution;
    }

    public void setVerticalResolution(int verticalResolution) {
        this.verticalResolution = verticalResolution;
    }

    public void setDesiredSize(int width, int height) {
        this.desiredWidth = width;
        this.desiredHeight = height;
    }

    public int getDesiredWidth() {
        return desiredWidth;
    }

    public int getDesiredHeight() {
        return desiredHeight;
    }
}
