package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.ExposureResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.ColorConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.processing.PixelResult;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psd.PsdImage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.NumberConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.errors.ImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.SegmentData;

/**
 * Allows to fix the Exposure, Offset and Gamma Correction settings in the
 * Exposure Adjustment Layer.
 */
public class ExposureAdjustmentLayer extends AdjustmentLayer {

    private ExposureResource resource;
    private double gamma;

    /***
     * Creates new Layer instance
     *
     * @param image
     * @param resources   List of Layer Resources
     */
    ExposureAdjustmentLayer(PsdImage image, ImageResource[] resources) {
        super(image, null, resources);
        initResources(resources);
        // Binding runs after the base setup and resource init, so a missing ExposureResource can
        // dispose the partly built layer before it throws.
        bindResource(resources);
    }

    /**
     * Factory for callers outside the package; it adds nothing to the constructor, which throws
     * when no ExposureResource is supplied.
     */
    public static ExposureAdjustmentLayer create(PsdImage image, ImageResource[] resources) {
        return new ExposureAdjustmentLayer(image, resources);
    }

    /**
     * Gets Exposure value of Exposure adjustment Layer.
     *
     * @return A value in the range from -20.0 to +20.0.
     */
    public final float getExposure() {
        return resource.getExposure();
    }

    /**
     * Gets or sets Exposure value of Exposure adjustment Layer.
     *
     * @param value A value in the range from -20.0 to +20.0.
     */
    public final void setExposure(float value) {
        // The range is checked before the resource is written, so a rejected value leaves the
        // stored exposure unchanged.
        if ((value < -20.0f) || (value > 20.0f))
            throw new ArgumentOutOfRangeException("Photoshop is supported Exposure only between -20.0 and +20.0");

        resource.setExposure(value);
    }

    /**
     * Gets Offset value of Exposure adjustment Layer.
     *
     * @return A value in the range from -0.5 to +0.5.
     */
    public final float getOffset() {
        return resource.getOffset();
    }

    /**
     * Gets or sets Offset value of Exposure adjustment Layer.
     *
     * @param value A value in the range from -0.5 to +0.5.
     */
    public final void setOffset(float value) {
        if ((value < -0.5f) || (value > 0.5f))
            throw new ArgumentOutOfRangeException("Photoshop is supported Offset only between -0.5 and +0.5");

        resource.setOffset(value);
    }

    /**
     * Gets Gamma Correction value of Exposure adjustment Layer.
     *
     * @return A value in the range from +0.01 to +9.99.
     */
    public final float getGamma() {
        return resource.getGammaCorrection();
    }

    /**
     * Gets or sets the Gamma Correction value of Exposure adjustment Layer.
     *
     * @param value A value in the range from +0.01 to +9.99.
     */
    public final void setGamma(float value) {
        if ((value < 0.01f) || (value > 9.99f))
            throw new ArgumentOutOfRangeException("Photoshop is supported GammaCorrection only between +9.99 and +0.01");
        resource.setGammaCorrection(value);
    }

    @Override
    public PixelResult<int[], Rectangle2> process(Rectangle2 bounds,
                                                  int[] pixels, SegmentData startSegmentData,
                                                  SegmentData endSegmentData) {
        // Only the first three of the four split bytes are adjusted; the fourth is recombined as
        // it was.
        for (int i = 0; i < pixels.length; i++) {
            byte[] bytes = new byte[4];
            byte[] first = {bytes[0]};
            byte[] second = {bytes[1]};
            byte[] third = {bytes[2]};
            byte[] fourth = {bytes[3]};
            ColorConverter.splitColor(pixels[i], first, second, third, fourth);
            bytes[0] = first[0];
            bytes[1] = second[0];
            bytes[2] = third[0];
            bytes[3] = fourth[0];

            // Divisor used by the exposure step
            gamma = 2.718281828459045 / MathHelper.pow(getGammaValue(), (getExposure() - 1));

            // The order is exposure, then offset, then gamma. Reordering changes the result,
            // because each step clamps or rounds to 0..255.
            for (int j = 0; j < 3; j++) {
                bytes[j] = applyGamma(applyOffset(applyExposure(bytes[j])));
            }

            pixels[i] = ColorConverter.combineColor(bytes[0], bytes[1], bytes[2], bytes[3]);
        }

        return new PixelResult<>(pixels, bounds.Clone());
    }

    /**
     * Worked example: with gamma 2.0 and channel 64, 255 * (64/255)^0.5 + 0.5 = 128.3, which
     * truncates to 128. Gamma 1.0 returns the channel unchanged.
     */
    private byte applyGamma(byte color) {
        // 255 * (r/255)^(1/gamma), rounded
        return (byte) MathHelper.min(255, TypeHelper.truncate(255.0 * MathHelper.pow((color & 0xFF) / 255.0, (1.0 / getGamma())) + 0.5));
    }

    private double getGammaValue() {
        // This base feeds the exposure divisor. For exposure 0 it is 1.2^-1 = 0.833, which gives a
        // divisor of about 3.26. For exposure 1 the power is 1, and the divisor is the constant
        // itself.
        return getExposure() >= 0 ? 1.2 : 1.162;
    }

    private byte applyOffset(byte color) {
        // A negative offset is remapped to 0.5 - |offset|. After the remap, anything under 1e-5
        // returns the channel untouched, and offset 0 is one such case.
        float offset = MathHelper.abs(getOffset());
        offset = (getOffset() < 0) ? 0.5f - offset : offset;
        if (offset < 1e-5)
            return color;

        // Worked example: with offset 0.25, x = (0.5 + 0.029) * 255 = 134.9. For channel 100, the
        // squared term adds 10000 * (0.00166388 + 0.000629144 * 1.386) = 25.4, so the result is
        // about 160 before conversion.
        double x = (MathHelper.sqrt(offset) + 0.029) * 255;
        x = (getOffset() < 0) ? x + (color & 0xFF) - 255 : x;

        return NumberConverter.toByte(Double.valueOf(MathHelper.max(0.0, MathHelper.min(255.0, (x + (color & 0xFF) * (color & 0xFF) * (0.00166388 - 0.000629144 * MathHelper.log(offset)))))));
    }

    /**
     * With exposure 0 the added term is zero, and the channel comes back as is. The result is
     * clamped to 0..255.
     */
    private byte applyExposure(byte color) {
        if (gamma == 0)
            return color;

        // I(r) = r + r/g*E
        return NumberConverter.toByte(Double.valueOf(MathHelper.max(0.0, MathHelper.min(255.0, (color & 0xFF) + (color & 0xFF) / this.gamma * getExposure()))));
    }

    private void bindResource(ImageResource[] resources) {
        // When several ExposureResources are present, the last one in the array is the one bound.
        for (ImageResource r : resources) {
            if (TypeHelper.isInstanceOf(r, ExposureResource.class)) {
                resource = (ExposureResource) r;
            }
        }

        if (resource == null) {
            dispose();
            throw new ImageException("Can not create Exposure Adjustment Layer without ExpaResource");
        }

    }
}
