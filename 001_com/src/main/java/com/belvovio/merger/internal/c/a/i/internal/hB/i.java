/*
 * Encodes either pixel rectangles or raw row bytes through an encoder created on the first write
 * of either kind, using the matching inherited factory overload; the raw overload also receives
 * the source data settings. Output goes through an i.a adapter into an aS.p wrapper around the
 * first caller's processor, and the adapter finishes rows one at a time. s() disposes only the
 * encoder and resets it, so the next write rebuilds the chain.
 */
package com.belvovio.merger.internal.c.a.i.internal.hB;

import com.belvovio.merger.internal.c.a.i.IAdvancedBufferProcessor;
import com.belvovio.merger.internal.c.a.i.RawDataSettings;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.imageoptions.TiffOptions;

public class i extends b {
    private int b;
    /**
     * Read once, as the second aS.p argument, when the chain is first built; setting it through
     * b(int) afterwards does not change an existing chain.
     */
    private int c;
    private boolean d;
    private int e;
    private int f;
    private int g;
    /**
     * Null until the first write; whichever overload runs first picks the factory, and later
     * writes of the other kind reuse that encoder.
     */
    private b.r h;

    private i.a a;

    public i(TiffOptions options, int rowWidth, int rowCount) {
        super(options, rowWidth, rowCount);
    }

    public int t() {
        return b;
    }

    public void a(int value) {
        b = value;
    }

    public int u() {
        return c;
    }

    public void b(int value) {
        c = value;
    }

    public boolean v() {
        return d;
    }

    public void b(boolean value) {
        d = value;
    }

    public int w() {
        return e;
    }

    public void c(int value) {
        e = value;
    }

    public int x() {
        return f;
    }

    public void d(int value) {
        f = value;
    }

    public int y() {
        return g;
    }

    public void e(int value) {
        g = value;
    }

    @Override
    public void a(int[] intArrayPixels, Rectangle target, IAdvancedBufferProcessor processor) {
        if (h == null) {
            h = a(
                    j(),
                    this.h(),
                    this.i(),
                    this.I_());
            com.belvovio.merger.internal.c.a.i.internal.aS.p bufferProcessor =
                    new com.belvovio.merger.internal.c.a.i.internal.aS.p(processor, this.c);
            bufferProcessor.a();
            a = new i.a(bufferProcessor, j());
        }
        h.a(intArrayPixels, target, a);
    }

    /**
     * Encodes the raw row bytes through the lazily created encoder and passes the result to the processor.
     * <param name="bytes">Raw row bytes</param>
     * <param name="target">Bounds the bytes are written to</param>
     * <param name="srcParameters">Raw data parameters of the source bytes</param>
     */
    @Override
    public void a(byte[] bytes, Rectangle target, IAdvancedBufferProcessor processor, RawDataSettings srcParameters) {
        if (h == null) {
            h = a(j(), h(), i(), srcParameters, I_());
            com.belvovio.merger.internal.c.a.i.internal.aS.p bufferProcessor =
                    new com.belvovio.merger.internal.c.a.i.internal.aS.p(processor, this.c);
            bufferProcessor.a();
            a = new i.a(bufferProcessor, j());
        }
        this.h.a(bytes, target, this.a);
    }

    @Override
    protected void s() {
        if (h != null) {
            h.dispose();
            h = null;
        }
        super.s();
    }

    private static class a
            extends com.belvovio.merger.internal.c.a.i.internal.hD.a<com.belvovio.merger.internal.c.a.i.internal.aS.p> {
        public a(com.belvovio.merger.internal.c.a.i.internal.aS.p target, TiffOptions options) {
            super(target, options);
        }
        @Override
        public void finishRow() {
            // Each finishRow call reports exactly one completed row.
            finishRows(1);
        }
    }
}
