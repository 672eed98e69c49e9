package com.belvovio.merger.internal.c.a.pd.internal.imaging.imageoptions;

/**
 * Rate distortion options optimization.
 */
public class RdOptimizerSettings {
    private static final boolean DEFAULT_ENABLED = false;
    private static final int DEFAULT_BPP_SCALE = 1000;
    private static final int DEFAULT_MAX_Q = 100;
    private static final int DEFAULT_LEVEL = 3;
    private static final double DEFAULT_BPP_MAX = 1.0;
    private static final int DEFAULT_PSNR_MAX = 60;
    private final int minQ;
    private int bppScale;
    private double bppMax;
    private int maxQ;
    private int maxPixelValue;
    private int psnrMax;
    private int level = DEFAULT_LEVEL;
    private int blockSize;
    private boolean fastMode;

    /**
     * Initializes a new instance of the {@link RdOptimizerSettings} class with default settings.
     */
    public RdOptimizerSettings() {
        // Fixed at 255, with no setter.
        maxPixelValue = 255;
        bppScale = DEFAULT_BPP_SCALE;
        maxQ = DEFAULT_MAX_Q;
        // Final and set only here, so the minimum quality is always 1.
        minQ = 1;
        fastMode = false;
        psnrMax = DEFAULT_PSNR_MAX;
        bppMax = DEFAULT_BPP_MAX;
        blockSize = 12;
    }

    public int getBppScale() {
        return bppScale;
    }

    public void setBppScale(int bppScale) {
        this.bppScale = bppScale;
    }

    /**
     * Gets or sets the maximum bits per pixel.
     *
     * @return Maximum bits per pixel.
     */
    public double getBppMax() {
        return bppMax;
    }

    /**
     * Sets the maximum bits per pixel.
     *
     * @param bppMax Maximum bits per pixel.
     */
    public void setBppMax(double bppMax) {
        this.bppMax = bppMax;
    }

    public int getMaxQ() {
        return maxQ;
    }

    public void setMaxQ(int value) {
        maxQ = value;
    }

    public int getMinQ() {
        return minQ;
    }

    public int getMaxPixelValue() {
        return maxPixelValue;
    }

    /**
     * @return PSNR MAX
     */
    public int getPsnrMax() {
        return psnrMax;
    }

    /**
     * @return the maximum bits per pixel multiplied by the BPP scale
     */
    public int getDiscretizedBppMax() {
        // Scales and truncates toward zero: the defaults give 1000 * 1.0 = 1000, bppMax 0.75 gives
        // 750, and 0.0015 gives 1 because 1.5 is cut.
        return (int) (bppScale * bppMax);
    }

    /**
     * Gets the interval level of usage of RD optimization.
     */
    public int getLevel() {
        return level;
    }

    /**
     * Sets the interval level of usage of RD optimization.
     */
    public void setLevel(int value) {
        level = value;
    }

    public int getBlockSize() {
        return blockSize;
    }

    /**
     * Block size (12 by default) and fast mode can only be changed from within this package.
     */
    void setBlockSize(int value) {
        blockSize = value;
    }

    boolean isFastMode() {
        return fastMode;
    }

    void setFastMode(boolean value) {
        fastMode = value;
    }

    /**
     * Create default settings for RdOptimization.
     *
     * @return The default settings for RdOptimization.
     */
    public static RdOptimizerSettings create() {
        // Each call returns a new instance, so callers may change it without affecting others.
        return new RdOptimizerSettings();
    }

}
