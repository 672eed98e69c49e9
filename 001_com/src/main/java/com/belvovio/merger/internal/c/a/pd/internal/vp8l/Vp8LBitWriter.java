package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.bits.PixelMath;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ArrayCopy;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.webp.core.DisposableObject2;

/// <summary>
/// Handles encoding of the VP8L data.
/// </summary>

@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter")
public class Vp8LBitWriter extends DisposableObject2 {

    /// <summary>
    /// Number of bytes the buffer grows by in <see cref="Resize"/>.
    /// </summary>

    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.StepSize")
    private static final int stepSize = 1024;

    /// <summary>
    /// Max bits written by <see cref="PutBits(int,int)"/>
    /// </summary>

    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.Vp8LWriterBits")
    private static final int writerBits = 32;

    /// <summary>
    /// Max bytes written by <see cref="PutBits(int,int)"/>
    /// </summary>

    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.Vp8LWriterBytes")
    private static final int writerBytes = 4;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.bits")
    private long bits;

    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.buffer")
    private final ArrayCopy buffer;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.pos")
    private int pos;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.used")
    private int used; // how many bits are left to output


    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.#ctor(int)")
    public Vp8LBitWriter(int initialSize) {
        buffer = new ArrayCopy(initialSize);
        pos = 0;
    }

    /// <summary>
    /// Gets the buffer.
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.Buffer")
    public final ByteArrayBuffer getBuffer() {
        return buffer;
    }

    /// <summary>
    /// Finishes writing by flushing the pending bits into the buffer.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.Finish()")
    public final void finish() {
        // flush any pending bits
        if (pos + ((used + 7) >> 3) > buffer.getLength()) {
            resize();
        }

        // Pending bits go out one byte at a time, lowest first. A partial final byte keeps its
        // unused upper bits as whatever lies above used in bits.
        while (used > 0) {
            buffer.setByte(pos++, (byte) bits);

            bits >>= 8;
            used -= 8;
        }

        // used can end negative, for example 3 - 8 = -5, so it is reset to zero.
        used = 0;
    }

    /// <summary>
    /// Writes the encoded bytes of the image to the provided stream.
    /// </summary>
    /// <param name="stream">The stream to write to.</param>
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.WriteToStream(Stream)")
    public final void writeToStream(Stream stream) {
        // Only bytes up to pos are written. Bits still pending in the accumulator are left out
        // unless finish() ran first.
        buffer.writeTo(stream, 0L, pos);
    }

    /// <summary>
    /// Gets the number of bytes used.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.NumBytes()")
    public final int getNumBytes() {
        // Pending bits are rounded up to whole bytes. For example, pos = 10 and used = 9 gives 10
        // + 2 = 12.
        return pos + ((used + 7) >> 3);
    }

    /// <summary>
    /// This function writes bits into bytes in little endian order.
    /// </summary>
    /// <param name="bits">The bits to write.</param>
    /// <param name="numberOfBits">The number bits to write.</param>
    @Exported
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.PutBits(int,int)")
    public final void putBits(int bits, int numberOfBits) {
        if (numberOfBits > 0) {
            // Flushing before appending keeps used below 32 here. With at most 32 new bits, the
            // pending bits then fit in the 64-bit accumulator.
            if (used >= writerBits) {
                flushBits();
            }

            // Only the low numberOfBits of bits may be set, since the whole value is ORed in. Any
            // higher set bit would corrupt the fields written after it.
            this.bits |= (long) bits << used;
            used += numberOfBits;
        }
    }

    /// <inheritdoc/>
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.ReleaseManagedResources()")
    protected void releaseManagedResources() {
        super.releaseManagedResources();
    }

    /// <summary>
    /// This function writes the accumulated bytes into the <see cref="buffer"/>.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.PutBitsFlushBits()")
    private void flushBits() {
        // If needed, make some room by growing the buffer.
        if (pos + writerBytes > buffer.getLength()) {
            resize();
        }

        // Only the low 32 bits are emitted, as four bytes with the lowest byte first.
        PixelMath.writeLittleEndian(buffer, (int) bits, pos);
        pos += writerBytes;

        // The bits already written are shifted out so the remaining pending bits start at bit 0.
        bits >>= writerBits;
        used -= writerBits;
    }

    /// <summary>
    /// Resizes the buffer, to prevent overflowing.
    /// </summary>
    @Internal2
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Vp8LBitWriter.Resize()")
    private void resize() {
        // A single step is enough because each flush writes at most four bytes. With an initial
        // size of 0, the first flush grows the buffer to 1024 bytes.
        buffer.setLength(buffer.getLength() + stepSize);
    }

}
