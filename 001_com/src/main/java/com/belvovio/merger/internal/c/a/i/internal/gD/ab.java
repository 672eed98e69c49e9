/*
 * Holds an array of channel objects and a size fixed at construction, and reports the same a() and
 * d() constants as aa with a different b() value. Unlike aa, c() returns the constructor's size
 * instead of measuring written bytes.
 */
package com.belvovio.merger.internal.c.a.i.internal.gD;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.NotImplementedException;

public class ab extends com.belvovio.merger.internal.c.a.i.internal.psdlayers.I implements x {
    public static final int e = 1282552626;

    /**
     * Returned unchanged by c(); nothing here checks it against the channel array.
     */
    private final int f;

    public ab(int size) {
        this.f = size;
    }

    @Override
    public int b() {
        return e;
    }

    private com.belvovio.merger.internal.c.a.i.internal.gy.u[] g;

    @Override
    public com.belvovio.merger.internal.c.a.i.internal.gy.u[] f() {
        return g;
    }

    @Override
    public void a(com.belvovio.merger.internal.c.a.i.internal.gy.u[] value) {
        g = value;
    }

    @Override
    public int c() {
        return this.f;
    }

    @Override
    public int d() {
        return 5;
    }

    @Override
    public int a() {
        return 943868237;
    }

    @Override
    @com.belvovio.merger.internal.c.a.i.internal.qE.g
    public final byte[] e() {
        return h;
    }

    @Override
    @com.belvovio.merger.internal.c.a.i.internal.qE.g
    public final void a(byte[] value) {
        h = value;
    }

    private byte[] h;

    @Override
    public void a(StreamContainer stream, int version) {
        throw new NotImplementedException("Saving of 32 bit channels is not implemented");
    }
}
