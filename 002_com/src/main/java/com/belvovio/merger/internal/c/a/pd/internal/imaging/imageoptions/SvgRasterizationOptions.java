package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Color;

/**
 * Options which are used to rasterize SVG files.
 */
public class SvgRasterizationOptions extends VectorRasterizationOptions {

    /**
     * Stretching factors of the SVG image during rasterizing.
     */
    private float scaleX;
    /**
     * Both scales default to 0 and are stored without checks.
     */
    private float scaleY;

    /**
     * Initializes a new instance with a white background color.
     */
    public SvgRasterizationOptions() {
        // Goes through setBackgroundColor, which writes into the existing Color field rather than
        // replacing it.
        this.setBackgroundColor(Color.getWhite());
    }

    /**
     * Only the two scales are added here; everything else comes from the base copy constructor.
     */
    protected SvgRasterizationOptions(SvgRasterizationOptions source) {
        super(source);
        this.scaleX = source.scaleX;
        this.scaleY = source.scaleY;
    }

    /**
     * Gets the scale x.
     *
     * @return The scale x.
     */
    public float getScaleX() {
        return this.scaleX;
    }

    /**
     * Sets the scale x.
     *
     * @param value The scale x.
     */
    public void setScaleX(float value) {
        this.scaleX = value;
    }

    /**
     * Gets the scale y.
     *
     * @return The scale y.
     */
    public float getScaleY() {
        return this.scaleY;
    }

    /**
     * Sets the scale y.
     *
     * @param value The scale y.
     */
    public void setScaleY(float value) {
        this.scaleY = value;
    }

    @Override
    protected Object cloneOptions() {
        return new SvgRasterizationOptions(this);
    }

}
