/*
 * Writes a rectangle of ARGB pixels, given row by row in originalArgb, into a destination image
 * mirrored left to right. Each pixel keeps its row, but its column x becomes width - x - 1. The
 * target is the base class's pixel buffer or, when that is null, its writer, where each pixel
 * fills 4 bytes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.transform;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p502.PixelBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.SegmentData;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.Size2;

public class FlipHorizontalTransform extends TransformBase
{
    public FlipHorizontalTransform(int width, int height)
    {
        super(new Size2(width, height));
    }

    @Override
    public void process(Rectangle2 area, int[] originalArgb, SegmentData segmentsData, SegmentData segmentsOriginalData)
    {
        int width = getSize().getWidth();
        int areaWidth = area.getWidth();
        int areaHeight = area.getHeight();
        int index = 0;
        int areaTop = area.getTop();
        int areaLeft = area.getLeft();

        PixelBuffer fillBuffer = getPixelBuffer();
        if (fillBuffer != null)
        {
            // Source pixels are consumed in row-major order through index. Example: with width 4,
            // area left 1 and top 2, the first pixel goes to 4 - 1 - 1 + 2 * 4 = 10, which is row
            // 2, column 2.
            for (int index2 = 0; index2 < areaHeight; ++index2)
            {
                for (int index1 = 0; index1 < areaWidth; ++index1)
                    fillBuffer.set(width - (index1 + areaLeft) - 1 + (index2 + areaTop) * width, originalArgb[index++]);
            }
        }
        else
        {
            BinaryWriter writer = getWriter();
            for (int index2 = 0; index2 < areaHeight; ++index2)
            {
                for (int index1 = 0; index1 < areaWidth; ++index1)
                {
                    // Same pixel index as the buffer path, times 4 to turn it into a byte offset
                    // from the start of the writer.
                    writer.seek((width - (index1 + areaLeft) - 1 + (index2 + areaTop) * width) * 4, 0);
                    writer.write(ByteConverter.toBytes(originalArgb[index++]), 0, 4);
                }
            }
        }
    }

}
