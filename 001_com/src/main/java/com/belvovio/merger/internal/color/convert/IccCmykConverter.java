/*
 * Converts packed RGB pixels into four bytes each, holding C, M, Y and K stored as 255 × (1 −
 * value). When both profiles are given, the constructor builds a CmykTransform from them, using a
 * default profile for each one that throws ProfileException, and convert goes through that
 * transform. If either profile is null, the transform stays null and a formula-based conversion is
 * used instead. The inherited context and profile fields are set here, with the profile from
 * ProfileFactory.cmyk().
 */
package com.belvovio.merger.internal.color.convert;

import com.belvovio.merger.internal.core.image.shared.internal.context.ColorContext;
import com.belvovio.merger.internal.core.image.shared.internal.conversion.PixelConverter;
import com.belvovio.merger.internal.core.image.shared.internal.exceptions.ProfileException;
import com.belvovio.merger.internal.core.image.shared.internal.icc.IccProfile;
import com.belvovio.merger.internal.core.image.shared.internal.profiles.DefaultProfiles;
import com.belvovio.merger.internal.core.image.shared.internal.profiles.ProfileFactory;
import com.belvovio.merger.internal.core.image.shared.internal.transform.CmykTransform;
import com.belvovio.merger.internal.core.image.shared.internal.typeconv.ObjectConverter;
import com.belvovio.merger.internal.core.image.shared.ms.System.MathHelper;

/**
 * Converts RGB pixels to CMYK, using ICC profiles for the color
 * transformation when both are given.
 *
 */
public class IccCmykConverter extends PixelConverter {
    /**
     * This stays null unless both profiles were non-null at construction, and convert chooses its
     * path by this field.
     */
    private CmykTransform transform;

    /**
     * Initializes converter with given input and output ICC
     * profiles.
     *
     * @param ctx Color space context
     * @param inProfile Source ICC profile
     * @param outProfile Target ICC profile
     */
    public IccCmykConverter(ColorContext ctx, IccProfile inProfile, 
                          IccProfile outProfile) {
        super();
        this.context = ctx;
        this.profile = ProfileFactory.cmyk();

        // If only one profile is null, the other is ignored and no transform is built at all.
        if (inProfile != null && outProfile != null) {
            this.transform = new CmykTransform();
            
            // Load source profile
            try {
                transform.addProfile(inProfile);
            } catch (ProfileException e) {
                transform.addProfile(DefaultProfiles.defaultSource().getProfile());
            }

            // Load target profile 
            try {
                transform.addProfile(outProfile);
            } catch (ProfileException e) {
                transform.addProfile(DefaultProfiles.defaultTarget().getProfile());
            }
        }
    }

    /**
     * Converts source pixels to CMYK, using the ICC transform when available.
     *
     * @param data Source RGB pixel values
     * @return Converted CMYK pixels
     */
    @Override
    protected byte[] convert(int[] data) {
        // Both paths return the same layout: four bytes per pixel, in the order C, M, Y, K.
        if (transform != null) {
            return convertWithTransform(data, transform);
        } else {
            return convertDirect(data);
        }
    }

    private byte[] convertWithTransform(int[] data, CmykTransform trans) {
        byte[] result = new byte[data.length * 4];
        // Reused for every pixel, because the transform overwrites cmyk on each call.
        double[] rgb = new double[3];
        double[] cmyk = new double[4];

        int idx = 0;
        for (int i = 0; i < data.length; i++) {
            int pixel = data[i];
            
            // Convert RGB to normalized values
            rgb[0] = ((byte)((pixel >> 16) & 0xFF) & 0xFF) / 255.0;
            rgb[1] = ((byte)((pixel >> 8) & 0xFF) & 0xFF) / 255.0;
            rgb[2] = ((byte)(pixel & 0xFF) & 0xFF) / 255.0;

            trans.transform(rgb, cmyk);

            // Each transform output is stored as 255 × (1 − value), clamped to 0..255, so c = 0.25
            // gives 191.25 before toByte.
            double c = cmyk[0];
            double m = cmyk[1];
            double y = cmyk[2];
            double k = cmyk[3];

            // Convert back to 8-bit values
            result[idx++] = ObjectConverter.toByte(
                clamp(255.0 * (1 - c), 0, 255), 14);
            result[idx++] = ObjectConverter.toByte(
                clamp(255.0 * (1 - m), 0, 255), 14);
            result[idx++] = ObjectConverter.toByte(
                clamp(255.0 * (1 - y), 0, 255), 14);
            result[idx++] = ObjectConverter.toByte(
                clamp(255.0 * (1 - k), 0, 255), 14);
        }
        return result;
    }

    /**
     * Formula-based RGB to CMYK conversion, used when no transform was built.
     */
    private byte[] convertDirect(int[] data) {
        byte[] result = new byte[data.length * 4];
        
        int idx = 0;
        for (int i = 0; i < data.length; i++) {
            int pixel = data[i];
            
            // Extract RGB components
            double r = ((byte)((pixel >> 16) & 0xFF) & 0xFF) / 255.0;
            double g = ((byte)((pixel >> 8) & 0xFF) & 0xFF) / 255.0;
            double b = ((byte)(pixel & 0xFF) & 0xFF) / 255.0;

            // Fallback using simple RGB to CMYK conversion
            double k = 1.0 - MathHelper.min(b, MathHelper.min(r, g));
            
            double c, m, y;
            // When k is within 0.001 of 1, which happens when the smallest channel is at or near
            // 0, c, m and y are set to 0 instead of dividing by a 1 − k near zero. For r = g = b =
            // 0, this gives the bytes 255, 255, 255, 0.
            if (MathHelper.abs(k - 1.0) < 0.001) {
                c = m = y = 0;
            } else {
                // For gray r = g = b = 0.5, k = 0.5 and c = (1 − 0.5 − 0.5) / 0.5 = 0, so the
                // stored bytes are 255, 255, 255 and 127.5 before toByte.
                c = (1 - r - k) / (1 - k);
                m = (1 - g - k) / (1 - k);
                y = (1 - b - k) / (1 - k);
            }

            // When the channels differ, these formulas can give values outside 0..1, so the clamp
            // keeps every stored value within 0..255.
            result[idx++] = ObjectConverter.toByte(
                clamp(255.0 * (1 - c), 0, 255), 14);
            result[idx++] = ObjectConverter.toByte(
                clamp(255.0 * (1 - m), 0, 255), 14);
            result[idx++] = ObjectConverter.toByte(
                clamp(255.0 * (1 - y), 0, 255), 14);
            result[idx++] = ObjectConverter.toByte(
                clamp(255.0 * (1 - k), 0, 255), 14);
        }
        return result;
    }

    private static double clamp(double val, double min, double max) {
        return val < min ? min : val > max ? max : val;
    }
}
