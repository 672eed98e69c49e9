/*
 * Writes a thumbnail resource whose pixel data is stored as three separate colour planes. saveData
 * first writes the shared thumbnail header through saveCommonData. It then splits each ARGB pixel
 * into blue, green and red bytes, writing all blue bytes first, then all green, then all red, and
 * drops alpha. A scratch buffer is requested for all three planes: when it is as large as
 * requested, the planes are filled and written at once; otherwise they are streamed through the
 * smaller buffer in chunks. The buffer is released in the finally block.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources;

import com.belvovio.merger.internal.embedded.lib.imaging.StreamContainer;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.util.BufferHelper;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.memory.ByteBlock;
import com.belvovio.merger.internal.embedded.lib.imaging.internal.helpers.MathHelper;

/**
 * Thumbnail resource.
 */
public final class Thumbnail4Resource extends ThumbnailResource {

    /**
     * Ctor.
     */
    public Thumbnail4Resource() {
        setID((short) 1033);
    }

    @Override
    protected void saveData(StreamContainer writer) {
        saveCommonData(writer);
        int[] thumbnailPixels = getThumbnailArgb32Data();
        ByteBlock rawData = BufferHelper.allocate(thumbnailPixels.length * 3);
        try {
            // The allocator may return a smaller block than requested, so the real size decides
            // which path runs.
            int len = rawData.getSize();

            if (len == thumbnailPixels.length * 3)
            {
                int n = thumbnailPixels.length;
                int n2 = n * 2;
                for (int i = 0; i < thumbnailPixels.length; i++)
                {
                    int pixel = thumbnailPixels[i];
                    byte nR = (byte)((pixel >> 16) & 255);
                    byte nG = (byte)((pixel >> 8) & 255);
                    byte nB = (byte)((pixel >> 0) & 255);
                    // Plane offsets are i for blue, i + n for green and i + 2n for red; with 4
                    // pixels, pixel 1 puts blue at 1, green at 5 and red at 9.
                    rawData.set(i, nB); // B
                    rawData.set(i + n, nG); // G
                    rawData.set(i + n2, nR); // R
                }
                BufferHelper.write(writer.getStream(), rawData, 0, len);
            }
            else
            {
                // The buffer is smaller than the whole image, so each plane is written in chunks
                int nDstOff = 0;
                // nDstOff is not reset between planes, so a partly filled buffer carries over and
                // the next plane keeps filling it.
                int nSrcOff = 0;
                int nSrcCur = thumbnailPixels.length;
                while (nSrcCur > 0)
                {
                    // Copies as many pixels as fit in the remaining buffer space, but no more than
                    // what is left of this plane.
                    int nWRC = MathHelper.minInt(nSrcCur, len - nDstOff); //wrc - write real count
                    nSrcCur -= nWRC;
                    while (nWRC > 0)
                    {
                        byte data = (byte)((thumbnailPixels[nSrcOff++] >> 0) & 255);
                        rawData.set(nDstOff++, data);
                        nWRC--;
                    }
                    // The buffer is flushed only when full. For example, with 10 pixels and a
                    // 16-byte buffer: blue fills 10 bytes, green adds 6 and 16 are flushed, then
                    // green adds 4 and red 10, leaving 14 bytes for the final write.
                    if (nDstOff == len)
                    {
                        BufferHelper.write(writer.getStream(), rawData, 0, nDstOff);
                        nDstOff = 0;
                    }
                }
                // Restarts from the first pixel for the green plane, which uses a shift of 8.
                nSrcOff = 0;
                nSrcCur = thumbnailPixels.length;
                while (nSrcCur > 0)
                {
                    int nWRC = MathHelper.minInt(nSrcCur, len - nDstOff); //wrc - write real count
                    nSrcCur -= nWRC;
                    while (nWRC > 0)
                    {
                        byte data = (byte)((thumbnailPixels[nSrcOff++] >> 8) & 255);
                        rawData.set(nDstOff++, data);
                        nWRC--;
                    }
                    if (nDstOff == len)
                    {
                        BufferHelper.write(writer.getStream(), rawData, 0, nDstOff);
                        nDstOff = 0;
                    }
                }
                // Restarts again for the red plane, which uses a shift of 16.
                nSrcOff = 0;
                nSrcCur = thumbnailPixels.length;
                while (nSrcCur > 0)
                {
                    int nWRC = MathHelper.minInt(nSrcCur, len - nDstOff); //wrc - write real count
                    nSrcCur -= nWRC;
                    while (nWRC > 0)
                    {
                        byte data = (byte)((thumbnailPixels[nSrcOff++] >> 16) & 255);
                        rawData.set(nDstOff++, data);
                        nWRC--;
                    }
                    if (nDstOff == len)
                    {
                        BufferHelper.write(writer.getStream(), rawData, 0, nDstOff);
                        nDstOff = 0;
                    }
                }
                // Writes whatever remains after the red plane; this is zero bytes when the last
                // chunk exactly filled the buffer.
                BufferHelper.write(writer.getStream(), rawData, 0, nDstOff);
            }
        } finally {
            // The buffer is released even if a write throws.
            BufferHelper.release(rawData);
        }
    }
}
