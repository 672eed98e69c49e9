/*
 * Abstract byte stream whose subclasses supply synchronous read, write, seek and length, while
 * this base adds begin/end asynchronous reads and writes that run those synchronous methods
 * through AsyncExecutor. A begin call increments pendingOperations, lazily creates completionEvent
 * in the signaled state, waits on it and resets it, so any second begin, read or write, blocks
 * until the earlier operation's end call sets it again. Each begin must therefore be paired with
 * its end, which collects the result, clears activeReader or activeWriter, signals the event and
 * closes it once the counter returns to zero. Static helpers convert between this type and java.io
 * streams, unwrapping existing adapters instead of wrapping them twice.
 */
package com.aspose.zip.private_.io;

import com.aspose.zip.exceptions.ArgumentException;
import com.aspose.zip.exceptions.ArgumentNullException;
import com.aspose.zip.exceptions.InvalidOperationException;
import com.aspose.zip.exceptions.NotSupportedException;
import com.aspose.zip.private_.streams.AdaptedInputStream;
import com.aspose.zip.private_.streams.AdaptedOutputStream;
import com.aspose.zip.private_.streams.InputStreamAdapter;
import com.aspose.zip.private_.streams.OutputStreamAdapter;
import com.aspose.zip.private_.tasks.AsyncAction;
import com.aspose.zip.private_.tasks.AsyncExecutor;
import com.aspose.zip.private_.arrays.AsyncCallback2;
import com.aspose.zip.private_.arrays.AsyncOperation;
import com.aspose.zip.private_.arrays.AsyncResult;
import com.aspose.zip.private_.arrays.Disposable;
import com.aspose.zip.private_.arrays.DisposeHelper;
import com.aspose.zip.private_.conversion.ValueConverter;
import com.aspose.zip.private_.threading.ManualResetEvent;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AsyncStream implements Disposable
{

    /**
     * Counts operations begun but not yet ended; the decrement that reaches zero makes
     * releaseCompletionEvent close and drop the event, so the next begin creates a new one.
     */
    private AtomicInteger pendingOperations = new AtomicInteger(0);
    /**
     * Signaled while no asynchronous operation is in flight; null before the first begin call and
     * again after the counter returns to zero.
     */
    private ManualResetEvent completionEvent;
    /**
     * Holds the one in-flight reader; endRead rejects the call when it is null, which is also how
     * a second endRead for the same result is caught.
     */
    private AsyncReader activeReader;
    private AsyncWriter activeWriter;

    /**
     * One-byte scratch array shared by readByte and writeByte, so each call overwrites what the
     * other left in it.
     */
    private byte[] singleByteBuffer = new byte[1];

    protected AsyncStream() {}

    public abstract long position();

    public abstract long length();

    public abstract boolean canRead();

    public abstract boolean canWrite();

    public abstract boolean canSeek();

    @Override
    public void dispose()
    {
        close();
    }

    /**
     * The counter is decremented only when disposing and an event exists; for example closing with
     * one operation pending takes the counter from 1 to 0 and closes the event.
     */
    protected void releaseAsync(boolean disposing)
    {
        if (disposing)
        {
            if ( completionEvent != null)
            {
                int temp = pendingOperations.decrementAndGet();
                releaseCompletionEvent(temp);
            }
        }
    }

    public void close()
    {
        releaseAsync(true);
        DisposeHelper.suppressFinalize(this);
    }

    public int readTimeout()
    {
        // Both timeout getters always throw unless a subclass overrides them.
        throw new InvalidOperationException("Timeouts are not supported on this stream.");
    }

    public int writeTimeout()
    {
        throw new InvalidOperationException("Timeouts are not supported on this stream.");
    }

    public abstract void flush();

    public abstract void setLength(long x);

    public abstract void setPosition(long x);


    public abstract int read(byte[] buffer, int offset, int count);

    public AsyncResult beginRead(byte[] buffer, int offset, int count, AsyncCallback2 callback, Object state)
    {
        if (!canRead())
            throw new NotSupportedException("Stream does not support reading.");
        // Counting before the wait means an end call finishing meanwhile cannot drop the count to
        // zero and close the event this call is about to wait on.
        pendingOperations.incrementAndGet();
        AsyncReader asyncReader = new AsyncReader() {
            @Override
            public int read(byte[] buffer, int offset, int count) {
                return AsyncStream.this.read(buffer, offset, count);
            }
        };
        // Double-checked creation; the event starts signaled so the first begin call does not
        // wait.
        if (completionEvent == null) {
            synchronized(this){
                if (completionEvent == null) {
                    completionEvent = new ManualResetEvent(true);
                }
            }
        }
        // Waits until no other operation is in flight, then resets the event so later begin calls
        // wait for this operation's end.
        synchronized(this) {
            completionEvent.waitOne();
            completionEvent.reset();
        }
        activeReader = asyncReader;
        return asyncReader.beginRead(buffer, offset, count, callback, state);
    }

    public int endRead(AsyncResult asyncResult)
    {
        if (asyncResult == null)
        {
            throw new ArgumentNullException("asyncResult");
        }

        if (activeReader == null)
        {
            throw new ArgumentException("Either the IAsyncResult object did not come from the corresponding async method on this type, or EndRead was called multiple times with the same IAsyncResult.");
        }
        int readBytes = -1;



        try
        {
            // Fetches the byte count the background read stored as its result.
            readBytes = activeReader.end(asyncResult);
        }
        finally
        {
            // Runs even when the read failed, so waiting begin calls are still released; with a
            // single read the counter went 0 to 1 at begin and 1 to 0 here, closing the event.
            activeReader = null;
            completionEvent.set();
            int temp = pendingOperations.decrementAndGet();
            releaseCompletionEvent(temp);

        }

        return readBytes;
    }

    public int readByte()
    {
        byte[] buffer = singleByteBuffer;
        if (read(buffer, 0, 1) == 1)
        {
            // Masking gives 0 to 255, so a stored byte of -1 comes back as 255 and is not confused
            // with the -1 end marker.
            return buffer[0] & 0xff;
        }
        else
        {
            // Any count other than 1, including 0 or -1 from read, is reported as -1.
            return -1;
        }
    }

    public abstract long seek(long offset, int origin);

    public abstract void write(byte[] buffer, int offset, int count);

    public void writeByte(byte value)
    {
        byte[] buffer = singleByteBuffer;
        buffer[0] = value;
        write(buffer, 0, 1);
    }

    public AsyncResult beginWrite(byte[] buffer, int offset, int count, AsyncCallback2 callback, Object state)
    {
        if (!canWrite())
            throw new NotSupportedException("Stream does not support writing.");
        // Same serialization as beginRead, sharing the event and counter, so reads and writes also
        // wait for each other.
        pendingOperations.incrementAndGet();
        AsyncWriter asyncWriter = new AsyncWriter() {
            @Override
            public void write(byte[] buffer, int offset, int count) {
                AsyncStream.this.write(buffer, offset, count);
            }
        };
        if (completionEvent == null) {
            synchronized(this) {
                if (completionEvent == null) {
                    completionEvent = new ManualResetEvent(true);
                }
            }
        }
        synchronized(this) {
            completionEvent.waitOne();
            completionEvent.reset();
        }
        activeWriter = asyncWriter;
        return asyncWriter.beginWrite(buffer, offset, count, callback, state);
    }

    public void endWrite(AsyncResult asyncResult)
    {
        if (asyncResult == null)
        {
            throw new ArgumentNullException("asyncResult");
        }

        if (activeWriter == null)
        {
            throw new ArgumentException("Either the IAsyncResult object did not come from the corresponding async method on this type, or EndWrite was called multiple times with the same IAsyncResult.");
        }

        try
        {
            activeWriter.end(asyncResult);
        }
        finally
        {
            // As in endRead, cleanup runs even if the write threw, so the next begin call is not
            // left waiting.
            activeWriter = null;
            completionEvent.set();
            int temp = pendingOperations.decrementAndGet();
            releaseCompletionEvent(temp);

        }
    }

    /**
     * Only the decrement reaching zero closes the event, and the field is nulled so the next begin
     * call re-creates it.
     */
    private void releaseCompletionEvent(int temp) {
        if (completionEvent != null && temp == 0)
        {
            completionEvent.close();
            completionEvent = null;
        }
    }

    public OutputStream asOutputStream() {
        return new AdaptedOutputStream(this);
    }

    public InputStream asInputStream() {
        return new AdaptedInputStream(this);
    }

    /**
     * Null gives null, and a stream produced by asInputStream yields its original AsyncStream
     * rather than an adapter wrapped around an adapter.
     */
    public static AsyncStream fromInputStream(InputStream is) {
        if (is == null) {
            return null;
        }
        if (is instanceof AdaptedInputStream) {
            return ((AdaptedInputStream)is).getStream();
        }
        return new InputStreamAdapter(is);
    }

    /**
     * Null gives null; a stream produced by asOutputStream yields its original AsyncStream, any
     * other is wrapped.
     */
    public static AsyncStream fromOutputStream(OutputStream os) {
        if (os == null) {
            return null;
        }
        if (os instanceof AdaptedOutputStream) {
            return ((AdaptedOutputStream)os).getStream();
        }
        return new OutputStreamAdapter(os);
    }

    /**
     * Inverse direction: an InputStreamAdapter hands back the InputStream it wraps, any other
     * stream is wrapped through asInputStream.
     */
    public static InputStream toInputStream(AsyncStream s) {
        if (s == null) {
            return null;
        }
        if (s instanceof InputStreamAdapter) {
            return ((InputStreamAdapter)s).getInputStream();
        }
        return s.asInputStream();
    }

    private abstract class AsyncReader extends AsyncOperation
    {
        public abstract int read(byte[] buffer, int offset, int count);

        public final AsyncResult beginRead(byte[] bytes, int offset, int count, AsyncCallback2 callback, Object state)
        {
            // The action stores the byte count with pushResult so that end can later read it with
            // peekResult.
            return AsyncExecutor.begin(new AsyncAction(this, callback, state) {
                    @Override
                    public void execute() {
                        AsyncReader.this.pushResult(AsyncReader.this.read(bytes, offset, count));
                    }
                });
        }

        public final int end(AsyncResult asyncResult)
        {
            AsyncExecutor.end(this, asyncResult);
            // The stored result is passed through ValueConverter.requireNotNull to give the int
            // returned by endRead.
            return ValueConverter.requireNotNull(peekResult(), int.class);
        }
    }

    private abstract class AsyncWriter extends AsyncOperation
    {
        public abstract void write(byte[] buffer, int offset, int count);

        public final AsyncResult beginWrite(byte[] bytes, int offset, int count, AsyncCallback2 callback, Object state)
        {
            // A write stores no result; end only finishes the operation through AsyncExecutor.end.
            return AsyncExecutor.begin(new AsyncAction(this, callback, state) {
                    @Override
                    public void execute() {
                        AsyncWriter.this.write(bytes, offset, count);
                    }
                });
        }

        public final void end(AsyncResult asyncResult)
        {
            AsyncExecutor.end(this, asyncResult);
        }
    }

    public static AsyncStream defaultStream = new DefaultStream();
}
