// Stands in for the Diagram engine's PageSize (output page size of rendering). Plain values
// read by this stand-in's renderer (see Diagram.save with ImageSaveOptions).
package com.belvovio.merger.internal.c.a.d;

public class PageSize {
    private final int width;
    private final int height;

    /** A paper size code; the page's own size is used by this stand-in. */
    public PageSize(int paperSizeFormat) {
        this.width = 0;
        this.height = 0;
    }

    /** A size in pixels. */
    public PageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
