/*
 * Wraps a Stream so that every position and length is measured from where the stream stood when
 * the wrapper was built, and adds block-wise helpers on top of it. The helpers copy bytes out to
 * an array, shift the tail of the data forward or backward in place, and save the content to
 * another stream or file. Reads and writes go straight to the wrapped stream, so the helpers share
 * its single current position and most of them leave it moved. Disposing the container disposes
 * the wrapped stream only when that was asked for at construction, with overridable hooks around
 * it.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core;

import com.belvovio.merger.internal.compat.runtime.ms.System.ArgumentException;
import com.belvovio.merger.internal.compat.runtime.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.compat.runtime.ms.System.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.compat.runtime.ms.System.Array;
import com.belvovio.merger.internal.compat.runtime.ms.System.IO.File;
import com.belvovio.merger.internal.compat.runtime.ms.System.IO.FileStream;
import com.belvovio.merger.internal.compat.runtime.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.compat.runtime.ms.System.IO.Stream;
import com.belvovio.merger.internal.compat.runtime.ms.System.Int32Extensions;
import com.belvovio.merger.internal.compat.runtime.ms.System.StringExtensions;
import com.belvovio.merger.internal.compat.runtime.ms.System.msMath;

public class StreamContainer extends DisposableObject {

    /**
     * Block size used by shift, toBytes, writeTo and the default saves.
     */
    public static final int READ_WRITE_BYTES_COUNT = 4096;

    private final Stream stream;
    private final boolean disposeStream;
    /**
     * Absolute stream offset that maps to relative position 0. It is fixed for the container's
     * life, so any data before it is never touched by the relative members.
     */
    private final long startPosition;

    public StreamContainer(Stream stream) {
        this(stream, false);
    }

    public StreamContainer(Stream stream, boolean disposeOnClose) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        this.stream = stream;
        this.disposeStream = disposeOnClose;
        // Read once here, so a stream wrapped at offset 100 reports getPosition() 0 and a length
        // of (stream length - 100).
        this.startPosition = this.stream.getPosition();
    }

    public long getPosition() {
        verifyNotDisposed();
        return this.stream.getPosition() - startPosition;
    }

    /**
     * The inverse of getPosition: setPosition(5) on a container built at offset 100 moves the
     * stream to 105.
     */
    public void setPosition(long value) {
        verifyNotDisposed();
        this.stream.setPosition(value + startPosition);
    }

    public Stream getStream() {
        verifyNotDisposed();
        return stream;
    }

    public boolean isStreamDisposedOnClose() {
        verifyNotDisposed();
        return disposeStream;
    }

    public long getLength() {
        verifyNotDisposed();
        return this.stream.getLength() - startPosition;
    }

    /**
     * The value is relative, so setLength(0) truncates the stream to the start position rather
     * than to empty.
     */
    public void setLength(long value) {
        verifyNotDisposed();
        this.stream.setLength(value + startPosition);
    }

    public boolean canRead() {
        verifyNotDisposed();
        return this.stream.canRead();
    }

    public boolean canSeek() {
        verifyNotDisposed();
        return this.stream.canSeek();
    }

    public boolean canWrite() {
        verifyNotDisposed();
        return this.stream.canWrite();
    }

    /**
     * Returns the raw wrapped stream without the disposal check, and null for a null container.
     */
    public static Stream to_Stream(StreamContainer container) {
        Stream stream = null;
        if (container != null) {
            stream = container.stream;
        }
        return stream;
    }

    public void flush() {
        verifyNotDisposed();
        this.stream.flush();
    }

    public void write(byte[] bytes) {
        verifyNotDisposed();
        if (bytes == null) {
            throw new ArgumentNullException("bytes");
        }
        this.stream.write(bytes, 0, bytes.length);
    }

    public void writeByte(byte value) {
        verifyNotDisposed();
        this.stream.writeByte(value);
    }

    public int read(byte[] array) {
        verifyNotDisposed();
        if (array == null) {
            throw new ArgumentNullException("bytes");
        }
        return this.stream.read(array, 0, array.length);
    }

    /**
     * On an empty container this throws ArgumentOutOfRangeException, because toBytes rejects
     * position 0 when the length is 0.
     */
    public byte[] toBytes() {
        verifyNotDisposed();
        return toBytes(0, this.getLength());
    }

    /**
     * Moves every byte from the current position to the end by shift bytes, forward (growing the
     * stream) or backward (shrinking it). Forward shifts copy 4096-byte blocks starting from the
     * end so no unread data is overwritten, and backward shifts copy from the front for the same
     * reason. Example: length 10, position 4, shift 3 gives length 13, one block of 6 bytes read
     * at 4 and written at 7. The position is left just after the last block written.
     */
    public void shift(long shift) {
        // The current position must lie within the stream.
        if (this.getPosition() >= this.getLength() || this.getPosition() < 0) {
            throw new IllegalStateException("FrameworkException: Cannot perform shift as position is out of stream bounds.");
        }

        if (shift != 0) {
            long initialLength = this.getLength();

            if (shift > 0) {
                // Step 1: Grow the stream to be capable of storing all new bytes.
                this.setLength(initialLength + shift);
            }

            // Step 2: Check for the data passed through the stream beginning.
            if (this.getPosition() + shift < 0) {
                throw new ArgumentOutOfRangeException("shift", "The backward shift causes data to pass stream beginning. Cannot proceed.");
            }

            // Step 3: Start shifting actual data.
            byte[] buffer = new byte[READ_WRITE_BYTES_COUNT];
            long position = this.getPosition();

            // First block size: what is left after the position, capped at the buffer size.
            long bytesCount = msMath.min(buffer.length, initialLength - position);
            int initialBytesCount = (int) bytesCount;
            // Forward shifts start at the last block (initialLength - block), backward ones at the
            // position itself.
            bytesCount = shift > 0 ? (initialLength - initialBytesCount) : position;
            while (initialBytesCount > 0) {
                // Read block of bytes to shift position.
                this.setPosition(bytesCount);
                if (this.stream.read(buffer, 0, initialBytesCount) != initialBytesCount) {
                    throw new IllegalStateException("FrameworkException: Shift error occured. Cannot proceed. The data may be corrupted.");
                }

                // Write data to the new position.
                this.setPosition(bytesCount + shift);
                this.stream.write(buffer, 0, initialBytesCount);

                // Backward: step the source to the next block up and size it from what is left up
                // to initialLength. Forward: size the next block from what is left down to
                // position, then step back by it. Example: length 10000, position 0, shift 100
                // reads blocks at 5904, 1808 and 0 with sizes 4096, 4096 and 1808.
                if (shift < 0) {
                    bytesCount += initialBytesCount;
                    initialBytesCount = (int) msMath.min(buffer.length, initialLength - bytesCount);
                } else {
                    initialBytesCount = (int) msMath.min(buffer.length, bytesCount - position);
                    bytesCount -= initialBytesCount;
                }
            }

            // Step 4: If we shifted backwards we must correct the stream size.
            if (shift < 0) {
                // The last -shift bytes are stale copies of the old tail, so the length drops by
                // that much.
                this.setLength(this.getLength() + shift);
            }
        }
    }

    /**
     * Copies bytesCount bytes starting at a relative position into a new array, reading in
     * 4096-byte blocks. A short read throws instead of retrying. On return the stream stands at
     * position + bytesCount.
     */
    public byte[] toBytes(long position, long bytesCount) {
        verifyNotDisposed();
        if (position >= this.getLength() || position < 0) {
            throw new ArgumentOutOfRangeException("position", "The starting position is out of stream bounds.");
        }

        if (bytesCount > this.getLength()) {
            throw new ArgumentOutOfRangeException("bytesCount", "The stream does not contain so many bytes.");
        }

        // Example: length 10, position 8, count 3 fails because 11 > 10. A count of 0 skips this
        // check and returns an empty array.
        if (bytesCount + position > this.getLength() && bytesCount > 0) {
            throw new ArgumentException("Reading so many bytes will cause passing the stream end.");
        }

        // A stream that cannot seek is accepted only if it already stands at the wanted position.
        if (this.stream.canSeek()) {
            this.setPosition(position);
        } else if (this.getPosition() != position) {
            throw new IllegalStateException("Cannot seek to the desired position. The stream does not support seeking.");
        }

        byte[] output = new byte[(int) bytesCount];
        long globalOffset = 0;
        byte[] buffer = new byte[StreamContainer.READ_WRITE_BYTES_COUNT];
        while (bytesCount > 0) {
            int currentBytes = (int) msMath.min(buffer.length, bytesCount);
            if (this.stream.read(buffer, 0, currentBytes) != currentBytes) {
                throw new IllegalStateException(StringExtensions.concat(new String[]{"Copy operation cannot complete. Cannot read ", Int32Extensions.toString(currentBytes), " bytes."}));
            }

            Array.copy(Array.boxing(buffer), 0, Array.boxing(output), globalOffset, currentBytes);
            globalOffset += currentBytes;
            bytesCount -= currentBytes;
        }

        return output;
    }

    public int read(byte[] buffer, int offset, int bytesCount) {
        verifyNotDisposed();
        return this.stream.read(buffer, offset, bytesCount);
    }

    public int readByte() {
        verifyNotDisposed();
        return this.stream.readByte();
    }

    public long seek(long offset, int origin) {
        verifyNotDisposed();
        // Origin 0 seeks from the beginning, which is relative to the start position.
        if (origin == 0) {
            this.stream.seek(offset + startPosition, origin);
        } else {
            this.stream.seek(offset, origin);
        }

        return this.getPosition();
    }

    public void seekBegin() {
        verifyNotDisposed();
        this.stream.seek(startPosition, 0);
    }

    public void write(byte[] buffer, int offset, int bytesCount) {
        verifyNotDisposed();
        this.stream.write(buffer, offset, bytesCount);
    }

    /**
     * Copies from the current position, not from the start, because only the file-path overload
     * resets the position first.
     */
    public void save(Stream destinationStream) {
        saveInternal(destinationStream, StreamContainer.READ_WRITE_BYTES_COUNT, getLength());
    }

    void save(Stream destinationStream, int bufferSize) {
        saveInternal(destinationStream, bufferSize, this.getLength());
    }

    /**
     * Copies at most bytesToCopy bytes from the current position into destinationStream and stops
     * early when a read returns 0. Writing into the wrapped stream itself is rejected because the
     * copy would read its own output.
     */
    public void saveInternal(Stream destinationStream, int bufferSize, long bytesToCopy) {
        // Verify.
        verifyNotDisposed();
        if (destinationStream == null) {
            throw new ArgumentNullException("destinationStream");
        }

        if (destinationStream == this.stream) {
            throw new IllegalStateException("Saving to the same stream is not allowed.");
        }

        if (bufferSize <= 0) {
            throw new ArgumentOutOfRangeException("bufferSize", "The buffer must be positive.");
        }

        // Subclass hook, run after the argument checks and before any byte is copied.
        beforeSave(destinationStream);
        // Sized to the smaller of bufferSize and bytesToCopy, so with bytesToCopy 0 the buffer is
        // empty and the loop does not run.
        byte[] buffer = new byte[(int) msMath.min(bufferSize, bytesToCopy)];
        int buffered;
        while (bytesToCopy > 0 && (buffered = this.stream.read(buffer, 0, (int) msMath.min(buffer.length, bytesToCopy))) > 0) {
            destinationStream.write(buffer, 0, buffered);
            bytesToCopy -= buffered;
        }
    }

    public void beforeSave(Stream destinationStream) {
    }

    public void save(String filePath) {
        save(filePath, StreamContainer.READ_WRITE_BYTES_COUNT, getLength());
    }

    public void save(String filePath, int bufferSize) {
        save(filePath, bufferSize, this.getLength());
    }

    public void save(String filePath, int bufferSize, long bytesToCopy) {
        // Verify.
        verifyNotDisposed();
        if (filePath == null) {
            throw new ArgumentNullException("filePath");
        }

        // Rewinds to the start position so the file receives the content from relative offset 0.
        this.setPosition(0);
        // The created file stream is disposed even when the copy throws.
        FileStream newStream = File.create(filePath);
        try {
            saveInternal(newStream, bufferSize, bytesToCopy);
        } finally {
            if (newStream != null) {
                newStream.dispose();
            }
        }
    }

    public void writeTo(StreamContainer streamContainer) {
        writeTo(streamContainer, getLength());
    }

    /**
     * Takes a full copy of the content first, which also moves this container's position to its
     * end, then writes the first length bytes to the target at the target's current position. A
     * length above getLength() throws once the memory copy runs short.
     */
    public void writeTo(StreamContainer streamContainer, long length) {
        MemoryStream ms = new MemoryStream(this.toBytes());
        try {
            byte[] buffer = new byte[StreamContainer.READ_WRITE_BYTES_COUNT];
            while (length > 0) {
                int currentBytes = (int) msMath.min(buffer.length, length);
                if (ms.read(buffer, 0, currentBytes) != currentBytes) {
                    throw new IllegalStateException(StringExtensions.concat(new String[]{"Copy operation cannot complete. Cannot read ", Int32Extensions.toString(currentBytes), " bytes."}));
                }

                length -= currentBytes;
                streamContainer.write(buffer, 0, currentBytes);
            }
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    @Override
    protected void releaseManagedResources() {
        try {
            // The base release runs in the finally even if disposing the stream throws.
            disposeStream();
        } finally {
            super.releaseManagedResources();
        }
    }

    /**
     * afterStreamDisposed runs even when the stream's dispose throws, so the two hooks stay paired
     * once beforeStreamDisposed has run.
     */
    private void disposeStream() {
        if (this.disposeStream) {
            beforeStreamDisposed();
            try {
                this.stream.dispose();
            } finally {
                afterStreamDisposed();
            }
        }
    }

    protected void beforeStreamDisposed() {
    }

    protected void afterStreamDisposed() {
    }
}
