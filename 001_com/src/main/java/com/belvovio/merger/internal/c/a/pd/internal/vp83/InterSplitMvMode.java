/*
 * Declares the constants M16X8, M8X16, M8X8 and M4X4 as 0 to 3, with None as 4, and registers each
 * name with its value in EnumBase when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp83;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Enums.InterSplitMvMode")
public final class InterSplitMvMode extends EnumBase {
    public static final int M16X8 = 0;
    public static final int M8X16 = 1;
    public static final int M8X8 = 2;
    public static final int M4X4 = 3;
    /**
     * None takes 4, one past the other four, so 0 to 3 stay contiguous and None falls just outside
     * them.
     */
    public static final int None = 4;

    private InterSplitMvMode() {
    }

    static {
        // The builder's instance initializer adds all five entries before register receives it.
        register(new EnumBase.EnumEntryBuilder(InterSplitMvMode.class, Integer.class) {
            {
                this.addEntry("M16X8", (long) InterSplitMvMode.M16X8);
                this.addEntry("M8X16", (long) InterSplitMvMode.M8X16);
                this.addEntry("M8X8", (long) InterSplitMvMode.M8X8);
                this.addEntry("M4X4", (long) InterSplitMvMode.M4X4);
                this.addEntry("None", (long) InterSplitMvMode.None);
            }
        });
    }
}
