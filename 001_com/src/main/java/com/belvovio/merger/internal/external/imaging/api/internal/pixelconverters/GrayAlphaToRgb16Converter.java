/*
 * Turns two-byte gray-plus-alpha pixels into two-byte packed RGB pixels by passing the gray byte
 * as all three components to Rgb16Packer.pack. The alpha byte is dropped.
 */
package com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters;

/**
 * Pixel converter without palette that converts gray+A (with alpha channel) images to 16bit RGB.
 */
class GrayAlphaToRgb16Converter extends PixelConverter
{
    private static final int BYTES_PER_SOURCE_PIXEL = 2;

    @Override
    protected void convertLine(byte[] sourceData, int dataOffset, int bitsOffsetX, int areaWidth, int areaHeight,
                        byte[] destinationData, int outputDataOffset, int destinationLineLen)
    {
        for (int i = 0; i < areaHeight; i++)
        {
            final int inputIndex = dataOffset + srcLineSize * i;
            final int outputIndex =  i * destinationLineLen + outputDataOffset;

            int csIndex = inputIndex;
            int cdIndex = outputIndex;

            for (int j = 0; j < areaWidth; j++)
            {
                byte gray = sourceData[csIndex];
                int grayAlpha = Rgb16Packer.pack(gray, gray, gray);

                // The packed value is stored low byte first, then bits 8 to 15; a packed 0x1234 is
                // written as 0x34, 0x12.
                destinationData[cdIndex++] = (byte) (grayAlpha & 0xff);
                destinationData[cdIndex++] = (byte) ((grayAlpha & 0xff00) >> 8);
                // Steps over the alpha byte to the next pixel's gray byte.
                csIndex += BYTES_PER_SOURCE_PIXEL;
            }
        }
    }
}
