/*
 * Views a byte buffer held by the base class as a short at offset 0, a short-encoded boolean at
 * offset 2 and four ten-byte channel slots from offset 4. Accessors read and write straight into
 * that buffer, so changes show in h() and c() at once.
 */
package com.belvovio.merger.internal.c.a.i.internal.gD;

public final class af extends com.belvovio.merger.internal.c.a.i.internal.gD.a {
    public static final int e = 0x6D697872;

    public af() {
        // 44 bytes fit the header and four slots (4 + 10 × 4). Each default slot holds 100 at a
        // different index: 1 for channel 0, 3 for 1, 5 for 2 and 7 for 3.
        a(new byte[44]);
        a(0, new byte[] { 0, 100, 0, 0, 0, 0, 0, 0, 0, 0 });
        a(1, new byte[] { 0, 0, 0, 100, 0, 0, 0, 0, 0, 0 });
        a(2, new byte[] { 0, 0, 0, 0, 0, 100, 0, 0, 0, 0 });
        a(3, new byte[] { 0, 0, 0, 0, 0, 0, 0, 100, 0, 0 });
    }

    public af(byte[] data) {
        a(data);
    }

    @Override
    public int b() {
        return e;
    }

    @Override
    public int c() {
        int res = 0;
        if (h() != null)
            res += h().length;
        return res;
    }

    @Override
    public int d() {
        return 4;
    }

    public short i() {
        return com.belvovio.merger.internal.c.a.i.internal.aK.y.g(h(), 0);
    }

    public void a(short value) {
        com.belvovio.merger.internal.c.a.i.internal.lr.c.i.a(value, h(), 0);
    }

    public boolean j() {
        return com.belvovio.merger.internal.c.a.i.internal.lA.I.a(
                Short.valueOf(com.belvovio.merger.internal.c.a.i.internal.aK.y.g(h(), 2)));
    }

    public void a(boolean value) {
        com.belvovio.merger.internal.c.a.i.internal.lr.c.i.a(value ? (short) 1 : (short) 0, h(), 2);
    }

    private static final int f = 10;

    public byte[] d(int channelIndex) {
        e(channelIndex);
        byte[] data = new byte[f];
        // Slots start at 4 + 10 × index, so channel 2 spans bytes 24 to 33; the caller gets a
        // copy.
        System.arraycopy(h(), 4 + f * channelIndex, data, 0, f);
        return data;
    }


    public void a(int channelIndex, byte[] value) {
        e(channelIndex);
        // Exactly ten bytes are copied from value; a shorter array makes System.arraycopy throw,
        // and extra bytes are ignored.
        System.arraycopy(value, 0, h(), 4 +  f * channelIndex, f);
    }

    private static void e(int channelIndex) {
        if (channelIndex > 3)
            throw new com.belvovio.merger.internal.c.a.i.internal.aU.c("Mixr resource has up to 4 channels. Index of " +
                                                     "First channel is 0");
    }

}
