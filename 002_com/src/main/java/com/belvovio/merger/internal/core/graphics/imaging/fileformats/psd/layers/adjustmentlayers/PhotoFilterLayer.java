package com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.adjustmentlayers;

import com.belvovio.merger.internal.core.graphics.imaging.Color;
import com.belvovio.merger.internal.core.graphics.imaging.Point;
import com.belvovio.merger.internal.core.graphics.imaging.Rectangle;
import com.belvovio.merger.internal.core.graphics.imaging.coreexceptions.imageformats.PsdImageArgumentException;
import com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.LayerResource;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.psd.layers.layerresources.PhflResource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.layerdata.LayerHeader;
import com.belvovio.merger.internal.core.graphics.imaging.internal.platform.Converter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.platform.MathUtils;
import com.belvovio.merger.internal.core.graphics.imaging.internal.runtime.Operators;
import com.belvovio.merger.internal.core.graphics.imaging.internal.tuples.Pair;

/**
 * PhotoFilter adjustment layer
 */
public class PhotoFilterLayer extends AdjustmentLayer {
    /**
     * Luminosity calculation weights
     */
    private final double[] lumaWeights = { 0.297361, 0.627355, 0.075285 };

    /**
     * Photo Filter resource
     */
    private PhflResource photoFilterResource;

    /**
     * Initializes a new instance of the class.
     *
     * @param header    The header.
     * @param resources The resources.
     */
    PhotoFilterLayer(LayerHeader header, LayerResource[] resources) {
        super(header, null, resources);

        setResources(resources);
        // Throws, after disposing this layer, when no PhflResource is present. The getters below
        // therefore never see a null resource.
        loadPhotoFilterResource(resources);
    }

    /**
     * Creates an instance of <see cref="PhotoFilterLayer" /> class
     *
     * @param header    Header.
     * @param resources Resources.
     * @return Instance of <see cref="PhotoFilterLayer" /> class.
     */
    public static PhotoFilterLayer create(LayerHeader header, LayerResource[] resources) {
        return new PhotoFilterLayer(header, resources);
    }

    /**
     * Gets filter color
     */
    public final Color getColor() {
        return photoFilterResource.getRgbColor();
    }

    /**
     * Gets filter density
     */
    public final int getDensity() {
        return photoFilterResource.getDensity();
    }

    /**
     * Gets a value indicating whether luminosity is preserved.
     */
    public final boolean getPreserveLuminosity() {
        return photoFilterResource.getPreserveLuminosity();
    }

    /**
     * Apply the adjustment layer to a raw data.
     * Returns modified data rect.
     *
     * @param bounds      The layer bounds.
     * @param bgra        The BGRA data.
     * @param topLeft     The top left corner of the visible area.
     * @param bottomRight The bottom right corner of the visible area.
     * @return Modified BGRA data.
     */
    @Override
    public Pair<int[], Rectangle> applyAdjustment(Rectangle bounds, int[] bgra, Point topLeft, Point bottomRight) {
        setLeft(topLeft.getX());
        setTop(topLeft.getY());
        setRight(bottomRight.getX());
        setBottom(bottomRight.getY());

        saveArgb32Pixels(bounds, bgra);

        // Only the filter's RGB is used and alpha is forced to 0xff. Example: 0x80FF8000 becomes
        // 0xFFFF8000.
        int colorValue = getColor().toArgb() & 0xffffff | 0xff000000;
        int[] filter = new int[bgra.length];
        // Blend weight in 0..1: the low byte of the layer opacity, scaled by the density percent.
        // Example: opacity 255 and density 25 give 0.25; opacity 128 and density 50 give about
        // 0.251.
        double alpha = (double) (getOpacityValue() & 0x00ff) / 255.0 * (getDensity() / 100.0);

        // Multiply the pixels
        for (int i = 0; i < bgra.length; i++) {
            // Results go to a separate array so the luminance pass below still reads the
            // unmodified source pixels.
            filter[i] = multiplyPixel(bgra[i], colorValue);
        }

        // Preserve luminance
        if (getPreserveLuminosity()) {
            for (int i = 0; i < bgra.length; i++) {
                // Target luminance comes from the original pixel, so the filtered pixel keeps the
                // brightness of its source.
                double l = luminance(bgra[i]);
                filter[i] = applyLuminosity(l, filter[i]);
            }
        }

        // Fade and alpha apply
        for (int i = 0; i < bgra.length; i++) {
            // Overwrites the caller's array in place. blendPixel keeps each source pixel's alpha,
            // so the opaque alpha set by applyLuminosity is not carried over.
            bgra[i] = blendPixel(bgra[i], filter[i], alpha);
        }

        return new Pair<int[], Rectangle>(bgra, bounds.Clone());
    }

    /**
     * Gets the luminance of ARGB pixel
     *
     * @param pixel BGRA32 pixel.
     * @return Luminance.
     */
    private static double luminance(int pixel) {
        // Weighted sum of R, G and B. The weights add up to 1, so the result stays within 0..255.
        return 0.299 * ((byte) (pixel >>> 16) & 0xff)
                + 0.587 * ((byte) (pixel >>> 8) & 0xff)
                + 0.114 * ((byte) pixel & 0xff);
    }

