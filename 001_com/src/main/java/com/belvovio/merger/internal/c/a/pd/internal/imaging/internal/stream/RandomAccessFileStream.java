/*
 * Wraps a RandomAccessFile as a stream that can read, write and seek. Its position 0 is wherever
 * the file pointer stood when the wrapper was built. Positions read or set through getPosition,
 * setPosition and seek are shifted by that base offset, while getLength and setLength act on the
 * whole file. Each checked IOException from the file is rethrown as the library's own unchecked IO
 * exception. After dispose, read, write, seek and setPosition throw ObjectDisposedException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.stream;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ObjectDisposedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p565.ErrorLogger;
import com.belvovio.merger.internal.c.a.pd.internal.l69t.JavaStream;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stream implementation over java RandomAccessFile object.
 */
public class RandomAccessFileStream extends JavaStream
{
    private static final String nonNegativeMessage = "Non-negative number required.";
    /**
     * File pointer captured at construction; it is added to or subtracted from raw file offsets so
     * callers see positions relative to it. For example, if the wrapper is built at pointer 100, a
     * raw pointer of 130 reports position 30.
     */
    private final long basePosition;
    private RandomAccessFile file;
    private boolean closed = false;

    /**
     * Keeps the given file as is without moving its pointer, and this wrapper closes it on
     * dispose. Reading the pointer here requires a non-null file.
     */
    public RandomAccessFileStream(RandomAccessFile file)
    {
        this.file = file;
        try {
            this.basePosition = file.getFilePointer();
        } catch (IOException e) {
            throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    @Override
    public boolean canRead()
    {
        return true;
    }

    @Override
    public boolean canSeek()
    {
        return true;
    }

    @Override
    public boolean canWrite()
    {
        return true;
    }

    /**
     * Reports the whole file length, not reduced by the base offset.
     */
    @Override
    public long getLength()
    {
        try {
            return this.file.length();
        } catch (IOException e) {
            throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    @Override
    public void setLength(long value)
    {
        try {
            this.file.setLength(value);
        } catch (IOException e) {
            throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    /**
     * Relative position: raw pointer minus the base captured at construction.
     */
    @Override
    public long getPosition()
    {
        try {
            return this.file.getFilePointer() - this.basePosition;
        } catch (IOException e) {
            throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    /**
     * Moves the raw pointer to base plus value, and checks for a closed stream before touching the
     * file.
     */
    @Override
    public void setPosition(long value)
    {
        if (this.basePosition < 0) {
            throw new ArgumentOutOfRangeException("value", nonNegativeMessage);
        }
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        try {
            this.file.seek(this.basePosition + value);
        } catch (IOException e) {
            throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    /**
     * Nothing to do, since this wrapper keeps no buffer of its own.
     */
    @Override
    public void flush()
    {
    }

    @Override
    public int read(byte[] buffer, int offset, int count)
    {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }
        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }
        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", nonNegativeMessage);
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", nonNegativeMessage);
        }
        
        // Rejects ranges that run past the array end. For example, with length 10, offset 8 and
        // count 3 this fails, because only 2 slots remain.
        if (buffer.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        try {
            int result = this.file.read(buffer, offset, count);
            // RandomAccessFile signals end of file with -1; callers here get 0 instead, so a zero
            // result means nothing more was read.
            return (result == -1) ? 0 : result;
        } catch (IOException e) {
            throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    @Override
    public long seek(long offset, int origin)
    {
        try {
            // Origin 0, 1 and 2 mean begin, current and end. It is validated before the closed
            // check, so a bad origin on a closed stream reports the origin error.
            if (origin < 0 || origin > 2) {
                throw new ArgumentException("Invalid seek origin.");
            }
            
            if (closed) {
                throw new ObjectDisposedException("Cannot access a closed file.");
            }

            switch (origin) {
                case 0: // Begin
                    this.file.seek(this.basePosition + offset);
                    break;

                case 1: // Current
                    this.file.seek(this.file.getFilePointer() + offset);
                    break;

                // End-relative seeks count from the raw file length, and the result is then
                // reported relative to the base like the other origins.
                case 2: // End
                    this.file.seek(this.file.length() + offset);
                    break;
            }

            // Returns the new position relative to the base, matching getPosition.
            return this.file.getFilePointer() - this.basePosition;
        } catch (IOException e) {
            throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count)
    {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (buffer == null) {
            throw new ArgumentNullException("buffer", "Buffer cannot be null.");
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", nonNegativeMessage);
        }

        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset", nonNegativeMessage);
        }

        // Same bounds rule as read: offset plus count must fit inside the buffer.
        if (buffer.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        try {
            this.file.write(buffer, offset, count);
        } catch (IOException e) {
            throw new com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.IO.IOException(e.getMessage(), e);
        }
    }

    /**
     * Closes the file only on the first call; later calls find closed set and the file null, so
     * they skip the close. A failure to close is logged rather than thrown. The finally block
     * still drops the file reference, runs the base dispose and marks the stream closed.
     */
    @Override
    protected void dispose(boolean disposing)
    {
        try
        {
            if (!closed && this.file != null)
            {
                this.file.close();
            }
        } catch (IOException e)
        {
            ErrorLogger.logException(e);
        }
        finally
        {
            file = null;
            super.dispose(disposing);
            closed = true;
        }
    }
}
