package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

/**
 * Options which are used to rasterize WMF files.
 */
public class WmfRasterizationOptions extends MetafileRasterizationOptions {
    /**
     * Desired rendering mode.
     */
    private int renderMode;

    /**
     * Initializes a new instance of the {@link WmfRasterizationOptions} class.
     */
    public WmfRasterizationOptions() {
        // Render mode starts at 0 and is stored without a range check.
        this.renderMode = 0;
    }

    /**
     * Gets the desired rendering mode.
     *
     * @return The desired rendering mode.
     */
    public int getRenderMode() {
        return this.renderMode;
    }

    /**
     * Sets the desired rendering mode.
     *
     * @param value The new desired rendering mode.
     */
    public void setRenderMode(int value) {
        this.renderMode = value;
    }

    protected WmfRasterizationOptions(WmfRasterizationOptions source) {
        super(source);
        this.renderMode = source.renderMode;
    }

    @Override
    protected Object cloneOptions() {
        // Goes through the copy constructor, so the clone keeps the render mode and the base
        // settings.
        return new WmfRasterizationOptions(this);
    }
}
