package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.SizeF;

/**
 * The Vector image rasterization options.
 */
public abstract class VectorRasterizationOptions extends ImageOptionsBase {
    private float borderX;

    private float borderY;

    /**
     * Flag indicates whether drawing should be centered in the image
     */
    private boolean centerDrawing;

    /**
     * Page width and height default to 0 and are the only storage behind getPageSize and
     * setPageSize.
     */
    private float pageHeight;

    private float pageWidth;

    /**
     * Background starts white and draw color starts black; the setters write into these objects
     * rather than replacing them.
     */
    private Color backgroundColor = com.belvovio.merger.internal.c.a.pd.internal.imaging.Color.getWhite();

    /**
     * Default draw color
     */
    private Color drawColor = com.belvovio.merger.internal.c.a.pd.internal.imaging.Color.getBlack();

    /**
     * The smoothing mode; 0 by default.
     */
    private int smoothingMode = 0;

    /**
     * The value specifying the text rendering; 0 by default.
     */
    private int textRenderingHint = 0;

    protected VectorRasterizationOptions() {
        super();
    }

    /**
     * Copy ctor
     */
    public VectorRasterizationOptions(VectorRasterizationOptions source) {
        // Colors are copied into this instance's own Color objects, so source is not shared.
        super(source);
        source.copyTo(this);
    }

    /**
     * Gets the smoothing mode.
     *
     * @return The smoothing mode.
     */
    public final int getSmoothingMode() {
        return smoothingMode;
    }

    /**
     * Sets the smoothing mode.
     *
     * @param value The smoothing mode.
     */
    public final void setSmoothingMode(int value) {
        // Stored without a range check.
        this.smoothingMode = value;
    }


    /**
     * Gets horizontal border(margin) around image.
     *
     * @return The border x.
     */
    public float getBorderX() {
        return this.borderX;
    }

    /**
     * Sets horizontal border(margin) around image.
     *
     * @param value The border x.
     */
    public void setBorderX(float value) {
        this.borderX = value;
    }

    /**
     * Gets vertical border(margin) around image.
     *
     * @return The border y.
     */
    public float getBorderY() {
        return this.borderY;
    }

    /**
     * Sets vertical border(margin) around image.
     *
     * @param value The border y.
     */
    public void setBorderY(float value) {
        this.borderY = value;
    }

    /**
     * Indicates whether drawing should be centered in the image
     *
     * @return the boolean
     */
    public boolean getCenterDrawing() {
        return this.centerDrawing;
    }

    /**
     * Indicates whether drawing should be centered in the image
     *
     * @param value the boolean value
     */
    public void setCenterDrawing(boolean value) {
        this.centerDrawing = value;
    }

    /**
     * Gets the height of the page of the image to be exported.
     *
     * @return The height of the image.
     */
    public float getPageHeight() {
        return this.pageHeight;
    }

    /**
     * Sets the height of the page of the image to be exported.
     *
     * @param value The height of the image.
     */
    public void setPageHeight(float value) {
        this.pageHeight = value;
    }

    /**
     * Gets or sets size of the page.
     *
     * @return the page size.
     */
    public SizeF getPageSize() {
        // Builds a new SizeF on each call, so changing the result does not alter the page size.
        return new SizeF(this.pageWidth, this.pageHeight);
    }

    /**
     * Sets size of the page.
     *
     * @param value the page size
     */
    public void setPageSize(SizeF value) {
        // Height and width are read from value; a null value throws NullPointerException before
        // either field changes.
        this.pageHeight = value.getHeight();
        this.pageWidth = value.getWidth();
    }

    /**
     * Gets the width of the page of the generated image.
     *
     * @return The width of the image.
     */
    public float getPageWidth() {
        return this.pageWidth;
    }

    /**
     * Sets the width of the page of the generated image.
     *
     * @param value The width of the image.
     */
    public void setPageWidth(float value) {
        this.pageWidth = value;
    }

    /**
     * Gets the default background color of the image. Default value is white.
     *
     * @return The background color.
     */
    public Color getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Sets the background color.
     *
     * @param value The new background color.
     */
    public void setBackgroundColor(Color value) {
        // Copies value's state into the existing Color; a null value throws NullPointerException.
        value.CloneTo(this.backgroundColor);
    }

    /**
     * Gets the default draw color of the image.
     *
     * @return The draw color.
     */
    public Color getDrawColor() {
        return this.drawColor;
    }

    /**
     * Sets the draw color.
     *
     * @param value The new draw color.
     */
    public void setDrawColor(Color value) {
        // Works like the background setter: the field keeps its own object, and null throws.
        value.CloneTo(this.drawColor);
    }

    /**
     * Gets the value specifying the text rendering.
     *
     * @return The value specifying the text rendering.
     */
    public final int getTextRenderingHint() {
        return this.textRenderingHint;
    }

    /**
     * Sets the value specifying the text rendering.
     *
     * @param value The value specifying the text rendering.
     */
    public final void setTextRenderingHint(int value) {
        this.textRenderingHint = value;
    }

    /**
     * Copies the page size, smoothing mode, text rendering hint, colors, borders and centering
     * flag onto value.
     */
    public final void copyTo(final VectorRasterizationOptions value) {
        // Goes through the setter, so value's width and height are both overwritten in one step.
        value.setPageSize(this.getPageSize());
        value.smoothingMode = this.smoothingMode;
        value.textRenderingHint = this.textRenderingHint;
        // The color setters keep value's own Color objects and change only their contents.
        value.setBackgroundColor(this.backgroundColor);
        value.borderX = this.borderX;
        value.borderY = this.borderY;
        value.centerDrawing = this.centerDrawing;
        value.setDrawColor(this.drawColor);
    }
}
