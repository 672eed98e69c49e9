// Stand-in for the Imaging engine's StreamSource (internal.c.a.i.sources.StreamSource).
// Plain holder of a stream for ImageOptionsBase.setSource.
package com.belvovio.merger.internal.c.a.i.sources;

import com.belvovio.merger.internal.c.a.i.Source;

import java.io.InputStream;

public class StreamSource extends Source {
    private final InputStream stream;

    public StreamSource() {
        this(null);
    }

    public StreamSource(InputStream stream) {
        this.stream = stream;
    }

    public InputStream getStream() {
        return stream;
    }
}
