package com.belvovio.merger.internal.c.a.cd.fileformats.tiff.filemanagement;

import com.belvovio.merger.internal.c.a.cd.StreamContainer;

public class TiffStreamReader
{
    private StreamContainer stream;
    private final byte[] buffer;
    private final long length;
    private boolean atStart = true;

    /// <summary>
    /// Initializes a new instance of the <see cref="TiffStreamReader" /> class.
    /// </summary>
    /// <param name="stream">The stream.</param>
    public TiffStreamReader(StreamContainer stream)
    {
        this.stream = stream;
        this.buffer = null;
        // The length is read once and kept in a final field, so later growth of the stream is not
        // reflected.
        this.length = stream.getLength();
    }
}
