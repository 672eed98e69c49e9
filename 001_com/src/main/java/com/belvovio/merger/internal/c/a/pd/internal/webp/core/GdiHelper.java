package com.belvovio.merger.internal.c.a.pd.internal.webp.core;

import com.belvovio.merger.internal.c.a.pd.internal.cache.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleI;
import com.belvovio.merger.internal.c.a.pd.internal.exceptions.UnsupportedFormatException;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.BitmapData;
import com.belvovio.merger.internal.c.a.pd.internal.io.ByteOrder;

/**
 * Copies pixels between packed int ARGB arrays and 32 bpp bitmaps through locked bits.
 */
@ApiType
@Static
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Core.GdiHelper")
public class GdiHelper {

    /**
     * Fills an array of pixels with the pixels of a portion of a Bitmap.
     *
     * @param bitmap
     *        A Bitmap to take the pixel data from.
     * @param pixelBytes
     *        An array of ARGB values.
     * @param area
     *        The portion of the Bitmap to pull the pixels from.
     * @throws UnsupportedFormatException
     *         Only 32ARGB is supported.
     */
    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.GdiHelper.FillPixels(Bitmap,int[],Rectangle)")
    public static void fillPixels(Bitmap2 bitmap, int[] pixelBytes, Rectangle2 area)
    {
        // 2498570 is the 32 bpp ARGB pixel format
        if (bitmap.getPixelFormat() != 2498570) {
            throw new UnsupportedFormatException("Support 32ARGB format only");
        }

        // The whole bitmap is locked, so the offsets below use bitmap coordinates and area only
        // selects the pixels. Area must lie inside the bitmap, and this is not checked.
        BitmapData bitmapData = bitmap.lockBits(new RectangleI(0, 0, bitmap.getWidth(), bitmap.getHeight()).copy(), 1, bitmap.getPixelFormat());

        try {
            final int bpp = 4;
            int[] pixels = pixelBytes;
            // The array is filled row by row with rows of area width. It needs at least
            // width*height entries. For example, area (2,1,3,2) puts row 1, x 2..4 into entries
            // 0..2 and row 2 into entries 3..5.
            for (int y = area.getTop(); y < area.getBottom(); y++) {
                int row = (y - area.getTop()) * area.getWidth();
                int stride = y * bitmapData.getStride();
                int col = row;
                for (int x = area.getLeft(); x < area.getRight(); x++) {
                    // Rows are addressed by stride, not width*4, because stride is the byte length
                    // of a bitmap row and may include padding.
                    int offset = stride + x * bpp;
                    int color = ByteOrder.readInt(bitmapData.getScan0() , offset);
                    pixels[col++] = color;
                }
            }
        }
        finally {
            // Unlocking in finally keeps the bitmap from staying locked if a read throws.
            bitmap.unlockBits(bitmapData);
        }
    }

    /**
     * Fills a portion of a Bitmap from an array of pixels.
     *
     * @param bitmap
     *        The Bitmap you want to fill with the pixel data.
     * @param pixelBytes
     *        An array of ARGB values.
     * @param area
     *        The portion of the Bitmap to fill.
     * @throws UnsupportedFormatException
     *          Only 32ARGB is supported.
     */
    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Core.GdiHelper.FillBitmap(Bitmap,int[],Rectangle)")
    public static void fillBitmap(Bitmap2 bitmap, int[] pixelBytes, Rectangle2 area)
    {
        RectangleI rect = new RectangleI(0, 0, bitmap.getWidth(), bitmap.getHeight());
        int lockMode = 2;
        // 2498570 is the 32 bpp ARGB pixel format
        if (bitmap.getPixelFormat() != 2498570) {
            throw new UnsupportedFormatException("Support 32ARGB format only");
        }
        // Lock the bitmap's bits.
        BitmapData bmpData =
                bitmap.lockBits(rect.copy(), lockMode, bitmap.getPixelFormat());
        try {
            final int bpp = 4;
            int stride = bmpData.getStride();

            int index = 0;
            // The byte offset starts at the area's top row and advances by stride. The array index
            // advances by area width, so the array holds no padding.
            int offset = area.getTop() * stride;
            for (int y = area.getTop(); y < area.getBottom(); y++) {
                int col = index;
                for (int x = area.getLeft(); x < area.getRight(); x++) {
                    int color = pixelBytes[col++];
                    int pixelOffset = offset + x * bpp;
                    ByteOrder.writeInt(bmpData.getScan0() , pixelOffset, color);
                }

                index += area.getWidth();
                offset += stride;
            }
        } finally {
            // Unlock the bits.
            bitmap.unlockBits(bmpData);
        }
    }
}
