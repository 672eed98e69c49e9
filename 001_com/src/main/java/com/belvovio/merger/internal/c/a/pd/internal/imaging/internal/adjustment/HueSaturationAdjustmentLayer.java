/*
 * Applies a hue/saturation/lightness adjustment in place to a block of 32-bit pixels. The settings
 * live in a HueSaturationResource that the constructor binds from the layer's resources. The
 * range-checked getters and setters delegate straight to that resource, so process always reads
 * the current values. In normal mode, process shifts each pixel's HSL by the master hue,
 * saturation and lightness through shiftHsl, then applyChannels layers on the per-channel
 * corrections chosen by the pixel's original hue. In colorize mode, each pixel takes the master
 * hue with its own saturation and lightness, and shiftHsl then applies the derived saturation and
 * the lightness.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.adjustment;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.HueSaturationChannel;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.externallink.HueSaturationResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.ColorConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.ImageResource;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.processing.PixelResult;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.psd.PsdImage;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.errors.ImageException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.SegmentData;

/**
 * Provides the properties to get and set parameters of the Hue/Saturation Adjustment Layer.
 */
public class HueSaturationAdjustmentLayer extends AdjustmentLayer {

    /**
     * Set by bindResource during construction; every accessor and process dereference it, and
     * construction throws if it stays null.
     */
    private HueSaturationResource resource;

    /**
     * The order matters: initResources runs before bindResource, and bindResource either sets the
     * resource or disposes the layer and throws.
     */
    HueSaturationAdjustmentLayer(PsdImage image, ImageResource[] resources) {
        super(image, null, resources);
        initResources(resources);
        bindResource(resources);
    }

    public static HueSaturationAdjustmentLayer create(PsdImage image, ImageResource[] resources) {
        return new HueSaturationAdjustmentLayer(image, resources);
    }

    /**
     * Gets the Hue value from -180 to +180.
     */
    public final short getHue() {
        return resource.getHue();
    }

    /**
     * Gets or sets the Hue value from -180 to +180.
     *
     * @param value
     */
    public final void setHue(short value) {
        if (value < -180 || value > 180)
            throw new ArgumentOutOfRangeException("Hue must be in range from -180 to +180");
        resource.setHue(value);
    }

    /**
     * Gets the Saturation value from -100 to +100.
     */
    public final short getSaturation() {
        return resource.getSaturation();
    }

    /**
     * Gets or sets the Saturation value from -100 to +100.
     *
     * @param value
     */
    public final void setSaturation(short value) {
        if (value < -100 || value > 100) {
            throw new ArgumentOutOfRangeException("Saturation must be in range from -100 to +100");
        }

        resource.setSaturation(value);
    }

    /**
     * Gets the Lightness value from -100 to +100.
     */
    public final short getLightness() {
        return resource.getLightness();
    }

    /**
     * Gets or sets the Lightness value from -100 to +100.
     *
     * @param value
     */
    public final void setLightness(short value) {
        if (value < -100 || value > 100) {
            throw new ArgumentOutOfRangeException("Lightness must be in range from -100 to +100");
        }

        resource.setLightness(value);
    }

    public final boolean isColorize() {
        return resource.isColorize();
    }

    public final void setColorize(boolean value) {
        resource.setColorize(value);
    }

    /**
     * Indexes the resource's channel array directly, so an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public final HueSaturationChannel getChannel(int channel) {
        return resource.getChannels()[channel];
    }


    @Override
    public PixelResult<int[], Rectangle2> process(Rectangle2 bounds,
                                                  int[] pixels, SegmentData startSegmentData,
                                                  SegmentData endSegmentData) {
        // Records the segment's start and end coordinates on the layer before any pixel is
        // changed.
        setEndX(endSegmentData.getX());
        setStartX(startSegmentData.getX());
        setStartY(startSegmentData.getY());
        setEndY(endSegmentData.getY());
        // Hands the untouched pixels to saveArgb32Pixels, covering a rectangle at (0,0) with the
        // block's width and height, because the loops below overwrite the same array.
        saveArgb32Pixels(new Rectangle2(0, 0, bounds.getWidth(), bounds.getHeight()), pixels);

        // The master values are read once here, not once per pixel.
        short saturation = getSaturation();
        short lightness = getLightness();
        short hue = getHue();

        if (!isColorize()) {
            for (int i = 0; i < pixels.length; i++) {

                // The shifted color is passed as the working color, while the original pixel is
                // passed separately so that channel selection uses the hue before the master
                // shift.
                pixels[i] = applyChannels(shiftHsl(pixels[i], hue, saturation, lightness), pixels[i]);
            }
        } else {

            // Maps the stored saturation to the colorize strength, for example 25 gives (25 - 50)
            // * 2 = -50 and 100 gives 100.
            int colorizeSaturation = (saturation - 50) * 2;
            for (int j = 0; j < pixels.length; j++) {
                // Adding 360 keeps the target hue non-negative for hslToRgb, so -180 becomes 180
                // and 90 becomes 450.
                pixels[j] = colorize(pixels[j], hue + 360d, colorizeSaturation, lightness);
            }
        }

        return new PixelResult<>(pixels, bounds);
    }

    /**
     * Takes red, green and blue from bits 16-23, 8-15 and 0-7 and ignores alpha; each of the three
     * one-element arrays receives one HSL component.
     */
    private static void splitHsl(int color, double[] h, double[] s, double[] l) {
        ColorConverter.rgbToHsl((byte) ((color >> 16) & 0xFF), (byte) ((color >> 8) & 0xFF), (byte) (color & 0xFF), h, s, l);
    }

