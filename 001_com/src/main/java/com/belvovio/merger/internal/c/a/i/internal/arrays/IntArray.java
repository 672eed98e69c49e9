/*
 * Resizable array of ints backed by an IntBuffer kept in the inherited storage field. Element
 * reads and writes pass straight to that buffer. writeTo and readFrom move a span between the
 * array and a Stream. They walk the ArrayRange segments returned by ranges and let BinaryStream
 * transfer each segment's int[] slice in one call. copyTo and copyFrom check their arguments
 * first. They then copy as a raw array for fixed-size views, buffer to buffer through BufferCopier
 * for views that expose a PrimitiveArray, and element by element through IIntArray otherwise.
 * deepClone and getIterable build new objects over the same data.
 */
package com.belvovio.merger.internal.c.a.i.internal.arrays;

import com.belvovio.merger.internal.core.base.platform.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.core.base.platform.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.core.base.platform.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.core.base.platform.internal.iterables.IntIterable;
import com.belvovio.merger.internal.core.base.platform.internal.allocation.AllocationPolicy;
import com.belvovio.merger.internal.core.base.platform.internal.buffers.BufferCopier;
import com.belvovio.merger.internal.core.base.platform.internal.buffers.IntBuffer;
import com.belvovio.merger.internal.core.base.platform.internal.interfaces.IIntArray;
import com.belvovio.merger.internal.core.base.platform.internal.views.ArrayView;
import com.belvovio.merger.internal.io.binary.BinaryStream;
import com.belvovio.merger.internal.core.base.platform.internal.types.TypeChecks;
import com.belvovio.merger.internal.core.base.platform.internal.ranges.ArrayRange;
import com.belvovio.merger.internal.core.base.platform.system.IDisposable;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.util.Iterator;

public class IntArray extends PrimitiveArray implements IIntArray {

    /**
     * storage is already set when this initializer runs, because instance field initializers run
     * only after the superclass constructor has stored the IntBuffer.
     */
    private final IntBuffer buffer = (IntBuffer) storage;

    private static final String LENGTH_NAME = "length";

    public IntArray(int length) {
        // The int length widens to long, so this calls the (long, int) constructor with fill value
        // 0.
        this(length, 0);
    }

    public IntArray(long length, int initializeValue) {
        this(length, initializeValue, AllocationPolicy.getDefault());
    }

    public IntArray(long length, AllocationPolicy allocationPolicy) {
        this(length, 0, allocationPolicy);
    }

    public IntArray(long length, int initializeValue, AllocationPolicy allocationPolicy) {
        // The superclass receives the default policy when the argument is null, while the
        // IntBuffer receives the argument as given.
        super(allocationPolicy != null ? allocationPolicy : AllocationPolicy.getDefault(), new IntBuffer(length, allocationPolicy, initializeValue));
    }

    public Integer getBoxed(int index) {
        return getValue(index);
    }

    @Override
    public void setBoxed(int index, Integer value) {
        // A null Integer makes intValue() throw NullPointerException before the buffer is changed.
        setValue(index, value.intValue());
    }

    public Integer getBoxedLong(long index) {
        return (getValueLong(index));
    }

    @Override
    public void setBoxedLong(long index, Integer value) {
        setValueLong(index, value.intValue());
    }

    @Override
    public int getValue(int index) {
        return buffer.getValue(index);
    }

    @Override
    public void setValue(int index, int value) {
        buffer.setValue(index, value);
    }

    @Override
    public int getValueLong(long index) {
        return buffer.getValueLong(index);
    }

    @Override
    public void setValueLong(long index, int value) {
        buffer.setValueLong(index, value);
    }

    @Override
    public final void writeTo(Stream stream) {
        // Covers the whole array, from index 0 through length() - 1.
        this.writeTo(stream, 0, this.length());
    }

    @Override
    public final void writeTo(Stream stream, long selfIndex, long length) {
        // The span from selfIndex for length elements is served as ArrayRange segments. Each
        // segment names an int[] through getArray, plus an offset and a count within it.
        Iterator ranges = this.ranges(selfIndex, length, true).iterator();

        try {
            // One BinaryStream wraps the stream for the whole span, so every segment is written
            // through the same writer.
            BinaryStream binaryStreamWriter = new BinaryStream(stream);
            while (ranges.hasNext()) {
                ArrayRange arrayRange = (ArrayRange) ranges.next();
                // offset and count are narrowed to int, so each segment must fit int indexing.
                // Segments are written in the order the iterator yields them.
                binaryStreamWriter.writeInt32Array((int[]) arrayRange.getArray(), (int) arrayRange.offset, (int) arrayRange.count);
            }
        } finally {
            // The iterator is disposed in finally, so it is released even if a write throws. The
            // type check is needed because ranges is only known as an Iterator.
            if (TypeChecks.isInstance(ranges, IDisposable.class))
                ((IDisposable) (ranges)).dispose();

        }
    }

