/*
 * Wraps a buffer of 64-bit integers as a mutable array with both int and long indexing, boxed
 * accessors, stream I/O and range copies. Every constructor chains down to the one that builds a
 * LongBuffer and hands it to the superclass, and element access forwards to that buffer through
 * the typed field. writeTo and readFrom walk the slices returned by ranges and move each one
 * through a BinaryStream. copyTo and copyFrom validate their arguments first, then pick one of
 * three copy strategies depending on the other array.
 */
package com.belvovio.merger.internal.c.a.i.internal.arrays;

import com.belvovio.merger.internal.common.lib.runtime.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.common.lib.runtime.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.common.lib.runtime.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.common.lib.runtime.internal.access.LongElementAccess;
import com.belvovio.merger.internal.common.lib.runtime.internal.allocation.AllocationPolicy;
import com.belvovio.merger.internal.io.binary.BinaryStream;
import com.belvovio.merger.internal.common.lib.runtime.internal.buffers.BufferCopier;
import com.belvovio.merger.internal.common.lib.runtime.internal.buffers.LongBuffer;
import com.belvovio.merger.internal.common.lib.runtime.internal.cursors.LongCursor;
import com.belvovio.merger.internal.common.lib.runtime.internal.ranges.ArrayRange;
import com.belvovio.merger.internal.common.lib.runtime.internal.types.TypeChecks;
import com.belvovio.merger.internal.common.lib.runtime.internal.views.ArrayView;
import com.belvovio.merger.internal.common.lib.runtime.system.IDisposable;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.util.Iterator;

public class LongArray extends PrimitiveArray implements LongElementAccess {
    /**
     * Holds the inherited buffer already cast to LongBuffer, so the accessors below need no cast
     * on each call; field initializers run only after the superclass constructor returns.
     */
    private final LongBuffer elements = (LongBuffer) this.buffer;
    private static final String lengthLabel = "length";

    /**
     * Fill value 0 is passed as an int and widened, so this ends in the four-argument constructor
     * with the default policy.
     */
    public LongArray(int length) {
        this(length, 0);
    }

    public LongArray(long length, int val) {
        this(length, val, AllocationPolicy.getDefault());
    }

    public LongArray(long length, AllocationPolicy policy) {
        this(length, 0L, policy);
    }

    public LongArray(long length, long val, AllocationPolicy policy) {
        // A null policy is replaced by the default before it reaches the superclass.
        super(policy != null ? policy : AllocationPolicy.getDefault(), new LongBuffer(length, policy, val));
    }

    public Long getBoxed(int ix) {
        return this.getValue(ix);
    }

    @Override
    public void setBoxed(int ix, Long val) {
        this.setValue(ix, val);
    }

    public Long getBoxedAt(long ix) {
        return this.getValueAt(ix);
    }

    @Override
    public void setBoxedAt(long ix, Long val) {
        this.setValueAt(ix, val);
    }

    @Override
    public long getValue(int ix) {
        return this.elements.getValue(ix);
    }

    @Override
    public void setValue(int ix, long val) {
        this.elements.setValue(ix, val);
    }

    @Override
    public long getValueAt(long ix) {
        return this.elements.getValueAt(ix);
    }

    @Override
    public void setValueAt(long ix, long val) {
        this.elements.setValueAt(ix, val);
    }

    @Override
    public final void writeTo(Stream stream) {
        // Writes the whole array: start 0 and this.length() elements.
        this.writeTo(stream, 0L, this.length());
    }

    @Override
    public final void writeTo(Stream stream, long start, long len) {
        // Each ArrayRange names a backing long[] plus an offset and count. Slices are written in
        // iteration order, so the stream holds elements in index order.
        Iterator ranges = this.ranges(start, len, true).iterator();

        try {
            BinaryStream binaryStream = new BinaryStream(stream);

            while(ranges.hasNext()) {
                ArrayRange range = (ArrayRange) ranges.next();
                // Offset and count are narrowed to int, so every slice must fit in an int.
                binaryStream.writeInt64Array((long[]) range.array(), (int)range.start, (int)range.length);
            }
        } finally {
            // Runs in finally so the iterator is released even when a write throws midway.
            if (TypeChecks.isInstance(ranges, IDisposable.class)) {
                ((IDisposable)ranges).dispose();
            }

        }

    }

    @Override
    public final int readFrom(Stream stream, long start, long len) {
        int bytesRead = 0;
        // Same slice walk as writeTo, but each slice is filled from the stream instead of written
        // to it.
        Iterator ranges = this.ranges(start, len, false).iterator();

        try {
            BinaryStream binaryStream = new BinaryStream(stream);

            while(ranges.hasNext()) {
                ArrayRange range = (ArrayRange) ranges.next();
                binaryStream.readInt64Array((long[]) range.array(), (int)range.start, (int)range.length);
            }
        } finally {
            if (TypeChecks.isInstance(ranges, IDisposable.class)) {
                ((IDisposable)ranges).dispose();
            }

        }

        return bytesRead;
    }