    /**
     * Moves a byte channel toward higherValue for a positive amount and toward lowerValue for a
     * negative one, by amount percent of the remaining distance and clamped between the two. For
     * example, value 100, amount 50, higher 200 and lower 50 give 100 + 100 * 0.5 = 150.
     */
    private static byte adjustChannel(byte value, double amount,
                                      byte higherValue, byte lowerValue) {
        amount = amount / 100;
        byte range = amount > 0 ? (byte) ((higherValue & 0xFF) - (value & 0xFF)) : (byte) ((value & 0xFF) - (lowerValue & 0xFF));
        return TypeHelper.castToByte(MathHelper.max(lowerValue & 0xFF,
                MathHelper.min(higherValue & 0xFF,
                        (value & 0xFF) + (range & 0xFF) * amount)));
    }

    /**
     * Scales lightness on a 0-100 scale toward 100 or toward 0. For example, value 40 with amount
     * 50 gives 40 + 60 * 0.5 = 70, and the same value with amount -50 gives 40 - 40 * 0.5 = 20.
     */
    private static byte adjustLightness(double value, double amount) {
        double range = amount > 0 ? 100 - value : value;
        return TypeHelper.castToByte(MathHelper.min(100.0, MathHelper.max(0.0, value + range * (amount / 100))));
    }

    /**
     * For example, value 50 with add 50 gives 50 + 50 / 51 * 50 ≈ 99.0. With add 100 or -100 the
     * divisor is 1, so any non-zero value is pushed to the clamp at 100 or 0.
     */
    private static double adjustSaturation(double value, double add) {
        return MathHelper.min(100.0, MathHelper.max(0.0, value + value / (101 - MathHelper.abs(add)) * add));
    }

    /**
     * Runs every channel of the resource in array order, and each one that applies transforms the
     * color left by the previous one, so the effects add up.
     */
    private int applyChannels(
            int color,
            int premultiply) {


        double[] save = new double[1];

        // Only the hue of the original pixel is kept; it decides channel membership and strength
        // for every channel.
        splitHsl(premultiply, save, new double[1], new double[1]);

        double c = save[0];
        for (HueSaturationChannel ch : resource.getChannels()) {
            boolean overlap1 = ch.getHue() != 0;
            boolean overlap2 = ch.getSaturation() != 0;
            boolean overlap3 = ch.getLightness() != 0;

            boolean opaque = overlap1 || overlap2 || overlap3;

            // Channels whose hue, saturation and lightness are all zero are skipped.
            if (!opaque)
                continue;

            boolean inRange = ch.contains(c);
            if (!inRange)
                continue;

            // The channel's strength at this hue is clamped to 0-1 and used as a multiplier when
            // the hue is not inside the full-strength part.
            double channelDelta = MathHelper.min(1.0,
                    ch.getStrength(c));
            channelDelta = MathHelper.max(0.0, channelDelta);

            boolean range = ch.isFullStrength(c);

            // Inside the full-strength part the raw channel values are applied unscaled.
            if (range)
                color = applyHueSaturation(color,
                        ch.getHue(),
                        ch.getSaturation(), ch.getLightness());
            else
                color = applyHueSaturation(color, ch.getHue() * channelDelta,
                        ch.getSaturation() * channelDelta, ch.getLightness() * channelDelta);
        }

        return color;
    }


