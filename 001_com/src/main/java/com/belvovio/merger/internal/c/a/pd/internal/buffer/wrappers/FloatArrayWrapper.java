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
import com.belvovio.merger.internal.c.a.pd.internal.buffers.FloatArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentNullException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.webp.core.DisposableObject2;

/**
 * The float array wrapper.
 */
@ApiType
@DocReference(id = "T:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.FloatArrayWrapper")
public class FloatArrayWrapper extends DisposableObject2 implements FloatArrayBuffer {
    /**
     * This holds the caller's array itself, not a copy. It becomes null on dispose, after which
     * every accessor throws NullPointerException.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.FloatArrayWrapper.array")
    private float[] array;

    /**
     * Initializes a new instance of the <see cref="FloatArrayWrapper" /> class.
     *
     * @param array The array.
     */
    @Exported
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.FloatArrayWrapper.#ctor(float[])")
    public FloatArrayWrapper(float[] array) {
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
    @DocReference(id = "P:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.FloatArrayWrapper.Array")
    public final float[] getArray() {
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
    @DocReference(id = "P:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.FloatArrayWrapper.Count")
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
    @DocReference(id = "P:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.FloatArrayWrapper.LongLength")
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
    @DocReference(id = "I:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.FloatArrayWrapper.Index")
    public final float getItem(int index) {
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
    @DocReference(id = "I:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.FloatArrayWrapper.Index")
    public final void setItem(int index, float value) {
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
    @DocReference(id = "I:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.FloatArrayWrapper.Index")
    public final float getItemLong(long index) {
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
    @DocReference(id = "I:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.FloatArrayWrapper.Index")
    public final void setItemLong(long index, float value) {
        array[(int) index] = value;
    }


    /**
     * Resizes the array.
     *
     * @param length The size.
     */
    @Exported
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.FloatArrayWrapper.Resize(int)")
    public final void resize(int length) {
        // An unchanged length returns early and keeps the same array reference.
        if (length == array.length) {
            return;
        }

        // The array is boxed into a one-element holder for ArrayUtil.resize, then unboxed back
        // into the field.
        Float[][] fs = new Float[][]{Token.box(array)};
        ArrayUtil.resize(fs, length);
        array = Token.unbox(fs[0]);
    }

    /**
     * Releases the managed resources.
     */
    @ApiOverride
    @DisposeMarker
    @DocReference(id = "M:Aspose.Html.Drawing.WebP.Core.Buffers.Wrappers.FloatArrayWrapper.ReleaseManagedResources()")
    @Override
    protected void releaseManagedResources() {
        // The reference is dropped before the base class finishes disposal.
        this.array = null;

        super.releaseManagedResources();
    }
}
