/*
 * Keeps nine color-balance shifts (shadow, midtone and highlight for cyan, magenta and yellow) and
 * a luminosity-preserve flag, and applies them to packed ARGB pixels in place. All values live in
 * a ColorBalanceResource that the constructor takes from the layer resources, and every getter and
 * setter passes through to it. transform first overwrites four of the values from its two points,
 * then saves the pixels and runs applyColorBalance. That method turns the nine values into a
 * shadow offset, a midtone weight and a divisor for each channel. It does this one of two ways,
 * chosen by the luminosity flag, and then remaps red, green and blue of each pixel while alpha
 * passes through unchanged.
 */
package com.belvovio.merger.internal.c.a.i.internal.adjustmentlayers;

import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.i.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.c.a.i.internal.delegates.generic.ChannelMapper;
import com.belvovio.merger.internal.c.a.i.internal.colormodel.ColorBalanceResource;
import com.belvovio.merger.internal.c.a.i.internal.results.ImageResult;
import com.belvovio.merger.internal.c.a.i.internal.utils.MathHelper;
import com.belvovio.merger.internal.c.a.i.internal.psd.ImageDocument;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.LayerResource;
import com.belvovio.merger.internal.c.a.i.internal.psdlayers.PixelPacker;
import com.belvovio.merger.internal.c.a.i.internal.lang.TypeChecks;

/**
 * Class for Color Balance Adjustment Layer.
 * Provides properties and methods for managing the Color Balance Adjustment Layer.
 * Allows editing shadow, midtone and highlight values for cyan, magenta and yellow ranges.
 *
 */
public class ColorBalanceAdjustmentLayer extends AdjustmentLayer {
    /**
     * Set only by loadResource during construction; after a successful constructor it is never
     * null, so the accessors can dereference it without checks.
     */
    private ColorBalanceResource resource;

    /**
     * gets a value indicating whether middle lightness is preserved for Color Balance Adjustment Layer.
     */
    public final boolean isLuminosityPreserved() {
        return resource.isLuminosityPreserved();
    }

    /**
     * sets a value indicating whether middle lightness is preserved for Color Balance Adjustment Layer.
     */
    public final void setLuminosityPreserved(boolean value) {
        resource.setLuminosityPreserved(value);
    }

    /**
     * gets a shadow cyan value.
     */
    public final short getShadowCyan() {
        return resource.getShadowCyan();
    }

    /**
     * sets a shadow cyan value.
     */
    public final void setShadowCyan(short value) {
        // Accepts -100 to 100 inclusive; any other value throws and leaves the stored value
        // untouched. The other eight setters follow the same rule.
        if ((value >= -100) && (value <= 100)) {
            resource.setShadowCyan(value);
        }
        else {
            throw new ArgumentOutOfRangeException(ColorBalanceResource.SHADOW_CYAN_RANGE_ERROR);
        }
    }

    /**
     * gets a shadow magenta value.
     */
    public final short getShadowMagenta() {
        return resource.getShadowMagenta();
    }

    /**
     * sets a shadow magenta value.
     */
    public final void setShadowMagenta(short value) {
        if ((value >= -100) && (value <= 100)) {
            resource.setShadowMagenta(value);
        }
        else {
            throw new ArgumentOutOfRangeException(ColorBalanceResource.SHADOW_MAGENTA_RANGE_ERROR);
        }
    }

    /**
     * gets a shadow yellow value.
     */
    public final short getShadowYellow() {
        return resource.getShadowYellow();
    }

    /**
     * sets a shadow yellow value.
     */
    public final void setShadowYellow(short value) {
        if ((value >= -100) && (value <= 100)) {
            resource.setShadowYellow(value);
        }
        else {
            throw new ArgumentOutOfRangeException(ColorBalanceResource.SHADOW_YELLOW_RANGE_ERROR);
        }
    }

    /**
     * gets a midtone cyan value.
     */
    public final short getMidtoneCyan() {
        return resource.getMidtoneCyan();
    }

    /**
     * sets a midtonecyan value.
     */
    public final void setMidtoneCyan(short value) {
        if ((value >= -100) && (value <= 100)) {
            resource.setMidtoneCyan(value);
        }
        else {
            throw new ArgumentOutOfRangeException(ColorBalanceResource.MIDTONE_CYAN_RANGE_ERROR);
        }
    }

