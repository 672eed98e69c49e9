package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageOptionsBase;

/**
 * Options for WebP file.
 */
public class WebPOptions extends ImageOptionsBase {

    /**
     * Get or sets the flag indicating whether to use lossless compression.
     */
    private boolean lossless;

    /**
     * Encoding quality
     */
    private float quality;

    /**
     * Animation loop count parameter
     */
    private int animLoopCount;

    /**
     * Animation background color parameter
     */
    private long animBackgroundColor;

    /**
     * Gets a value indicating whether to use lossless compression.
     *
     * @return The lossless.
     */
    public boolean getLossless() {
        return this.lossless;
    }

    /**
     * Sets a value indicating whether to use lossless compression.
     *
     * @param value The lossless.
     */
    public void setLossless(boolean value) {
        this.lossless = value;
    }

    /**
     * Gets the subjective quality.
     *
     * @return The quality.
     */
    public float getQuality() {
        // Defaults to 0 and is stored without any range check.
        return this.quality;
    }

    /**
     * Sets the subjective quality.
     *
     * @param value The quality.
     */
    public void setQuality(float value) {
        this.quality = value;
    }

    /**
     * Gets the animation loop count. Default value is 0.
     *
     * @return The anim loop count.
     */
    public int getAnimLoopCount() {
        return this.animLoopCount;
    }

    /**
     * Sets the animation loop count. Default value is 0.
     *
     * @param value The anim loop count.
     */
    public void setAnimLoopCount(int value) {
        // Stored without a check; negative values are kept as given.
        this.animLoopCount = value;
    }

    /**
     * Gets the animation's background color.
     *
     * @return The anim background color.
     */
    public long getAnimBackgroundColor() {
        // Always within the unsigned 32-bit range, because the setter masks it.
        return this.animBackgroundColor;
    }

    /**
     * Sets the animation's background color; only the lower 32 bits are kept.
     *
     * @param value The anim background color.
     */
    public void setAnimBackgroundColor(long value) {
        // Keeps only the low 32 bits, so the stored value is always between 0 and 0xFFFFFFFF: -1
        // becomes 4294967295 and 0x1FF00FF00L becomes 0xFF00FF00L.
        this.animBackgroundColor = value & 0xFFFFFFFFL;
    }

    /**
     * Creates new instance
     */
    public WebPOptions() {
        super();
    }

    /**
     * Copies all four WebP settings on top of the base copy; cloneOptions depends on this.
     */
    protected WebPOptions(WebPOptions source) {
        super(source);
        this.animBackgroundColor = source.animBackgroundColor;
        this.animLoopCount = source.animLoopCount;
        this.lossless = source.lossless;
        this.quality = source.quality;
    }

    @Override
    protected Object cloneOptions() {
        return new WebPOptions(this);
    }
}
