/*
 * Encodes pixel rectangles straight into the caller's processor without buffering. The encoder
 * comes from the inherited factory a(...) on the first call and is kept until s(). Each call with
 * non-null colors wraps that call's processor in a new k.a adapter, so successive calls may target
 * different processors. With null colors only the encoder is created.
 */
package com.belvovio.merger.internal.c.a.i.internal.hB;

import com.belvovio.merger.internal.c.a.i.IAdvancedBufferProcessor;
import com.belvovio.merger.internal.c.a.i.RawDataSettings;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.imageoptions.TiffOptions;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotImplementedException;

public class k extends b {

    private b.r a;
    private k.a b;

    public k(TiffOptions options, int rowWidth, int rowCount) {
        super(options, rowWidth, rowCount);
    }
    /**
     * Writes image pixels through the encoder directly to the given <see cref="IAdvancedBufferProcessor"/>.
     * <param name="colors">Pixels array</param>
     * <param name="rectangle">Rectangle of pixels</param>
     * <param name="processor">Target for encoded rows</param>
     */
    @Override
    public void a(int[] colors, Rectangle rectangle, IAdvancedBufferProcessor processor) {
        if (a == null) {
            // this.a(...) is the inherited factory method, not the field a.
            a = this.a(
                    this.j(),
                    this.h(),
                    this.i(),
                    this.I_());
        }
        if (colors != null) {
            b = new k.a(processor, this.j());
            a.a(colors, rectangle, b);
        }
    }

    @Override
    public void a(byte[] bytes, Rectangle target, IAdvancedBufferProcessor processor, RawDataSettings srcParameters) {
        throw new NotImplementedException();
    }

    @Override
    protected void s() {
        if (a != null) {
            a.dispose();
            a = null;
        }
        super.s();
    }

    private static class a extends com.belvovio.merger.internal.c.a.i.internal.hD.a<IAdvancedBufferProcessor> {
        public a(IAdvancedBufferProcessor target, TiffOptions options) {
            super(target, options);
        }
        @Override
        public void finishRow() {
            // Finishing a row is forwarded to the object returned by the inherited a().
            a().finishRow();
        }
    }
}
