package com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters;

import com.belvovio.merger.internal.external.imaging.api.Rectangle;

/// <summary>
/// Reinterprets pixel data in same pixel format. Just copies data from source to destination stream.
/// </summary>
public class CopyPixelConverter extends PixelConverter
{
    /**
     * Copies destinationLineLen times areaHeight contiguous bytes, so the source rows must use
     * that same stride; srcLineSize is not consulted.
     */
    @Override
    protected void convertLine(byte[] sourceData, int dataOffset, int bitsOffsetX, int areaWidth, int areaHeight,
                        byte[] destinationData, int outputDataOffset, int destinationLineLen)
    {
        // No color depth conversion is needed, just copy the input data to the output.
        System.arraycopy(sourceData, dataOffset, destinationData, outputDataOffset, destinationLineLen * areaHeight);
    }

    /**
     * Writes one byte per channel per pixel, starting at destination index 0, with rows back to
     * back. Planes are indexed at y times imageWidth from each plane's start.
     */
    @Override
    protected void convertRegion(Rectangle convertingRect, byte[][] sourceData, int dataOffset, int bitsOffsetX, int areaWidth, int areaHeight,
                        byte[] destinationData, int outputDataOffset, int destinationLineLen, int imageWidth)
    {
        // No color depth conversion is needed, just interleave the input planes to the output.
        int outputIndex = 0;
        int channelCount = srcFormat.getChannelsCount();

        int bottom = convertingRect.getBottom();
        int right = convertingRect.getRight();
        int left = convertingRect.getLeft();

        for (int y = convertingRect.getTop(); y < bottom; y++)
        {
            int planeDataOffset = y * imageWidth;

            for (int x = left; x < right; x++)
            {
                for (int i = 0; i < channelCount; i++)
                {
                    destinationData[outputIndex++] = sourceData[i][planeDataOffset + x];
                }
            }
        }
    }
}
