// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by a growable byte array.
package com.belvovio.merger.internal.c.a.ms.System.IO;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.ms.System.ObjectDisposedException;

import java.util.Arrays;

/** .NET System.IO.MemoryStream over a growable byte array. */
public class MemoryStream extends Stream {
    private byte[] buffer;
    private int length;
    private int position;
    private boolean closed;
    private final boolean writable;

    public MemoryStream() {
        this(0);
    }

    public MemoryStream(int capacity) {
        // A negative capacity is quietly clamped to 0, where .NET throws
        // ArgumentOutOfRangeException.
        buffer = new byte[Math.max(capacity, 0)];
        writable = true;
    }

    public MemoryStream(byte[] data) {
        this(data, true);
    }

    public MemoryStream(byte[] data, boolean writable) {
        if (data == null) {
            throw new ArgumentNullException("buffer");
        }
        buffer = data;
        length = data.length;
        this.writable = writable;
    }

    private void checkOpen() {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed Stream.");
        }
    }

    @Override
    public boolean canSeek() {
        return !closed;
    }

    @Override
    public long getLength() {
        checkOpen();
        return length;
    }

    @Override
    public long getPosition() {
        checkOpen();
        return position;
    }

    @Override
    public void setPosition(long value) {
        checkOpen();
        if (value < 0 || value > Integer.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("value");
        }
        position = (int) value;
    }

    @Override
    public int read(byte[] dest, int offset, int count) {
        checkOpen();
        int n = Math.min(count, length - position);
        if (n <= 0) {
            return 0;
        }
        System.arraycopy(buffer, position, dest, offset, n);
        position += n;
        return n;
    }

    @Override
    public int readByte() {
        checkOpen();
        return position < length ? (buffer[position++] & 0xFF) : -1;
    }

    @Override
    public void write(byte[] src, int offset, int count) {
        checkOpen();
        if (!writable) {
            throw new com.belvovio.merger.internal.c.a.ms.System.NotSupportedException("Stream does not support writing.");
        }
        int end = position + count;
        // A stream built on a caller's array grows by copying that array, so later writes no
        // longer reach it; .NET refuses writes past the end of such a buffer with
        // NotSupportedException.
        ensureCapacity(end);
        if (position > length) {
            Arrays.fill(buffer, length, position, (byte) 0);
        }
        System.arraycopy(src, offset, buffer, position, count);
        position = end;
        if (end > length) {
            length = end;
        }
    }

    private void ensureCapacity(int needed) {
        if (needed > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(needed, Math.max(256, buffer.length * 2)));
        }
    }

    public void writeTo(Stream stream) {
        checkOpen();
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        stream.write(buffer, 0, length);
    }

    @Override
    protected void dispose(boolean disposing) {
        closed = true;
    }
}
