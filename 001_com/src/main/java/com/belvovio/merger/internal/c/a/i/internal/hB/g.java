/*
 * Encodes pixel rectangles into rows and collects the encoded bytes in a temporary stream before
 * passing them on. The first pixel write builds the chain once: an encoder from the inherited
 * factory a(...), an inner buffer b over the caller's processor, and an adapter g.a between them.
 * Encoded bytes reach b.processBuffer, which writes them to a file or memory stream. When rows are
 * finished, b.a(int) replays everything to the processor and then reports the row count.
 */
package com.belvovio.merger.internal.c.a.i.internal.hB;

import com.belvovio.merger.internal.c.a.i.IAdvancedBufferProcessor;
import com.belvovio.merger.internal.c.a.i.RawDataSettings;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.imageoptions.TiffOptions;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.i.system.IDisposable;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.FileStream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

public class g extends com.belvovio.merger.internal.c.a.i.internal.hB.b {
    /**
     * Handed to each inner buffer, which passes it on to the aS.b writer it creates in a().
     */
    private final boolean a;
    private g.a b;
    private int c;
    private int d_4;
    private int e;
    /**
     * Null until the first pixel write and again after s(); while it is null, the next write
     * rebuilds the encoder, buffer and adapter.
     */
    private com.belvovio.merger.internal.c.a.i.internal.hB.b.r f;
    private final static int g = 6;

    public g(TiffOptions options, int width, int height, boolean useFileBuffer) {
        super(options, width, height);
        this.a = useFileBuffer;
    }
    public int t() {
        return c;
    }
    public void a(int value) {
        c = value;
    }
    public int u() {
        return d_4;
    }
    public void b(int value) {
        d_4 = value;
    }
    public int v() {
        return e;
    }
    public void c(int value) {
        e = value;
    }

    /**
     * Writes image pixels to the internal buffer, encodes them to strips
     * and passes the strips to the given <see cref="IAdvancedBufferProcessor"/>.
     * <param name="colors">Pixels array</param>
     * <param name="rectangle">Rectangle of pixels</param>
     * <param name="processor">Target for encoded rows</param>
     */
    @Override
    public void a(int[] colors, Rectangle rectangle, IAdvancedBufferProcessor processor) {
        // The chain is built only once, so the processor given on the first call receives all
        // output; processor arguments of later calls are not used until s() resets f.
        if (f == null) {
            TiffOptions options = j();
            f = a(
                    options,
                    h(),
                    i(),
                    I_());
            b buffer = new b(processor, g, this.a, this.I_());
            // a() has to run before any write, because it creates the stream container and the
            // writer f that processBuffer writes to.
            buffer.a();
            b = new g.a(buffer, options);
        }
        this.f.a(colors, rectangle.Clone(), this.b);
    }

    @Override
    protected void s() {
        // The encoder is disposed before the buffer chain it writes into, and both fields are
        // nulled so a later write starts over.
        if (f != null) {
            f.dispose();
            f = null;
        }
        if (b != null) {
            b.dispose();
            b = null;
        }

        super.s();
    }

    @Override
    public void a(byte[] bytes, Rectangle target, IAdvancedBufferProcessor processor, RawDataSettings srcParameters) {
        throw new NotImplementedException();
    }

    /**
     * Adapter the encoder writes to; finishRow reports completed rows by calling finishRows with
     * the inherited field a as the count.
     */
    private static class a extends com.belvovio.merger.internal.c.a.i.internal.hD.a<b> {
        public a(b target, TiffOptions options) {
            super(com.belvovio.merger.internal.c.a.i.internal.qE.d.a(target, IAdvancedBufferProcessor.class), options);
        }
        @Override
        public void finishRow() {
            finishRows(this.a);
        }
    }

