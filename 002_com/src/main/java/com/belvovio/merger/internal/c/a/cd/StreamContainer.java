/*
 * Wraps a Stream so callers see offsets relative to the position it had at construction.
 * getPosition, getLength, setPosition and origin-0 seek all shift by startPosition. A stream that
 * is not already an IStreamAdapter is wrapped through StreamDisposer, and StreamBinding ties the
 * wrapped and original streams together for the sync root. Saving runs the beforeSave hooks, then
 * copies getLength() bytes from wherever the inner stream currently sits. Disposal closes the
 * inner stream only when streamDisposedOnClose is set and its binding does not suppress disposal.
 */
package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.cadexceptions.FrameworkException;
import com.belvovio.merger.internal.c.a.cd.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.cd.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.cd.internal.common.StreamBinding;
import com.belvovio.merger.internal.c.a.cd.internal.common.StreamDisposer;
import com.belvovio.merger.internal.c.a.cd.internal.core.MathUtils;
import com.belvovio.merger.internal.c.a.cd.internal.interfaces.IStreamAdapter;
import com.belvovio.merger.internal.c.a.cd.internal.io.StreamAdapter;
import com.belvovio.merger.internal.c.a.cd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.cd.internal.streaming.StreamAction;
import com.belvovio.merger.internal.c.a.cd.internal.streaming.StreamExecutor;
import com.belvovio.merger.internal.c.a.cd.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

public class StreamContainer extends DisposableObject implements IStreamAdapter
{
    /**
     * Captured once from the source stream, and every relative position is measured from it: with
     * a start of 100 and an inner position of 130, getPosition reports 30.
     */
    protected final long startPosition;
    private final Object syncRoot;
    private Stream stream;
    private boolean streamDisposedOnClose;
    
    public StreamContainer(final InputStream inputStream) {
        this(Stream.fromJava(inputStream));
    }
    
    StreamContainer(final Stream stream) {
        this(stream, false);
    }
    
    public StreamContainer(final Stream stream, final boolean b) {
        this(stream, b, false);
    }
    
