/*
 * Holds nineteen byte character-set codes and registers each name and value with the Enum base,
 * using Byte.class as the value type. Codes of 128 or more in unsigned terms are written as
 * negative Java bytes. The registrar adds the same signed longs, so every registered value stays
 * in the byte range -128 to 127.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.wmf.consts;

import com.belvovio.merger.internal.c.a.i.system.Enum;

public final class WmfCharacterSet extends Enum {
    public static final byte Ansi = 0;
    public static final byte Default = 1;
    public static final byte Symbol = 2;
    public static final byte Mac = 77;
    /**
     * Java bytes are signed, so -128 is the bit pattern 0x80, and an unsigned 128 held in an int
     * must be cast to byte before it equals Shiftjis.
     */
    public static final byte Shiftjis = -128;
    public static final byte Hangul = -127;
    public static final byte Johab = -126;
    public static final byte Gb2312 = -122;
    public static final byte Chinesebig5 = -120;
    public static final byte Greek = -95;
    public static final byte Turkish = -94;
    public static final byte Vietnamese = -93;
    public static final byte Hebrew = -79;
    public static final byte Arabic = -78;
    public static final byte Baltic = -70;
    public static final byte Russian = -52;
    public static final byte Thai = -34;
    public static final byte Easteurope = -18;
    /**
     * Oem is -1, the byte 0xFF, which reads as 255 when taken unsigned.
     */
    public static final byte Oem = -1;

    private WmfCharacterSet() {
    }

    private static final class WmfCharacterSetRegistrar extends Enum.SimpleEnum {
        WmfCharacterSetRegistrar() {
            super(WmfCharacterSet.class, Byte.class);
            addConstant("Ansi", 0L);
            addConstant("Default", 1L);
            addConstant("Symbol", 2L);
            addConstant("Mac", 77L);
            // Signed longs make each registered value equal its byte field; adding 128L here would
            // not match Shiftjis.
            addConstant("Shiftjis", -128L);
            addConstant("Hangul", -127L);
            addConstant("Johab", -126L);
            addConstant("Gb2312", -122L);
            addConstant("Chinesebig5", -120L);
            addConstant("Greek", -95L);
            addConstant("Turkish", -94L);
            addConstant("Vietnamese", -93L);
            addConstant("Hebrew", -79L);
            addConstant("Arabic", -78L);
            addConstant("Baltic", -70L);
            addConstant("Russian", -52L);
            addConstant("Thai", -34L);
            addConstant("Easteurope", -18L);
            addConstant("Oem", -1L);
        }
    }

    static {
        register(new WmfCharacterSetRegistrar());
    }
}
