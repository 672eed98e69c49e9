/*
 * Turns interleaved four-byte CMYK pixels into three-byte RGB pixels in red, green, blue order,
 * inverting each stored byte before CmykConversion.toRgb computes the color. Each row restarts at
 * dataOffset plus i times srcLineSize in the source, and at i times the destination line length in
 * the output.
 */
package com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters;

/// <summary>
/// Converts CMYK image pixel data to 24 bits per pixel RGB (both source and destination data without color palette).
/// </summary>
public class CmykToRgb24Converter extends PixelConverter
{
    @Override
    protected void convertLine(byte[] sourceData, int dataOffset, int bitsOffsetX, int areaWidth, int areaHeight,
                        byte[] destinationData, int outputDataOffset, int destinationLineLen)
    {
        final int rgb24ColorSize = 3;
        final int cmykSize = 4;

        int[] rgbColor = new int[rgb24ColorSize];
        int[] cmykColor = new int[cmykSize];

        for (int i = 0; i < areaHeight; i++)
        {
            int inputIndex = dataOffset + srcLineSize * i;
            int outputIndex = i * destinationLineLen + outputDataOffset;
            int convDataOffset = inputIndex;

            for (int j = 0; j < areaWidth; j++)
            {
                // The read offset runs on from pixel to pixel, so the source is taken as exactly
                // four bytes per pixel. A stored 200 enters as 55.
                cmykColor[0] = (255 - (sourceData[convDataOffset++] & 0xff));
                cmykColor[1] = (255 - (sourceData[convDataOffset++] & 0xff));
                cmykColor[2] = (255 - (sourceData[convDataOffset++] & 0xff));
                cmykColor[3] = (255 - (sourceData[convDataOffset++] & 0xff));

                CmykConversion.toRgb(cmykColor, rgbColor);

                destinationData[outputIndex++] = (byte) rgbColor[0];
                destinationData[outputIndex++] = (byte) rgbColor[1];
                destinationData[outputIndex++] = (byte) rgbColor[2];
            }
        }
    }
}
