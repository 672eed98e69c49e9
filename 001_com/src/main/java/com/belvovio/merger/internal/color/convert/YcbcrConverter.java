/*
 * Converts packed RGB pixels into three bytes each, Y, Cb and Cr. It uses a 16.16 fixed-point
 * table that is built once when the class loads. Each component is the sum of three table lookups,
 * one per channel, shifted right by 16 and clamped to 0..255. The profile is
 * ProfileFactory.ycbcr().
 */
package com.belvovio.merger.internal.color.convert;

import com.belvovio.merger.internal.core.image.shared.internal.context.ColorContext;
import com.belvovio.merger.internal.core.image.shared.internal.conversion.PixelConverter;
import com.belvovio.merger.internal.core.image.shared.internal.profiles.ProfileFactory;
import com.belvovio.merger.internal.core.image.shared.internal.typeconv.ObjectConverter;

public class YcbcrConverter extends PixelConverter {
    /**
     * Built once and shared by all instances, and being protected, it can also be read by
     * subclasses.
     */
    protected static final int[] lookupTable = buildTable();

    public YcbcrConverter(ColorContext context) {
        this.context = context;
        this.profile = ProfileFactory.ycbcr();
    }

    // Fixed-point (16.16) coefficient table: Y at 0..767, Cb at 1536..2303, Cr at 768..1535
    private static int[] buildTable() {
        double redToY = 0.299;
        double greenToY = 0.587;
        double blueToY = 0.114;
        double redToCb = 0.16873589164785552;
        double greenToCb = 0.3312641083521444;
        double blueToCb = 0.5;
        double redToCr = 0.5;
        double greenToCr = 0.41868758915834514;
        double blueToCr = 0.08131241084165478;
        
        // The table holds nine blocks of 256 entries, and each block is one coefficient multiplied
        // by the channel value 0..255.
        int[] table = new int[768 * 3];
        for (int i = 0; i < 256; i++) {
            table[i + 0] = toFixed(redToY) * i;
            table[i + 256] = toFixed(greenToY) * i;
            table[i + 512] = toFixed(blueToY) * i;
            table[i + 1536] = -toFixed(redToCb) * i;
            table[i + 1792] = -toFixed(greenToCb) * i;
            // The 128 offset for Cb is placed only in the blue block, so it is added once per
            // pixel. Unlike LumaConverter, there is no half-unit bias, so the >> 16 floors.
            table[i + 2048] = toFixed(blueToCb) * i + (128 << 16);
            table[i + 768] = toFixed(redToCr) * i;
            table[i + 1024] = -toFixed(greenToCr) * i;
            // The 128 offset for Cr is likewise placed only in its blue block.
            table[i + 1280] = -toFixed(blueToCr) * i + (128 << 16);
        }
        return table;
    }

    private static int toFixed(double val) {
        return ObjectConverter.toInt32(val * (1 << 16) + 0.5, 14);
    }

    @Override
    protected byte[] convert(int[] src) {
        int srcIdx = 0;
        byte[] dest = new byte[src.length * 3];
        
        int dstIdx = 0;
        int[] table = lookupTable;
        
        for (int i = 0; i < src.length; i++) {
            int color = src[srcIdx++];
            int red = (byte) ((color >> 16) & 0xFF) & 0xFF;
            int green = (byte) ((color >> 8) & 0xFF) & 0xFF;
            int blue = (byte) (color & 0xFF) & 0xFF;
            
            int yVal = (table[red + 0] + table[green + 256] + table[blue + 512]) >> 16;
            // The >> shift is arithmetic, so a negative sum floors toward minus infinity and is
            // then clamped. For red = 255 and green = blue = 0, Cb is about 84.97, which floors to
            // 84.
            int cbVal = (table[red + 1536] + table[green + 1792] + table[blue + 2048]) >> 16;
            int crVal = (table[red + 768] + table[green + 1024] + table[blue + 1280]) >> 16;
            
            // The clamps keep the fixed-point rounding of the table from pushing any component
            // outside 0..255 before the byte cast.
            yVal = yVal < 0 ? 0 : yVal > 255 ? 255 : yVal;
            cbVal = cbVal < 0 ? 0 : cbVal > 255 ? 255 : cbVal;
            crVal = crVal < 0 ? 0 : crVal > 255 ? 255 : crVal;
            
            // Values from 128 to 255 become negative Java bytes with the same bit pattern.
            dest[dstIdx++] = (byte) yVal;
            dest[dstIdx++] = (byte) cbVal;
            dest[dstIdx++] = (byte) crVal;
        }
        return dest;
    }
}
