/*
 * Copies source bytes to the destination unchanged, either as one block for the whole area or row
 * by row.
 */
package com.belvovio.merger.internal.external.imaging.api.internal.pixelconverters;

/**
 * Reinterprets pixel data in same pixel format. Just copies data from source to destination stream.
 */
final class DirectCopyPixelConverter extends PixelConverter
{
    private boolean useDirectCopy;

    @Override
    protected void afterInitialize()
    {
        // A single block copy keeps rows aligned only when the source and destination lines have
        // the same length.
        useDirectCopy = destLineSize == srcLineSize;
    }

    @Override
    protected void convertLine(byte[] sourceData, int dataOffset, int bitsOffsetX, int areaWidth, int areaHeight,
                        byte[] destinationData, int outputDataOffset, int destinationLineLen)
    {
        // checks for the number of source pixel bytes to correctly copy them.
        int outputRowEndByte = (bitsOffsetX + areaWidth * srcBitsPerPixel - 1) / 8;
        int outputRowStartByte = bitsOffsetX / 8;
        boolean wholeAreaCheck = useDirectCopy && areaHeight > 1 && outputRowStartByte == 0 && outputRowEndByte == lastByteIndex;
        if (wholeAreaCheck)
        {
            System.arraycopy(sourceData, dataOffset, destinationData, outputDataOffset, destinationLineLen * areaHeight);
        }
        else
        {
            // The row byte span comes from source bits. With bitsOffsetX 0, width 10 and 4 bits
            // per pixel, the end byte is 4, so 5 bytes are copied per row at srcLineSize strides.
            int bytesCount = outputRowEndByte - outputRowStartByte + 1;
            int inputIndex = dataOffset;
            for (int y = 0; y < areaHeight; y++)
            {
                System.arraycopy(sourceData, inputIndex, destinationData, y * destinationLineLen + outputDataOffset, bytesCount);
                inputIndex += srcLineSize;
            }
        }
    }
}
