package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.adjustmentlayers;

/**
 * Represents RGB channel mixer layer channel.
 */
public class RgbMixerChannel extends MixerChannel {

    /**
     * Initializes a new instance of the class.
     *
     * @param rawData The data.
     */
    RgbMixerChannel(byte[] rawData) {
        super(rawData);
    }

    /**
     * Gets the amount of red.
     */
    public final short getRed() {
        // Indexes 0..2 hold red, green and blue. RgbChannelMixerLayer scales them by 0.01, so they
        // are percents.
        return getShortByIndex(0);
    }

    /**
     * Gets the amount of green.
     */
    public final short getGreen() {
        return getShortByIndex(1);
    }

    /**
     * Gets the amount of blue.
     */
    public final short getBlue() {
        return getShortByIndex(2);
    }
}
