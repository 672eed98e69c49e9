/*
 * Converts between packed RGB ints and CMYKColor in two ways. One is direct integer arithmetic
 * (toCMYK, toColor); the other is color-managed conversion through IccCmm, which is given a source
 * and a destination profile stream. Overloads without profiles take the defaults from
 * IccProfileHelper: RGB then CMYK for toCMYKIcc, CMYK then RGB for toColorIcc. The ICC paths turn
 * each 8-bit channel into a 0..1 double, call cmm.apply, and scale the output back by 255. The
 * array ICC overloads build one IccCmm and reuse its component buffers for every element.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

import com.belvovio.merger.internal.c.a.ms.System.Array;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.System.msMath;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.icc.IccCmm;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

public class CMYKHelper {
    /**
     * Each result element is overwritten in place through CloneTo instead of being assigned a new
     * reference.
     */
    public static CMYKColor[] toCMYK(int[] color) {
        CMYKColor[] result = (CMYKColor[]) Array.unboxing(Array.createInstance(Operators.typeOf(CMYKColor.class), color.length));

        for (int i = 0; i < color.length; i++) {
            // k is 255 minus the largest of red, green and blue. For example, RGB (255, 128, 0)
            // inverts to (0, 127, 255), so k = 0.
            int k = msMath.min(msMath.min(0xFF - (ColorHelper.fromArgb(color[i]).getBlue() & 0xFF), 0xFF - (ColorHelper.fromArgb(color[i]).getGreen() & 0xFF)), 0xFF - (ColorHelper.fromArgb(color[i]).getRed() & 0xFF));
            // k equals 255 only for pure black. That branch avoids dividing by 255 - k = 0.
            if (k < 0xFF) {
                // Each ink is (255 - channel - k) * 255 / (255 - k), using integer division. For
                // (255, 128, 0) with k = 0, this gives C = 0, M = 127, Y = 255.
                CMYKColor.fromParams((0xFF * (0xFF - (ColorHelper.fromArgb(color[i]).getRed() & 0xFF) - k)
                        / (0xFF - k)),
                        (0xFF * (0xFF - (ColorHelper.fromArgb(color[i]).getGreen() & 0xFF)
                                - k) / (0xFF - k)),
                        (0xFF * (0xFF - (ColorHelper.fromArgb(color[i]).getBlue() & 0xFF) - k)
                                / (0xFF - k)), k).CloneTo(result[i]);
            }
            else {
                CMYKColor.fromParams(0, 0, 0, k).CloneTo(result[i]);
            }
        }

        return result;
    }

    public static CMYKColor toCMYK(int color) {
        // Uses the same formula as the array overload, applied to a single color.
        int k = msMath.min(msMath.min(0xFF - (ColorHelper.fromArgb(color).getBlue() & 0xFF), 0xFF - (ColorHelper.fromArgb(color).getGreen() & 0xFF)), 0xFF - (ColorHelper.fromArgb(color).getRed() & 0xFF));
        if (k < 0xFF) {
            return CMYKColor.fromParams((0xff * (0xff - (ColorHelper.fromArgb(color).getRed() & 0xFF) - k) / (0xff - k)),
                    (0xff * (0xff - (ColorHelper.fromArgb(color).getGreen() & 0xFF) - k) / (0xff - k)),
                    (0xff * (0xff - (ColorHelper.fromArgb(color).getBlue() & 0xFF) - k) / (0xff - k)),
                    k);
        }
        else {
            return CMYKColor.fromParams(0, 0, 0, k);
        }
    }

    /**
     * Multiplies each inverted ink by the inverted black. For example, R = (255 - C) * (255 - K) /
     * 255, so C = 0 and K = 128 give R = 127.
     */
    public static int[] toColor(CMYKColor[] color) {
        int[] result = new int[color.length];

        for (int i = 0; i < color.length; i++) {
            result[i] = ColorHelper.toArgb(ColorHelper.fromArgb(((0xFF - (color[i].getC() & 0xFF)) * (0xFF - (color[i].getK() & 0xFF))) / 0xFF,
                    ((0xFF - (color[i].getM() & 0xFF)) * (0xFF - (color[i].getK() & 0xFF))) / 0xFF,
                    ((0xFF - (color[i].getY() & 0xFF)) * (0xFF - (color[i].getK() & 0xFF))) / 0xFF));
        }

        return result;
    }

    public static int toColor(CMYKColor color) {
        // Adds black to each ink and caps the sum at 255; the channel is 255 minus that sum. For
        // example, C = 100 and K = 50 give R = 105, while C = 200 and K = 100 give R = 0.
        int c = msMath.min(0xFF, (color.getC() & 0xFF) + (color.getK() & 0xFF));
        int m = msMath.min(0xFF, (color.getM() & 0xFF) + (color.getK() & 0xFF));
        int y = msMath.min(0xFF, (color.getY() & 0xFF) + (color.getK() & 0xFF));

        return ColorHelper.toArgb(ColorHelper.fromArgb(0xFF - c,
                0xFF - m,
                0xFF - y));
    }

    public static int toColorIcc(CMYKColor color, Stream sourceStream, Stream destinationStream) {
        // A new IccCmm is built for every call.
        IccCmm cmm = new IccCmm(sourceStream, destinationStream);
        double[] components1 = new double[3];
        double[] components2 = new double[4];

        {
            long value = color.toValue();

            // Unpacks the CMYKColor layout (cyan at bits 24–31, down to black at bits 0–7) and
            // scales each byte to 0..1. For example, 255 becomes 1.0.
            components2[0] = (value >> 24 & 0xff) / (double) 0xff;
            components2[1] = (value >> 16 & 0xff) / (double) 0xff;
            components2[2] = (value >> 8 & 0xff) / (double) 0xff;
            components2[3] = (value & 0xff) / (double) 0xff;
        }

        // Four CMYK inputs go in, and three RGB outputs are written into components1.
        cmm.apply(components2, components1);
        {
            // Each output is multiplied by 255, truncated, and cast to byte. For example, 0.5
            // gives 127.
            return ColorHelper.toArgb((byte) (components1[0] * 255),
                    (byte) (components1[1] * 255),
                    (byte) (components1[2] * 255));
        }
    }

    /**
     * The default CMYK profile is the source and the default RGB profile is the destination.
     */
    public static int[] toColorIcc(CMYKColor[] color) {
        return toColorIcc(color,
                IccProfileHelper.getDefaultCmykProfile().getStream(),
                IccProfileHelper.getDefaultRGBProfile().getStream());
    }

    public static int toColorIcc(CMYKColor color) {
        return toColorIcc(color.Clone(), IccProfileHelper.getDefaultCmykProfile().getStream(), IccProfileHelper.getDefaultRGBProfile().getStream());
    }

    public static int[] toColorIcc(CMYKColor[] color, Stream sourceStream, Stream destinationStream) {
        IccCmm cmm = new IccCmm(sourceStream, destinationStream);
        double[] components1 = new double[3];
        double[] components2 = new double[4];

        int[] result = ArrayHelper.getColors(color.length);

        // components1 and components2 are shared across iterations. Each pass refills the input
        // and lets apply overwrite the output.
        for (int i = 0; i < color.length; i++) {
            {
                long value = color[i].toValue();

                components2[0] = (value >> 24 & 0xff) / (double) 0xff;
                components2[1] = (value >> 16 & 0xff) / (double) 0xff;
                components2[2] = (value >> 8 & 0xff) / (double) 0xff;
                components2[3] = (value & 0xff) / (double) 0xff;
            }

            cmm.apply(components2, components1);
            {
                result[i] = ColorHelper.toArgb((byte) (components1[0] * 255),
                        (byte) (components1[1] * 255),
                        (byte) (components1[2] * 255));
            }
        }

        return result;
    }

    /**
     * The reverse direction: three RGB inputs are converted into four CMYK outputs.
     */
    public static CMYKColor[] toCMYKIcc(int[] color, Stream sourceStream, Stream destinationStream) {
        IccCmm cmm = new IccCmm(sourceStream, destinationStream);
        double[] components1 = new double[3];
        double[] components2 = new double[4];
        CMYKColor[] result = (CMYKColor[]) Array.unboxing(Array.createInstance(Operators.typeOf(CMYKColor.class), color.length));

        for (int i = 0; i < color.length; i++) {
            {
                int value = color[i];
                // Bits 24–31 (alpha) are ignored. Red is taken from bits 16–23, green from 8–15
                // and blue from 0–7.
                components1[0] = (double) (value >> 16 & 0xff) / 255;
                components1[1] = (double) (value >> 8 & 0xff) / 255;
                components1[2] = (double) (value & 0xff) / 255;
            }

            // The byte cast followed by & 0xFF maps each truncated product into 0..255, so
            // fromParams accepts it. For example, 1.0 gives 255.
            cmm.apply(components1, components2);
            {
                // components are passed as unsigned bytes (0..255)
                result[i] = CMYKColor.fromParams((byte) (0xff * components2[0]) & 0xFF,
                        (byte) (0xff * components2[1]) & 0xFF,
                        (byte) (0xff * components2[2]) & 0xFF,
                        (byte) (0xff * components2[3]) & 0xFF);
            }
        }

        return result;
    }

    /**
     * The profile order is the reverse of toColorIcc: the default RGB profile is the source and
     * the default CMYK profile is the destination.
     */
    public static CMYKColor[] toCMYKIcc(int[] color) {
        return toCMYKIcc(color,
                IccProfileHelper.getDefaultRGBProfile().getStream(),
                IccProfileHelper.getDefaultCmykProfile().getStream());
    }

    public static CMYKColor toCMYKIcc(int color) {
        return toCMYKIcc(color,
                IccProfileHelper.getDefaultRGBProfile().getStream(),
                IccProfileHelper.getDefaultCmykProfile().getStream());
    }

    /**
     * Single-color form of toCMYKIcc, which builds its own IccCmm on each call.
     */
    public static CMYKColor toCMYKIcc(int color, Stream sourceStream, Stream destinationStream) {
        IccCmm cmm = new IccCmm(sourceStream, destinationStream);
        double[] components1 = new double[3];
        double[] components2 = new double[4];

        {
            // Alpha is dropped, and each RGB byte is divided by 255.
            components1[0] = (color >> 16 & 0xff) / (double) 0xff;
            components1[1] = (color >> 8 & 0xff) / (double) 0xff;
            components1[2] = (color & 0xff) / (double) 0xff;
        }

        // Converts the three RGB inputs into four CMYK outputs; the result is scaled back to
        // 0..255 the same way as the array overload.
        cmm.apply(components1, components2);
        {
            // components are passed as unsigned bytes (0..255)
            return CMYKColor.fromParams((byte) (0xff * components2[0]) & 0xFF,
                    (byte) (0xff * components2[1]) & 0xFF,
                    (byte) (0xff * components2[2]) & 0xFF,
                    (byte) (0xff * components2[3]) & 0xFF);
        }
    }
}