    /**
     * gets a midtone magenta value.
     */
    public final short getMidtoneMagenta() {
        return resource.getMidtoneMagenta();
    }

    /**
     * sets a midtone magenta value.
     */
    public final void setMidtoneMagenta(short value) {
        if ((value >= -100) && (value <= 100)) {
            resource.setMidtoneMagenta(value);
        }
        else {
            throw new ArgumentOutOfRangeException(ColorBalanceResource.MIDTONE_MAGENTA_RANGE_ERROR);
        }
    }

    /**
     * gets a midtone yellow value.
     */
    public final short getMidtoneYellow() {
        return resource.getMidtoneYellow();
    }

    /**
     * sets a midtone yellow value.
     */
    public final void setMidtoneYellow(short value) {
        if ((value >= -100) && (value <= 100)) {
            resource.setMidtoneYellow(value);
        }
        else {
            throw new ArgumentOutOfRangeException(ColorBalanceResource.MIDTONE_YELLOW_RANGE_ERROR);
        }
    }

    /**
     * gets a highlight cyan value.
     */
    public final short getHighlightCyan() {
        return resource.getHighlightCyan();
    }

    /**
     * sets a highlight cyan value.
     */
    public final void setHighlightCyan(short value) {
        if ((value >= -100) && (value <= 100)) {
            resource.setHighlightCyan(value);
        }
        else {
            throw new ArgumentOutOfRangeException(ColorBalanceResource.HIGHLIGHT_CYAN_RANGE_ERROR);
        }
    }

    /**
     * gets a highligh magenta value.
     */
    public final short getHighlightMagenta() {
        return resource.getHighlightMagenta();
    }

    /**
     * sets highlight magenta value.
     */
    public final void setHighlightMagenta(short value) {
        if ((value >= -100) && (value <= 100)) {
            resource.setHighlightMagenta(value);
        }
        else {
            throw new ArgumentOutOfRangeException(ColorBalanceResource.HIGHLIGHT_MAGENTA_RANGE_ERROR);
        }
    }

    /**
     * gets a highligh yellow value.
     */
    public final short getHighlightYellow() {
        return resource.getHighlightYellow();
    }

    /**
     * sets a highligh yellow value.
     */
    public final void setHighlightYellow(short value) {
        if ((value >= -100) && (value <= 100)) {
            resource.setHighlightYellow(value);
        }
        else {
            throw new ArgumentOutOfRangeException(ColorBalanceResource.HIGHLIGHT_YELLOW_RANGE_ERROR);
        }
    }

    /**
     * Initializes a new instance of ColorBalanceAdjustmentLayer class.
     *
     * @param image
     * @param resources
     */
    public ColorBalanceAdjustmentLayer(ImageDocument image, LayerResource[] resources) {
        // The order matters: resources are initialized before loadResource, which disposes the
        // layer and throws if no ColorBalanceResource is present.
        super(image, null, resources);
        initializeResources(resources);
        loadResource(resources);
    }

    /**
     * Applies the Adjustment Layer to the layer pixels, modifies them in the image and renders the result image stored as ImageResult.
     * The highlight cyan, midtone magenta, midtone cyan and midtone yellow values are taken from the given points first.
     *
     * @param imageSize
     * @param currentLayerPixels
     * @param startPoint
     * @param endPoint
     */
    @Override
    public ImageResult<int[], Rectangle> transform(Rectangle imageSize, int[] currentLayerPixels, Point startPoint, Point endPoint) {
        // These go through the range-checked setters, so a point coordinate outside -100..100
        // throws before any pixel is saved or changed. The values are also stored in the resource,
        // so they persist after the call.
        setHighlightCyan(endPoint.getX());
        setMidtoneMagenta(startPoint.getX());
        setMidtoneCyan(startPoint.getY());
        setMidtoneYellow(endPoint.getY());
        // The rectangle is rebuilt at origin (0,0) with only the width and height of imageSize, so
        // any offset in imageSize is not used here.
        saveArgb32Pixels(new Rectangle(0, 0, imageSize.getWidth(), imageSize.getHeight()), currentLayerPixels);
        applyColorBalance(currentLayerPixels);
        // The returned array is the same one passed in, already modified; only the rectangle is
        // cloned.
        return new ImageResult<int[], Rectangle>(currentLayerPixels, imageSize.Clone());
    }

