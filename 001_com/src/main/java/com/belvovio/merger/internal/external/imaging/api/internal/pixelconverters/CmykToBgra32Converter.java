/*
 * Turns interleaved CMYK bytes, optionally followed by a fifth alpha byte, into four-byte pixels
 * ordered blue, green, red, alpha. Each byte is inverted before CmykConversion.toRgb computes the
 * color. Row starts come from srcLineSize and from the destination line length that the base
 * convert passes in.
 */
package com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters;

/// <summary>
/// Converts CMYK image pixel data to 32 bits per pixel BGRA (both source and destination data without color palette).
/// </summary>
class CmykToBgra32Converter extends PixelConverter
{
    @Override
    protected void convertLine(byte[] sourceData, int dataOffset, int bitsOffsetX, int areaWidth, int areaHeight,
                        byte[] destinationData, int outputDataOffset, int destinationLineLen)
    {
        final int rgb32ColorSize = 3;
        final int cmykSize = 4;

        // A fifth source channel is copied straight into the output alpha byte. With four
        // channels, alpha is written as 255 and the source advances exactly four bytes per pixel.
        boolean hasAlpha = srcFormat.getChannelsCount() == 5;
        int[] rgbColor = new int[rgb32ColorSize];
        int[] cmykColor = new int[cmykSize];

        for (int i = 0; i < areaHeight; i++)
        {
            int inputIndex = dataOffset + srcLineSize * i;
            int outputIndex = i * destinationLineLen + outputDataOffset;
            int convDataOffset = inputIndex;

            for (int j = 0; j < areaWidth; j++)
            {
                // Inverting each stored byte: 0 becomes 255 and 255 becomes 0.
                cmykColor[0] = (255 - (sourceData[convDataOffset++] & 0xff));
                cmykColor[1] = (255 - (sourceData[convDataOffset++] & 0xff));
                cmykColor[2] = (255 - (sourceData[convDataOffset++] & 0xff));
                cmykColor[3] = (255 - (sourceData[convDataOffset++] & 0xff));

                CmykConversion.toRgb(cmykColor, rgbColor);

                destinationData[outputIndex++] = (byte) rgbColor[2];
                destinationData[outputIndex++] = (byte) rgbColor[1];
                destinationData[outputIndex++] = (byte) rgbColor[0];
                // Sets the alpha channel depending on the presence of a corresponding input channel.
                destinationData[outputIndex++] = hasAlpha ? sourceData[convDataOffset++] : (byte)255;
            }
        }
    }
}
