/*
 * A source that wraps a stream supplied by the caller, whether a Stream, a Java InputStream or a
 * RandomAccessFile. It hands the stream out in a StreamContainer together with whether that
 * container may dispose of it. When no stream is given, it uses a single shared empty stream.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.sources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.Source;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.streams.RandomAccessFileStream;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.Stream;

import java.io.InputStream;
import java.io.RandomAccessFile;

public final class StreamSource extends Source {
    /**
     * Shared by every instance made with the no-argument constructor.
     */
    private static final Stream emptyStream = new EmptyStream();
    private Stream stream;
    private final boolean disposeStream;

    public StreamSource(Stream stream) {
        this(stream, false);
    }

    public StreamSource(InputStream stream) {
        this(Stream.fromJava(stream));
    }

    public StreamSource() {
        stream = emptyStream;
        disposeStream = false;
    }

    public StreamSource(RandomAccessFile file) {
        this(new RandomAccessFileStream(file), false);
    }

    public StreamSource(Stream stream, boolean disposeStream) {
        this.stream = stream;
        this.disposeStream = disposeStream;
    }

    public StreamSource(InputStream stream, boolean disposeStream) {
        this(Stream.fromJava(stream), disposeStream);
    }

    public Stream getStream() {
        return stream;
    }

    public void setStream(Stream stream) {
        this.stream = stream;
    }

    public boolean getDisposeStream() {
        return disposeStream;
    }

    @Override
    public StreamContainer getStreamContainer() {
        // The shared empty stream is never marked for disposal, so one container cannot dispose of
        // it on behalf of other instances. Other streams follow disposeStream, which defaults to
        // false.
        return new StreamContainer(stream, stream != emptyStream && disposeStream);
    }

}
