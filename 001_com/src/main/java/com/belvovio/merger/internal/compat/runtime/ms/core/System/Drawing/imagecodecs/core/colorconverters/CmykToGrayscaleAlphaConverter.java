/*
 * Converts 4-byte CMYK pixels to two bytes of grey and alpha, with alpha always 0xFF. Each pixel
 * becomes RGB and then a weighted luminance.
 */
package com.belvovio.merger.internal.compat.runtime.ms.core.System.Drawing.imagecodecs.core.colorconverters;

import com.belvovio.merger.internal.compat.runtime.ms.System.msMath;
import com.belvovio.merger.internal.compat.runtime.ms.core.System.Drawing.imagecodecs.core.PixelDataFormat;
import com.belvovio.merger.internal.compat.runtime.ms.core.System.Drawing.imagecodecs.core.Rectangle;

public class CmykToGrayscaleAlphaConverter extends ColorConverter {
    public CmykToGrayscaleAlphaConverter(int sourceLineOffset,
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
        // Gray = 0.2126 * R + 0.7152 * G + 0.0722 * B, with R, G and B derived from CMYK.
        for (int y = 0; y < height; y++) {
            int sourceLineOffset = sourceOffset + this.LineSize * y;
            int destinationLineOffset = y * destinationLineSize + destinationOffset;
            // One running offset advances four bytes per pixel, so source pixels are assumed to be
            // packed four bytes apart within a row.
            int channelOffset = sourceLineOffset;
            for (int x = 0; x < width; x++) {
                // 1 - c equals byte/255, so each RGB channel is the ink byte times the K byte over
                // 255.
                double c = 1.0 - (((int) sourceData[channelOffset++]) & 0xFF) / 255.0;
                double m = 1.0 - (((int) sourceData[channelOffset++]) & 0xFF) / 255.0;
                double y1 = 1.0 - (((int) sourceData[channelOffset++]) & 0xFF) / 255.0;
                double k = 1.0 - (((int) sourceData[channelOffset++]) & 0xFF) / 255.0;

                double r, g, b;
                r = msMath.max(0, msMath.min(255, (255 * (1 - c) * (1 - k))));
                g = msMath.max(0, msMath.min(255, (255 * (1 - m) * (1 - k))));
                b = msMath.max(0, msMath.min(255, (255 * (1 - y1) * (1 - k))));

                // The weights sum to 1, so white stays at 255 and the value fits a byte. The
                // fraction is cut off rather than rounded, so 254.9 becomes 254.
                byte result = (byte) (0.2126 * r + 0.7152 * g + 0.0722 * b);
                destinationData[destinationLineOffset++] = result;
                // Alpha is always fully opaque because CMYK carries no transparency.
                destinationData[destinationLineOffset++] = (byte) 0xFF;
            }
        }
    }

}