    /**
     * Replaces the hue with the given one while keeping the pixel's saturation and lightness and
     * its alpha. The saturation and lightness shifts then run through shiftHsl with a zero hue
     * offset.
     */
    private static int colorize(int color, double hue,
                                double saturation, double lightness) {
        double[] ss = new double[1];
        double[] ll = new double[1];

        splitHsl(color, new double[1], ss, ll);
        double s = ss[0];
        double l = ll[0];

        byte[] bb = new byte[1];
        byte[] gg = new byte[1];
        byte[] rr = new byte[1];

        ColorConverter.hslToRgb(hue, s, l, bb, gg, rr);

        color = ColorConverter.combineColor(bb[0], gg[0], rr[0], (byte) ((color >> 24) & 0xFF));

        return shiftHsl(color, 0.0, saturation, lightness);


    }

    /**
     * Java's % keeps the sign of the dividend, so a hue of 10 shifted by -30 gives -20, which the
     * wrap below turns into 340.
     */
    private static int shiftHsl(int color,
                                double hue, double saturation, double lightness) {
        double[] hh = new double[1];
        double[] ss = new double[1];
        double[] ll = new double[1];
        splitHsl(color, hh, ss, ll);

        double h = hh[0];
        double s = ss[0];
        double l = ll[0];

        h = (h + hue) % 360;
        s = adjustSaturation(s, saturation);
        byte newLightness = adjustLightness(l, lightness);

        h = h < 0 ? 360 + h : h;

        byte[] a = new byte[1];
        byte[] b = new byte[1];
        byte[] c = new byte[1];

        ColorConverter.hslToRgb(h, s, newLightness & 0xFF, a, b, c);

        int newColor = ColorConverter.combineColor(a[0], b[0], c[0], (byte) ((color >> 24) & 0xFF));

        return newColor;
    }


    /**
     * Lightness is applied first in RGB space, pulling each channel toward the pixel's own
     * brightest or darkest component. Hue and saturation are then shifted in HSL, and the
     * lightness from that conversion is reused unchanged.
     */
    private static int applyHueSaturation(int color, double hue,
                                          double saturation, double lightness) {
        byte[] r = new byte[1];
        byte[] g = new byte[1];
        byte[] b = new byte[1];
        byte[] a = new byte[1];

        ColorConverter.splitColor(color, r, g, b, a);

        byte rc = r[0];
        byte gc = g[0];
        byte bc = b[0];
        byte ac = a[0];

        // minimum and maximum RGB values of color
        byte upperValue = MathHelper.maxByte(bc, MathHelper.maxByte(rc, gc));
        // Computed once from the original channels, so all three channel adjustments share the
        // same bounds.
        byte lowerValue = MathHelper.minByte(bc, MathHelper.minByte(rc, gc));

        // HSL Lightness
        rc = adjustChannel(rc, lightness, upperValue, lowerValue);
        gc = adjustChannel(gc, lightness, upperValue, lowerValue);
        bc = adjustChannel(bc, lightness, upperValue, lowerValue);

        // Convert new color to HSL for HSL Hue and Saturation
        double[] hh = new double[1];
        double[] ss = new double[1];
        double[] ll = new double[1];
        // The conversion uses the lightness-adjusted channels, so the hue and saturation shifts
        // act on the lightened or darkened color.
        ColorConverter.rgbToHsl(rc, gc, bc, hh, ss, ll);
        double h = hh[0];
        double s = ss[0];
        double l = ll[0];

        h = (h + hue) % 360;
        s = adjustSaturation(s, saturation);

        // Convert back to RGB
        h = h < 0 ? 360 + h : h;

        r[0] = rc;
        g[0] = gc;
        b[0] = bc;

        // Alpha is taken from the split of the input color and is never changed.
        ColorConverter.hslToRgb(h, s, l, r, g, b);
        color = ColorConverter.combineColor(r[0], g[0], b[0], ac);
        return color;
    }

    /**
     * If several resources match, the last one wins. With no match, the layer is disposed before
     * the exception so that construction does not leave a half-built layer.
     */
    private void bindResource(ImageResource[] resources) {
        for (ImageResource r : resources) {
            if (TypeHelper.isInstanceOf(r, HueSaturationResource.class)) {
                resource = (HueSaturationResource) r;
            }
        }

        if (resource == null) {
            dispose();
            throw new ImageException(
                    "Can not create HueSaturation Adjustment Layer without Hue2Resource");
        }

    }
}