    /**
     * The last flag reaches only StreamDisposer.wrap and has no effect when the stream already
     * implements IStreamAdapter. The start position is read from the caller's stream before any
     * wrapping.
     */
    StreamContainer(final Stream stream, final boolean streamDisposedOnClose, final boolean b) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        this.streamDisposedOnClose = streamDisposedOnClose;
        this.startPosition = stream.getPosition();
        final Stream inner = (stream instanceof IStreamAdapter) ? stream : StreamDisposer.getInstance().wrap(stream, b, streamDisposedOnClose);
        this.stream = inner;
        this.syncRoot = StreamBinding.bind(inner, stream);
    }
    
    @Override
    public Object getSyncRoot() {
        this.verifyNotDisposed();
        return StreamBinding.bind(this.getInnerStream(), this.syncRoot);
    }
    
    public long getPosition() {
        this.verifyNotDisposed();
        return this.stream.getPosition() - this.startPosition;
    }
    
    public void setPosition(final long position) {
        this.verifyNotDisposed();
        this.stream.setPosition(position + this.startPosition);
    }
    
    public InputStream getStream() {
        return Stream.toJava(this.getInnerStream());
    }
    
    public Stream getInnerStream() {
        this.verifyNotDisposed();
        return this.stream;
    }
    
    public boolean isStreamDisposedOnClose() {
        this.verifyNotDisposed();
        return this.streamDisposedOnClose;
    }
    
    public long getLength() {
        this.verifyNotDisposed();
        // Excludes the bytes before the start position but not the current position: a 500-byte
        // stream with a start of 100 reports 400.
        return this.stream.getLength() - this.startPosition;
    }
    
    public int read(final byte[] array) {
        this.verifyNotDisposed();
        // Only this overload checks for a null array; the three-argument read passes everything
        // straight to the inner stream.
        if (array == null) {
            throw new ArgumentNullException("bytes");
        }
        return this.stream.read(array, 0, array.length);
    }
    
    public int read(final byte[] array, final int n, final int n2) {
        this.verifyNotDisposed();
        return this.stream.read(array, n, n2);
    }
    
    public int readByte() {
        this.verifyNotDisposed();
        return this.stream.readByte();
    }
    
    public long seek(final long n, final int n2) {
        this.verifyNotDisposed();
        // Origin 0 is offset by startPosition, and origins 1 and 2 pass through unchanged. Any
        // other origin is ignored, yet the current relative position is still returned.
        switch (n2) {
            case 0: {
                this.stream.seek(n + this.startPosition, 0);
                break;
            }
            case 1: {
                this.stream.seek(n, 1);
                break;
            }
            case 2: {
                this.stream.seek(n, 2);
                break;
            }
        }
        return this.getPosition();
    }
    
    public void seekBegin() {
        this.verifyNotDisposed();
        // Returns to the recorded start position, not to absolute zero of the inner stream.
        this.stream.seek(this.startPosition, 0);
    }
    
    public void write(final byte[] array, final int n, final int n2) {
        this.verifyNotDisposed();
        this.stream.write(array, n, n2);
    }
    
    public void save(final OutputStream output) {
        // A StreamAdapter output is unwrapped and written directly; any other OutputStream goes
        // through StreamExecutor with a StreamAction.
        if (output instanceof StreamAdapter) {
            this.saveInternal(((StreamAdapter)output).getStream());
        }
        else {
            StreamExecutor.execute(new StreamAction(output) {
                @Override
                public void invoke(final Stream output) {
                    StreamContainer.this.saveInternal(output);
                }
            });
        }
    }
    
    void saveInternal(final Stream stream) {
        // Uses a 4096-byte buffer and performs no seek, so callers must position the stream first
        // if they need the whole content.
        this.copyStream(stream, 4096, this.getLength());
    }
    
    protected void copyStream(final Stream stream, final int n, final long n2) {
        this.verifyNotDisposed();
        if (stream == null) {
            throw new ArgumentNullException("destinationStream");
        }
        // Copying onto the inner stream itself would read and write through the same stream, so it
        // is refused.
        if (stream == this.stream) {
            throw new FrameworkException("Saving to the same stream is not allowed.");
        }
        if (n <= 0) {
            throw new ArgumentOutOfRangeException("bufferSize", "The buffer must be positive.");
        }
        // The hooks run after the argument checks and before any bytes move.
        this.beforeSave(stream.toOutputStream());
        // The buffer is the smaller of buffer size and requested length, so a 10-byte copy
        // allocates only 10 bytes. A zero length gives an empty array, and the loop never runs.
        final byte[] array = new byte[(int)MathUtils.min(n, n2)];
        long n3 = n2;
        int read;
        // Each read asks for at most the bytes still owed: 5000 bytes with a 4096 buffer reads
        // 4096, then 904. The loop also stops early when a read returns 0 or less.
        while (n3 > 0L && (read = this.stream.read(array, 0, (int)MathUtils.min(array.length, n3))) > 0) {
            stream.write(array, 0, read);
            n3 -= read;
        }
    }
    
    protected void afterStreamDisposed() {
    }
    
    protected void beforeStreamDisposed() {
        // Only writable streams are flushed before disposal; for read-only ones this hook does
        // nothing.
        if (this.stream.canWrite()) {
            this.stream.flush();
        }
    }
    
    void beforeSaveInternal(final Stream stream) {
    }
    
    protected void beforeSave(final OutputStream stream) {
        if (stream instanceof StreamAdapter) {
            this.beforeSaveInternal(((StreamAdapter)stream).getStream());
        }
        else {
            StreamExecutor.execute(new StreamAction(stream) {
                @Override
                public void invoke(final Stream stream) {
                    StreamContainer.this.beforeSaveInternal(stream);
                }
            });
        }
    }
    
    @Override
    protected void releaseManagedResources() {
        // The finally block ensures base-class release runs even if disposing the stream throws.
        try {
            this.disposeStream();
        }
        finally {
            super.releaseManagedResources();
        }
    }
    
    protected void disposeStream() {
        // With the flag false, the inner stream is left open for its owner.
        if (this.streamDisposedOnClose) {
            final StreamBinding streamBinding = TypeCast.tryCast(this.stream, StreamBinding.class);
            // A binding that suppresses disposal skips both hooks as well as the dispose call.
            if (streamBinding != null && streamBinding.isDisposeSuppressed()) {
                return;
            }
            this.beforeStreamDisposed();
            try {
                // afterStreamDisposed sits in a finally block, so subclasses get it even when
                // dispose throws.
                this.stream.dispose();
            }
            finally {
                this.afterStreamDisposed();
            }
        }
    }
}
