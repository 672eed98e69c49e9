// Stands in for the Words engine's ImageSaveOptions (page images). Plain: no served package lays
// out Word pages; this stand-in's Document.save draws the page of its plain PDF output (see
// PlainWriters: the page's text, no layout) with Apache PDFBox's renderer at the resolution, scales
// it to the image size when one is set, and writes it with javax.imageio.
package com.belvovio.merger.internal.c.a.w;

import java.awt.Dimension;

public class ImageSaveOptions extends SaveOptions {
    private final int saveFormat;
    private int pageIndex;
    private float resolution = 96;
    private Dimension imageSize;

    public ImageSaveOptions(int saveFormat) {
        this.saveFormat = saveFormat;
    }

    @Override
    public int getSaveFormat() {
        return saveFormat;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int value) {
        this.pageIndex = value;
    }

    public float getResolution() {
        return resolution;
    }

    public void setResolution(float value) {
        this.resolution = value;
    }

    /** Size of the image in pixels; null keeps the page size at the resolution. */
    public Dimension getImageSize() {
        return imageSize;
    }

    public void setImageSize(Dimension value) {
        this.imageSize = value;
    }
}
