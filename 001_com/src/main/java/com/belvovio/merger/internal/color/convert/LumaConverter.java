/*
 * Converts each packed RGB pixel to one gray byte, so the output is as long as the input. It uses
 * per-channel fixed-point luma weights that are precomputed once into a static table for every
 * value from 0 to 255. The profile is ProfileFactory.gray().
 */
package com.belvovio.merger.internal.color.convert;

import com.belvovio.merger.internal.core.image.shared.internal.context.ColorContext;
import com.belvovio.merger.internal.core.image.shared.internal.conversion.PixelConverter;
import com.belvovio.merger.internal.core.image.shared.internal.profiles.ProfileFactory;
import com.belvovio.merger.internal.core.image.shared.internal.typeconv.ObjectConverter;

public class LumaConverter extends PixelConverter {
    private static final int[] lookupTable;

    // Fixed-point (16.16) coefficient table; only the luma part (0..767) is read
    static {
        // The table holds eight blocks of 256 entries, and blocks 0, 1 and 2 hold the red, green
        // and blue luma weights multiplied by the channel value.
        lookupTable = new int[256 * 8];
        for (int i = 0; i <= 255; ++i) {
            lookupTable[i + 0] = toFixed(0.299 ) * i;
            lookupTable[i + 256] = toFixed(0.587 ) * i;
            // Adding half a unit (1 << 15) to the blue block, once per pixel, makes the later >>
            // 16 round to the nearest value instead of truncating. For example, r = g = b = 128
            // sums to about 128 × 65536 + 32768, which gives 128.
            lookupTable[i + 512] = toFixed(0.114 ) * i + (1 << 15);
            lookupTable[i + 768] = -toFixed(0.16874) * i;
            lookupTable[i + 1024] = -toFixed(0.33126) * i;
            lookupTable[i + 1280] = toFixed(0.5    ) * i + (128 << 16) + (1 << 15) - 1;
            lookupTable[i + 1536] = -toFixed(0.41869) * i;
            lookupTable[i + 1792] = -toFixed(0.08131) * i;
        }
    }

    public LumaConverter(ColorContext ctx) {
        super();
        this.context = ctx;
        this.profile = ProfileFactory.gray();
    }

    @Override
    protected byte[] convert(int[] src) {
        int srcIdx = 0;
        byte[] dest = new byte[src.length];
        int destIdx = 0;

        int[] table = lookupTable;
        for (int i = 0; i < src.length; ++i) {
            int plane = src[srcIdx++];
            int red = (byte)((plane >> 16) & 0xff) & 0xff;
            int green = (byte)((plane >> 8) & 0xff) & 0xff ;
            int blue = (byte)(plane & 0xff) & 0xff;

            // The largest sum, about 255 × 65536 + 32768, fits in an int. The byte cast stores
            // gray values of 128..255 as negative Java bytes with the same bit pattern.
            dest[destIdx++] = (byte)((table[red + 0] + table[green + 256] + table[blue + 512]) >> 16);
        }
        return dest;
    }

    /**
     * Scales by 65536 and adds 0.5 before ObjectConverter.toInt32, giving the 16.16 form of a
     * coefficient.
     */
    private static int toFixed(double val) {
        return ObjectConverter.toInt32(val * (1 << 16) + 0.5, 14);
    }
}
