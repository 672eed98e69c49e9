/*
 * Opens a file through a FileHandle and exposes it as a Stream, mapping FileMode and FileAccess
 * values onto a handle mode string of "r" or "rw". The public constructors lead into either the
 * boolean constructor or the private validating constructor. Those two decide whether the file
 * must already exist, be deleted first or be created, and they set the readable, writable and
 * seekable flags. The I/O methods check their arguments first, then the closed flag, then a
 * capability flag where one applies, and only then call the handle. dispose releases the handle
 * and clears every flag, after which most operations throw ObjectDisposedException.
 */
package com.belvovio.merger.internal.compat.dotnet.runtime.system.io;

import com.belvovio.merger.internal.compat.dotnet.runtime.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.compat.dotnet.runtime.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.compat.dotnet.runtime.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.compat.dotnet.runtime.internal.Exceptions.IO.FileNotFoundException;
import com.belvovio.merger.internal.compat.dotnet.runtime.internal.Exceptions.IO.IOException;
import com.belvovio.merger.internal.compat.dotnet.runtime.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.compat.dotnet.runtime.internal.Exceptions.ObjectDisposedException;
import com.belvovio.merger.internal.compat.dotnet.runtime.internal.lang.StringFormatter;
import com.belvovio.merger.internal.compat.dotnet.runtime.internal.fileio.FileHandle;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.AsyncCallback;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.IAsyncResult;

import java.io.File;

/**
 * Exposes a Stream around a File, supporting both synchronous and asynchronous
 * read and write operations.
 */
public class FileStream extends Stream {

    /**
     * Set by the constructors, both of which leave it true for every access value; only dispose
     * sets it false.
     */
    private boolean readable;

    /**
     * True for Write or ReadWrite access, or when the boolean constructor is given writable;
     * write, writeByte and setLength refuse to run without it.
     */
    private boolean writable;

    /**
     * Every constructor sets this true and dispose sets it false, so canSeek turns false only once
     * the stream is closed.
     */
    private boolean seekable;

    /**
     * Set only by dispose. It is checked ahead of the capability flags, so a closed stream reports
     * ObjectDisposedException rather than NotSupportedException.
     */
    private boolean closed = false;
    /**
     * Null after dispose; every method that uses it checks closed first.
     */
    private FileHandle handle;
    private final String path;

    /**
     * Writable with overwrite deletes any existing file first, and read-only without overwrite
     * requires the file to exist. The other two combinations skip the existence check and leave
     * that case to FileHandle.
     */
    public FileStream(String fn, boolean writable, boolean overwrite) {
        path = fn;
        if (writable && overwrite) {
            File f = new File(fn);
            if (f.exists()) {
                f.delete();
            }
        } else {
            if (!writable && !overwrite) {
                File f = new File(fn);
                if (!f.exists()) {
                    throw new FileNotFoundException("Can't find read-only file: " + fn);
                }
            }
        }
        String mode = writable ? "rw" : "r";
        handle = new FileHandle(fn, mode);
        this.writable = writable;
        this.readable = true;
        this.seekable = true;
    }

    /**
     * Append gets Write access because the private constructor rejects Append with ReadWrite;
     * every other mode gets ReadWrite.
     */
    public FileStream(String path, int mode) {
        this(path, mode, (mode == FileMode.Append) ? FileAccess.Write : FileAccess.ReadWrite);
    }

