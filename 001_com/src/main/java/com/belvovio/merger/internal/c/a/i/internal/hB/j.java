/*
 * Encodes pixel rectangles into PackBits-compressed rows. The first pixel write builds the chain
 * once: an encoder from the inherited factory a(...), a j.a compressor sized for q() rows, and a
 * j.b adapter that feeds it. Each buffer the encoder writes is cut into rows that are compressed
 * separately into one preallocated array. When rows are finished, j.a.a(int) sends the filled part
 * of that array to the processor and then reports the row count.
 */
package com.belvovio.merger.internal.c.a.i.internal.hB;

import com.belvovio.merger.internal.c.a.i.IAdvancedBufferProcessor;
import com.belvovio.merger.internal.c.a.i.RawDataSettings;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.TiffImageException;
import com.belvovio.merger.internal.c.a.i.imageoptions.TiffOptions;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotImplementedException;

public class j extends com.belvovio.merger.internal.c.a.i.internal.hB.b {
    private com.belvovio.merger.internal.c.a.i.internal.hB.b.r b;
    private b a;

    public j(TiffOptions options, int rowWidth, int rowCount) {
        super(options, rowWidth, rowCount);
    }


    /**
     * Writes image pixels to the internal buffer, encodes them to PackBits strips
     * and passes the strips to the given <see cref="IAdvancedBufferProcessor"/>.
     * <param name="colors">Pixels array</param>
     * <param name="rectangle">Rectangle of pixels</param>
     * <param name="processor">Target for encoded rows</param>
     */
    @Override
    public void a(int[] colors, Rectangle rectangle, IAdvancedBufferProcessor processor) {
        if (b == null) {
            b = a(
                    j(),
                    this.h(),
                    this.i(),
                    I_());
            int stripRows = this.q();
            j.a packBitsEncoder = new j.a(processor, stripRows, this.j());
            packBitsEncoder.a();
            a = new b(packBitsEncoder, j());
        }
        this.b.a(colors, rectangle, a);
    }

    @Override
    public void a(byte[] bytes, Rectangle target, IAdvancedBufferProcessor processor, RawDataSettings srcParameters) {
        throw new NotImplementedException();
    }

    @Override
    protected void s() {
        if (b != null) {
            b.dispose();
            b = null;
        }
        super.s();
    }

    private static class b extends com.belvovio.merger.internal.c.a.i.internal.hD.a<j.a> {
        public b(j.a target, TiffOptions options) {
            super(target, options);
        }
        @Override
        public void finishRow() {
            finishRows(a);
        }
    }

    private static class a implements IAdvancedBufferProcessor, com.belvovio.merger.internal.c.a.i.internal.D.a {
        private final IAdvancedBufferProcessor a;
        /**
         * Bytes per uncompressed row; every incoming buffer is cut into pieces of exactly this
         * length.
         */
        private final int b;
        /**
         * Capacity of d: the worst-case compressed size of rowCount rows.
         */
        private final int c;
        private byte[] d;
        private int e;
        public a(IAdvancedBufferProcessor target, int rowCount, TiffOptions options) {
            this.a = target;
            long rowWidth = options.isTiled() ? options.getTileWidth() : options.getImageWidth();
            // Rows are rounded up to whole bytes: 24 bits per pixel over 100 pixels gives (2400 +
            // 7) / 8 = 300 bytes.
            int rowBytes = (options.getBitsPerPixel() * (int) rowWidth + 7) / 8;
            // Worst-case PackBits size of the rows
            c = (rowBytes + (rowBytes + 127) / 128) * rowCount;
            this.b = rowBytes;
        }

        /**
         * Inintialization of the encoder
         */
        @Override
        public void a() {
            // Resets the write position; encoding more rows than the capacity was sized for
            // between two calls would run past the end of d.
            d = new byte[c];
            e = 0;
        }

