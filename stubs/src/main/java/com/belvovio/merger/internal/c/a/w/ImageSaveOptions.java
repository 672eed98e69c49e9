// Stands in for the Words engine's ImageSaveOptions (page images). Plain: no served package lays
// out Word pages; this stand-in's Document.save draws the page of its plain PDF output (see
// PlainWriters: the page's text, no layout) with Apache PDFBox's renderer and writes it with
// javax.imageio.
package com.belvovio.merger.internal.c.a.w;

public class ImageSaveOptions extends SaveOptions {
    private int saveFormat;
    private int pageIndex;
    private int pageCount = Integer.MAX_VALUE;
    private float horizontalResolution = 96;
    private float verticalResolution = 96;
    private int jpegQuality = 95;

    public ImageSaveOptions(int saveFormat) {
        this.saveFormat = saveFormat;
    }

    @Override
    public int getSaveFormat() {
        return saveFormat;
    }

    public void setSaveFormat(int value) {
        this.saveFormat = value;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int value) {
        this.pageIndex = value;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int value) {
        this.pageCount = value;
    }

    public float getResolution() {
        return horizontalResolution;
    }

    public void setResolution(float value) {
        this.horizontalResolution = value;
        this.verticalResolution = value;
    }

    public float getHorizontalResolution() {
        return horizontalResolution;
    }

    public void setHorizontalResolution(float value) {
        this.horizontalResolution = value;
    }

    public float getVerticalResolution() {
        return verticalResolution;
    }

    public void setVerticalResolution(float value) {
        this.verticalResolution = value;
    }

    public int getJpegQuality() {
        return jpegQuality;
    }

    public void setJpegQuality(int value) {
        this.jpegQuality = value;
    }
}