    /**
     * bufferSize -2 marks "no size given" and makes the handle be opened without a buffer size.
     */
    private FileStream(int bufferSize, String path, int mode, int access) {
        // Lets the -2 marker through but rejects any other value of zero or below, such as 0 or
        // -1.
        if (bufferSize != -2 && bufferSize <= 0) {
            throw new ArgumentOutOfRangeException("bufferSize", "Positive number required.");
        }
        // Only a positive size selects the FileHandle constructors that take a buffer size; -2
        // gives false here.
        boolean bufferingRequested = bufferSize > 0;

        this.path = path;
        if (path == null) {
            throw new ArgumentNullException("path", "Path cannot be null.");
        }
        // A path that trims to nothing, such as "   ", is rejected just like an empty one.
        if (StringFormatter.trim(path).length() == 0) {
            throw new ArgumentException("Empty path name is not legal.");
        }
        if ((mode < 1) || (mode > 6)) {
            throw new ArgumentOutOfRangeException("mode", "Enum value was out of legal range.");
        }
        if ((access < 1) || (access > 3)) {
            throw new ArgumentOutOfRangeException("access", "Enum value was out of legal range.");
        }
        String modeStr;
        // Only Read access yields mode "r"; Write access still opens "rw" and leaves readable
        // true.
        if (access == FileAccess.Read) {
            writable = false;
            readable = true;
            modeStr = "r";
        } else if (access == FileAccess.Write) {
            writable = true;
            readable = true;
            modeStr = "rw";

        } else {
            writable = true;
            readable = true;
            modeStr = "rw";
        }
        File f = new File(path);
        // Append must be write-only, so both Read and ReadWrite are rejected here, each with its
        // own message.
        if (mode == FileMode.Append) {
            if (access == FileAccess.Read) {
                throw new ArgumentException(StringFormatter.format(
                        "Combining FileMode: {0} with FileAccess: {1} is invalid.",
                        new Object[]{com.belvovio.merger.internal.compat.dotnet.runtime.system.Enum.getName(FileMode.class, mode),
                        com.belvovio.merger.internal.compat.dotnet.runtime.system.Enum.getName(FileAccess.class, access)}));
            }
            if (access == FileAccess.ReadWrite) {
                throw new ArgumentException("Append access can be requested only in write-only mode.");
            }
        }
        // Modes that create or empty a file cannot be combined with Read access.
        if (((mode == FileMode.CreateNew) || (mode == FileMode.Create) || (mode == FileMode.Truncate))
                && (access == FileAccess.Read)) {
            throw new ArgumentException(StringFormatter.format(
                    "Combining FileMode: {0} with FileAccess: {1} is invalid.",
                    new Object[]{com.belvovio.merger.internal.compat.dotnet.runtime.system.Enum.getName(FileMode.class, mode),
                    com.belvovio.merger.internal.compat.dotnet.runtime.system.Enum.getName(FileAccess.class, access)}));
        }
        if (f.exists()) {
            if (mode == FileMode.CreateNew) {
                throw new IOException("Can't create new file. File '" + path + "' already exist.");
            }
            // Create and Truncate delete the existing file so the handle opens it empty instead of
            // keeping its old bytes.
            if ((mode == FileMode.Create) || (mode == FileMode.Truncate)) {
                //trunc file
                f.delete();
            }
            if (bufferingRequested) {
                handle = new FileHandle(f, modeStr, bufferSize);
            } else {
                handle = new FileHandle(f, modeStr);
            }
            // Append starts at the end, so the first write follows the existing content; for
            // example, a 200-byte file starts at position 200.
            if (mode == FileMode.Append)
                handle.seek(handle.length());
        } else {
            // Open and Truncate need an existing file, while CreateNew, Create, OpenOrCreate and
            // Append go on to open a new one.
            if ((mode == FileMode.Open) || (mode == FileMode.Truncate)) {
                throw new FileNotFoundException("Can't find file: " + path + ".", path);
            }
            if (bufferingRequested) {
                // For OpenOrCreate with Read access on a missing file, the handle is opened with
                // "rw" instead of "r" and then given setReadOnly(true), while the fields still say
                // readable and not writable.
                if ((modeStr.equals("r")) && (mode == FileMode.OpenOrCreate)) {
                    handle = new FileHandle(f, "rw", bufferSize);
                    handle.setReadOnly(true);
                } else {
                    handle = new FileHandle(f, modeStr, bufferSize);
                }
            } else {
                if ((modeStr.equals("r")) && (mode == FileMode.OpenOrCreate)) {
                    handle = new FileHandle(f, "rw");
                    handle.setReadOnly(true);
                } else {
                    handle = new FileHandle(f, modeStr);
                }
            }
        }
        seekable = true;
    }

    /**
     * Passes the -2 marker, so no buffer size is applied.
     */
    public FileStream(String path, int mode, int access) {
        this(-2, path, mode, access);
    }

    public FileStream(String path, int mode, int access, int share) {
        this(path, mode, access);
    }

    /**
     * The caller's bufferSize goes straight to validation, so zero or negative sizes throw, except
     * -2, which acts as the no-buffer marker.
     */
    public FileStream(String path, int mode, int access, int share, int bufferSize) {
        this(bufferSize, path, mode, access);
    }

    @Override
    public boolean canRead() {
        return readable;
    }

    @Override
    public boolean canSeek() {
        return seekable;
    }

    @Override
    public boolean canWrite() {
        return writable;
    }

