/*
 * Unpacks each int pixel into three bytes, R, G and B in that order, dropping bits 24..31, so the
 * output is three times the input length. The profile is ProfileFactory.rgb().
 */
package com.belvovio.merger.internal.color.convert;

import com.belvovio.merger.internal.core.image.shared.internal.context.ColorContext;
import com.belvovio.merger.internal.core.image.shared.internal.conversion.PixelConverter;
import com.belvovio.merger.internal.core.image.shared.internal.profiles.ProfileFactory;

public class RgbConverter extends PixelConverter {
    public RgbConverter(ColorContext context) {
        this.context = context;
        this.profile = ProfileFactory.rgb();
    }

    @Override
    protected byte[] convert(int[] src) {
        byte[] dest = new byte[src.length * 3];
        int dstIdx = 0;
        
        for (int i = 0; i < src.length; i++) {
            int color = src[i];
            // For example, 0xFF336699 becomes 0x33, 0x66 and 0x99.
            dest[dstIdx++] = (byte) ((color >> 16) & 0xFF);
            dest[dstIdx++] = (byte) ((color >> 8) & 0xFF);
            dest[dstIdx++] = (byte) (color & 0xFF);
        }
        return dest;
    }
}
