/*
 * Converts packed RGB pixels into four bytes each. An ICC transform first yields C, M, Y and K.
 * The C, M and Y values are then inverted and fed through the Y/Cb/Cr formulas, and K is stored
 * inverted alongside them. The constructor adds a source profile and then a target profile to one
 * CmykTransform, using a default profile for either one that throws ProfileException. It also sets
 * the inherited context and profile fields, taking the profile from ProfileFactory.ycck().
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

public class CmykYcckConverter extends PixelConverter {
    private final CmykTransform transform;

    public CmykYcckConverter(ColorContext ctx, IccProfile inProfile, IccProfile outProfile) {
        super();
        this.context = ctx;
        this.profile = ProfileFactory.ycck();

        this.transform = new CmykTransform();
        try {
            transform.addProfile(inProfile);
        } catch (ProfileException e) {
            // If the given source profile is rejected, the default source profile takes its place,
            // so the transform always gets a first profile.
            transform.addProfile(DefaultProfiles.defaultSource().getProfile());
        }

        try {
            transform.addProfile(outProfile);
        } catch (ProfileException e) {
            transform.addProfile(DefaultProfiles.defaultTarget().getProfile());
        }
    }

    @Override
    protected byte[] convert(int[] src) {
        // Each pixel gives four output bytes in the order Y, Cb, Cr, K.
        byte[] dest = new byte[src.length * 4];
        // Reused for every pixel, because the transform overwrites all four slots on each call.
        double[] incrgb = new double[4];
        int idx = 0;
        
        for (int i = 0; i < src.length; i++) {
            int color = src[i];
            
            // Red, green and blue come from bits 16..23, 8..15 and 0..7 and are scaled to 0..1,
            // and bits 24..31 are ignored. The byte cast followed by & 0xFF gives back the same
            // 0..255 value.
            double[] rgbValues = new double[]{
                ((byte)((color >> 16) & 0xFF) & 0xFF) / 255.0,
                ((byte)((color >> 8) & 0xFF) & 0xFF) / 255.0,
                ((byte)(color & 0xFF) & 0xFF) / 255.0
            };

            transform.transform(rgbValues, incrgb);
            double cyan = incrgb[0] * 255;
            double magenta = incrgb[1] * 255;
            double yellow = incrgb[2] * 255;
            double black = incrgb[3] * 255;
            
            // Inverting makes each ink act as a light channel, so that "red" is 255 minus cyan.
            // For example, incrgb[0] = 0.2 gives 51, which becomes 204. Black skips this step.
            cyan = 255 - clamp(cyan, 0, 255);
            magenta = 255 - clamp(magenta, 0, 255);
            yellow = 255 - clamp(yellow, 0, 255);

            double y = 0.299 * cyan + 0.587 * magenta
                + 0.114 * yellow;
            double cb = 128 - .16874 * cyan
                - .33126 * magenta + .5 * yellow;
            double cr = 128 + 0.5 * cyan
                - .41869 * magenta - 0.08131 * yellow;

            // Each component is clamped and then inverted again before storing, so y = 200 is
            // stored as 55, while black, being inverted only here, comes out as 255 minus K.
            dest[idx + 0] = ObjectConverter.toByte(255 - clamp(y, 0, 255), 14);
            dest[idx + 1] = ObjectConverter.toByte(255 - clamp(cb, 0, 255), 14);
            dest[idx + 2] = ObjectConverter.toByte(255 - clamp(cr, 0, 255), 14);
            dest[idx + 3] = ObjectConverter.toByte(255 - clamp(black, 0, 255), 14);
            
            idx += 4;
        }
        return dest;
    }

    private static double clamp(double val, double min, double max) {
        return val < min ? min : val > max ? max : val;
    }
}
