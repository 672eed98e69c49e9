/*
 * Implements a Stream with nothing behind it. It reports itself readable, seekable and writable
 * with length and position 0, reads return no data, and write, writeByte, flush and setLength do
 * nothing. setPosition is the only member that throws.
 */
package com.belvovio.merger.internal.compat.dotnet.runtime.system.io;

import com.belvovio.merger.internal.compat.dotnet.runtime.internal.Exceptions.NotSupportedException;

class NullStream extends Stream {

    public NullStream() {
        super();
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean canSeek() {
        return true;
    }

    @Override
    public boolean canWrite() {
        return true;
    }

    @Override
    public long getLength() {
        return 0;
    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public void setPosition(long value) {
        // seek returns 0 without throwing, so callers that move the position should use seek
        // instead.
        throw new NotSupportedException("The NullStream does not support setPosition operation.");
    }

    @Override
    public void flush() {
        return;
    }

    @Override
    public int read(byte[] array, int offset, int count) {
        return 0;
    }

    @Override
    public int readByte() {
        // End of data is signalled by -1 here, while read signals it by returning 0.
        return -1;
    }

    @Override
    public long seek(long offset, int origin) {
        return 0;
    }

    @Override
    public void setLength(long value) {
    }

    @Override
    public void write(byte[] array, int offset, int count) {
    }

    @Override
    public void writeByte(byte value) {
    }

    public byte[] toByteArray() {
        return new byte[0];
    }
}
