/*
 * Expands two-byte gray-plus-alpha pixels into three equal bytes per pixel and drops the alpha
 * byte. It works row by row, at srcLineSize strides in the source and destination line strides in
 * the output.
 */
package com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters;

/**
 * Pixel converter without palette that converts gray+A (with alpha channel) images to 24bit RGB.
 */
class GrayAlphaToRgb24Converter extends PixelConverter
{

    @Override
    protected void convertLine(byte[] sourceData, int dataOffset, int bitsOffsetX, int areaWidth, int areaHeight,
                               byte[] destinationData, int outputDataOffset, int destinationLineLen)
    {
        for (int i = 0; i < areaHeight; i++)
        {
            final int inputIndex = dataOffset + srcLineSize * i;
            final int outputIndex = i * destinationLineLen + outputDataOffset;

            int csIndex = inputIndex;
            int cdIndex = outputIndex;

            for (int j = 0; j < areaWidth; j++)
            {
                // Only the first byte of each pair is read; a gray of 0x80 becomes 0x80, 0x80,
                // 0x80 in the output.
                byte gray = sourceData[csIndex];
                destinationData[cdIndex++] = gray;
                destinationData[cdIndex++] = gray;
                destinationData[cdIndex++] = gray;
                csIndex += 2; // Skips the alpha component
            }
        }
    }
}
