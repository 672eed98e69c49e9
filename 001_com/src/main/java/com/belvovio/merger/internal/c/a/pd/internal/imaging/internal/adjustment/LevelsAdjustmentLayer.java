/*
 * Applies a levels adjustment to a block of pixels in place. The per-channel settings come from a
 * LevelsResource, and the channel count comes from the image's color mode. The constructor binds
 * the resource and then derives maxChannel, the highest valid channel index. process uses
 * maxChannel to size its buffers and to fetch each channel's settings. Every channel is run
 * through its own levels curve, and then also through the master curve when the mode is 3 or 4,
 * the only modes that have one. Alpha is carried over unchanged.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LevelChannel;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.LevelsResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.processing.PixelResult;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psd.PsdImage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.errors.ImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.SegmentData;

/**
 * Provides the properties to get and set parameters of the Levels Adjustment Layer.
 */
public class LevelsAdjustmentLayer extends AdjustmentLayer {
    private LevelsResource resource;
    /**
     * Highest valid channel index: -1 for modes 0, 2 and 7, 0 for modes 1 and 8, 2 for mode 9, 3
     * for mode 3 and 4 for mode 4; any other mode leaves the default 0.
     */
    private int maxChannel;

    /***
     * Creates new Layer instance
     * @param image
     * @param resources   List of Layer Resources
     */
    LevelsAdjustmentLayer(PsdImage image, ImageResource[] resources) {
        // initChannelCount must run after the superclass constructor, because it reads the color
        // mode through getColorMode.
        super(image, null, resources);
        initResources(resources);
        bindResource(resources);
        initChannelCount();
    }

    public static LevelsAdjustmentLayer create(PsdImage image,
                                               ImageResource[] resources) {
        return new LevelsAdjustmentLayer(image, resources);
    }

    /**
     * Gets Master Channel Levels settings.
     * <p>Only RGB and CMYK color modes have a master channel.</p>
     */
    public final LevelChannel getMasterLevels() {
        // Resource slot 0 holds the master settings; this returns null for any mode other than 3
        // or 4.
        if (isMultichannel()) {
            return resource.getChannel(0);
        }
        return null;
    }

    /**
     * Gets Levels Settings of Specified Channel.
     *
     * @param channel channel index
     * @return the levels settings of the channel
     */
    public final LevelChannel getChannelLevels(int channel) {
        checkChannelIndex(channel);
        // The caller's index is shifted by one past the master slot, so channel 0 reads resource
        // slot 1.
        return resource.getChannel(++channel);
    }


    @Override
    public PixelResult<int[], Rectangle2> process(Rectangle2 bounds,
                                                  int[] pixels, SegmentData startSegmentData,
                                                  SegmentData endSegmentData) {
        // One buffer is allocated up front and refilled for each pixel; rc caches each channel's
        // settings so the resource is not queried per pixel.
        byte[] color = new byte[maxChannel + 1];
        LevelChannel[] rc = new LevelChannel[maxChannel + 1];
        for (int i = 0; i < rc.length; i++) {
            rc[i] = getChannelLevels(i);
        }
        LevelChannel master = getMasterLevels();
        boolean multichannel = isMultichannel();

        for (int i = 0; i < pixels.length; i++) {
            byte[][] channels = {color};
            // The buffer is wrapped in a one-element array so that splitChannels can fill it or
            // replace it; the element is read back after the call.
            splitChannels(pixels[i], channels);
            color = channels[0];
            for (int j = 0; j <= maxChannel; j++) {
                color[j] = applyLevel(color[j], rc[j]);
            }

            // master is non-null exactly when this is true, so applyLevel's null check cannot trip
            // here.
            if (multichannel) {
                for (int j = 0; j <= maxChannel; j++) {
                    color[j] = applyLevel(color[j], master);
                }
            }

            // The alpha byte from bits 24-31 of the original pixel is passed back unchanged.
            pixels[i] = combineChannels(color,
                    (byte) ((pixels[i] >> 24) & 0xFF));
        }

        return new PixelResult<>(pixels, bounds.Clone());
    }

