/*
 * Converts RGB pixel data to four CMYK bytes per pixel, either through an ICC profile transform or
 * with a closed-form formula. The constructor decides which path is used: it builds a
 * CmykTransform only when both a source and a destination profile are given. The two convert
 * overrides then pick the transform or the naive variant by whether that field is null. Both paths
 * accept interleaved RGB bytes or packed integers whose top byte is ignored. Both write each CMYK
 * component as 255 × (1 − value), clamped to 0–255.
 */
package com.belvovio.merger.internal.c.a.s.internal.colorconversion;

import com.belvovio.merger.internal.c.a.s.internal.colortransform.CmykTransform;
import com.belvovio.merger.internal.c.a.s.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.icc.IccProfile;
import com.belvovio.merger.internal.c.a.s.internal.exceptions.InvalidLengthException;
import com.belvovio.merger.internal.c.a.s.internal.exceptions.ProfileException;
import com.belvovio.merger.internal.c.a.s.internal.colorprofiles.DefaultProfiles;
import com.belvovio.merger.internal.c.a.s.internal.colorprofiles.ProfileFactory;
import com.belvovio.merger.internal.c.a.s.internal.colorspace.ColorContext;
import com.belvovio.merger.internal.c.a.s.ms.System.MathHelper;

public class CmykConverter extends ColorConverter {
    /**
     * Stays null when either profile is missing, which selects the naive formula in both convert
     * overloads; it is assigned only in the constructor.
     */
    private CmykTransform transform;

    /**
     * Always reports a CMYK profile from ProfileFactory, even when no transform is built; context
     * and profile are fields inherited from ColorConverter.
     */
    public CmykConverter(final ColorContext colorContext, final IccProfile sourceProfile, final IccProfile destinationProfile) {
        this.context = colorContext;
        this.profile = ProfileFactory.createCmyk();

        // If source or destination profiles weren't provided use simple conversion
        if (sourceProfile != null && destinationProfile != null) {
            // Source is added before destination, and each catch adds its replacement at the same
            // point in that sequence, so the transform still receives two profiles in
            // source-then-destination order when one is rejected with ProfileException.
            transform  =  new CmykTransform();
            // Set source profile
            try {
                transform.addProfile(sourceProfile);
            } catch (ProfileException ex) {
                // Fall back to default profile
                // embedded source profile is corrupted
                transform.addProfile(DefaultProfiles.getDefaultRgb().getProfile());
            }
            // Set destination profile
            try {
                transform.addProfile(destinationProfile);
            } catch (ProfileException ex) {
                // Fall back to default profile
                // embedded destination profile is corrupted
                transform.addProfile(DefaultProfiles.getDefaultCmyk().getProfile());
            }
        }
    }

    @Override
    protected void convert(final byte[] sourceBuffer, final byte[] destinationBuffer) {
        // Each byte-buffer path reads 3 source bytes per pixel and writes 4 destination bytes, so
        // destinationBuffer must hold sourceBuffer.length / 3 × 4 bytes; e.g. 6 source bytes need
        // 8.
        if (transform  != null) {
            convertWithTransform(sourceBuffer, destinationBuffer, transform);
        } else {
            convertNaive(sourceBuffer, destinationBuffer);
        }
    }

    @Override
    protected byte[] convert(final int[] sourceBuffer) {
        // Either variant returns a new array of 4 bytes per packed input value, e.g. 10 pixels
        // give 40 bytes.
        if (transform  != null) {
            return convertWithTransform(sourceBuffer, transform);
        } else {
            return convertNaive(sourceBuffer);
        }
    }
 
    /**
     * Pins value into [min, max]; e.g. 300.0 becomes 255.0 and -5.0 becomes 0.0, while a NaN input
     * fails both comparisons and is returned unchanged.
     */
    private static double clamp(double value, double min, double max) {
        return value < min ? min : value > max ? max : value;
    }

