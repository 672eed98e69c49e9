/*
 * Resizable array of doubles whose elements live in a DoubleBuffer held in the inherited storage
 * field. Boxed and primitive reads and writes, with int or long indices, all go straight to that
 * buffer. copyTo and copyFrom check the indices and the length first. They then pick a copy path
 * by the other view: a fixed-size view is handed to the buffer as a raw array, a view whose
 * asArray is a PrimitiveArray is copied buffer to buffer by BufferCopier, and any other view is
 * walked element by element through IDoubleArray. deepClone creates an array of the same length
 * and policy and fills it from this one.
 */
package com.belvovio.merger.internal.c.a.i.internal.arrays;

import com.belvovio.merger.internal.core.base.platform.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.core.base.platform.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.core.base.platform.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.core.base.platform.internal.allocation.AllocationPolicy;
import com.belvovio.merger.internal.core.base.platform.internal.buffers.BufferCopier;
import com.belvovio.merger.internal.core.base.platform.internal.buffers.DoubleBuffer;
import com.belvovio.merger.internal.core.base.platform.internal.interfaces.IDoubleArray;
import com.belvovio.merger.internal.core.base.platform.internal.views.ArrayView;

public class DoubleArray extends PrimitiveArray implements IDoubleArray {

    /**
     * Field initializers run after the superclass constructor returns, so storage already holds
     * the DoubleBuffer built in the constructor below. The typed reference saves a cast on every
     * element access.
     */
    private final DoubleBuffer buffer = (DoubleBuffer) storage;

    private static final String LENGTH_NAME = "length";

    public DoubleArray(long length) {
        // Every constructor ends at the four-argument one. Where no fill value or policy is given,
        // it uses 0.0 and the default policy.
        this(length, Double.valueOf(0d));
    }

    public DoubleArray(long length, Double initializeValue) {
        this(length, initializeValue, AllocationPolicy.getDefault());
    }

    public DoubleArray(long length, AllocationPolicy allocationPolicy) {
        this(length, Double.valueOf(0d), allocationPolicy);
    }

    public DoubleArray(long length, Double initializeValue, AllocationPolicy allocationPolicy) {
        // A null policy is swapped for the default only in the value passed to super; the buffer
        // receives the argument unchanged.
        super(allocationPolicy != null ? allocationPolicy : AllocationPolicy.getDefault(), new DoubleBuffer(length, allocationPolicy, initializeValue));
    }


    public Double getBoxed(int index) {
        return (getValue(index));
    }

    @Override
    public void setBoxed(int index, Double value) {
        // Unboxing a null value throws NullPointerException before the buffer is touched.
        setValue(index, value.doubleValue());
    }

    public Double getBoxedLong(long index) {
        return (getValueLong(index));
    }

    @Override
    public void setBoxedLong(long index, Double value) {
        setValueLong(index, value.doubleValue());
    }

    @Override
    public boolean isFixedSize() {
        // Because this returns false, another array copying into this one skips its raw fixed-size
        // path and uses the buffer or element-wise path.
        return false;
    }

    @Override
    public <ArrayType> ArrayType asArray() {
        // Returns the array object itself, so an instanceof PrimitiveArray test on the result
        // succeeds and copies between two such arrays go through BufferCopier.
        return (ArrayType) this;
    }

    @Override
    public PrimitiveArray asBase() {
        return this;
    }

    @Override
    public final double getValue(int index) {
        return buffer.getValue(index);
    }

    @Override
    public final void setValue(int index, double value) {
        buffer.setValue(index, value);
    }

    @Override
    public final double getValueLong(long index) {
        return buffer.getValueLong(index);
    }

    @Override
    public final void setValueLong(long index, double value) {
        buffer.setValueLong(index, value);
    }

    /**
     * Every check runs before any element moves, so a rejected call leaves the destination
     * untouched. Example: with length() 5, selfIndex 2 and length 3 pass because 2 + 3 = 5, while
     * length 4 gives 6 and throws ArgumentException.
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

        // A fixed-size view is tested first, so it is never cast to PrimitiveArray or
        // IDoubleArray.
        if (destArray.isFixedSize()) {
            storage.copyTo(selfIndex, destArray.<Object>asArray(), destIndex, length);
        } else if (destArray.<Object>asArray() instanceof PrimitiveArray) {
            // asBase exposes the destination's own storage, so both sides are copied as buffers
            // with no per-element calls.
            BufferCopier.copy(storage, selfIndex, ((PrimitiveArray) destArray.asBase()).storage, destIndex, length);
        } else {
            // element-wise copy into a view without a backing buffer
            IDoubleArray castedDestArray = (IDoubleArray) destArray;
            // The post-decrement test runs the body exactly length times, and length 0 copies
            // nothing. Example: selfIndex 1, destIndex 4 and length 2 write dest[4] = self[1] and
            // then dest[5] = self[2].
            while (length-- > 0) {
                castedDestArray.setValueLong(destIndex++, this.getValueLong(selfIndex++));
            }
        }
    }

    @Override
    public final void copyFrom(long selfIndex, ArrayView<?> sourceArray, long sourceIndex, long length) {
        if (sourceArray == null)
            throw new ArgumentNullException("sourceArray", "source array is null.");

        if (selfIndex < 0)
            throw new ArgumentOutOfRangeException("selfIndex", "self index is less than the lower bound of current array.");

        if (sourceIndex < 0)
            throw new ArgumentOutOfRangeException("selfIndex", "source index is less than the lower bound of source array.");

        if (length < 0)
            throw new ArgumentOutOfRangeException(LENGTH_NAME, "length is less than zero.");

        if (selfIndex + length > length())
            throw new ArgumentException(LENGTH_NAME, "length is greater than the number of elements from self index to the end of current array.");

        if (sourceIndex + length > sourceArray.length())
            throw new ArgumentException(LENGTH_NAME, "length is greater than the number of elements from source index to the end of source array.");

        // The three paths match copyTo but are tested in the other order: a non-fixed-size source
        // goes buffer to buffer or element-wise, and only a fixed-size source is handed to the
        // buffer as a raw array.
        if (!sourceArray.isFixedSize()) {
            long castedSourceIndex = sourceIndex;
            if (sourceArray.<Object>asArray() instanceof PrimitiveArray) {
                BufferCopier.copy((sourceArray.asBase()).storage, sourceIndex, storage, selfIndex, length);
            } else {
                IDoubleArray castedSourcArray = (IDoubleArray) sourceArray;
                // castedSourceIndex runs from sourceIndex up to sourceIndex + length, and
                // selfIndex advances in step with it.
                while (castedSourceIndex < sourceIndex + length) {
                    setValueLong(selfIndex++, castedSourcArray.getValueLong(castedSourceIndex++));
                }
            }
        } else {
            storage.copyFrom(selfIndex, sourceArray.<Object>asArray(), sourceIndex, length);
        }
    }

    @Override
    public final Object deepClone() {
        // The copy is created with fill value 0.0 and this array's length and policy, and copyInto
        // then fills it from this array.
        DoubleArray copy = new DoubleArray(length(), allocationPolicy);
        this.copyInto(copy);
        return copy;
    }

    @Override
    public Object getObjectLong(long index) {
        // Routes through getBoxedLong, so callers that only see Object still receive a Double.
        return getBoxedLong(index);
    }

    @Override
    public Object getObject(int index) {
        return getBoxed(index);
    }
}
