/*
 * Accumulates bytes in one in-memory buffer through chained calls that each append and return the
 * same writer. Integers are written either under an explicit type code, which fixes the encoding
 * width and signedness, or by their boxed runtime type. toByteArray takes out everything written
 * so far, and bytes appear in the order the calls were made.
 */
package com.belvovio.merger.internal.tga.writer;

import com.belvovio.merger.internal.vendor.imaging.core.internal.common.ByteEncoder;
import com.belvovio.merger.internal.vendor.imaging.core.internal.runtime.TypeChecks;

/**
 * Byte sink that appends values converted to bytes.
 */
public final class ByteWriter {
    /**
     * Grows with every write and is never cleared here, so each toByteArray call includes the
     * bytes of all earlier calls.
     */
    com.belvovio.merger.internal.vendor.imaging.core.internal.streams.MemoryBuffer outputStream = new com.belvovio.merger.internal.vendor.imaging.core.internal.streams.MemoryBuffer();

    /** Writes {@code payload} as the fixed-width integer type selected by the type code {@code bitDepth}. */
    public ByteWriter writeTyped(Object payload, int bitDepth) {
        // Code 8 writes an unsigned 16-bit value from an int, 9 a signed 32-bit int, 10 an
        // unsigned 32-bit value from a long and 11 a signed 64-bit long; the payload must unbox to
        // that primitive.
        switch (bitDepth) {
            case 8:
                outputStream.write(ByteEncoder.uint16ToBytes(TypeChecks.unbox(payload, int.class)));
                return this;

            case 9:
                outputStream.write(ByteEncoder.int32ToBytes(TypeChecks.unbox(payload, int.class)));
                return this;

            case 10:
                outputStream.write(ByteEncoder.uint32ToBytes(TypeChecks.unbox(payload, long.class)));
                return this;

            case 11:
                outputStream.write(ByteEncoder.int64ToBytes(TypeChecks.unbox(payload, long.class)));
                return this;

            default:
                // Any other code throws before anything is written, so the buffer is left
                // unchanged.
                throw new UnsupportedOperationException("Unsupported type: " + bitDepth);
        }
    }

    /** Writes every entry in {@code items} as the fixed-width integer type selected by the type code {@code bitDepth}. */
    public ByteWriter writeAllTyped(int bitDepth, Object... items) {
        // The code is checked once before looping, so an unknown code throws without writing any
        // item, and an empty items array writes nothing but still returns the writer.
        switch (bitDepth) {
            case 8:
                for (Object item : items) {
                    outputStream.write(ByteEncoder.uint16ToBytes(TypeChecks.unbox(item, int.class)));
                }
                return this;

            case 9:
                for (Object item : items) {
                    outputStream.write(ByteEncoder.int32ToBytes(TypeChecks.unbox(item, int.class)));
                }
                return this;

            case 10:
                for (Object item : items) {
                    outputStream.write(ByteEncoder.uint32ToBytes(TypeChecks.unbox(item, long.class)));
                }
                return this;

            case 11:
                for (Object item : items) {
                    outputStream.write(ByteEncoder.int64ToBytes(TypeChecks.unbox(item, long.class)));
                }
                return this;

            default:
                throw new UnsupportedOperationException("Unsupported type: " + bitDepth);
        }
    }

    /** Writes each element of {@code values} using its runtime type (byte, byte[], short, int, long); other values are skipped. */
    public ByteWriter writeValues(Object... values) {
        // A null varargs array is a no-op; null elements inside a non-null array are skipped one
        // by one below.
        if (values == null) {
            return this;
        }

        for (Object v : values) {
            if (v != null) {
                // The first matching check writes and continues, so each value adds exactly one
                // encoding of 1, its own length, 2, 4 or 8 bytes; a Character, Float or String
                // matches nothing and adds no bytes.
                if (TypeChecks.isInstanceOf(v, Byte.class)) {
                    outputStream.writeByte(TypeChecks.unbox(v, byte.class));
                    continue;
                }
                if (TypeChecks.isInstanceOf(v, byte[].class)) {
                    outputStream.write(TypeChecks.castTo(v, byte[].class));
                    continue;
                }

                if (TypeChecks.isInstanceOf(v, Short.class)) {
                    outputStream.write(ByteEncoder.int16ToBytes(TypeChecks.unbox(v, short.class)));
                    continue;
                }

                if (TypeChecks.isInstanceOf(v, Integer.class)) {
                    outputStream.write(ByteEncoder.int32ToBytes(TypeChecks.unbox(v, int.class)));
                    continue;
                }

                if (TypeChecks.isInstanceOf(v, Long.class)) {
                    outputStream.write(ByteEncoder.int64ToBytes(TypeChecks.unbox(v, long.class)));
                    continue;
                }
            }
        }

        return this;
    }

    /** Returns the accumulated bytes as a new array. */
    public byte[] toByteArray() {
        return outputStream.toArray();
    }
}
