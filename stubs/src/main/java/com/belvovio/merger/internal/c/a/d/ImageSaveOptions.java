// Stands in for the Diagram engine's ImageSaveOptions. Read by this stand-in's Diagram.save,
// which draws the page with Apache POI XDGF's ShapeRenderer at the page's size and the given
// resolution (or the given PageSize). The quality settings are only kept.
package com.belvovio.merger.internal.c.a.d;

public class ImageSaveOptions extends SaveOptions {
    private float resolution = 96;
    private PageSize pageSize;
    private int compositingQuality;
    private int imageBrightness;
    private String defaultFont;
    private boolean saveForegroundPagesOnly;
    private int interpolationMode;
    private int jpegQuality = 90;
    private int pixelOffsetMode;
    private float scale = 1;
    private int smoothingMode;
    private int tiffCompression;

    public ImageSaveOptions(int saveFormat) {
        super(saveFormat);
    }

    public float getResolution() { return resolution; }
    public void setResolution(float value) { this.resolution = value; }
    public PageSize getPageSize() { return pageSize; }
    public void setPageSize(PageSize value) { this.pageSize = value; }
    public void setCompositingQuality(int value) { this.compositingQuality = value; }
    public void setImageBrightness(float value) { this.imageBrightness = (int) value; }
    public void setDefaultFont(String value) { this.defaultFont = value; }
    public void setSaveForegroundPagesOnly(boolean value) { this.saveForegroundPagesOnly = value; }
    public void setInterpolationMode(int value) { this.interpolationMode = value; }
    public void setJpegQuality(int value) { this.jpegQuality = value; }
    public void setPixelOffsetMode(int value) { this.pixelOffsetMode = value; }
    public void setScale(float value) { this.scale = value; }
    public float getScale() { return scale; }
    public void setSmoothingMode(int value) { this.smoothingMode = value; }
    public void setTiffCompression(int value) { this.tiffCompression = value; }
}
