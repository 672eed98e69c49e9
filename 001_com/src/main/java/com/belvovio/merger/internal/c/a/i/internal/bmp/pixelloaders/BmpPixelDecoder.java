/*
 * Writes a rectangle of int pixels into the bitmap stream at positions taken from a RowLayout
 * computed for that rectangle. readPixels hands a byte scanline to the subclass's decodeRow and
 * then writes it, either whole for RLE (using the buffer set through setBuffer) or row by row; DXT
 * headers go through BmpCompression.encode instead. Below 8 bits several pixels share a byte, so
 * partialByte carries a byte straddling two rectangles into the next call, and bitMasks selects
 * each pixel's bits within it.
 */
package com.belvovio.merger.internal.c.a.i.internal.bmp.pixelloaders;

import com.belvovio.merger.internal.shared.graphics.imaging.IColorPalette;
import com.belvovio.merger.internal.shared.graphics.imaging.Rectangle;
import com.belvovio.merger.internal.shared.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.shared.graphics.imaging.coreexceptions.OperationInterruptedException;
import com.belvovio.merger.internal.shared.graphics.imaging.multithreading.IInterruptMonitor;
import com.belvovio.merger.internal.shared.graphics.imaging.multithreading.InterruptMonitor;

public abstract class BmpPixelDecoder extends IconImageReader {
    private int[] bitMasks;
    /**
     * Set from a row's last byte in readPixels or built up by packBits, and cleared to 0 once
     * packBits stores it.
     */
    private byte partialByte;
    private byte[] buffer;

    protected BmpPixelDecoder(BmpInfoHeader bmpInfo, StreamContainer stream, IColorPalette palette) {
        super(bmpInfo, stream, palette);
        int bitCount = bmpInfo.getBitCount();
        // Only depths below 8 get masks; otherwise bitMasks stays null, so packBits relies on a
        // sub-byte depth.
        if ((bitCount & 0xffff) < 8) {
            int mul = 8 / (bitCount & 0xffff);
            int mask = (1 << (bitCount & 0xffff)) - 1;
            bitMasks = new int[mul];
            for (int i = 0; i < mul; i++) {
                // Masks run from the high bits down: for 4 bits mul is 2 and the masks are 0xF0
                // then 0x0F; for 1 bit there are eight, 0x80 down to 0x01.
                bitMasks[i] = mask << (bitCount & 0xffff) * (mul - i - 1);
            }
        }
    }

    public byte[] getBuffer() {
        return this.buffer;
    }

    public void setBuffer(byte[] value) {
        this.buffer = value;
    }

    public final boolean isCompressed() {
        long compression = getBitmapInfo().getCompression();
        return !com.belvovio.merger.internal.shared.graphics.imaging.internal.compression.BmpCompression.isUncompressed(compression);
    }

    public void readPixels(Rectangle bounds, int[] dest) {
        int bytesWidth;
        byte[] scanline;

        // DXT data skips the layout and partial-byte handling entirely and is written at the
        // stream's current position.
        if (getBitmapInfo().isDxtCompressed()) {
            writeRgbRectangle(dest, bounds);
        } else {
            RowLayout layout = computeRegion(bounds);
            bytesWidth = layout.rowByteCount;
            scanline = new byte[bytesWidth * bounds.getHeight()];

            // A rectangle starting mid-byte resumes the byte carried over from the previous call.
            if (layout.leadingBitOffset != 0) {
                scanline[0] = partialByte;
            }

            decodeRow(scanline, dest, bounds, layout);

            // For RLE the bytes written are whatever getBuffer holds after decodeRow, not the
            // local scanline.
            boolean isRle = getBitmapInfo().isRleCompressed();
            if (isRle) {
                scanline = getBuffer();
            }

            // Exclude the last byte from the row width and carry it over as the partial byte
            if (!layout.endsOnByteBoundary) {
                layout.rowByteCount--;
                partialByte = scanline[scanline.length - 1];
            }

            // RLE output is written in one piece at the current position, without per-row seeking.
            if (isRle) {
                getStream().write(scanline);
            } else {
                writeRows(scanline, layout.rowByteCount, layout.bufferRowByteCount, layout.startPosition, layout.rowStride, bounds.getHeight());
            }
        }
    }

