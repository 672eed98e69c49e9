/*
 * Numbers the XformType kinds from 0 to 6, with Unknown as an out-of-range marker, and registers
 * their names with Enum; the class is package-private, so only this package can refer to it.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.imagecodecs.core.icc;

import com.belvovio.merger.internal.c.a.ms.System.Enum;

final class XformType extends Enum {

    public static final int MatrixTRC = 0;
    public static final int n3DLut = 1;
    public static final int n4DLut = 2;
    public static final int NDLut = 3;
    public static final int NamedColor = 4;
    public static final int Mpe = 5;
    public static final int Monochrome = 6;
    /**
     * Unknown is 0x7FFFFFF, that is 134217727, well clear of the 0 to 6 range, so it never matches
     * a real kind.
     */
    public static final int Unknown = 0x7FFFFFF;

    static {
        Enum.register(new SimpleEnum(XformType.class, Integer.class) {
            {
                addConstant("MatrixTRC", MatrixTRC);
                addConstant("n3DLut", n3DLut);
                addConstant("n4DLut", n4DLut);
                addConstant("NDLut", NDLut);
                addConstant("NamedColor", NamedColor);
                addConstant("Mpe", Mpe);
                addConstant("Monochrome", Monochrome);
                addConstant("Unknown", Unknown);
            }
        });

    }

    private XformType() {
    }
}
