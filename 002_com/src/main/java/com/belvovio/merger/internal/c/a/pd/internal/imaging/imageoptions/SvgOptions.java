package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.svg.ISvgResourceKeeperCallback;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.svg.SvgResourceKeeperCallback;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.svg.SvgResourceKeeper;

/**
 * Options for the SVG file format.
 */
public class SvgOptions extends ImageOptionsBase {
    /**
     * Color type defaults to 1; the resource keeper stays null until setCallback is called.
     */
    private int colorType = 1;
    private SvgResourceKeeper resourceKeeper;
    private ISvgResourceKeeperCallback callback;
    private boolean textAsShapes = false;

    public SvgOptions() {
    }

    /**
     * Callback and resource keeper are shared with source rather than rebuilt, so both instances
     * use the same keeper.
     */
    protected SvgOptions(SvgOptions source) {
        super(source);
        this.callback = source.callback;
        this.colorType = source.colorType;
        this.resourceKeeper = source.resourceKeeper;
        this.textAsShapes = source.textAsShapes;
    }

    /**
     * Gets or sets the type of the color.
     *
     * @return The type of the color.
     */
    public int getColorType() {
        return this.colorType;
    }

    /**
     * Gets or sets the type of the color.
     *
     * @param value The type of the color.
     */
    public void setColorType(int value) {
        this.colorType = value;
    }

    /**
     * Indicates that all text is converted to shapes.
     *
     * @return The text as shapes.
     */
    public boolean getTextAsShapes() {
        return this.textAsShapes;
    }

    /**
     * Indicates that all text is converted to shapes.
     *
     * @param value The text as shapes.
     */
    public void setTextAsShapes(boolean value) {
        this.textAsShapes = value;
    }

    /**
     * Gets the callback used for accessing external resources.
     *
     * @return The ISvgResourceKeeperCallback method.
     */
    public ISvgResourceKeeperCallback getCallback() {
        return this.callback;
    }

    /**
     * Sets the callback used for accessing external resources and wraps it into a resource keeper.
     *
     * @param value The ISvgResourceKeeperCallback method.
     */
    public void setCallback(ISvgResourceKeeperCallback value) {
        // Both fields change together so the keeper always wraps the current callback; there is no
        // separate keeper setter.
        callback = value;
        resourceKeeper = SvgResourceKeeperCallback.wrap(value);
    }

    /**
     * Gets the resource keeper.
     *
     * @return The resource keeper.
     */
    public SvgResourceKeeper getResourceKeeper() {
        // Returns the same object each time until the callback changes.
        return this.resourceKeeper;
    }

    @Override
    protected Object cloneOptions() {
        return new SvgOptions(this);
    }

}
