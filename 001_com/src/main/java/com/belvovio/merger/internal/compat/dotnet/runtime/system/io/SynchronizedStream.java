/*
 * Wraps another Stream and forwards each overridden member to it inside a synchronized block on
 * one private lock object, so calls made through the same wrapper never overlap. Each wrapper
 * creates its own lock. Two wrappers around the same stream, or direct calls on that stream, are
 * therefore not serialized against each other.
 */
package com.belvovio.merger.internal.compat.dotnet.runtime.system.io;

class SynchronizedStream extends Stream {

    /**
     * Not checked for null; a null stream fails with NullPointerException on the first forwarded
     * call.
     */
    private final Stream stream;
    /**
     * A private object rather than this, so outside code that synchronizes on the wrapper does not
     * interact with these calls.
     */
    private final Object lock;

    SynchronizedStream(Stream stream) {
        this.stream = stream;
        this.lock = new Object();
    }

    @Override
    public boolean canRead() {
        synchronized (lock) {
            return stream.canRead();
        }
    }

    @Override
    public boolean canSeek() {
        synchronized (lock) {
            return stream.canSeek();
        }
    }

    @Override
    public boolean canWrite() {
        synchronized (lock) {
            return stream.canWrite();
        }
    }

    @Override
    public long getLength() {
        synchronized (lock) {
            return stream.getLength();
        }
    }

    @Override
    public long getPosition() {
        synchronized (lock) {
            return stream.getPosition();
        }
    }

    @Override
    public void setPosition(long value) {
        synchronized (lock) {
            stream.setPosition(value);
        }
    }

    @Override
    public void flush() {
        synchronized (lock) {
            stream.flush();
        }
    }

    @Override
    public int read(byte[] array, int offset, int count) {
        synchronized (lock) {
            return stream.read(array, offset, count);
        }
    }

    @Override
    public int readByte() {
        synchronized (lock) {
            return stream.readByte();
        }
    }

    /**
     * Holding the lock for the whole call keeps the position change and the returned position
     * consistent against other calls through this wrapper.
     */
    @Override
    public long seek(long offset, int origin) {
        synchronized (lock) {
            return stream.seek(offset, origin);
        }
    }

    @Override
    public void setLength(long value) {
        synchronized (lock) {
            stream.setLength(value);
        }
    }

    @Override
    public void write(byte[] array, int offset, int count) {
        synchronized (lock) {
            stream.write(array, offset, count);
        }
    }

    @Override
    public void writeByte(byte value) {
        synchronized (lock) {
            stream.writeByte(value);
        }
    }
}
