/*
 * Keeps three boolean flags packed in the low bits of one int and writes them as a four-byte
 * record after the base header. Bit 1 pairs with a()/h(), bit 2 with b()/i() and bit 4 with
 * c()/j(). Every constructor and setter goes through these masks, and k()/d(int) expose the raw
 * int.
 */
package com.belvovio.merger.internal.c.a.i.internal.gD;

import com.belvovio.merger.internal.c.a.i.StreamContainer;

public class ac extends com.belvovio.merger.internal.c.a.i.internal.psdlayers.I {

    public static final int e = 1819504742;
    private int f;

    public ac(byte[] data) {
        if (data.length != 4)
            throw new com.belvovio.merger.internal.c.a.i.internal.aU.c("Invalid lspf Resource data length");

        // When the fourth byte is zero, each of the first three bytes carries one flag. Otherwise
        // the flags come from its bits, so a fourth byte of 0x05 sets the first and third flags
        // and clears the second.
        if ((data[3] & 0xFF) == 0) {
            a(com.belvovio.merger.internal.c.a.i.internal.lA.I.a(Byte.valueOf(data[0])));
            b(com.belvovio.merger.internal.c.a.i.internal.lA.I.a(Byte.valueOf(data[1])));
            c(com.belvovio.merger.internal.c.a.i.internal.lA.I.a(Byte.valueOf(data[2])));
        } else {
            // the fourth byte holds the flags as bits
            byte byte1 = data[3];
            a(com.belvovio.merger.internal.c.a.i.internal.lA.I.a(Boolean.valueOf((byte1 & 0xFF & 1) != 0)));
            b(com.belvovio.merger.internal.c.a.i.internal.lA.I.a(Boolean.valueOf((byte1 & 0xFF & 2) != 0)));
            c(com.belvovio.merger.internal.c.a.i.internal.lA.I.a(Boolean.valueOf((byte1 & 0xFF & 4) != 0)));
        }
    }

    public ac(boolean visible, boolean locked, boolean hidden) {
        this.a(visible);
        this.b(locked);
        this.c(hidden);
    }

    /**
     * All three flags are cleared, so f stays 0.
     */
    public ac() {
        this(false, false, false);
    }

    public final boolean h() {
        return (this.f & 1) != 0;
    }

    public final void a(boolean value) {
        if (value)
            this.f |= 1;
        else
            this.f &= ~1;
    }

    public final boolean i() {
        return ((f & 2) != 0);
    }

    public final void b(boolean value) {
        if (value)
            this.f |= 2;
        else
            this.f &= ~2;
    }

    public final boolean j() {
        return ((f & 4) != 0);
    }

    public final void c(boolean value) {
        if (value)
            this.f |= 4;
        else
            this.f &= ~4;
    }

    @Override
    public int a() {
        return 943868237;
    }

    @Override
    public int b() {
        return e;
    }

    /**
     * Fixed at four because a(stream, version) writes exactly four bytes after the header.
     */
    @Override
    public int c() {
        return 4;
    }

    @Override
    public int d() {
        return 6;
    }

    public final int k() {
        return f;
    }

    public final void d(int value) {
        f = value;
    }

    @Override
    public void a(StreamContainer stream, int version) {
        a(stream);

        byte visibility = com.belvovio.merger.internal.c.a.i.internal.lA.I.d(Boolean.valueOf(this.h()));
        byte lock = com.belvovio.merger.internal.c.a.i.internal.lA.I.d(Boolean.valueOf(this.i()));
        byte hide = com.belvovio.merger.internal.c.a.i.internal.lA.I.d(Boolean.valueOf(this.j()));
        // The fourth byte repeats the packed flags from f. When it is non-zero, the byte-array
        // constructor takes the flags from its bits rather than from the first three bytes.
        byte flags = com.belvovio.merger.internal.c.a.i.internal.lA.I.a(this.f);

        byte[] data = new byte[] { visibility, lock, hide, flags };
        stream.write(data);
    }
}
