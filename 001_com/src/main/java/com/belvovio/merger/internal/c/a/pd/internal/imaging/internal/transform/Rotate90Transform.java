/*
 * Copies a rectangle of ARGB pixels into a destination image turned by a quarter. Source pixel at
 * column x and row y of the full image goes to row height - x - 1 and column width - y - 1, with
 * width and height taken from the size passed to the constructor. The pixel-buffer path and the
 * byte-writer fallback apply this same mapping and differ only in loop order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.transform;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p502.PixelBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.SegmentData;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.Size2;

public class Rotate90Transform extends TransformBase
{
    public Rotate90Transform(int width, int height)
    {
        super(new Size2(width, height));
    }

    @Override
    public void process(Rectangle2 area, int[] originalArgb, SegmentData segmentsData, SegmentData segmentsOriginalData)
    {
        int height = getSize().getHeight();
        int width = getSize().getWidth();
        int areaWidth = area.getWidth();
        int areaHeight = area.getHeight();
        int areaTop = area.getTop();
        int areaLeft = area.getLeft();

        PixelBuffer fillBuffer = getPixelBuffer();
        if (fillBuffer != null)
        {
            // Walks the area column by column, so source pixels are read by computed index rather
            // than in sequence; originalArgb is row-major with areaWidth entries per row.
            for (int index1 = 0; index1 < areaWidth; ++index1)
            {
                // Start of the destination row for this source column. Example: with width 3,
                // height 4 and the area at the origin, pixel x 0, y 0 lands at (4 - 0 - 1) * 3 + 3
                // - 0 - 1 = 11.
                int temp1 = (height - (index1 + areaLeft) - 1) * width;
                for (int index2 = 0; index2 < areaHeight; ++index2)
                    fillBuffer.set(width - (index2 + areaTop) - 1 + temp1, originalArgb[index1 + index2 * areaWidth]);
            }
        }
        else
        {
            BinaryWriter writer = getWriter();
            int index = 0;
            for (int index2 = 0; index2 < areaHeight; ++index2)
            {
                // Destination column for this source row. Here the loops run row by row, so index
                // simply steps through originalArgb in order.
                int tempValue = width - (index2 + areaTop) - 1;
                for (int index1 = 0; index1 < areaWidth; ++index1)
                {
                    // each pixel takes 4 bytes in the output
                    writer.seek((tempValue + (height - (index1 + areaLeft) - 1)*width)*4, 0);
                    writer.write(ByteConverter.toBytes(originalArgb[index++]), 0, 4);
                }
            }
        }
    }
}