    /**
     * Applies the color balance values to the given ARGB pixels.
     *
     * @param pixels
     */
    public final void applyColorBalance(int[] pixels) {
        double w_midRed = 0, w_midGreen = 0, w_midBlue = 0;
        double shadowCyan = getShadowCyan();
        double midtoneCyan = getMidtoneCyan();
        double highlightCyan = getHighlightCyan();
        double shadowMagenta = getShadowMagenta();
        double midtoneMagenta = getMidtoneMagenta();
        double highlightMagenta = getHighlightMagenta();
        double shadowYellow = getShadowYellow();
        double midtoneYellow = getMidtoneYellow();
        double highlightYellow = getHighlightYellow();
        // In the non-preserving branch these stay equal to the raw shadow values and serve as the
        // balancer's difference. The preserving branch replaces them with the limited shadow
        // complements.
        double adjustedRed = shadowCyan;
        double adjustedGreen = shadowMagenta;
        double adjustedBlue = shadowYellow;
        byte redPixel = 0;
        byte greenPixel = 0;
        byte bluePixel = 0;
        byte alphaPixel = 0;
        double d_midRed, d_midGreen, d_midBlue;

        ChannelMapper<Byte, Double, Double> balancer;
        if (isLuminosityPreserved()) {
            // Single-element arrays act as out parameters for the static helpers; their results
            // are copied back into locals right after each call.
            double W_RGB_CLR_MID[] = new double[1];
            W_RGB_CLR_MID[0] = w_midRed;
            double mid_arg_3[] = new double[1];
            mid_arg_3[0] = w_midGreen;
            double mid_arg_4[] = new double[1];
            mid_arg_4[0] = w_midBlue;

            // Example: midtones cyan 20, magenta 0, yellow -10 give w_mid = (15, -5, -15). The
            // largest channel gets half the spread; the others are shifted by that half and by the
            // minimum.
            splitColorComponents(midtoneCyan, midtoneMagenta, midtoneYellow, W_RGB_CLR_MID, mid_arg_3, mid_arg_4);
            w_midRed = W_RGB_CLR_MID[0];
            w_midGreen = mid_arg_3[0];
            w_midBlue = mid_arg_4[0];

            double argDouble1[] = new double[1];
            double argDouble2[] = new double[1];
            double argDouble3[] = new double[1];

            argDouble1[0] = adjustedRed;
            argDouble2[0] = adjustedGreen;
            argDouble3[0] = adjustedBlue;

            // Shadow complements are the largest shadow value minus each one, so shadows (10, -20,
            // 0) give (0, 30, 10).
            computeRangeComplements(shadowCyan, shadowMagenta, shadowYellow, argDouble1, argDouble2, argDouble3);
            double w_shRed = argDouble1[0];
            double w_shGreen = argDouble2[0];
            double w_shBlue = argDouble3[0];

            double W_RGB_CLR_HI[] = new double[1];
            double hi_arg_3[] = new double[1];
            double hi_arg_4[] = new double[1];

            // Highlight offsets are each highlight value minus the smallest, so highlights (5, 0,
            // -5) give (10, 5, 0).
            computeRangeOffsets(highlightCyan, highlightMagenta, highlightYellow, W_RGB_CLR_HI, hi_arg_3, hi_arg_4);
            double w_hiRed = W_RGB_CLR_HI[0];
            double w_hiGreen = hi_arg_3[0];
            double w_hiBlue = hi_arg_4[0];

            // shadow ranges are limited so that together with the highlight ranges they stay within the byte range
            argDouble1[0] = w_shRed;
            // Each call both returns the divisor for mapMidtoneByte and may lower the shadow
            // complement left in the array. Example: shadow 0 and highlight 10 give divisor 245
            // with the shadow unchanged.
            d_midRed = adjustChannel(argDouble1, w_hiRed);
            adjustedRed = argDouble1[0];
            argDouble2[0] = w_shGreen;
            d_midGreen = adjustChannel(argDouble2, w_hiGreen);
            adjustedGreen = argDouble2[0];
            argDouble3[0] = w_shBlue;
            d_midBlue = adjustChannel(argDouble3, w_hiBlue);
            adjustedBlue = argDouble3[0];

            balancer = new ChannelMapper<Byte, Double, Double>() {
                @Override
                public Double invoke(Byte originalVal, Double difference) {
                    // Subtracts the shadow complement from the unsigned channel value. The result
                    // may be negative; mapMidtoneByte floors it at zero.
                    return (double) (originalVal & 0xFF) - difference;
                }
            };
        }
        else {
            // Weight is half the shadow plus the midtone plus half the highlight. Example: shadow
            // 10, midtone 20, highlight -4 give 5 + 20 - 2 = 23.
            w_midRed = averageChannels(shadowCyan, midtoneCyan, highlightCyan);
            w_midGreen = averageChannels(shadowMagenta, midtoneMagenta, highlightMagenta);
            w_midBlue = averageChannels(shadowYellow, midtoneYellow, highlightYellow);

            // Divisor is 255 minus a positive highlight plus a negative shadow. Example: shadow
            // -10, highlight 20 give 225. With values inside the setters' range it stays between
            // 55 and 255.
            d_midRed = computeLuminanceOffset(shadowCyan, highlightCyan);
            d_midGreen = computeLuminanceOffset(shadowMagenta, highlightMagenta);
            d_midBlue = computeLuminanceOffset(shadowYellow, highlightYellow);

            balancer = new ChannelMapper<Byte, Double, Double>() {
                @Override
                public Double invoke(Byte originalVal, Double difference) {
                    // Only a negative shadow value darkens the channel, floored at 0. Example:
                    // byte 20 with shadow -30 gives 0, while a shadow of 0 or more leaves the byte
                    // as it is.
                    if (difference < 0)
                        return MathHelper.max((originalVal & 0xFF) + difference, 0.0);
                    else
                        return (double) (originalVal & 0xFF);
                }
            };
        }

        // Pixels are rewritten in place one at a time; no pixel depends on any other, and an empty
        // array leaves nothing to do.
        for (int i = 0; i < pixels.length; i++) {
            byte redPixelArg[] = new byte[1];
            redPixelArg[0] = redPixel;
            byte greenPixelArg[] = new byte[1];
            greenPixelArg[0] = greenPixel;
            byte bluePixelArg[] = new byte[1];
            bluePixelArg[0] = bluePixel;
            byte alphaPixelArg[] = new byte[1];
            alphaPixelArg[0] = alphaPixel;
            // PixelPacker returns the four channels through the one-element arrays, which are then
            // copied back into the locals.
            PixelPacker.unpack(pixels[i], redPixelArg, greenPixelArg, bluePixelArg, alphaPixelArg);
            redPixel = redPixelArg[0];
            greenPixel = greenPixelArg[0];
            bluePixel = bluePixelArg[0];
            alphaPixel = alphaPixelArg[0];

            // Each color channel goes through the balancer and then the midtone curve with its own
            // weight and divisor. Alpha is repacked exactly as it was unpacked.
            int result = PixelPacker.pack(
                    mapMidtoneByte(balancer.invoke(redPixel, adjustedRed), w_midRed, d_midRed),
                    mapMidtoneByte(balancer.invoke(greenPixel, adjustedGreen), w_midGreen, d_midGreen),
                    mapMidtoneByte(balancer.invoke(bluePixel, adjustedBlue), w_midBlue, d_midBlue),
                    alphaPixel
            );
            pixels[i] = result;
        }
    }