    /**
     * Collects the written rows in a temporary stream (a file or memory)
     * and hands the collected data to the target processor when rows are finished.
     */
    private static class b
            implements IAdvancedBufferProcessor,
            com.belvovio.merger.internal.c.a.i.internal.D.a,
            IDisposable {
        private final IAdvancedBufferProcessor a;
        /**
         * Its c() selects the backing stream in a(): a jw.c stream on the generated file name when
         * true, otherwise a MemoryStream.
         */
        private final com.belvovio.merger.internal.c.a.i.internal.jp.i b;
        private final int c;
        private final boolean d;
        private StreamContainer e;
        private com.belvovio.merger.internal.c.a.i.internal.aS.b f;
        private com.belvovio.merger.internal.c.a.i.internal.qF.k g;

        public b(IAdvancedBufferProcessor target, int bufferSize, boolean useFileBuffer,
                 com.belvovio.merger.internal.c.a.i.internal.jp.i streamOptions) {
            this.a = target;
            this.c = bufferSize;
            this.d = useFileBuffer;
            this.b = streamOptions;
        }
        // Unwraps the wrapping streams down to the underlying stream.
        private Stream b() {
            Stream stream = e.a();
            while (stream instanceof com.belvovio.merger.internal.c.a.i.internal.iT.e) {
                stream = (((com.belvovio.merger.internal.c.a.i.internal.iT.e) stream).b());
            }
            return stream;
        }
        @Override
        public void a() {
            String fileName = com.belvovio.merger.internal.c.a.i.internal.lP.t.b(
                    com.belvovio.merger.internal.c.a.i.internal.lP.t.a(),
                    com.belvovio.merger.internal.c.a.i.internal.lP.t.b());
            // Calling a() again first calls c() on the previous container holder before replacing
            // it.
            if (g != null) {
                g.c();
            }
            e = new StreamContainer(
                    b.c() ? new com.belvovio.merger.internal.c.a.i.internal.jw.c(fileName) :
                            (Stream) new MemoryStream(), true);
            g = new com.belvovio.merger.internal.c.a.i.internal.qF.k(e);
            f = new com.belvovio.merger.internal.c.a.i.internal.aS.b(b(), c, this.d, false);
        }
        @Override
        public void a(int rowCount) {
            // Flushing before dispose pushes any bytes still held by the writer into the stream,
            // so the replay below sees all written data.
            f.flush();
            f.dispose();
            Stream stream = this.b();
            if (stream instanceof MemoryStream) {
                byte[] buffer = ((MemoryStream) stream).toArray();
                a.processBuffer(buffer, buffer.length);
            } else {
                String path = null;
                if (stream instanceof FileStream) {
                    path = ((FileStream) stream).getName();
                } else if (stream instanceof com.belvovio.merger.internal.c.a.i.internal.jw.c) {
                    path = ((com.belvovio.merger.internal.c.a.i.internal.jw.c) stream).a();
                }
                // When the stream is neither a FileStream nor a jw.c, no path is found and no
                // bytes are forwarded, but finishRows below still runs.
                if (path != null) {
                    // Re-reads the temporary file and forwards its content in chunks.
                    Stream fs = com.belvovio.merger.internal.c.a.i.internal.lP.k.f(path);
                    try {
                        int bytesRead;
                        // Chunks are 340 * 256 = 87040 bytes; a 200000-byte file is sent as 87040,
                        // 87040 and 25920 bytes, then the next read returns no data and ends the
                        // loop.
                        byte[] buffer = new byte[340 * 256];
                        do {
                            bytesRead = fs.read(buffer, 0, buffer.length);
                            if (bytesRead > 0) {
                                a.processBuffer(buffer, bytesRead);
                            }
                        } while (bytesRead > 0);
                    } finally {
                        fs.dispose();
                    }
                }
            }
            // Row completion is reported only after all buffered bytes have been handed over.
            a.finishRows(rowCount);
        }

        @Override
        public void processBuffer(byte[] buffer, int size) {
            f.write(buffer, 0, size);
        }
        @Override
        public final void finishRow() {
            throw new NotImplementedException();
        }
        @Override
        public final void finishRows(int rowCount) {
            throw new NotImplementedException();
        }
        @Override
        public final void dispose() {
            g.c();
        }
    }
}
