/*
 * Holds an empty payload: the size constant is zero, so c() reports 0 and writing emits the base
 * header followed by an empty array.
 */
package com.belvovio.merger.internal.c.a.i.internal.gD;

import com.belvovio.merger.internal.c.a.i.StreamContainer;

public class ag extends com.belvovio.merger.internal.c.a.i.internal.gD.a {
    public static final int e = 1853256308;

    public static final int f = 0;

    public ag() {
        a(new byte[f]);
    }

    public ag(byte[] data) {
        // A null array leaves the payload unset instead of failing, and any non-empty array is
        // rejected.
        if (data == null)
            return;
        if (data.length != f)
            throw new com.belvovio.merger.internal.c.a.i.internal.aU.c("Wrong data length");
        a(data);
    }

    @Override
    public int b() {
        return e;
    }

    @Override
    public int c() {
        return f;
    }

    @Override
    public int d() {
        return 1;
    }

    @Override
    public void a(StreamContainer stream, int version) {
        a(stream);
        stream.write(h());
    }
}