    public void readPixelRow(Rectangle bounds, byte[] scanline, int destIndex) {
        RowLayout layout = computeRegion(bounds);

        // True when the rectangle reaches the right edge of the image
        boolean isCutRight = bounds.getRight() == getBitmapInfo().getWidth();

        boolean isPartialByteAppended = false;
        // The first byte is shared with the previous rectangle, so its bits are merged into
        // partialByte first.
        if (layout.leadingBitOffset != 0) {
            int unitBitCount = getBitmapInfo().getBitCount() & 0xffff;
            int width = bounds.getWidth() * unitBitCount;
            packBits(unitBitCount, layout.leadingBitOffset / unitBitCount, width, scanline, destIndex, isCutRight);
            isPartialByteAppended = true;
        }

        if (!layout.endsOnByteBoundary) {
            // exclude last byte
            layout.rowByteCount--;

            int unitBitCount = getBitmapInfo().getBitCount() & 0xffff;
            int leftBits = bounds.getLeft() * unitBitCount;
            int rightBits = bounds.getRight() * unitBitCount;

            // Index of the byte holding the last pixel: for 4 bits, left 0 and right 3, rightBits
            // is 12 and this is destIndex + 1; startPosition then is 4 and endPosition clamps to
            // 0, so packBits merges the high nibble.
            int lastDestIndex = (rightBits - 1) / 8 - leftBits / 8 + destIndex;
            // Skipped when the first and last pixels fall in the same byte that was just merged,
            // so it is not merged twice.
            if (!isPartialByteAppended || lastDestIndex != destIndex) {
                int startPosition = rightBits % 8;
                int width = bounds.getWidth() * unitBitCount;
                int endPosition = startPosition - width;
                if (endPosition < 0) {
                    endPosition = 0;
                }
                packBits(unitBitCount, endPosition / unitBitCount, startPosition - endPosition, scanline, lastDestIndex, isCutRight);
            }
        }

        writeRows(scanline, layout.rowByteCount, layout.bufferRowByteCount, layout.startPosition, layout.rowStride, bounds.getHeight());
    }

    protected abstract void decodeRow(byte[] scanline, int[] dest, Rectangle bounds, RowLayout layout);

    private void writeRgbRectangle(int[] buffer, Rectangle bounds) {
        // Buffer size comes from the rectangle's width and height only.
        byte[] scanline = new byte[com.belvovio.merger.internal.shared.graphics.imaging.internal.compression.BmpCompression.computeEncodedSize(bounds.getWidth(), bounds.getHeight())];
        com.belvovio.merger.internal.shared.graphics.imaging.internal.compression.BmpCompression.encode(getBitmapInfo().getCompression(), buffer, scanline, bounds);
        getStream().write(scanline);
    }

    private void writeRows(byte[] scanline, int width, int lastWidth, long cursor, long rowShift, int rowCount) {
        IInterruptMonitor monitor = InterruptMonitor.getThreadLocalInstance();
        // If the scanline holds exactly rowCount rows of width bytes, rows step by width;
        // otherwise by lastWidth. Example: width 10, 3 rows, 30 bytes gives steps of 10.
        int wrapInc = (scanline.length == width * rowCount) ? width : lastWidth;
        StreamContainer stream = getStream();

        for (int wrapIndex = 0, index = 0; index < rowCount; index++) {
            // Checked on rows 0, 64, 128 and so on, so an interrupt stops output between rows.
            if ((index & 63) == 0 && monitor.isInterrupted()) {
                throw new OperationInterruptedException("The operation has been interrupted.");
            }
            stream.setPosition(cursor);
            stream.write(scanline, wrapIndex, wrapInc);
            wrapIndex += wrapInc;
            cursor += rowShift;
        }
    }

    // ORs the masked bits of scanline[packedDestIndex] into the partial byte and stores it
    // back once the byte is full or the row ends at the right edge of the image.
    private void packBits(int count, int index, int length, byte[] scanline, int packedDestIndex, boolean isCutRight) {
        // Each step consumes count bits of length and one mask; it stops at the byte's end or when
        // the length runs out.
        for (; index < bitMasks.length && length > 0; length -= count, index++) {
            partialByte |= (scanline[packedDestIndex] & bitMasks[index]);
        }

        // A byte is stored only when all its masks are filled or the rectangle reaches the image's
        // right edge; otherwise it stays in partialByte for the next call.
        if (index == bitMasks.length || isCutRight) {
            scanline[packedDestIndex] = partialByte;
            partialByte = 0;
        }
    }
}
