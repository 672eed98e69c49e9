package com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers;

import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.i.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ExposureResource;
import com.belvovio.merger.internal.c.a.i.internal.results.ImageResult;
import com.belvovio.merger.internal.c.a.i.internal.utils.ByteConverter;
import com.belvovio.merger.internal.c.a.i.internal.utils.MathHelper;
import com.belvovio.merger.internal.c.a.i.internal.psd.ImageDocument;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.PixelPacker;
import com.belvovio.merger.internal.c.a.i.internal.lang.TypeChecks;

/**
 * Class for Exposure Adjustment Layer.
 * Provides properties and methods for managing the Exposure Adjustment Layer.
 *
 */
public class ExposureAdjustmentLayer extends AdjustmentLayer {
    private ExposureResource exposureResource;
    /**
     * Set in transform before applyExposureCurve reads it. It holds e / factor^(exposure - 1), so
     * exposure 1 gives e, about 2.718.
     */
    private double exposureScale;

    /**
     * Initializes a Exposure Adjustment layer instance using ImageDocument as parent, LayerResource array.
     *
     * @param image
     * @param resources
     */
    ExposureAdjustmentLayer(ImageDocument image, LayerResource[] resources) {
        super(image, null, resources);
        initializeResources(resources);
        loadResource(resources);
    }

    public static ExposureAdjustmentLayer create(ImageDocument image, LayerResource[] resources) {
        return new ExposureAdjustmentLayer(image, resources);
    }

    /**
     * gets a float value of layer exposure value.
     */
    public final float getExposure() {
        return exposureResource.getExposure();
    }

    /**
     * sets a float value of layer exposure value.
     */
    public final void setExposure(float value) {
        // The bounds are inclusive. An out-of-range value throws and leaves the stored exposure
        // unchanged.
        if ((value < -20) || (value > 20)) {
            throw new ArgumentOutOfRangeException("Photoshop supports Exposure only between -20.0 and +20.0");
        }
        exposureResource.setExposure(value);
    }

    /**
     * gets a float value of layer offset value.
     */
    public final float getOffset() {
        return exposureResource.getOffset();
    }

    /**
     * sets a float value of layer offset value.
     */
    public final void setOffset(float value) {
        if ((value < -0.5F) || (value > 0.5F)) {
            throw new ArgumentOutOfRangeException("Photoshop supports Offset only between -0.5 and +0.5");
        }
        exposureResource.setOffset(value);
    }

    /**
     * gets a float value of layer GammaCorrection value.
     */
    public final float getGammaCorrection() {
        return exposureResource.getGammaCorrection();
    }

    /**
     * sets a float value of layer GammaCorrection value.
     */
    public final void setGammaCorrection(float value) {
        // The lower bound keeps 1 / gamma finite in gammaCorrectByte.
        if ((value < 0.01F) || (value > 9.99F)) {
            throw new ArgumentOutOfRangeException("Photoshop supports GammaCorrection only between +9.99 and +0.01");
        }
        exposureResource.setGammaCorrection(value);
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
        for (int i = 0; i < currentLayerPixels.length; i++) {
            // A fresh array is used per pixel, and its zero values are only placeholders that
            // unpack overwrites.
            byte[] RGBA = new byte[4];
            byte redPixel = RGBA[0];
            byte[] redPixelArg = new byte[1];
            redPixelArg[0] = redPixel;
            byte greenPixel = RGBA[1];
            byte[] greenPixelArg = new byte[1];
            greenPixelArg[0] = greenPixel;
            byte bluePixel = RGBA[2];
            byte[] bluePixelArg = new byte[1];
            bluePixelArg[0] = bluePixel;
            byte alphaPixel = RGBA[3];
            byte[] alphaPixelArg = new byte[1];
            alphaPixelArg[0] = alphaPixel;
            PixelPacker.unpack(currentLayerPixels[i], redPixelArg, greenPixelArg, bluePixelArg, alphaPixelArg);
            RGBA[0] = redPixelArg[0];RGBA[1] = greenPixelArg[0];RGBA[2] = bluePixelArg[0];RGBA[3] = alphaPixelArg[0];

            exposureScale = Math.E / MathHelper.pow(computeGammaFactor(), getExposure() - 1);
            // Only indices 0..2 are adjusted, so alpha at index 3 passes through. The order is
            // exposure, then offset, then gamma.
            for (int ind = 0; ind < 3; ind++) {
                RGBA[ind] = gammaCorrectByte(applyOffsetCurve(applyExposureCurve(RGBA[ind])));
            }
            currentLayerPixels[i] = PixelPacker.pack(RGBA[0], RGBA[1], RGBA[2], RGBA[3]);
        }
        return new ImageResult<int[], Rectangle>(currentLayerPixels, imageSize.Clone());
    }

