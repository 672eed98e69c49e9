/*
 * Wraps a buffer of 16-bit integers as a mutable array with int and long indexing and boxed
 * accessors. Its constructors chain to the one that builds a ShortBuffer for the superclass, and
 * all element access forwards to that buffer through the typed field declared at the end of the
 * class. copyTo and copyFrom validate their arguments, then copy through the other array's buffer,
 * directly between buffers, or element by element. deepClone and createCursor both build on the
 * same buffer.
 */
package com.belvovio.merger.internal.c.a.i.internal.arrays;

import com.belvovio.merger.internal.common.lib.runtime.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.common.lib.runtime.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.common.lib.runtime.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.common.lib.runtime.internal.access.ShortElementAccess;
import com.belvovio.merger.internal.common.lib.runtime.internal.allocation.AllocationPolicy;
import com.belvovio.merger.internal.common.lib.runtime.internal.buffers.BufferCopier;
import com.belvovio.merger.internal.common.lib.runtime.internal.buffers.ShortBuffer;
import com.belvovio.merger.internal.common.lib.runtime.internal.cursors.ShortCursor;
import com.belvovio.merger.internal.common.lib.runtime.internal.views.ArrayView;

public class ShortArray extends PrimitiveArray implements ShortElementAccess {

    public ShortArray(int length) {
        // Boxes a zero fill value; every constructor ends in the four-argument one.
        this(length, Short.valueOf((short)0));
    }
    public ShortArray(int length, Short val) {
        this(length, val, AllocationPolicy.getDefault());
    }
    public ShortArray(long length, AllocationPolicy policy) {
        this(length, Short.valueOf((short) 0), policy);
    }
    public ShortArray(long length, Short val, AllocationPolicy policy) {
        // A null policy is replaced by the default before it reaches the superclass.
        super(policy != null ? policy : AllocationPolicy.getDefault(), new ShortBuffer<Short>(length, policy, val));
    }
    public Short getBoxed(int ix) {
        return this.getValue(ix);
    }
    @Override
    public void setBoxed(int ix, Short val) {
        // Unboxing a null Short throws NullPointerException before the buffer is reached.
        this.setValue(ix, val);
    }
    public Short getBoxedAt(long ix) {
        return this.getValueAt(ix);
    }
    @Override
    public void setBoxedAt(long ix, Short val) {
        this.setValueAt(ix, val);
    }
    @Override
    public boolean isReadOnly() {
        return false;
    }
    @Override
    public <ArrayType> ArrayType asArrayType() {
        return (ArrayType)this;
    }
    @Override
    public PrimitiveArray asArray() {
        return this;
    }
    public final ShortCursor createCursor() {
        // Unlike the 64-bit array, the cursor gets no start position argument, only the typed
        // buffer and two flags.
        return new ShortCursor(this.elements, true, false);
    }
    @Override
    public final short getValue(int ix) {
        return this.elements.getValue(ix);
    }
    @Override
    public final void setValue(int ix, short val) {
        this.elements.setValue(ix, val);
    }
    @Override
    public final short getValueAt(long ix) {
        return this.elements.getValueAt(ix);
    }
    @Override
    public final void setValueAt(long ix, short val) {
        this.elements.setValueAt(ix, val);
    }
    @Override
    public final void copyTo(long selfIndex, ArrayView<?> destArray, long destIndex, long length) {
        if (destArray == null)
            throw new ArgumentNullException("destArray", "destination array is null.");
        if (selfIndex < 0L)
            throw new ArgumentOutOfRangeException("selfIndex", "self index is less than the lower bound of current array.");
        if (destIndex < 0L)
            throw new ArgumentOutOfRangeException("selfIndex", "destination index is less than the lower bound of destination array.");
        if (length < 0L)
            throw new ArgumentOutOfRangeException("length", "length is less than zero.");
        // Example: selfIndex 2 and length 4 on a 5-element array gives 6 > 5, so ArgumentException
        // is thrown.
        if (selfIndex + length > length())
            throw new ArgumentException("length", "length is greater than the number of elements from self index to the end of current array.");
        if (destIndex + length > destArray.length())
            throw new ArgumentException("length", "length is greater than the number of elements from destination index to the end of destination array.");
        // Same three strategies as LongArray, with the read-only case tested last: PrimitiveArray
        // destinations copy buffer to buffer, others go element by element.
        if (!destArray.isReadOnly()) {
            if (destArray.asArrayType() instanceof PrimitiveArray) {
                BufferCopier.copy(this.buffer, selfIndex, destArray.asArray().buffer, destIndex, length);
            } else {
                // Destination has no buffer: copy element by element.
                ShortElementAccess ea = (ShortElementAccess)destArray;
                // Runs the body exactly length times; a zero length copies nothing.
                while (length-- > 0L)
                    ea.setValueAt(destIndex++, getValueAt(selfIndex++));
            }
        } else {
            this.buffer.copyTo(selfIndex, destArray.asArrayType(), destIndex, length);
        }
    }
    @Override
    public final void copyFrom(long selfIndex, ArrayView<?> sourceArray, long sourceIndex, long length) {
        if (sourceArray == null)
            throw new ArgumentNullException("sourceArray", "source array is null.");
        if (selfIndex < 0L)
            throw new ArgumentOutOfRangeException("selfIndex", "self index is less than the lower bound of current array.");
        if (sourceIndex < 0L)
            throw new ArgumentOutOfRangeException("selfIndex", "source index is less than the lower bound of source array.");
        if (length < 0L)
            throw new ArgumentOutOfRangeException("length", "length is less than zero.");
        if (selfIndex + length > length())
            throw new ArgumentException("length", "length is greater than the number of elements from self index to the end of current array.");
        if (sourceIndex + length > sourceArray.length())
            throw new ArgumentException("length", "length is greater than the number of elements from source index to the end of source array.");
        // Mirrors copyTo: PrimitiveArray sources copy buffer to buffer, read-only sources copy
        // into this buffer, and anything else is read element by element.
        if (!sourceArray.isReadOnly()) {
            if (sourceArray.asArrayType() instanceof PrimitiveArray) {
                BufferCopier.copy((sourceArray.asArray()).buffer, sourceIndex, this.buffer, selfIndex, length);
            } else {
                // Source has no buffer: copy element by element.
                ShortElementAccess sea = (ShortElementAccess)sourceArray;
                // Source indices run from sourceIndex up to sourceIndex + length - 1 while
                // selfIndex advances in step.
                for (long i = sourceIndex; i < sourceIndex + length; i++)
                    setValueAt(selfIndex++, sea.getValueAt(i));
            }
        } else {
            this.buffer.copyFrom(selfIndex, sourceArray.asArrayType(), sourceIndex, length);
        }
    }
    @Override
    public final Object deepClone() {
        // The clone has the same length and fill value, and its contents are then filled by
        // copyContentsTo.
        ShortArray arr = new ShortArray(length(), this.fillValue);
        copyContentsTo(arr);
        return arr;
    }
    @Override
    public Object getObject(long index) {
        return getBoxedAt(index);
    }
    @Override
    public Object getObjectAt(int index) {
        return getBoxed(index);
    }
    /**
     * Although declared last, this initializer runs before any constructor returns, so every
     * method above sees the typed buffer.
     */
    private final ShortBuffer<Short> elements = (ShortBuffer<Short>)this.buffer;
    private static final String lengthLabel = "length";
}