    /**
     * Blends ARGB pixels
     *
     * @param colorBottom Bottom color.
     * @param colorTop    Top color.
     * @param opacity     The opacity.
     * @return Blended pixels.
     */
    private static int blendPixel(int colorBottom, int colorTop, double opacity) {
        // Per-channel linear mix, bottom*(1-opacity)+top*opacity, with alpha taken from the bottom
        // pixel. Example: bottom 200, top 100 and opacity 0.25 give 175.
        return (Operators.castToInt(((colorBottom >> 16 & 0xff) * (1 - opacity)) + ((colorTop >> 16 & 0xff) * opacity)) & 0xff) << 16
                | (Operators.castToInt(((colorBottom >> 8 & 0xff) * (1 - opacity)) + ((colorTop >> 8 & 0xff) * opacity)) & 0xff) << 8
                | (Operators.castToInt(((colorBottom & 0xff) * (1 - opacity)) + ((colorTop & 0xff) * opacity)) & 0xff)
                | (colorBottom & -16777216);
    }

    /**
     * Multiply two color pixels
     *
     * @param colorBottom Bottom color.
     * @param colorTop    Top color.
     * @return Result pixel.
     */
    private static int multiplyPixel(int colorBottom, int colorTop) {
        // Multiply blend: the channel product is divided by 255 with integer division. Example:
        // 200 and 128 give 25600/255 = 100. Alpha comes from the bottom pixel.
        return ((((colorBottom >> 16 & 0xff) * (colorTop >> 16 & 0xff)) / 255 & 0xff) << 16)
                | ((((colorBottom >> 8 & 0xff) * (colorTop >> 8 & 0xff)) / 255 & 0xff) << 8)
                | ((((colorBottom & 0xff) * (colorTop & 0xff)) / 255 & 0xff))
                | (colorBottom & -16777216);
    }

    /**
     * Applies the luminosity to an ARGB pixel
     *
     * @param destinationLuminosity Target pixel's luminance.
     * @param pixel                 Color to which result luminance should be applied.
     * @return Updated ARGB pixel.
     */
    private int applyLuminosity(double destinationLuminosity, int pixel) {
        double sourceValue = (byte) (pixel >> 16) & 0xff;
        double sourceValue25 = (byte) (pixel >> 8) & 0xff;
        double sourceValue31 = (byte) pixel & 0xff;

        double sourceLuminance = (sourceValue * lumaWeights[0]
                + sourceValue25 * lumaWeights[1]
                + sourceValue31 * lumaWeights[2]);

        // Every channel shifts by the same amount, so the weighted luminance equals the target;
        // lumaWeights add up to about 1.
        sourceValue += (destinationLuminosity - sourceLuminance);
        sourceValue25 += (destinationLuminosity - sourceLuminance);
        sourceValue31 += (destinationLuminosity - sourceLuminance);

        // k is the weighted luminance above 255 that clamping would otherwise drop.
        double k
                = (MathUtils.max(0.0, sourceValue - 255) * lumaWeights[0]
                + MathUtils.max(0.0, sourceValue25 - 255) * lumaWeights[1]
                + MathUtils.max(0.0, sourceValue31 - 255) * lumaWeights[2]);

        // Redistribute the overflow above 255 to the channels that still have room
        for (int i = 0; i < 3; i++) {
            // At most three passes; the loop stops once no more than one luminance unit is left.
            if (k <= 1) {
                break;
            }

            double channels = 3.0;
            double[] rgb = new double[] { sourceValue, sourceValue25, sourceValue31 };
            for (double rgbValue : rgb) {
                if (rgbValue >= 255) {
                    channels--;
                }
            }

            // If all three channels are at or above 255, channels is 0 and k1 becomes infinite,
            // but then no branch below uses it.
            double k1 = k / channels;

            if (sourceValue < 255) {
                // Dividing by the weight makes this channel add k1 to luminance. k shrinks only by
                // the part that stayed at or below 255.
                double newValue = k1 / lumaWeights[0];
                sourceValue += newValue;
                k -= lumaWeights[0] * (newValue - MathUtils.max(0.0, sourceValue - 255));
            }

            if (sourceValue25 < 255) {
                double newValue = k1 / lumaWeights[1];
                sourceValue25 += newValue;
                k -= lumaWeights[1] * (newValue - MathUtils.max(0.0, sourceValue25 - 255));
            }

            if (sourceValue31 < 255) {
                double newValue = k1 / lumaWeights[2];
                sourceValue31 += newValue;
                k -= lumaWeights[2] * (newValue - MathUtils.max(0.0, sourceValue31 - 255));
            }
        }
        // Each channel is clamped to 0..255 and alpha is forced opaque.
        return 0xff000000 | (Converter.toByte(MathUtils.min(255.0, MathUtils.max(0.0, sourceValue))) & 0xff) << 16 // R
                | (Converter.toByte(MathUtils.min(255.0, MathUtils.max(0.0, sourceValue25))) & 0xff) << 8     // G
                | (Converter.toByte(MathUtils.min(255.0, MathUtils.max(0.0, sourceValue31))) & 0xff);         // B
    }

    /**
     * Load {@see PhflResource} resource from the collection. Raise an exception if resource doesn't exist.
     *
     * @param resources Layer resources collection.
     */
    private void loadPhotoFilterResource(LayerResource[] resources) {
        for (LayerResource layerResource : resources) {
            // There is no break, so when several PhflResource entries exist the last one wins.
            if (Operators.isInstance(layerResource, PhflResource.class)) {
                photoFilterResource = (PhflResource) layerResource;
            }
        }
        if (photoFilterResource == null) {
            dispose();
            throw new PsdImageArgumentException("Can not create PhotoFilter Adjustment Layer without PhflResource");
        }
    }
}
