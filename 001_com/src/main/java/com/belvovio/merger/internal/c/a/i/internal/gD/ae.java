/*
 * Holds a single int as four bytes, either encoded from an int through y.a or taken from a
 * four-byte array, and writes them after the base header.
 */
package com.belvovio.merger.internal.c.a.i.internal.gD;

import com.belvovio.merger.internal.c.a.i.StreamContainer;

public class ae extends com.belvovio.merger.internal.c.a.i.internal.psdlayers.I {

    public ae(int id) {
        this.d(id);
    }

    public ae(byte[] data) {
        // Any other length is rejected here, so h(), which decodes from offset 0 with y.c, gets
        // exactly four bytes.
        if (data.length != 4)
            throw new com.belvovio.merger.internal.c.a.i.internal.aU.c("Invalid lyid Resource value");
        this.f = data;
    }

    public static final int e = 1819896164;
    private byte[] f;

    public final int h() {
        return com.belvovio.merger.internal.c.a.i.internal.aK.y.c(f, 0);
    }

    public final void d(int value) {
        f = com.belvovio.merger.internal.c.a.i.internal.aK.y.a(value);
    }

    @Override
    public int a() {
        return 943868237;
    }

    @Override
    public int b() {
        return e;
    }

    @Override
    public int c() {
        // Reports the array length, which is 4 after the byte-array constructor.
        int res = 0;
        if (f != null)
            res += f.length;
        return res;
    }

    @Override
    public int d() {
        return 5;
    }

    @Override
    public void a(StreamContainer stream, int version) {
        a(stream);
        stream.write(f);
    }
}
