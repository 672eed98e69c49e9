/*
 * Holds integer codes for physical units, Inches 1 through Columns 5, and registers each name with
 * its number when the class loads.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.resources.resolutionenums;

import com.belvovio.merger.internal.c.a.i.system.b_2;

public final class PhysicalUnit extends b_2 {
    public static final int Inches = 1;
    public static final int Centimeters = 2;
    public static final int Points = 3;
    public static final int Picas = 4;
    public static final int Columns = 5;

    private PhysicalUnit() {

    }

    static {
        // The long values passed here repeat the int fields, so an edit to one must be made to the
        // other.
        register(new b_2.e(PhysicalUnit.class, Integer.class) {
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
