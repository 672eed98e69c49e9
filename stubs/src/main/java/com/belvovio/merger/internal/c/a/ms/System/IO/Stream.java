// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.io.InputStream / java.io.OutputStream.
package com.belvovio.merger.internal.c.a.ms.System.IO;

import com.belvovio.merger.internal.c.a.ms.System.IDisposable;

import java.io.InputStream;

/**
 * .NET System.IO.Stream. fromJava reads a java.io.InputStream into a MemoryStream (seekable, as the
 * product rewinds and casts such streams); toJava gives a java.io.InputStream that reads this
 * stream from its current position.
 */
public abstract class Stream implements IDisposable {
    /** A stream with no backing store: reads give nothing, writes are dropped. */
    public static final Stream Null = new NullStream();

    public abstract boolean canSeek();

    public abstract long getLength();

    public abstract long getPosition();

    public abstract void setPosition(long value);

    public abstract int read(byte[] buffer, int offset, int count);

    public abstract void write(byte[] buffer, int offset, int count);

    public int readByte() {
        byte[] one = new byte[1];
        return read(one, 0, 1) == 1 ? (one[0] & 0xFF) : -1;
    }

    public void close() {
        dispose(true);
    }

    @Override
    public void dispose() {
        close();
    }

    protected void dispose(boolean disposing) {
    }

    public InputStream toInputStream() {
        return toJava(this);
    }

    /** Wraps a java.io.InputStream: the bytes are read into a MemoryStream at position 0. */
    public static Stream fromJava(InputStream in) {
        if (in == null) {
            return null;
        }
        if (in instanceof JavaInputStream) {
            return ((JavaInputStream) in).stream;
        }
        try {
            return new MemoryStream(in.readAllBytes());
        } catch (java.io.IOException e) {
            throw new IOException(e.getMessage(), e);
        }
    }

    public static InputStream toJava(Stream stream) {
        if (stream == null) {
            return null;
        }
        return new JavaInputStream(stream);
    }

    /** A java.io.InputStream reading a Stream from its current position; mark/reset when seekable. */
    static final class JavaInputStream extends InputStream {
        final Stream stream;
        private long mark = -1;

        JavaInputStream(Stream stream) {
            this.stream = stream;
        }

        @Override
        public int read() {
            return stream.readByte();
        }

        @Override
        public int read(byte[] b, int off, int len) {
            if (len == 0) {
                return 0;
            }
            int n = stream.read(b, off, len);
            return n <= 0 ? -1 : n;
        }

        @Override
        public int available() {
            if (!stream.canSeek()) {
                return 0;
            }
            long left = stream.getLength() - stream.getPosition();
            return (int) Math.max(0, Math.min(Integer.MAX_VALUE, left));
        }

        @Override
        public long skip(long n) {
            if (n <= 0) {
                return 0;
            }
            if (stream.canSeek()) {
                long left = Math.max(0, stream.getLength() - stream.getPosition());
                long k = Math.min(n, left);
                stream.setPosition(stream.getPosition() + k);
                return k;
            }
            byte[] buf = new byte[(int) Math.min(n, 8192)];
            long done = 0;
            while (done < n) {
                int k = read(buf, 0, (int) Math.min(buf.length, n - done));
                if (k <= 0) {
                    break;
                }
                done += k;
            }
            return done;
        }

        @Override
        public boolean markSupported() {
            return stream.canSeek();
        }

        @Override
        public synchronized void mark(int readlimit) {
            if (stream.canSeek()) {
                mark = stream.getPosition();
            }
        }

        @Override
        public synchronized void reset() throws java.io.IOException {
            if (!stream.canSeek()) {
                throw new java.io.IOException("mark/reset not supported");
            }
            stream.setPosition(mark < 0 ? 0 : mark);
        }

        @Override
        public void close() {
            stream.close();
        }
    }

    private static final class NullStream extends Stream {
        @Override
        public boolean canSeek() {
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
        }

        @Override
        public int read(byte[] buffer, int offset, int count) {
            return 0;
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
        }
    }
}
