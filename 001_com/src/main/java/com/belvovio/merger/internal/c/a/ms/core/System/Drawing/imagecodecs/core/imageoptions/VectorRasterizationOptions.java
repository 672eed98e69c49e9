package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.imageoptions;

import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.SizeF;

import java.awt.Color;

/**
 * Defines options for vectorial file formats.
 */
public abstract class VectorRasterizationOptions {
    private float borderX;
    private float borderY;
    private boolean centerDrawing;
    /**
     * Page width and height start at 0 until set, either one at a time or through setPageSize.
     */
    private float pageHeight;
    private float pageWidth;
    /**
     * Colours are packed ARGB ints from Color.getRGB(). White is 0xFFFFFFFF and black is
     * 0xFF000000, both fully opaque.
     */
    private int backgroundColor = Color.WHITE.getRGB();
    private int drawColor = Color.BLACK.getRGB();

    /**
     * Gets the border horizontal.
     */
    public float getBorderX() {
        return borderX;
    }

    /**
     * Sets the border horizontal.
     */
    public void setBorderX(float value) {
        borderX = value;
    }

    /**
     * Gets the border vertical.
     */
    public float getBorderY() {
        return borderY;
    }

    /**
     * Sets the border vertical.
     */
    public void setBorderY(float value) {
        borderY = value;
    }

    /**
     * Gets a value indicating whether the vectorial graphics should be centered in the final image.
     */
    public boolean getCenterDrawing() {
        return centerDrawing;
    }

    /**
     * Sets a value indicating whether the vectorial graphics should be centered in the final image.
     */
    public void setCenterDrawing(boolean value) {
        centerDrawing = value;
    }

    /**
     * Gets the height of the page.
     */
    public float getPageHeight() {
        return pageHeight;
    }

    /**
     * Sets the height of the page.
     * In some vector file formats, height and width is not specified and should be specified manually.
     */
    public void setPageHeight(float height) {
        // No check is made for zero or negative sizes. The width is left unchanged.
        pageHeight = height;
    }

    /**
     * Gets the page size.
     */
    public SizeF getPageSize() {
        // A new SizeF is built on every call, so changing the returned object does not change
        // these options.
        return new SizeF(pageWidth, pageHeight);
    }

    /**
     * Sets the page size.
     * In some vector file formats, height and width is not specified and should be specified manually.
     */
    public void setPageSize(SizeF value) {
        // The value must not be null, because it is dereferenced straight away. Height and width
        // are both replaced.
        pageHeight = value.getHeight();
        pageWidth = value.getWidth();
    }

    /**
     * Gets the width of the page.
     */
    public float getPageWidth() {
        return pageWidth;
    }

    /**
     * Sets the width of the page.
     * In some vector file formats, height and width is not specified and should be specified manually.
     */
    public void setPageWidth(float width) {
        pageWidth = width;
    }

    /**
     * Gets background color.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Sets background color.
     * <p>Default is white.</p>
     */
    public void setBackgroundColor(int backgroundColor) {
        // Any int is taken as ARGB. An alpha byte of 0 makes the colour fully transparent.
        this.backgroundColor = backgroundColor;
    }

    /**
     * Gets default draw color.
     */
    public int getDrawColor() {
        return drawColor;
    }

    /**
     * Sets default draw color.
     * <p>Default is black.</p>
     */
    public void setDrawColor(int drawColor) {
        this.drawColor = drawColor;
    }
}
