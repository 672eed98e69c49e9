/*
 * Enumerates sixteen int raster-operation codes running 1 through 16 without gaps. A SimpleEnum
 * registrar registers every name with its value when the class is first initialized. Callers use
 * the fields as plain int constants, while the registration gives the Enum base each name with its
 * number.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.wmf.consts;

import com.belvovio.merger.internal.c.a.i.system.Enum;

public final class WmfBinaryRasterOperation extends Enum {
    public static final int Black = 1;
    public static final int Notmergepen = 2;
    public static final int Masknotpen = 3;
    public static final int Notcopypen = 4;
    public static final int Maskpennot = 5;
    public static final int Not = 6;
    public static final int Xorpen = 7;
    public static final int Notmaskpen = 8;
    public static final int Maskpen = 9;
    public static final int Notxorpen = 10;
    public static final int Nop = 11;
    public static final int Mergenotpen = 12;
    public static final int Copypen = 13;
    public static final int Mergepennot = 14;
    public static final int Mergepen = 15;
    public static final int White = 16;

    /**
     * No instances are made; the class only exposes constants and triggers registration.
     */
    private WmfBinaryRasterOperation() {
    }

    private static final class WmfBinaryRasterOperationRegistrar extends Enum.SimpleEnum {
        WmfBinaryRasterOperationRegistrar() {
            // Sixteen constants are added in ascending value order, and zero has no name here, so
            // a 0 code matches no member.
            super(WmfBinaryRasterOperation.class, Integer.class);
            addConstant("Black", 1L);
            addConstant("Notmergepen", 2L);
            addConstant("Masknotpen", 3L);
            addConstant("Notcopypen", 4L);
            addConstant("Maskpennot", 5L);
            addConstant("Not", 6L);
            addConstant("Xorpen", 7L);
            addConstant("Notmaskpen", 8L);
            addConstant("Maskpen", 9L);
            addConstant("Notxorpen", 10L);
            addConstant("Nop", 11L);
            addConstant("Mergenotpen", 12L);
            addConstant("Copypen", 13L);
            addConstant("Mergepennot", 14L);
            addConstant("Mergepen", 15L);
            addConstant("White", 16L);
        }
    }

    static {
        // Each field is a compile-time constant, so reading one such as Copypen does not by itself
        // initialize the class; this block runs only when the class is initialized some other way.
        register(new WmfBinaryRasterOperationRegistrar());
    }
}
