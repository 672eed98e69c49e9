/*
 * Integer codes for fill kinds, used by the switch in FillLayer.update: 0 color, 1 gradient, 2
 * pattern. The static block registers the same names and values with the Enum helper.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum;

public final class FillType extends Enum{
    public static final int Color     = 0;
    public static final int Gradient  = 1;
    public static final int Pattern   = 2;

    private FillType() {
    }

    static { com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Enum.register(new Enum.SimpleEnum(FillType.class, Integer.class) { {
        this.addConstant( "Color",    0L );
        this.addConstant( "Gradient", 1L );
        this.addConstant( "Pattern",  2L );
    } }); }
}
