/*
 * Stores text as a byte array, converted by D.e on set and by D.a on get, and writes those bytes
 * unchanged after the base header.
 */
package com.belvovio.merger.internal.c.a.i.internal.gD;

import com.belvovio.merger.internal.c.a.i.StreamContainer;

public class ad extends com.belvovio.merger.internal.c.a.i.internal.psdlayers.I {
    public static final int e = 1819635305;

    public ad() {
    }

    /**
	 * Creates new object with specified text.
	 * @param text New text.
	 */
    public ad(String text) {
        this.a(text);
    }

    private byte[] f;

    /**
	 * @return the stored text.
	 */
    public String h() {
        return com.belvovio.merger.internal.psd.links.D.a(f);
    }

    public void a(String value) {
        f = com.belvovio.merger.internal.psd.links.D.e(value);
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
        // Size is the byte length of the stored text, or zero when nothing is set.
        int res = 0;
        if (f != null)
            res += f.length;
        return res;
    }

    @Override
    public int d() {
        return 0;
    }

    byte[] i() {
        return f;
    }

    /**
     * Replaces the bytes directly, bypassing D.e, so h() decodes whatever array is given.
     */
    public void a(byte[] value) {
        f = value;
    }

    @Override
    public void a(StreamContainer stream, int version) {
        a(stream);
        stream.write(f);
    }
}
