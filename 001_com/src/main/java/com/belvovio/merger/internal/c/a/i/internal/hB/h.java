/*
 * Forwards pixel writes to a lazily created instance of a, built from the constructor's row width
 * and row count, the caller's processor and the inherited j(), I_() and r() values. s() disposes
 * that instance before the base cleanup, and raw byte writes are not implemented.
 */
package com.belvovio.merger.internal.c.a.i.internal.hB;

import com.belvovio.merger.internal.c.a.i.IAdvancedBufferProcessor;
import com.belvovio.merger.internal.c.a.i.RawDataSettings;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.imageoptions.TiffOptions;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.i.internal.hp.e;

public class h extends e {
    private final int a;
    private final int b;
    private a c;

    public h(TiffOptions options, int rowWidth, int rowCount) {
        super(options, rowWidth, rowCount);
        this.a = rowWidth;
        this.b = rowCount;
    }

    @Override
    public void a(int[] intArrayPixels, Rectangle target, IAdvancedBufferProcessor processor) {
        // Only the first call's processor is kept; later processor arguments are ignored until s()
        // clears c.
        if (c == null) {
            c = new a(this.a, this.b, processor, j(), I_(), r());
        }
        c.a(intArrayPixels, target);
    }

    @Override
    public void a(byte[] fileBytes, Rectangle target, IAdvancedBufferProcessor processor, RawDataSettings srcParameters) {
        throw new NotImplementedException();
    }

    @Override
    protected void s() {
        if (c != null) {
            c.dispose();
            c = null;
        }
        super.s();
    }
}
