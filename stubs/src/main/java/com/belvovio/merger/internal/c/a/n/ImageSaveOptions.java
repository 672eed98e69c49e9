// Stands in for the Note engine's ImageSaveOptions (page images). Plain: no served package
// renders OneNote pages, so this stand-in's Document.save refuses it with
// UnsupportedFileFormatException; the settings are only kept.
package com.belvovio.merger.internal.c.a.n;

public class ImageSaveOptions extends SaveOptions {
    private int pageIndex;
    private int pageCount;
    private int resolution;

    public ImageSaveOptions(int saveFormat) {
        super(saveFormat);
    }

    public void setPageIndex(int value) {
        this.pageIndex = value;
    }

    public void setPageCount(int value) {
        this.pageCount = value;
    }

    public void setResolution(int value) {
        this.resolution = value;
    }
}
