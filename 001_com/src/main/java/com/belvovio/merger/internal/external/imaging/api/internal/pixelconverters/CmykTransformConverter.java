/*
 * Converts CMYK to RGB through the color transform returned by getColorTransform, working on
 * floats from 0 to 1 rather than on integer bytes. Interleaved input goes through convertLine,
 * which steps by the source and destination channel counts. Planar input goes through
 * convertRegion, which reads the four planes at the same index and writes three packed bytes per
 * pixel. In both paths each stored byte is inverted and divided by 255 before the transform, and
 * each result is multiplied by 255 and turned into a byte by NumericConverter.toByte.
 */
package com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters;

import com.belvovio.merger.internal.external.imaging.api.Rectangle;
import com.belvovio.merger.internal.external.imaging.api.internal.numerics.NumericConverter;

/// <summary>
/// Converts CMYK image pixel data to 24 bit per pixel RGB (both source and destination data without color palette). This converter uses
/// a color transform for accurate conversion.
/// </summary>
public class CmykTransformConverter extends ColorTransformPixelConverter
{
    @Override
    protected void convertLine(byte[] sourceData, int dataOffset, int bitsOffsetX, int areaWidth, int areaHeight,
                        byte[] destinationData, int outputDataOffset, int destinationLineLen)
    {
        final int cmykSize = 4;
        final int rgbColorSize = 3;

        float[] cmykColor = new float[cmykSize];
        float[] rgbColor = new float[rgbColorSize];

        int srcColorDepth = srcFormat.getChannelsCount();
        int destColorDepth = destFormat.getChannelsCount();

        int inputIndex = dataOffset;
        int outputIndex = outputDataOffset;
        // A destination pixel format value of 1 selects blue, green, red output order; any other
        // value keeps red, green, blue.
        int correctColorOrder = (destFormat.getPixelFormat() == 1) ? 1 : 0;

        com.belvovio.merger.internal.external.imaging.api.internal.colormanagement.transforms.ColorTransform colorTransform = getColorTransform();

        for (int i = 0; i < areaHeight; i++)
        {
            int adaptedInput = inputIndex;
            int adaptedOutput = outputIndex;

            for (int j = 0; j < areaWidth; j++)
            {
                // Inversion and scaling: a stored 0 gives 1.0, 255 gives 0.0, and 51 gives
                // 204/255, which is 0.8.
                cmykColor[0] = (255 - (sourceData[adaptedInput] & 0xff)) / 255.0f;
                cmykColor[1] = (255 - (sourceData[adaptedInput + 1] & 0xff)) / 255.0f;
                cmykColor[2] = (255 - (sourceData[adaptedInput + 2] & 0xff)) / 255.0f;
                cmykColor[3] = (255 - (sourceData[adaptedInput + 3] & 0xff)) / 255.0f;

                colorTransform.transform(cmykColor, rgbColor);

                if (correctColorOrder != 0) // Inverse the color order for correct destination
                {
                    destinationData[adaptedOutput] = NumericConverter.toByte(rgbColor[2] * 255.0f);
                    destinationData[adaptedOutput + 1] = NumericConverter.toByte(rgbColor[1] * 255.0f);
                    destinationData[adaptedOutput + 2] = NumericConverter.toByte(rgbColor[0] * 255.0f);
                }
                else
                {
                    destinationData[adaptedOutput] = NumericConverter.toByte(rgbColor[0] * 255.0f);
                    destinationData[adaptedOutput + 1] = NumericConverter.toByte(rgbColor[1] * 255.0f);
                    destinationData[adaptedOutput + 2] = NumericConverter.toByte(rgbColor[2] * 255.0f);
                }

                // The strides equal the channel counts, so one byte per channel is assumed. With a
                // four-channel destination, the fourth byte of each pixel is left as it was.
                adaptedInput += srcColorDepth;
                adaptedOutput += destColorDepth;
            }

            // Row starts move by whole lines, independent of how far the pixel loop advanced.
            inputIndex += srcLineSize;
            outputIndex += destinationLineLen;
        }
    }

    @Override
    protected void convertRegion(Rectangle convertingRect, byte[][] sourceData, int dataOffset, int bitsOffsetX,
                                 int areaWidth, int areaHeight, byte[] destinationData, int outputDataOffset,
                                 int destinationLineLen, int planeLineSize)
    {
        final int cmykSize = 4;
        final int rgbColorSize = 3;

        float[] cmykColor = new float[cmykSize];
        float[] rgbColor = new float[rgbColorSize];

        // Plane rows are planeLineSize bytes long, so the rectangle's top rows are skipped here
        // and its left column is added per pixel below. With top 2, left 3 and rows of 100, the
        // first pixel is read at dataOffset plus 203.
        int inputIndex = dataOffset + convertingRect.getTop() * planeLineSize;
        int outputIndex = outputDataOffset;
        int correctColorOrder = destFormat.getPixelFormat() == 1 ? 1 : 0;

        int x1 = convertingRect.getRight();

        com.belvovio.merger.internal.external.imaging.api.internal.colormanagement.transforms.ColorTransform colorTransform = getColorTransform();

        for (int i = 0; i < areaHeight; i++)
        {
            int iIndex = outputIndex;
            for (int x = convertingRect.getLeft(); x < x1; x++)
            {
                int planeIndex = inputIndex + x;
                cmykColor[0] = (255 - (sourceData[0][planeIndex] & 0xff)) / 255.0f;
                cmykColor[1] = (255 - (sourceData[1][planeIndex] & 0xff)) / 255.0f;
                cmykColor[2] = (255 - (sourceData[2][planeIndex] & 0xff)) / 255.0f;
                cmykColor[3] = (255 - (sourceData[3][planeIndex] & 0xff)) / 255.0f;

                colorTransform.transform(cmykColor, rgbColor);

                if (correctColorOrder != 0) // Inverse the color order for correct destination
                {
                    // Unlike convertLine, this path writes three consecutive bytes per pixel, with
                    // no stride by the destination channel count.
                    destinationData[iIndex++] = NumericConverter.toByte(rgbColor[2] * 255.0f);
                    destinationData[iIndex++] = NumericConverter.toByte(rgbColor[1] * 255.0f);
                    destinationData[iIndex++] = NumericConverter.toByte(rgbColor[0] * 255.0f);
                }
                else
                {
                    destinationData[iIndex++] = NumericConverter.toByte(rgbColor[0] * 255.0f);
                    destinationData[iIndex++] = NumericConverter.toByte(rgbColor[1] * 255.0f);
                    destinationData[iIndex++] = NumericConverter.toByte(rgbColor[2] * 255.0f);
                }
            }

            // Source and destination rows advance separately, by the plane row length and by the
            // destination line length.
            inputIndex += planeLineSize;
            outputIndex += destinationLineLen;
        }
    }
}
