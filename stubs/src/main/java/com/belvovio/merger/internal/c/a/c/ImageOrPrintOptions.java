// Stand-in for the Cells engine's ImageOrPrintOptions (internal.c.a.c.ImageOrPrintOptions).
// Plain holder of the render settings for the SheetRender stand-in: one page per sheet, the image
// type (2 BMP, 4 JPEG, any other PNG), the resolution (96 dpi unless set above 0) and the desired size.
package com.belvovio.merger.internal.c.a.c;

public class ImageOrPrintOptions {
    private boolean onePagePerSheet;
    private int imageType;
    private int horizontalResolution = 96;
    private int verticalResolution = 96;
    private int desiredWidth;
    private int desiredHeight;

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    int getImageType() {
        return imageType;
    }

    public boolean getOnePagePerSheet() {
        return onePagePerSheet;
    }

    public void setOnePagePerSheet(boolean onePagePerSheet) {
        this.onePagePerSheet = onePagePerSheet;
    }

    public void setHorizontalResolution(int horizontalResolution) {
        this.horizontalResolution = horizontalResolution;
    }

    int getHorizontalResolution() {
        return horizontalResolution > 0 ? horizontalResolution : 96;
    }

    public void setVerticalResolution(int verticalResolution) {
        this.verticalResolution = verticalResolution;
    }

    int getVerticalResolution() {
        return verticalResolution > 0 ? verticalResolution : 96;
    }

    public void setDesiredSize(int width, int height) {
        this.desiredWidth = width;
        this.desiredHeight = height;
    }

    int getDesiredWidth() {
        return desiredWidth;
    }

    int getDesiredHeight() {
        return desiredHeight;
    }
}
