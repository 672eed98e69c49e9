/*
 * Resizable array of floats stored in a FloatBuffer, which it keeps as the inherited storage and
 * also as a typed field. Element access in both boxed and primitive form, with int or long
 * indices, passes directly to the buffer. getIterable wraps that same buffer. The copy methods
 * reject bad arguments before moving anything. They then copy in one of three ways: raw-array copy
 * for fixed-size views, a BufferCopier buffer-to-buffer copy when the other view exposes a
 * PrimitiveArray, or a per-element loop through IFloatArray for all other views. deepClone
 * allocates a matching array and fills it through copyInto.
 */
package com.belvovio.merger.internal.c.a.i.internal.arrays;

import com.belvovio.merger.internal.core.base.platform.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.core.base.platform.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.core.base.platform.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.core.base.platform.internal.iterables.FloatIterable;
import com.belvovio.merger.internal.core.base.platform.internal.allocation.AllocationPolicy;
import com.belvovio.merger.internal.core.base.platform.internal.buffers.BufferCopier;
import com.belvovio.merger.internal.core.base.platform.internal.buffers.FloatBuffer;
import com.belvovio.merger.internal.core.base.platform.internal.interfaces.IFloatArray;
import com.belvovio.merger.internal.core.base.platform.internal.views.ArrayView;

public class FloatArray extends PrimitiveArray implements IFloatArray {

    /**
     * This is set after super() has stored the FloatBuffer in storage, so the cast sees the buffer
     * the constructor created.
     */
    private final FloatBuffer buffer = (FloatBuffer) storage;

    private static final String LENGTH_NAME = "length";

    public FloatArray(long length) {
        // All four constructors funnel into the last one. The defaults are a fill of 0f and
        // AllocationPolicy.getDefault().
        this(length, Float.valueOf(0f));
    }

    public FloatArray(long length, Float initializeValue) {
        this(length, initializeValue, AllocationPolicy.getDefault());
    }

    public FloatArray(long length, AllocationPolicy allocationPolicy) {
        this(length, Float.valueOf(0f), allocationPolicy);
    }

    public FloatArray(long length, Float initializeValue, AllocationPolicy allocationPolicy) {
        // Only the superclass receives the default policy in place of null; the FloatBuffer is
        // given allocationPolicy as passed.
        super(allocationPolicy != null ? allocationPolicy : AllocationPolicy.getDefault(), new FloatBuffer(length, allocationPolicy, initializeValue));
    }


    public Float getBoxed(int index) {
        return (getValue(index));
    }

    @Override
    public void setBoxed(int index, Float value) {
        // A null Float fails on floatValue() with NullPointerException and nothing is written.
        setValue(index, value.floatValue());
    }

    public Float getBoxedLong(long index) {
        return (getValueLong(index));
    }

    @Override
    public void setBoxedLong(long index, Float value) {
        setValueLong(index, value.floatValue());
    }

    @Override
    public boolean isFixedSize() {
        // Returning false means copies into this array from other arrays never use the raw
        // fixed-size branch.
        return false;
    }

    @Override
    public <ArrayType> ArrayType asArray() {
        // The array returns itself, which is what lets the copy methods recognise it as a
        // PrimitiveArray and reach its storage through asBase.
        return (ArrayType) this;
    }

    @Override
    public PrimitiveArray asBase() {
        return this;
    }

    public final FloatIterable getIterable() {
        // A new FloatIterable is built over the live buffer on each call; nothing is cached here.
        return new FloatIterable(buffer, true, false);
    }

    @Override
    public final float getValue(int index) {
        return buffer.getValue(index);
    }

    @Override
    public final void setValue(int index, float value) {
        buffer.setValue(index, value);
    }

    @Override
    public final float getValueLong(long index) {
        return buffer.getValueLong(index);
    }

    @Override
    public final void setValueLong(long index, float value) {
        buffer.setValueLong(index, value);
    }