    /**
     * Corrects channel values by gammaCorrection factor.
     *
     * @param d
     */
    private byte gammaCorrectByte(byte d) {
        // For example, value 64 with gamma 2 gives 255 * sqrt(64 / 255) + 0.5, about 128.25,
        // before the int conversion. The result is capped at 255, and the + 0.5 keeps it above 0.
        return (byte) MathHelper.min(255, TypeChecks.toInt32(255.0 * MathHelper.pow(((d) & 0xFF) / 255.0, 1.0 / getGammaCorrection()) + 0.5));
    }

    /**
     * gets a factor for channels values.
     */
    private double computeGammaFactor() {
        double d = getExposure() >= 0 ? 1.2 : 1.162;
        return d;
    }

    /**
     * Applies the offset correction for pixel values.
     *
     * @param src
     */
    private byte applyOffsetCurve(byte src) {

        // A negative offset is mirrored to 0.5 - |offset|, so both 0 and -0.5 leave the pixel
        // unchanged.
        float offset = MathHelper.abs(getOffset());
        if (getOffset() < 0.0) {
            offset = 0.5f - offset;
        }
        // This also keeps log(offset) below away from log(0).
        if (offset < 1e-5) {
            return src;
        }

        // For example, offset 0.25 and source 100 give about 134.9 + 10000 * 0.002536, which is
        // about 160.2.
        double outputLow = (MathHelper.sqrt(offset) + 0.029) * 255;
        if (getOffset() < 0.0) {
            outputLow = outputLow + ((src) & 0xFF) - 255.0;
        }
        double prep = 0.00166388 - 0.000629144 * MathHelper.log(offset);
        double temp = outputLow + ((src) & 0xFF) * ((src) & 0xFF) * prep;
        return ByteConverter.toByte(MathHelper.max(0.0, MathHelper.min(255.0, temp)));
    }

    /**
     * Applies the exposure correcion of pixel values,
     *
     * @param d
     */
    private byte applyExposureCurve(byte d) {
        if (exposureScale == 0.0) {
            return d;
        }
        // v + v / scale * exposure, clamped to 0..255. For example, exposure 1 maps 100 to about
        // 136.8, and exposure 0 leaves it unchanged.
        return ByteConverter.toByte(MathHelper.max(0.0,
                MathHelper.min(255.0, ((d) & 0xFF) + ((d) & 0xFF) / exposureScale * getExposure())));
    }

    /**
     * Get ExpaResource from the resources and cast it.
     *
     * @param resources
     */
    private void loadResource(LayerResource[] resources) {
        // The last matching resource wins. The layer is disposed before the exception leaves the
        // constructor.
        for (LayerResource lr : resources) {
            if (TypeChecks.isInstanceOf(lr, ExposureResource.class)) {
                exposureResource = (ExposureResource) lr;
            }
        }
        if (null == exposureResource) {
            dispose();
            throw new InvalidDescriptorException("Can not create Exposure Adjustment Layer without ExpaResource");
        }
    }
}
