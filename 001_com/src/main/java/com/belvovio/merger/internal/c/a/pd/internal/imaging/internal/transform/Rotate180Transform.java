/*
 * Copies a rectangle of ARGB pixels, given row by row in originalArgb, into a destination image
 * turned half a turn. Source column x becomes width - x - 1 and source row y becomes height - y -
 * 1, using the size passed to the constructor. The target is the base class's pixel buffer or,
 * when that is null, its writer at 4 bytes per pixel.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.transform;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p502.PixelBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.ByteConverter;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.SegmentData;
import com.belvovio.merger.internal.c.a.pd.internal.l61y.Size2;

public class Rotate180Transform extends TransformBase
{
    public Rotate180Transform(int width, int height)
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
        int index = 0;
        int areaTop = area.getTop();
        int areaLeft = area.getLeft();

        PixelBuffer fillBuffer = getPixelBuffer();
        if (fillBuffer != null)
        {
            // Example: with width 4, height 3 and the area at the origin, the first pixel goes to
            // 4 - 0 - 1 + (3 - 0 - 1) * 4 = 11, the last pixel of the image.
            for (int index2 = 0; index2 < areaHeight; ++index2)
            {
                for (int index1 = 0; index1 < areaWidth; ++index1)
                    fillBuffer.set(width - (index1 + areaLeft) - 1 + (height - (index2 + areaTop) - 1) * width, originalArgb[index++]);
            }
        }
        else
        {
            for (int index2 = 0; index2 < areaHeight; ++index2)
            {
                for (int index1 = 0; index1 < areaWidth; ++index1)
                {
                    // Same destination index as the buffer path, times 4 for a byte offset; the
                    // writer is fetched from the base class for every pixel.
                    getWriter().seek((width - (index1 + areaLeft) - 1 + (height - (index2 + areaTop) - 1) * width) * 4, 0);
                    getWriter().write(ByteConverter.toBytes(originalArgb[index++]), 0, 4);
                }
            }
        }
    }
}
