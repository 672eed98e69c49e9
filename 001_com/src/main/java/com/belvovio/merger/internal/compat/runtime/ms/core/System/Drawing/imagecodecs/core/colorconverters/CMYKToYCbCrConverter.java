/*
 * Converts 4-byte CMYK pixels to 3-byte YCbCr. Each pixel is first turned into 8-bit RGB, then
 * converted with fixed-point tables built in the constructor. The ink bytes are read as inverted
 * values, so a byte of 255 means no ink.
 */
package com.belvovio.merger.internal.compat.runtime.ms.core.System.Drawing.imagecodecs.core.colorconverters;

import com.belvovio.merger.internal.compat.runtime.ms.System.msMath;
import com.belvovio.merger.internal.compat.runtime.ms.core.System.Drawing.imagecodecs.core.PixelDataFormat;
import com.belvovio.merger.internal.compat.runtime.ms.core.System.Drawing.imagecodecs.core.Rectangle;

public class CMYKToYCbCrConverter extends ColorConverter {
    /**
     * Tables hold coefficients scaled by 2^16. Half (32768) added before the right shift rounds to
     * nearest.
     */
    private static final int Scalebits = 16;
    private static final int Half = 1 << (CMYKToYCbCrConverter.Scalebits - 1);
    private static final int TableSize = 256 * 8;
    private static final int RyOff = 0 * 256;
    private static final int GyOff = 1 * 256;
    private static final int ByOff = 2 * 256;
    private static final int RCbOff = 3 * 256;
    private static final int GCbOff = 4 * 256;
    private static final int BCbOff = 5 * 256;
    private static final int RCrOff = 5 * 256;
    private static final int GCrOff = 6 * 256;
    private static final int BCrOff = 7 * 256;
    /**
     * 128 in the same scale, which centres Cb and Cr on 128.
     */
    private static final int CbcrOffset = 128 << CMYKToYCbCrConverter.Scalebits;

    private final int[] rgbYccTable;

    public CMYKToYCbCrConverter(int sourceLineOffset,
                                int lineSize,
                                int width,
                                PixelDataFormat sourceFormat,
                                Rectangle region,
                                PixelDataFormat targetFormat,
                                int maxY) {
        super(sourceLineOffset, lineSize, width, sourceFormat, region.Clone(), targetFormat, maxY);

        this.rgbYccTable = new int[TableSize];
        for (int order = 0; order <= 255; order++) {
            // Fixed-point lookup table for the RGB to YCbCr conversion, 256 entries per coefficient.
            // The blue weight of Cb and the red weight of Cr are both 0.5, so RCrOff shares the BCbOff part.
            this.rgbYccTable[order + RyOff] = CMYKToYCbCrConverter.fix(0.299d) * order;
            this.rgbYccTable[order + GyOff] = CMYKToYCbCrConverter.fix(0.587d) * order;
            this.rgbYccTable[order + ByOff] = CMYKToYCbCrConverter.fix(0.114d) * order + CMYKToYCbCrConverter.Half;
            this.rgbYccTable[order + RCbOff] = -CMYKToYCbCrConverter.fix(0.16874d) * order;
            this.rgbYccTable[order + GCbOff] = -CMYKToYCbCrConverter.fix(0.33126d) * order;
            this.rgbYccTable[order + BCbOff] = CMYKToYCbCrConverter.fix(0.5d) * order
                                                + CMYKToYCbCrConverter.CbcrOffset
                                                + CMYKToYCbCrConverter.Half - 1;
            this.rgbYccTable[order + GCrOff] = -CMYKToYCbCrConverter.fix(0.41869d) * order;
            this.rgbYccTable[order + BCrOff] = -CMYKToYCbCrConverter.fix(0.08131d) * order;
        }
    }

    private static int fix(double x) {
        // Rounds x * 65536 to the nearest int: fix(0.299) is 19595, fix(0.587) is 38470 and
        // fix(0.114) is 7471, which sum to exactly 65536.
        return (int) (x * (1 << CMYKToYCbCrConverter.Scalebits) + 0.5);
    }

    @Override
    protected void convert(byte[] sourceData, int sourceOffset, int lineSize, int width, int height, byte[] destinationData, int destinationOffset, int destinationLineSize) {
        for (int y = 0; y < height; y++) {
            int sourceLineOffset = sourceOffset + this.LineSize * y;
            int destinationLineOffset = y * destinationLineSize + destinationOffset;
            for (int x = 0; x < width; x++) {
                // Pixels step by the source format's channel count, but only the first four bytes
                // of each pixel are read.
                int channelOffset = sourceLineOffset + x * this.SourceFormat.getChannelsCount();

                // Because c is 1 - byte/255, 1 - c is byte/255, so r below is the C byte times the
                // K byte over 255. Example: C 255 and K 255 give r 255, and K 0 gives black.
                double c = 1.0 - ((int) sourceData[channelOffset++] & 0xFF) / 255.0;
                double m = 1.0 - ((int) sourceData[channelOffset++] & 0xFF) / 255.0;
                double y1 = 1.0 - (((int) sourceData[channelOffset++]) & 0xFF) / 255.0;
                double k = 1.0 - (((int) sourceData[channelOffset++]) & 0xFF) / 255.0;

                byte r, g, b;
                r = (byte) msMath.max(0, msMath.min(255, (255 * (1 - c) * (1 - k))));
                g = (byte) msMath.max(0, msMath.min(255, (255 * (1 - m) * (1 - k))));
                b = (byte) msMath.max(0, msMath.min(255, (255 * (1 - y1) * (1 - k))));

                // Y for white (255, 255, 255) is (65536 * 255 + 32768) >> 16 = 255. For Cb the
                // three white coefficients sum to 0, leaving (128 << 16 + 32767) >> 16 = 128.
                destinationData[destinationLineOffset++] = (byte) ((this.rgbYccTable[(r & 0xFF) + CMYKToYCbCrConverter.RyOff]
                        + this.rgbYccTable[(g & 0xFF) + CMYKToYCbCrConverter.GyOff]
                        + this.rgbYccTable[(b & 0xFF) + CMYKToYCbCrConverter.ByOff])
                        >> CMYKToYCbCrConverter.Scalebits);
                destinationData[destinationLineOffset++] = (byte) ((this.rgbYccTable[(r & 0xFF) + CMYKToYCbCrConverter.RCbOff]
                        + this.rgbYccTable[(g & 0xFF) + CMYKToYCbCrConverter.GCbOff]
                        + this.rgbYccTable[(b & 0xFF) + CMYKToYCbCrConverter.BCbOff])
                        >> CMYKToYCbCrConverter.Scalebits);
                destinationData[destinationLineOffset++] = (byte) ((this.rgbYccTable[(r & 0xFF) + CMYKToYCbCrConverter.RCrOff]
                        + this.rgbYccTable[(g & 0xFF) + CMYKToYCbCrConverter.GCrOff]
                        + this.rgbYccTable[(b & 0xFF) + CMYKToYCbCrConverter.BCrOff])
                        >> CMYKToYCbCrConverter.Scalebits);
            }
        }
    }
}
