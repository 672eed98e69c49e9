/*
 * Converts 4-byte CMYK pixels to 16-bit RGB with 5 bits per channel, written as two bytes low byte
 * first. Each pixel becomes 8-bit RGB, each channel is scaled down to 0 to 31, and the three are
 * packed into one 16-bit value.
 */
package com.belvovio.merger.internal.compat.runtime.ms.core.System.Drawing.imagecodecs.core.colorconverters;

import com.belvovio.merger.internal.compat.runtime.ms.System.msMath;
import com.belvovio.merger.internal.compat.runtime.ms.core.System.Drawing.imagecodecs.core.PixelDataFormat;
import com.belvovio.merger.internal.compat.runtime.ms.core.System.Drawing.imagecodecs.core.Rectangle;

public class CmykToRgb16Converter extends ColorConverter {
    /**
     * Source bytes per pixel. Rows step by the LineSize field.
     */
    private static final int SampleSize = 4;
    /**
     * 31, the 5-bit channel mask.
     */
    private static final int ByteMask = (1 << 5) - 1;

    public CmykToRgb16Converter(int sourceLineOffset,
                                int lineSize,
                                int width,
                                PixelDataFormat sourceFormat,
                                Rectangle region,
                                PixelDataFormat targetFormat,
                                int maxY) {
        super(sourceLineOffset, lineSize, width, sourceFormat, region.Clone(), targetFormat, maxY);
    }

    @Override
    protected void convert(byte[] sourceData, int sourceOffset, int lineSize, int width, int height, byte[] destinationData, int destinationOffset, int destinationLineSize) {
        for (int y = 0; y < height; y++) {
            int sourceLineOffset = sourceOffset + this.LineSize * y;
            int destinationLineOffset = y * destinationLineSize + destinationOffset;
            for (int x = 0; x < width; x++) {
                int channelOffset = sourceLineOffset + x * CmykToRgb16Converter.SampleSize;

                double c = 1.0 - (((int) sourceData[channelOffset++]) & 0xFF) / 255.0;
                double m = 1.0 - (((int) sourceData[channelOffset++]) & 0xFF) / 255.0;
                double y1 = 1.0 - (((int) sourceData[channelOffset++]) & 0xFF) / 255.0;
                double k = 1.0 - (((int) sourceData[channelOffset++]) & 0xFF) / 255.0;

                byte r, g, b;
                r = (byte) (msMath.max(0, msMath.min(255, (255 * (1 - c) * (1 - k)))));
                g = (byte) (msMath.max(0, msMath.min(255, (255 * (1 - m) * (1 - k)))));
                b = (byte) (msMath.max(0, msMath.min(255, (255 * (1 - y1) * (1 - k)))));

                int targetColor16 = 0;
                // Dividing by 255/31 maps 0 to 255 onto 0 to 31 with rounding: 255 gives 31.5,
                // truncated to 31, and 128 gives 16.06, truncated to 16.
                targetColor16 |= (CmykToRgb16Converter.ByteMask & (int) ((((int) b) & 0xFF) / 8.225806451612904 + 0.5));
                targetColor16 |= (CmykToRgb16Converter.ByteMask & (int) ((((int) g) & 0xFF) / 8.225806451612904 + 0.5)) << 5;
                // Bit layout is blue in bits 0 to 4, green in 5 to 9 and red in 10 to 14, with bit
                // 15 left 0. Pure red packs to 0x7C00.
                targetColor16 |= (CmykToRgb16Converter.ByteMask & (int) ((((int) r) & 0xFF) / 8.225806451612904 + 0.5)) << 10;
                // Little-endian: for 0x7C00 the bytes written are 0x00 and then 0x7C.
                destinationData[destinationLineOffset++] = (byte) (targetColor16 & 0xFF);
                destinationData[destinationLineOffset++] = (byte) ((targetColor16 & 0xFF00) >> 8);
            }
        }
    }
}