    /**
     * Computes 255 minus the shadow and highlight amounts as the divisor. If that would drop below
     * 1, it lowers the shadow in the array to 254 minus the highlight and returns 1. Example:
     * shadow 200 with highlight 100 gives -45, so the shadow becomes 154 and the divisor 1. This
     * keeps the divisor positive.
     */
    private static double adjustChannel(double W_RGB_CLR_MID[], double adjustedGreen) {
        double green;
        green = 255.0 - W_RGB_CLR_MID[0] - adjustedGreen;
        if (green < 1) {
            W_RGB_CLR_MID[0] = 255.0 - adjustedGreen - 1;
            green = 1.0;
        }
        return green;
    }

    /**
     * Channels count as the maximum when within 1e-6 of it, so ties all receive the half-spread C.
     * Example: (10, 10, 0) gives (5, 5, -5).
     */
    private static void splitColorComponents(double d, double maximalGreen, double maximalBlue, double W_RGB_CLR_MID[], double mid_arg_3[], double mid_arg_4[]) {
        double h;
        double h_m;

        h = MathHelper.min(d, MathHelper.min(maximalGreen, maximalBlue));
        h_m = MathHelper.max(d, MathHelper.max(maximalGreen, maximalBlue));

        double C = (h_m - h) / 2;

        boolean red = MathHelper.abs(d - h_m) < 1e-6;
        boolean green = MathHelper.abs(maximalGreen - h_m) < 1e-6;
        boolean blue = MathHelper.abs(maximalBlue - h_m) < 1e-6;

        W_RGB_CLR_MID[0] = red ? C : d - C - h;
        mid_arg_3[0] = green ? C : maximalGreen - C - h;
        mid_arg_4[0] = blue ? C : maximalBlue - C - h;
    }