        /**
         * This method should be used additionally to finish row operations for encoding
         *
         * <param name="rowCount">Quantity of the finished rows since the last finish</param>
         */
        @Override
        public void a(int rowCount) {
            a.processBuffer(d, e);
            a.finishRows(rowCount);
        }

        /**
         * Encoder entry method. This method should be called for encoding operations
         *
         * <param name="buffer">Raw data values buffer</param>
         * <param name="bytesCount">Raw data values buffer length</param>
         */
        public void a(byte[] buffer, int bytesCount) {
            int bytesLeft = bytesCount;
            int srcOffset = 0;
            // Input must be whole rows: 600 bytes with 300-byte rows encodes two rows and ends
            // with bytesLeft 0, while 650 bytes encodes two rows, leaves 50 and throws.
            do {
                e = a(buffer, srcOffset, b, d, e);
                srcOffset += b;
                bytesLeft -= b;
            } while (bytesLeft >= b);
            if (bytesLeft != 0) {
                throw new TiffImageException("The strip has corrupted data and cannot be decoded.");
            }
        }
        // PackBits-encodes srcLen bytes of src into dest and returns the new dest offset.
        private static int a(byte[] src, int srcOffset, int srcLen, byte[] dest, int destOffset) {
            int repeatCount;
            int nonrepeatCount;
            // lastRepeat is the index of the row's final byte and lastNonRepeat the one before it,
            // so the literal test can look two bytes ahead without leaving the row.
            int lastRepeat = srcOffset + srcLen - 1;
            int lastNonRepeat = lastRepeat - 1;
            while (srcOffset <= lastRepeat) {
                repeatCount = 1;
                byte srcByte = src[srcOffset];
                // Counts equal neighbours, at most 127; srcOffset stops on the last byte of the
                // run.
                while ((repeatCount < 127) && (srcOffset < lastRepeat) &&
                        ((src[srcOffset] & 0xff) == (src[srcOffset + 1] & 0xff))) {
                    repeatCount++;
                    srcOffset++;
                }
                if (repeatCount > 1) {
                    srcOffset++;
                    // A run of n equal bytes is stored as the header 1 - n followed by the byte
                    // once, so five equal bytes become FC and the byte.
                    dest[destOffset++] = ((byte) (-(repeatCount - 1) & 0xff));
                    dest[destOffset++] = srcByte;
                }
                nonrepeatCount = 0;
                int nrOffset = destOffset;
                // A literal run continues while the next byte or the byte two ahead differs, so it
                // stops only before three equal bytes, at the row's end, or at 128 bytes.
                while ((nonrepeatCount < 128) &&
                        (
                                ((srcOffset < lastRepeat) &&
                                        ((src[srcOffset] & 0xff) !=
                                                (src[srcOffset + 1] & 0xff)))
                                        ||
                                        ((srcOffset < lastNonRepeat) &&
                                                ((src[srcOffset] & 0xff) !=
                                                        (src[srcOffset + 2] & 0xff))))) {

                    nonrepeatCount++;
                    destOffset++;
                    dest[destOffset] = src[srcOffset++];
                }
                if (nonrepeatCount > 0) {
                    dest[nrOffset] = ((byte) ((nonrepeatCount - 1) & 0xff));
                    destOffset++;
                }
                // A single byte left over at the end is appended to the open literal run by
                // raising its header, or written as its own literal with header 0.
                if (srcOffset == lastRepeat) {
                    if ((nonrepeatCount > 0) &&
                            (nonrepeatCount < 128)) {
                        dest[nrOffset]++;
                    } else {
                        dest[destOffset++] = 0;
                    }
                    dest[destOffset++] = src[srcOffset++];
                }
            }
            // For the row A A A B C the result is FE A, then 01 B C: five bytes.
            return destOffset;
        }
        @Override
        public final void finishRow() {
            throw new NotImplementedException();
        }
        @Override
        public final void finishRows(int rowCount) {
            throw new NotImplementedException();
        }
        @Override
        public final void processBuffer(byte[] buffer, int bytesCount) {
            a(buffer, bytesCount);
        }
    }
}