    @Override
    public final int readFrom(Stream stream, long selfIndex, long length) {
        int readCount = 0;
        // Same segment walk as writeTo, but with false as the third argument to ranges.
        Iterator ranges = this.ranges(selfIndex, length, false).iterator();
        try {
            BinaryStream binaryStreamReader = new BinaryStream(stream);
            while (ranges.hasNext()) {
                ArrayRange arrayRange = (ArrayRange) ranges.next();
                // Each segment's slice of its int[] is filled in place from the stream, offset and
                // count narrowed to int as in writeTo.
                binaryStreamReader.readInt32Array((int[]) arrayRange.getArray(), (int) arrayRange.offset, (int) arrayRange.count);
            }
        } finally {
            // Disposal is in finally here too, so a failed read still releases the iterator.
            if (TypeChecks.isInstance(ranges, IDisposable.class))
                ((IDisposable) (ranges)).dispose();
        }
        return readCount;
    }

    @Override
    public boolean isFixedSize() {
        // False keeps other arrays from copying into this one as if it were a raw fixed-size
        // array.
        return false;
    }

    @Override
    public <ArrayType> ArrayType asArray() {
        // The array itself is returned, so a PrimitiveArray check on it succeeds and it is copied
        // through its storage.
        return (ArrayType) this;
    }

    @Override
    public PrimitiveArray asBase() {
        return this;
    }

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

        // Example: with length() 8, selfIndex 6 and length 2 pass because 6 + 2 = 8, while length
        // 3 gives 9 and throws ArgumentException before anything moves.
        if (selfIndex + length > length())
            throw new ArgumentException(LENGTH_NAME, "length is greater than the number of elements from self index to the end of current array.");

        if (destIndex + length > destArray.length())
            throw new ArgumentException(LENGTH_NAME, "length is greater than the number of elements from destination index to the end of destination array.");

        // A fixed-size destination is tested first and receives a raw-array copy from the buffer.
        if (destArray.isFixedSize()) {
            storage.copyTo(selfIndex, destArray.asArray(), destIndex, length);
        } else if (destArray.asArray() instanceof PrimitiveArray) {
            // For a PrimitiveArray destination, asBase exposes its storage and BufferCopier copies
            // buffer to buffer.
            BufferCopier.copy(storage, selfIndex, ((PrimitiveArray) destArray.asBase()).storage, destIndex, length);
        } else {
            // element-wise copy into a view without a backing buffer
            IIntArray castedDestArray = (IIntArray) destArray;
            // Runs exactly length times, and a length of 0 copies nothing.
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

        // Here the fixed-size source is tested first, as in copyTo. The path each kind of source
        // takes is the same as in the Double and Float copyFrom.
        if (sourceArray.isFixedSize()) storage.copyFrom(selfIndex, sourceArray.asArray(), sourceIndex, length);
        else {
            if (sourceArray.asArray() instanceof PrimitiveArray) {
                // Unlike the Double and Float versions, asBase is cast to PrimitiveArray
                // explicitly before its storage is read.
                BufferCopier.copy(((PrimitiveArray) sourceArray.asBase()).storage, sourceIndex, storage, selfIndex, length);
            } else {
                IIntArray castedSourcArray = (IIntArray) sourceArray;
                long castedSourceIndex = sourceIndex;
                // castedSourceIndex walks sourceIndex through sourceIndex + length - 1, and
                // selfIndex moves forward with it. Example: sourceIndex 0 and length 2 copy source
                // 0 and 1 to selfIndex and selfIndex + 1.
                while (castedSourceIndex < sourceIndex + length) {
                    setValueLong(selfIndex++, castedSourcArray.getValueLong(castedSourceIndex++));
                }
            }
        }
    }

    public IntIterable getIterable() {
        // Each call wraps storage in a new IntIterable; nothing is cached between calls.
        return new IntIterable(storage, 0L, true, false);
    }

    @Override
    public final Object deepClone() {
        // The clone gets this array's length and allocation policy, starts filled with 0, and
        // copyInto then fills it from this array.
        IntArray copy = new IntArray(length(), allocationPolicy);
        this.copyInto(copy);
        return copy;
    }

    @Override
    public Object getObjectLong(long index) {
        // getBoxedLong autoboxes the element, so Object-typed callers receive an Integer.
        return getBoxedLong(index);
    }

    @Override
    public Object getObject(int index) {
        return getBoxed(index);
    }
}