    /**
     * Every output is zero or more, and the channel with the largest input gets zero.
     */
    private static void computeRangeComplements(double adjustedRed, double adjustedGreen, double adjustedBlue, double W_RGB_CLR_SH[], double mid_arg_2[], double mid_arg_3[]) {
        double C;
        C = MathHelper.max(adjustedRed, MathHelper.max(adjustedGreen, adjustedBlue));
        W_RGB_CLR_SH[0] = C - adjustedRed;
        mid_arg_2[0] = C - adjustedGreen;
        mid_arg_3[0] = C - adjustedBlue;
    }

    /**
     * Every output is zero or more, and the channel with the smallest input gets zero.
     */
    private static void computeRangeOffsets(double maximalRed, double maximalGreen, double maximalBlue, double W_RGB_CLR_HI[], double mid_arg_3[], double mid_arg_4[]) {
        double C;
        C = MathHelper.min(maximalRed, MathHelper.min(maximalGreen, maximalBlue));
        W_RGB_CLR_HI[0] = maximalRed - C;
        mid_arg_3[0] = maximalGreen - C;
        mid_arg_4[0] = maximalBlue - C;
    }

    /**
     * Scales the floored value by the divisor, raises it to 1/gamma with gamma = 2^(weight/100),
     * multiplies by 255, clamps to 0..255 and converts to a byte. Example: value 122.5 with
     * divisor 245 gives 0.5. With weight 0 that yields 127.5; with weight 100, sqrt(0.5)·255 ≈
     * 180.3.
     */
    private static byte mapMidtoneByte(double d, double w_rgbClrMid, double d_rgbClrMid) {
        double gamma = MathHelper.pow(2.0, w_rgbClrMid / 100.0);
        double value = MathHelper.max(d, 0.0) / d_rgbClrMid;
        value = MathHelper.pow(value, 1.0 / gamma) * 255;
        value = clampChannel(value, 0, 255);
        return TypeChecks.toByte(value);
    }

    /**
     * The first argument receives the shadow value and the second the highlight value, despite the
     * parameter names. Only a positive highlight or a negative shadow changes the 255 base.
     */
    private static double computeLuminanceOffset(double adjustedRed, double adjustedBlue) {
        double db;
        db = 255;
        if (adjustedBlue > 0) {
            db -= adjustedBlue;
        }
        if (adjustedRed < 0) {
            db += adjustedRed;
        }
        return db;
    }

    /**
     * Arguments are passed in order shadow, midtone, highlight; the midtone counts in full and the
     * other two at half weight.
     */
    private static double averageChannels(double adjustedRed, double red, double redAdd) {
        return adjustedRed / 2 + red + redAdd / 2;
    }

    /**
     * Values below min return min; all others are capped at max.
     */
    private static double clampChannel(double value, double min, double max) {
        if (value < min) {
            return min;
        }
        return Math.min(value, max);
    }


    private void loadResource(LayerResource[] resources) {
        for (LayerResource lr : resources) {
            // Every resource is scanned, so when several ColorBalanceResource entries exist, the
            // last one wins.
            if (TypeChecks.isInstanceOf(lr, ColorBalanceResource.class)) {
                resource = (ColorBalanceResource) lr;
            }
        }
        // Disposing before throwing releases what the base constructor set up, since the caller
        // never receives the half-built layer.
        if (null == resource) {
            dispose();
            throw new InvalidDescriptorException("Cannot create Color Balance Adjustment Layer without BlncResource");
        }
    }
}