    /**
     * The input is normalized against the input shadow and highlight, with a constant added to the
     * denominator, then gamma-corrected, scaled to the output range and clamped to it. For
     * example, 128 with input 0-255, gamma 1 and output 0-255 gives 128 / 257.72 ≈ 0.497, then ≈
     * 126.7 before castToByte.
     */
    private static byte applyLevel(byte value, LevelChannel levelChannel) {
        if (levelChannel == null) {
            throw new ArgumentNullException("levelChannel");
        }
        // output = ((x - inputShadow) / (inputHighlight - inputShadow + e)) ^ (1 / gamma) * outputRange + outputShadow
        double y = MathHelper.max(0.0, ((double) (value & 0xFF) - levelChannel.getInputShadow())
                / (levelChannel.getInputHighlight() - levelChannel.getInputShadow() + 2.718281828459045));
        // Values below the input shadow were already floored to 0 on the previous line.
        y = MathHelper.min(255.0, y);
        y = MathHelper.pow(y, 1.0F / levelChannel.getGamma()) * (levelChannel.getOutputHighlight() - levelChannel.getOutputShadow()) + levelChannel.getOutputShadow();
        // The final clamp keeps the result between the output shadow and the output highlight.
        return TypeHelper.castToByte(MathHelper.min(levelChannel.getOutputHighlight(),
                MathHelper.max(levelChannel.getOutputShadow(), y)));
    }

    private boolean isMultichannel() {
        int colorMode = getColorMode().getMode();
        return colorMode == 4 || colorMode == 3;
    }

    private void checkChannelIndex(int channelIndex) {
        // Any index up to maxChannel passes; in modes 0, 2 and 7, maxChannel is -1, so every index
        // from 0 upward throws.
        if (channelIndex <= maxChannel)
            return;

        // Unrecognized modes fall through to default without throwing.
        switch (getColorMode().getMode()) {
            case 0:
            case 2:
            case 7:
                throw new ImageException(
                        "Levels Adjustment layer is not supported in the Bitmap, Indexed and Multichannel Color Modes");
            case 1:
                throw new ArgumentOutOfRangeException(
                        "For Grayscale Color mode available only 1 channel: Gray");
            case 8:
                throw new ArgumentOutOfRangeException(
                        "For Duotone Color mode available only 1 channel: Monotone");
            case 9:
                throw new ArgumentOutOfRangeException(
                        "For LAB Color mode available only 3 channels: Lightness, A and B");
            case 3:
                throw new ArgumentOutOfRangeException(
                        "For RGB Color mode available only 4 channels: RGB, R, G and B");
            case 4:
                throw new ArgumentOutOfRangeException(
                        "For CMYK Color mode available only 5 channels: CMYK, C, M, Y and K");
            default:
                break;
        }
    }

    /**
     * Must run after bindResource and the superclass constructor; its result bounds
     * checkChannelIndex and the buffer sizes in process.
     */
    private void initChannelCount() {
        // Highest channel index for the color mode
        switch (getColorMode().getMode()) {
            case 0:
            case 2:
            case 7:
                maxChannel = -1;
                break;
            case 1:
            case 8:
                maxChannel = 0;
                break;
            case 9:
                maxChannel = 2;
                break;
            case 3:
                maxChannel = 3;
                break;
            case 4:
                maxChannel = 4;
                break;
            default:
                break;
        }
    }

    /**
     * The last matching resource wins; with no match, the layer is disposed and an ImageException
     * is thrown, so initChannelCount never runs.
     */
    private void bindResource(ImageResource[] resources) {
        for (ImageResource r : resources) {
            if (TypeHelper.isInstanceOf(r, LevelsResource.class)) {
                resource = (LevelsResource) r;
            }
        }

        if (resource == null) {
            dispose();
            throw new ImageException(
                    "Can not create Levels Adjustment Layer without LevlResource");
        }
    }
}
