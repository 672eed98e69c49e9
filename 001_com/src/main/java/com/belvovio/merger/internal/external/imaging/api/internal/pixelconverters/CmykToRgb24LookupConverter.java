/*
 * Converts interleaved CMYK pixels to three RGB bytes. It first computes a color with
 * CmykConversion.toRgb, then mixes that color's components through the inherited lookupTable,
 * whose terms sit in blocks spaced 0x100 apart.
 */
package com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters;

/**
 * CMYK to RGB24 pixel converter class using a lookup table.
 */
public class CmykToRgb24LookupConverter extends LookupTablePixelConverter
{
    @Override
    protected void convertLine(byte[] sourceData, int dataOffset, int bitsOffsetX, int areaWidth, int areaHeight,
                        byte[] destinationData, int outputDataOffset, int destinationLineLen)
    {
        final int rgb24ColorSize = 3;
        final int cmykSize = 4;

        int[] rgbColor = new int[rgb24ColorSize];
        int[] cmykColor = new int[cmykSize];
        int srcPixelByteSize = srcFormat.getChannelsCount();

        for (int i = 0; i < areaHeight; i++)
        {
            int inputIndex = dataOffset + srcLineSize * i;
            int outputIndex = i * destinationLineLen + outputDataOffset;

            for (int j = 0; j < areaWidth; j++)
            {
                // The pixel offset is recomputed from the channel count, so any channels past the
                // fourth are skipped rather than read as the next pixel. With five channels, pixel
                // 2 starts ten bytes into the row.
                int convDataOffset = j * srcPixelByteSize + inputIndex;
                cmykColor[0] = (255 - (sourceData[convDataOffset++] & 0xff));
                cmykColor[1] = (255 - (sourceData[convDataOffset++] & 0xff));
                cmykColor[2] = (255 - (sourceData[convDataOffset++] & 0xff));
                cmykColor[3] = (255 - (sourceData[convDataOffset] & 0xff));

                CmykConversion.toRgb(cmykColor, rgbColor);

                // Each output byte sums three table entries and keeps only the bits above the low
                // 16. For red 10, green 20 and blue 30, the first byte reads entries 10, 276 and
                // 542.
                destinationData[outputIndex++] = (byte)((lookupTable[rgbColor[0] + 0x0] + lookupTable[rgbColor[1] + 0x100] + lookupTable[rgbColor[2] + 0x200]) >> 0x10);
                destinationData[outputIndex++] = (byte)((lookupTable[rgbColor[0] + 0x300] + lookupTable[rgbColor[1] + 0x400] + lookupTable[rgbColor[2] + 0x500]) >> 0x10);
                destinationData[outputIndex++] = (byte)((lookupTable[rgbColor[0] + 0x500] + lookupTable[rgbColor[1] + 0x600] + lookupTable[rgbColor[2] + 0x700]) >> 0x10);
            }
        }
    }

}
