package com.belvovio.merger.internal.c.a.pd.internal.buffer.wrappers;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.IndexerMetadata;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.boxing.Token;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.webp.core.DisposableObject2;

/**
 * The byte array wrapper.
 */
@ApiType
@DocReference(id = "T:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.ByteArrayWrapper")
public class ByteArrayWrapper extends DisposableObject2 implements ByteArrayBuffer {
    /**
     * This holds the caller's array itself, not a copy, so writes through setItem are visible to
     * the caller. It is set to null on dispose, after which every accessor throws
     * NullPointerException.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.ByteArrayWrapper.array")
    private byte[] array;

    /**
     * Initializes a new instance of the <see cref="ByteArrayWrapper"/> class.
     *
     * @param array The array.
     */
    @Exported
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.ByteArrayWrapper.#ctor(byte[])")
    public ByteArrayWrapper(byte[] array) {
        // A null array is rejected here, so every method can assume array is non-null until
        // dispose.
        if (array == null) {
            throw new ArgumentNullException2("array");
        }

        this.array = array;
    }

    /**
     * Gets the array.
     *
     * @return The array.
     */
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.ByteArrayWrapper.Array")
    public final byte[] getArray() {
        return array;
    }


    /**
     * Gets the number of elements contained in the buffer.
     *
     * @return The count.
     */
    @Override
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.ByteArrayWrapper.Count")
    public final int getCount() {
        return array.length;
    }

    /**
     * Gets the number of elements contained in the buffer.
     *
     * @return The long length.
     */
    @Override
    @PropertyMarker
    @Exported
    @DocReference(id = "P:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.ByteArrayWrapper.LongLength")
    public final long getLongLength() {
        return ArrayUtil.lengthOf(array).toLong();
    }

    /**
     * Gets an element in the buffer by index.
     *
     * @param index The index.
     * @return The element.
     */
    @Override
    @IndexerMetadata
    @Exported
    @DocReference(id = "I:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.ByteArrayWrapper.Index")
    public final byte getItem(int index) {
        return array[index];
    }

    /**
     * Sets an element in the buffer by index.
     *
     * @param index The index.
     * @param value The value.
     */
    @Override
    @IndexerMetadata
    @Exported
    @DocReference(id = "I:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.ByteArrayWrapper.Index")
    public final void setItem(int index, byte value) {
        array[index] = value;
    }


    /**
     * Gets an element in the buffer by long index.
     *
     * @param index The index.
     * @return The element.
     */
    @Override
    @IndexerMetadata
    @Exported
    @DocReference(id = "I:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.ByteArrayWrapper.Index")
    public final byte getItemLong(long index) {
        // The long index is narrowed to int, so values past Integer.MAX_VALUE wrap. For example,
        // 4294967301L becomes index 5.
        return array[(int) index];
    }

    /**
     * Sets an element in the buffer by long index.
     *
     * @param index The index.
     * @param value The value.
     */
    @Override
    @IndexerMetadata
    @Exported
    @DocReference(id = "I:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.ByteArrayWrapper.Index")
    public final void setItemLong(long index, byte value) {
        array[(int) index] = value;
    }


    /**
     * Writes to stream.
     *
     * @param stream The stream.
     */
    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.ByteArrayWrapper.WriteToStream(Stream)")
    public final void writeToStream(Stream stream) {
        // Writes the whole array, from offset 0 for getCount() bytes.
        writeToStreamRange(stream, 0L, getCount());
    }

    /**
     * Writes to stream.
     *
     * @param stream  The stream.
     * @param offset  The offset.
     * @param count   The count.
     */
    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.ByteArrayWrapper.WriteToStream(Stream,long,long)")
    public final void writeToStreamRange(Stream stream, long offset, long count) {
        // Offset and count are narrowed to int before the write.
        stream.write(this.array, (int) offset, (int) count);
    }

    /**
     * Reads from stream.
     *
     * @param stream The stream.
     * @param offset The offset.
     * @param count  The count.
     * @return The bytes count.
     */
    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.ByteArrayWrapper.ReadFromStream(Stream,long,long)")
    public final int readFromStream(Stream stream, long offset, long count) {
        // Returns whatever stream.read reports, which can be fewer bytes than count.
        return stream.read(this.array, (int) offset, (int) count);
    }

    /**
     * Resizes the array.
     *
     * @param length The size.
     */
    @Exported
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.ByteArrayWrapper.Resize(int)")
    public final void resize(final int length) {
        // An unchanged length returns early and keeps the same array reference.
        if (length == this.array.length) {
            return;
        }

        // ArrayUtil.resize works on a boxed holder. The one-element outer array acts as a
        // by-reference slot, and its result is unboxed back into the field.
        Byte[][] bs = new Byte[][]{Token.box(array)};
        ArrayUtil.resize(bs, length);
        array = Token.unbox(bs[0]);
    }

    /**
     * Releases the managed resources.
     */
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.ByteArrayWrapper.ReleaseManagedResources()")
    protected void releaseManagedResources() {
        // The reference is dropped before the base class finishes disposal.
        this.array = null;

        super.releaseManagedResources();
    }
}