    @Override
    public long getLength() {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }
        return handle.length();
    }

    @Override
    public long getPosition() {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }
        return handle.getPosition();
    }

    @Override
    public void setPosition(long value) {
        // The value is checked before the closed flag, so a negative position on a closed stream
        // throws ArgumentOutOfRangeException.
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }
        handle.seek(value);
    }

    /**
     * Checks only the closed flag, not writable, so a read-only stream can still be flushed.
     */
    @Override
    public void flush() {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        handle.flush();
    }

    @Override
    public long seek(long offset, int origin) {
        if ((origin < SeekOrigin.Begin) || (origin > SeekOrigin.End)) {
            throw new ArgumentException("Invalid seek origin.");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }
        // Each origin turns offset into an absolute position: Current adds it to the handle's
        // position and End adds it to the length. For example, a length of 100 with offset -10
        // seeks to 90.
        switch (origin) {
            case SeekOrigin.Begin:
                handle.seek(offset);
                break;
            case SeekOrigin.Current:
                handle.seek(handle.getPosition() + offset);
                break;
            case SeekOrigin.End:
                handle.seek(handle.length() + offset);
                break;
        }

        // Returns the position read back from the handle after the seek, not the sum computed
        // above.
        return handle.getPosition();
    }

    /**
     * The finally block clears the handle and flags even if close throws, and closed is set last.
     * Because handle is then null, a second call skips close.
     */
    @Override
    protected void dispose(boolean disposing) {
        try {
            if ((handle != null) && !handle.isClosed())
                handle.close();
        } finally {
            handle = null;
            readable = false;
            writable = false;
            seekable = false;
            super.dispose(disposing);

            closed = true;
        }
    }

    @Override
    public void setLength(long value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("length", "Non-negative number required.");
        }
        // Long.MAX_VALUE is refused as too big; any other non-negative value reaches the handle
        // once the stream is open, seekable and writable.
        if (value == Long.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("length", "file length too big");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }
        if (!writable) {
            throw new NotSupportedException("Stream does not support writing.");
        }
        handle.setLength(value);
    }

    @Override
    public int read(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("array", "Buffer cannot be null.");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        // Bounds are checked as buffer.length - offset < count. A 10-byte buffer with offset 4
        // allows a count up to 6, so a count of 7 throws.
        if (((buffer.length - offset) < count)) {
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!this.readable) {
            throw new NotSupportedException("Stream does not support reading.");
        }

        int val = handle.read(buffer, offset, count);

        // A handle result of -1 becomes 0, so callers get 0 rather than -1.
        return (val == -1) ? 0 : val;
    }

    @Override
    public int readByte() {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!readable) {
            throw new NotSupportedException("Stream does not support reading.");
        }
        // The handle's value is returned unchanged, without the -1 mapping that read applies.
        return handle.readByte();
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new ArgumentNullException("array", "Buffer cannot be null.");
        }
        // Here count is checked before offset, the reverse of read, so when both are negative the
        // exception names count.
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
        }
        if (((buffer.length) - offset) < count) {
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!writable) {
            throw new NotSupportedException("Stream does not support writing.");
        }
        handle.write(buffer, offset, count);
    }

    @Override
    public void writeByte(byte value) {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (!writable) {
            throw new NotSupportedException("Stream does not support writing.");
        }
        handle.write(value);
    }

    /**
     * Returns the path exactly as given to the constructor, without trimming.
     */
    public String getName() {
        return path;
    }

    /**
     * Applies the same argument and closed checks as read but no readable check; the operation
     * itself is carried out by Stream.beginRead.
     */
    @Override
    public IAsyncResult beginRead(byte[] buffer, int offset, int count, AsyncCallback callback, Object state) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("numBytes", "Non-negative number required.");
        }
        if (((buffer.length - offset) < count)) {
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        return super.beginRead(buffer, offset, count, callback, state);
    }

    @Override
    public int endRead(IAsyncResult asyncResult) {
        // Only null is rejected here, with no closed check; everything else is left to
        // Stream.endRead.
        if (asyncResult == null) {
            throw new ArgumentNullException("asyncResult");
        }
        return super.endRead(asyncResult);
    }

    @Override
    public IAsyncResult beginWrite(byte[] buffer, int offset, int count, AsyncCallback callback, Object state) {
        // Same checks as write, except there is no writable check; the work is done by
        // Stream.beginWrite.
        if (buffer == null) {
            throw new ArgumentNullException("array");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("numBytes", "Non-negative number required.");
        }
        if (((buffer.length - offset) < count)) {
            throw new ArgumentException(
                    "Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        return super.beginWrite(buffer, offset, count, callback, state);
    }

    @Override
    public void endWrite(IAsyncResult asyncResult) {
        if (asyncResult == null) {
            throw new ArgumentNullException("asyncResult");
        }
        super.endWrite(asyncResult);
    }
}