    // converts rgb bytes to cmyk using profile transformation
    private void convertWithTransform(final byte[] sourceBuffer, final byte[] destinationBuffer, final CmykTransform transform) {
        if  (sourceBuffer.length % 3  != 0 && destinationBuffer.length % 4  != 0) {
            throw new InvalidLengthException();
        }
        // These scratch arrays are allocated once and overwritten for every pixel, so
        // transform.apply has to fill all four destination entries on each call or stale values
        // from the previous pixel are written.
        double[] sourceColor  = new double[3];
        double[] destinationColor  = new double[4];
        int destinationIndex  =  0;

        double c, m, y, k;
        // The loop reads i + 1 and i + 2, so a source length that is not a multiple of 3 throws
        // ArrayIndexOutOfBoundsException on the last partial pixel.
        for (int i  =  0; i < sourceBuffer.length; i += 3) {
            // normalize and remove padded bits
            sourceColor[0] = (sourceBuffer[i] & 0xFF) / 255.0;
            sourceColor[1] = (sourceBuffer[i + 1] & 0xFF) / 255.0;
            sourceColor[2] = (sourceBuffer[i + 2] & 0xFF) / 255.0;

            transform.apply(sourceColor, destinationColor);

            c = destinationColor[0];
            m = destinationColor[1];
            y = destinationColor[2];
            k = destinationColor[3];

            // Each component is stored inverted as 255 × (1 − v): v = 0 stores 255, v = 1 stores
            // 0, and v = 0.25 gives 191.25 before ObjectConverter.toByte.
            destinationBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - c),   0.0, 255.0), 14);
            destinationBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - m), 0.0, 255.0), 14);
            destinationBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - y), 0.0, 255.0), 14);
            destinationBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - k), 0.0, 255.0), 14);
        }
    }
    
    // converts packed rgb values to cmyk bytes transforming with profiles
    private byte[] convertWithTransform(final int[] sourceBuffer, final CmykTransform transform) {
        byte[] tempBuffer  = new byte[sourceBuffer.length * 4];
        double[] sourceColor  = new double[3];
        double[] destinationColor  = new double[4];
        int destinationIndex  =  0;
        double c, m, y, k;

        for (int i  =  0; i < sourceBuffer.length; i++) {
            int argb  =  sourceBuffer[i];
            
            // Bits 16–23, 8–15 and 0–7 hold red, green and blue, and the top byte is discarded;
            // e.g. 0xFF336699 gives 0x33, 0x66, 0x99.
            byte r  = (byte)((argb >> 16) & 0xff);
            byte g  = (byte)((argb >> 8)  & 0xff);
            byte b  = (byte)(argb  & 0xff);

            // normalize and remove padded bits
            sourceColor[0] = (r & 0xFF) / 255.0;
            sourceColor[1] = (g & 0xFF) / 255.0;
            sourceColor[2] = (b & 0xFF) / 255.0;
 
            transform.apply(sourceColor, destinationColor);

            c = destinationColor[0];
            m = destinationColor[1];
            y = destinationColor[2];
            k = destinationColor[3];

            tempBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - c),   0.0, 255.0), 14);
            tempBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - m), 0.0, 255.0), 14);
            tempBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - y), 0.0, 255.0), 14);
            tempBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - k), 0.0, 255.0), 14);
        }
 
        return tempBuffer;
    }
    
    // converts rgb bytes to cmyk without profiles
    private void convertNaive(final byte[] sourceBuffer, final byte[] destinationBuffer) {
        double r, g, b, c, m, y, k;
        int destinationIndex  =  0;

        for (int i  =  0; i < sourceBuffer.length; i += 3) {
            // normalize and remove padded bits
            r = (sourceBuffer[i] & 0xFF) / 255.0;
            g = (sourceBuffer[i + 1] & 0xFF) / 255.0;
            b = (sourceBuffer[i + 2] & 0xFF) / 255.0;

            // RGBtoCMYK
            k = 1 - MathHelper.max(b, MathHelper.max(r, g));
            c =  0.0;
            m =  0.0;
            y =  0.0;

            // A tolerance of 0.001 matches only pure black for 8-bit input, because the smallest
            // nonzero channel is 1/255 ≈ 0.0039, giving k ≈ 0.996; without this branch 1 − k would
            // be zero in the divisions below.
            if (MathHelper.abs(k - 1.0) < 0.001)   // Divide by zero protection
            {
                // If k  =  1.0 (black) we fall back to 0,0,0,1
                c = 0.0;
                m = 0.0;
                y = 0.0;
            } else {
                // Pure red (1, 0, 0) gives k = 0, c = 0, m = 1 and y = 1, which are written below
                // as 255, 0, 0, 255.
                c = (1 - r - k) / (1 - k);
                m = (1 - g - k) / (1 - k);
                y = (1 - b - k) / (1 - k);
            }

            // Black (0, 0, 0) takes the branch above and is written as 255, 255, 255, 0 after
            // inversion.
            destinationBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - c),   0.0, 255.0), 14);
            destinationBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - m), 0.0, 255.0), 14);
            destinationBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - y), 0.0, 255.0), 14);
            destinationBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - k), 0.0, 255.0), 14);
        }
    }
    
    // converts packed rgb values to cmyk bytes without profiles
    private byte[] convertNaive(final int[] sourceBuffer) {
        byte[] tempBuffer  = new byte[sourceBuffer.length * 4];
        double r, g, b, c, m, y, k;
        int destinationIndex  =  0;

        for (int i  =  0; i < sourceBuffer.length; i++) {
            int argb  =  sourceBuffer[i];
            
            byte red  = (byte)((argb >> 16) & 0xff);
            byte green  = (byte)((argb >> 8)  & 0xff);
            byte blue  = (byte)(argb  & 0xff);

            // normalize and remove padded bits
            r = (red & 0xFF) / 255.0;
            g = (green & 0xFF) / 255.0;
            b = (blue & 0xFF) / 255.0;

            // RGBtoCMYK
            k = 1 - MathHelper.max(b, MathHelper.max(r, g));
            c =  0.0;
            m =  0.0;
            y =  0.0;

            // Divide by zero protection
            if (MathHelper.abs(k - 1.0) < 0.001)
            {
                // If k  =  1.0 (black) we fall back to 0,0,0,1
                c = 0.0;
                m = 0.0;
                y = 0.0;
            } else {
                // A mid grey of 128 on all channels gives k ≈ 0.498 and c = m = y = 0, so the
                // output is 255, 255, 255, 128.
                c = (1 - r - k) / (1 - k);
                m = (1 - g - k) / (1 - k);
                y = (1 - b - k) / (1 - k);
            }

            tempBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - c),   0.0, 255.0), 14);
            tempBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - m), 0.0, 255.0), 14);
            tempBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - y), 0.0, 255.0), 14);
            tempBuffer[destinationIndex++]  = ObjectConverter.toByte(clamp(255 * (1 - k), 0.0, 255.0), 14);
        }

        return tempBuffer;
    }
}
