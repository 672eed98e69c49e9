/*
 * Holds integer codes for physical units, Inches 1 through Columns 5, and registers each name with
 * its number when the class loads.
 */
package com.belvovio.merger.internal.c.a.cad.internal.imaging.fileformats.psd.resources.resolutionenums;

import com.belvovio.merger.internal.c.a.cad.internal.imaging.f.a_2;

public final class PhysicalUnit extends a_2 {
    public static final int Inches = 1;
    public static final int Centimeters = 2;
    public static final int Points = 3;
    public static final int Picas = 4;
    public static final int Columns = 5;

    private PhysicalUnit() {

    }

    static {
        // Names and numbers here mirror the int fields one for one, so adding or renumbering a
        // unit means changing both places.
        register(new a_2.e(PhysicalUnit.class, Integer.class) {
            {
                addConstant("Inches", 1L);
                addConstant("Centimeters", 2L);
                addConstant("Points", 3L);
                addConstant("Picas", 4L);
                addConstant("Columns", 5L);
            }
        });
    }
}
