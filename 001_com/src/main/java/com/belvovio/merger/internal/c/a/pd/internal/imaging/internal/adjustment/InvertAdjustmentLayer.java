/*
 * Inverts the color channels of a block of 32-bit pixels in place and keeps each pixel's alpha.
 * Construction requires an InvertResource among the layer resources, which is the only setting
 * this layer holds.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.InvertResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.ColorConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.processing.PixelResult;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psd.PsdImage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.errors.ImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.SegmentData;

public class InvertAdjustmentLayer extends AdjustmentLayer {


    /**
     * Only checked for presence; processing does not read it.
     */
    private InvertResource resource;

    /***
     * Creates new Layer instance
     *
     * @param image
     * @param resources   List of Layer Resources
     */

    public InvertAdjustmentLayer(PsdImage image, ImageResource[] resources) {
        // initResources runs before bindResource, which disposes the layer and throws when no
        // InvertResource is present.
        super(image, null, resources);
        initResources(resources);
        bindResource(resources);
    }

    @Override
    public PixelResult<int[], Rectangle2> process(Rectangle2 bounds,
                                                  int[] pixels, SegmentData startSegmentData,
                                                  SegmentData endSegmentData) {
        setEndX(endSegmentData.getX());
        setStartX(startSegmentData.getX());
        setStartY(startSegmentData.getY());
        setEndY(endSegmentData.getY());
        // Hands the unmodified pixels to saveArgb32Pixels before invertPixels overwrites the
        // array.
        saveArgb32Pixels(new Rectangle2(0, 0, bounds.getWidth(), bounds.getHeight()), pixels);
        invertPixels(pixels);
        return new PixelResult<>(pixels, bounds.Clone());
    }

    /**
     * Public and static, so it can invert any pixel array without a layer instance.
     */
    public static void invertPixels(int[] pixels) {
        byte bb = 0, gg = 0, rr = 0, aa = 0;

        for (int i = 0; i < pixels.length; i++) {
            byte[] b = {bb};
            byte[] g = {gg};
            byte[] r = {rr};
            byte[] a = {aa};

            ColorConverter.splitColor(pixels[i], b, g, r, a);

            bb = b[0];
            gg = g[0];
            rr = r[0];
            aa = a[0];

            // Complementing a byte maps v to 255 - v, for example 0x30 becomes 0xCF; only the
            // first three split components are inverted and the fourth is passed through.
            pixels[i] = ColorConverter.combineColor((byte) ~(bb & 0xFF), (byte) ~(gg & 0xFF), (byte) ~(rr & 0xFF), aa);
        }
    }

    /**
     * The last matching resource wins; if none matches, the layer is disposed and an
     * ImageException is thrown.
     */
    private void bindResource(ImageResource[] resources) {
        for (ImageResource r : resources) {
            if (TypeHelper.isInstanceOf(r, InvertResource.class)) {
                resource = (InvertResource) r;
            }
        }
        if (resource == null) {
            dispose();
            throw new ImageException(
                    "Cannot create an Invert Adjustment Layer without NvrtResource");
        }
    }

}