    /**
     * Bounds are checked as sums of index and length. Example: with length() 10, selfIndex 7
     * allows a length of up to 3, and length 4 reaches 11 and is rejected before any copying.
     */
    @Override
    public final void copyTo(long selfIndex, ArrayView<?> destArray, long destIndex, long length) {
        if (destArray == null)
            throw new ArgumentNullException("destArray", "destination array is null.");

        if (selfIndex < 0)
            throw new ArgumentOutOfRangeException("selfIndex", "self index is less than the lower bound of current array.");

        if (destIndex < 0)
            throw new ArgumentOutOfRangeException("selfIndex", "destination index is less than the lower bound of destination array.");

        if (length < 0)
            throw new ArgumentOutOfRangeException(LENGTH_NAME, "length is less than zero.");

        if (selfIndex + length > length())
            throw new ArgumentException(LENGTH_NAME, "length is greater than the number of elements from self index to the end of current array.");

        if (destIndex + length > destArray.length())
            throw new ArgumentException(LENGTH_NAME, "length is greater than the number of elements from destination index to the end of destination array.");

        // Fixed-size views are checked before the PrimitiveArray test, so the raw array from
        // asArray goes straight to the buffer's copyTo.
        if (destArray.isFixedSize()) {
            storage.copyTo(selfIndex, destArray.<Object>asArray(), destIndex, length);
        } else if (destArray.<Object>asArray() instanceof PrimitiveArray) {
            // Both ends are buffers here, so BufferCopier moves the whole span in one call.
            BufferCopier.copy(storage, selfIndex, ((PrimitiveArray) destArray.asBase()).storage, destIndex, length);
        } else {
            // element-wise copy into a view without a backing buffer
            IFloatArray castedDestArray = (IFloatArray) destArray;
            // length counts down to zero, so exactly length elements move. With length 0 the loop
            // never runs.
            while (length-- > 0) {
                castedDestArray.setValueLong(destIndex++, this.getValueLong(selfIndex++));
            }
        }
    }

    @Override
    public final void copyFrom(long dstIndex, ArrayView<?> sourceArray, long srcIndex, long length) {
        if (sourceArray == null)
            throw new ArgumentNullException("sourceArray", "source array is null.");

        if (dstIndex < 0)
            throw new ArgumentOutOfRangeException("selfIndex", "self index is less than the lower bound of current array.");

        if (srcIndex < 0)
            throw new ArgumentOutOfRangeException("selfIndex", "source index is less than the lower bound of source array.");

        if (length < 0)
            throw new ArgumentOutOfRangeException(LENGTH_NAME, "length is less than zero.");

        if (dstIndex + length > length())
            throw new ArgumentException(LENGTH_NAME, "length is greater than the number of elements from self index to the end of current array.");

        if (srcIndex + length > sourceArray.length())
            throw new ArgumentException(LENGTH_NAME, "length is greater than the number of elements from source index to the end of source array.");

        // The order is the reverse of copyTo's: a resizable source is handled first, and only a
        // fixed-size source is passed to storage.copyFrom as a raw array.
        if (!sourceArray.isFixedSize()) {
            long castedSourceIndex = srcIndex;
            if (sourceArray.<Object>asArray() instanceof PrimitiveArray) {
                BufferCopier.copy((sourceArray.asBase()).storage, srcIndex, storage, dstIndex, length);
            } else {
                IFloatArray castedSourcArray = (IFloatArray) sourceArray;
                // The loop stops when castedSourceIndex reaches srcIndex + length. Example:
                // srcIndex 2 and length 3 read source 2, 3 and 4 into dstIndex, dstIndex + 1 and
                // dstIndex + 2.
                while (castedSourceIndex < srcIndex + length) {
                    setValueLong(dstIndex++, castedSourcArray.getValueLong(castedSourceIndex++));
                }
            }
        } else {
            storage.copyFrom(dstIndex, sourceArray.<Object>asArray(), srcIndex, length);
        }
    }

    @Override
    public final Object deepClone() {
        // The new array uses this array's length and policy with a fill of 0f, and copyInto then
        // overwrites it with this array's elements.
        FloatArray copy = new FloatArray(length(), allocationPolicy);
        this.copyInto(copy);
        return copy;
    }

    @Override
    public Object getObjectLong(long index) {
        // Boxing through getBoxedLong gives Object-typed callers a Float.
        return getBoxedLong(index);
    }

    @Override
    public Object getObject(int index) {
        return getBoxed(index);
    }
}
