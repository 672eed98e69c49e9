package com.belvovio.merger.internal.c.a.i.internal.bmp.pixelloaders;

import com.belvovio.merger.internal.c.a.i.DisposableObject;
import com.belvovio.merger.internal.c.a.i.IColorPalette;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.drawing.internal.cache.PaletteWrapper;

public class IconImageReader extends DisposableObject {
    public static final int BITS_PER_BYTE = 8;
    private final BmpInfoHeader bitmapInfo;

    private final StreamContainer stream;
    private final IColorPalette palette;

    private PaletteWrapper paletteWrapper;

    /**
     * Only the stream is checked for null. paletteWrapper stays null when there is no palette.
     */
    protected IconImageReader(BmpInfoHeader bitmapInfo, StreamContainer streamContainer, IColorPalette palette) {
        if (streamContainer == null) {
            throw new ArgumentNullException("streamContainer");
        }

        this.bitmapInfo = bitmapInfo;
        stream = streamContainer;
        this.palette = palette;

        if (palette != null) {
            paletteWrapper = new PaletteWrapper(palette);
        }

    }

    public final boolean isInverted() {
        return bitmapInfo.isInverted();
    }

    protected IColorPalette getPalette() {
        return palette;
    }

    protected IColorPalette getPaletteWrapper() {
        return paletteWrapper;
    }

    protected BmpInfoHeader getBitmapInfo() {
        return bitmapInfo;
    }

    protected StreamContainer getStream() {
        return stream;
    }

    /**
     * Worked example: with 4 bits per pixel, left 3 and right 7, the start bit is 12. That gives
     * startPosition 1 and bitOffset 4. The end bit is 28, which gives usedBytes 3 and
     * endsOnByteBoundary false.
     */
    public RowLayout computeRegion(Rectangle targetRect) {

		/*
		Picture data is stored in bitmap file as list of bytes. A single byte may contain information about
		one or more pixels. The bits_per_pixels parameter lets us know how many bits are used to encode one pixel.
		In general: The i-th pixel is encoded in the (i * bits_per_pixel / BITS_PER_BYTE) byte
		(counting from 0). The offset of the pixel inside the byte is (i * bits_per_pixel) % BITS_PER_BYTE.
		A single pixel may be divided between two bytes when (i * bits_per_pixel) % BITS_PER_BYTE
		is > (BITS_PER_BYTE - bits_per_pixel).
		The code below computes the byte range and the row step needed to read the rectangle's rows.
		*/

        RowLayout result = new RowLayout();

        int startPixelBitPos = bitmapInfo.getBitsPerPixel() * targetRect.getLeft();
        result.startPosition = startPixelBitPos / BITS_PER_BYTE;
        result.bitOffset = startPixelBitPos % BITS_PER_BYTE;

        int endPixelBitPos = bitmapInfo.getBitsPerPixel() * targetRect.getRight();
        long rightAlignedBufferPosOffset = (endPixelBitPos - 1) / BITS_PER_BYTE + 1;
        int rowStride = bitmapInfo.getRowStride();
        result.usedBytes =
                (int) (rightAlignedBufferPosOffset - result.startPosition);

        // A rectangle that reaches the image's right edge reads up to the full row stride, padding
        // included. usedBytes still counts only the pixel bytes.
        if (targetRect.getRight() == bitmapInfo.getWidth()) {
            rightAlignedBufferPosOffset = rowStride;

            result.endsOnByteBoundary = true;

        } else {
            result.endsOnByteBoundary = ( ((endPixelBitPos & 7) == 0));
        }
        result.bytesToRead = (int) (rightAlignedBufferPosOffset - result.startPosition);

        // Up to here startPosition is relative to the row. From this point it is an absolute
        // stream offset.
        result.startPosition += bitmapInfo.getDataOffset();

        // A negative height means rows are stored top-down.
        if (bitmapInfo.getHeight() < 0) {
            // The long casts keep row-times-stride products from overflowing int on large images.
            result.startPosition += (long) targetRect.getTop() * (long) rowStride;
            result.rowStep = rowStride;
        } else {
            // In bottom-up storage, top row t sits at stored row height - 1 - t. For example,
            // height 10 and top 2 give row 7, and the negative step walks up the file.
            result.startPosition += (long) (bitmapInfo.getHeight() - 1 - targetRect.getTop()) * (long) rowStride;
            result.rowStep = -rowStride;
        }

        return result;
    }
}