    @Override
    public boolean isReadOnly() {
        // Always mutable, so a LongArray given to another array's copyTo or copyFrom takes the
        // BufferCopier branch.
        return false;
    }

    @Override
    public <ArrayType> ArrayType asArrayType() {
        // The cast is unchecked because of erasure, so a wrong ArrayType only fails where the
        // caller uses the result.
        return (ArrayType)this;
    }

    @Override
    public PrimitiveArray asArray() {
        return this;
    }

    @Override
    public final void copyTo(long selfIndex, ArrayView<?> destArray, long destIndex, long length) {
        // Checks run in a fixed order: null, negative indices, negative length, then overrun of
        // either array. A zero length passes every check.
        if (destArray == null) {
            throw new ArgumentNullException("destArray", "destination array is null.");
        } else if (selfIndex < 0L) {
            throw new ArgumentOutOfRangeException("selfIndex", "self index is less than the lower bound of current array.");
        } else if (destIndex < 0L) {
            throw new ArgumentOutOfRangeException("selfIndex", "destination index is less than the lower bound of destination array.");
        } else if (length < 0L) {
            throw new ArgumentOutOfRangeException("length", "length is less than zero.");
        } else if (selfIndex + length > this.length()) {
            throw new ArgumentException("length", "length is greater than the number of elements from self index to the end of current array.");
        } else if (destIndex + length > destArray.length()) {
            throw new ArgumentException("length", "length is greater than the number of elements from destination index to the end of destination array.");
        } else {
            // Read-only destinations receive the copy from this buffer; other PrimitiveArrays get
            // a direct buffer-to-buffer copy; anything else gets the per-element loop below.
            if (destArray.isReadOnly()) {
                this.buffer.copyTo(selfIndex, destArray.asArrayType(), destIndex, length);
            } else if (destArray.asArrayType() instanceof PrimitiveArray) {
                BufferCopier.copy(this.buffer, selfIndex, destArray.asArray().buffer, destIndex, length);
            } else {
                // Destination has no buffer: copy element by element.
                LongElementAccess ea = (LongElementAccess)destArray;

                // Post-decrement runs the body exactly length times, for example 3 passes for
                // length 3, with both indices advancing together.
                while(length-- > 0L) {
                    ea.setValueAt(destIndex++, this.getValueAt(selfIndex++));
                }
            }

        }
    }

    /**
     * Mirrors copyTo with the roles swapped: the same check order, then read-only source,
     * PrimitiveArray source, or per-element fallback.
     */
    @Override
    public final void copyFrom(long selfIndex, ArrayView<?> sourceArray, long sourceIndex, long length) {
        if (sourceArray == null) {
            throw new ArgumentNullException("sourceArray", "source array is null.");
        } else if (selfIndex < 0L) {
            throw new ArgumentOutOfRangeException("selfIndex", "self index is less than the lower bound of current array.");
        } else if (sourceIndex < 0L) {
            throw new ArgumentOutOfRangeException("selfIndex", "source index is less than the lower bound of source array.");
        } else if (length < 0L) {
            throw new ArgumentOutOfRangeException("length", "length is less than zero.");
        } else if (selfIndex + length > this.length()) {
            throw new ArgumentException("length", "length is greater than the number of elements from self index to the end of current array.");
        } else if (sourceIndex + length > sourceArray.length()) {
            throw new ArgumentException("length", "length is greater than the number of elements from source index to the end of source array.");
        } else {
            if (sourceArray.isReadOnly()) {
                this.buffer.copyFrom(selfIndex, sourceArray.asArrayType(), sourceIndex, length);
            } else if (sourceArray.asArrayType() instanceof PrimitiveArray) {
                BufferCopier.copy(sourceArray.asArray().buffer, sourceIndex, this.buffer, selfIndex, length);
            } else {
                // Source has no buffer: copy element by element.
                LongElementAccess sea = (LongElementAccess)sourceArray;

                // Reads source indices sourceIndex to sourceIndex + length - 1 while selfIndex
                // advances in step.
                for(long i = sourceIndex; i < sourceIndex + length; ++i) {
                    this.setValueAt(selfIndex++, sea.getValueAt(i));
                }
            }

        }
    }

    public LongCursor createCursor() {
        // The cursor is built over the shared buffer starting at position 0, so it sees later
        // writes to this array.
        return new LongCursor(this.buffer, 0L, true, false);
    }

    @Override
    public final Object deepClone() {
        // Builds an array with the same length and fill value, then passes it to copyContentsTo
        // before returning it.
        LongArray arr = new LongArray(this.length(), this.fillValue);
        this.copyContentsTo(arr);
        return arr;
    }

    @Override
    public Object getObject(long index) {
        return this.getBoxedAt(index);
    }

    @Override
    public Object getObjectAt(int index) {
        return this.getBoxed(index);
    }
}
