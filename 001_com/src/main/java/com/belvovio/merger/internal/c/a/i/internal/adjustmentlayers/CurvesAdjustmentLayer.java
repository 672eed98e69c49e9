package com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers;

import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.PsdImageException;
import com.belvovio.merger.internal.c.a.i.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LevelsData;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.LevelsResource;
import com.belvovio.merger.internal.c.a.i.internal.results.ImageResult;
import com.belvovio.merger.internal.c.a.i.internal.psd.ImageDocument;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;

/**
 * Class for Curves Adjustment Layer.
 * Provides properties and methods for managing the Curves Adjustment Layer.
 *
 */
public class CurvesAdjustmentLayer extends AdjustmentLayer {
    /**
     * Non-null after construction, because loadResource throws when no LevelsResource is given.
     */
    private LevelsResource levelsResource;

    /**
     * Initializes a Curve Adjustment layer instance using ImageDocument as parent, LayerResource array.
     *
     * @param image
     * @param resources
     */
    CurvesAdjustmentLayer(ImageDocument image, LayerResource[] resources) {
        super(image, null, resources);
        // Any exception from the colour-mode check, initializeResources or loadResource disposes
        // the layer in the finally block. This loadResource does not dispose on its own.
        boolean shouldDispose = true;
        try {
            int colorMode = image.getColorMode();
            // Per the message, modes 0, 2 and 7 are Bitmap, Indexed and Multichannel.
            if (colorMode == 0 || colorMode == 2 || colorMode == 7) {
                throw new InvalidDescriptorException("Curves Adjustment layer not supported in the Bitmap, Indexed and Multichannel Color Modes");
            }
            initializeResources(resources);
            loadResource(resources);
            shouldDispose = false;
        } finally {
            if (shouldDispose) {
                dispose();
            }
        }
    }

    public static CurvesAdjustmentLayer create(ImageDocument image, LayerResource[] resources) {
        return new CurvesAdjustmentLayer(image, resources);
    }

    /**
     * gets a boolean enabled/disabled flag for whole layer.
     */
    public final boolean isEnabled() {
        return levelsResource.isEnabled();
    }

    /**
     * sets a boolean enabled/disabled flag for whole layer.
     */
    public final void setEnabled(boolean value) {
        // Skips the write when the flag already has the requested value.
        if (value == levelsResource.isEnabled())
            return;
        levelsResource.setEnabled(value);
    }

    /**
     * gets a boolean enabled/disabled flag for whole layer.
     */
    public final boolean isDisabled() {
        return !isEnabled();
    }

    /**
     * sets a boolean enabled/disabled flag for whole layer.
     */
    public final void setDisabled(boolean value) {
        setEnabled(!value);
    }

    /**
     * gets a Levels parameters. Levels resource structure.
     */
    public final LevelsData getLevelsData() {
        return levelsResource.getLevelsData();
    }

    /**
     * Applies the Adjustment Layer to the layer pixels, modifies them in the image and renders the result image stored as ImageResult.
     *
     * @param imageSize
     * @param currentLayerPixels
     * @param startPoint
     * @param endPoint
     */
    @Override
    public ImageResult<int[], Rectangle> transform(Rectangle imageSize, int[] currentLayerPixels, Point startPoint, Point endPoint) {
        // curves[0] is applied after each channel's own curve, curves[chInd + 1]. Each curve is
        // indexed by an unsigned byte, so it needs 256 entries.
        byte[][] curves = getChannelCurves();
        if (curves.length == 0) {
            throw new PsdImageException("Quantity of channels for Curves Map can not be 0");
        }
        int levelsTableSize = getLevelsData().getChannelCount();
        // This buffer is reused across pixels, but splitPixel may hand back a different array.
        byte[] sample = new byte[levelsTableSize];
        for (int i = 0; i < currentLayerPixels.length; i++) {
            // split the pixel into its channel values
            byte[][] sampleArg = new byte[1][];
            sampleArg[0] = sample;
            splitPixel(currentLayerPixels[i], sampleArg);
            sample = sampleArg[0];

            // The last of the levelsTableSize sample entries is not passed through any curve.
            for (int chInd = 0; chInd < levelsTableSize - 1; chInd++) {
                sample[chInd] = curves[chInd + 1][(sample[chInd] & 0xFF)];
                sample[chInd] = curves[0][(sample[chInd] & 0xFF)];
            }
            // Alpha is taken from the original pixel's top byte and bypasses the curves.
            currentLayerPixels[i] = combinePixel(sample, (byte) ((currentLayerPixels[i] >> 24) & 0xFF));
        }
        return new ImageResult<int[], Rectangle>(currentLayerPixels, imageSize.Clone());
    }

    /**
     * get channels curves from image layer level module structures.
     */
    private byte[][] getChannelCurves() {
        return levelsResource.getLevelsData().getCurves();
    }

    /**
     * Get LevelsResource from the resources and cast it.
     *
     * @param resources
     */
    private void loadResource(LayerResource[] resources) {
        // The last matching resource wins.
        for (LayerResource lr : resources) {
            if (lr instanceof LevelsResource) {
                levelsResource = (LevelsResource) lr;
            }
        }

        if (null == levelsResource) {
            throw new InvalidDescriptorException("Can not create Curves Adjustment Layer without LevlResource");
        }
    }
}
