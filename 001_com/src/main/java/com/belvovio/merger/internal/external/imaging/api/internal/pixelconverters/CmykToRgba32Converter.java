package com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters;

/// <summary>
/// Converts CMYK image pixel data to 32 bits per pixel RGBA (both source and destination data without color palette).
/// </summary>
public class CmykToRgba32Converter extends PixelConverter
{

    /**
     * Same as the BGRA variant but writes R, G, B, then alpha. A fifth source channel is copied as
     * alpha; otherwise 255 is written. The source stride is therefore 5 or 4 bytes per pixel.
     */
    @Override
    protected void convertLine(byte[] sourceData, int dataOffset, int bitsOffsetX, int areaWidth, int areaHeight,
                               byte[] destinationData, int outputDataOffset, int destinationLineLen)
    {
        final int rgb32ColorSize = 3;
        final int cmykSize = 4;

        boolean hasAlpha = srcFormat.getChannelsCount() == 5;
        // The color components
        int[] rgbColor = new int[rgb32ColorSize];
        int[] cmykColor = new int[cmykSize];

        for (int i = 0; i < areaHeight; i++)
        {
            int inputIndex = dataOffset + srcLineSize * i;
            int outputIndex = i * destinationLineLen + outputDataOffset;
            int convDataOffset = inputIndex;

            for (int j = 0; j < areaWidth; j++)
            {
                cmykColor[0] = (255 - (sourceData[convDataOffset++] & 0xff));
                cmykColor[1] = (255 - (sourceData[convDataOffset++] & 0xff));
                cmykColor[2] = (255 - (sourceData[convDataOffset++] & 0xff));
                cmykColor[3] = (255 - (sourceData[convDataOffset++] & 0xff));

                CmykConversion.toRgb(cmykColor, rgbColor);

                destinationData[outputIndex++] = (byte)rgbColor[0];
                destinationData[outputIndex++] = (byte)rgbColor[1];
                destinationData[outputIndex++] = (byte)rgbColor[2];
                // Sets the alpha channel depending on the presence of a corresponding input channel.
                destinationData[outputIndex++] = hasAlpha ? sourceData[convDataOffset++] : (byte)255;
            }
        }
    }
}
