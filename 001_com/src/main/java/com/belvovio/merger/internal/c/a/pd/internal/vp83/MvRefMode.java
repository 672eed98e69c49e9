/*
 * Declares the constants Zero, Nearest, Near and SplitMv as 0 to 3 and registers each name with
 * its value in EnumBase when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp83;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Enums.Cnt")
public final class MvRefMode extends EnumBase {
    public static final int Zero = 0;
    public static final int Nearest = 1;
    public static final int Near = 2;
    public static final int SplitMv = 3;

    private MvRefMode() {
    }

    static {
        register(new EnumBase.EnumEntryBuilder(MvRefMode.class, Integer.class) {
            {
                this.addEntry("Zero", (long) MvRefMode.Zero);
                this.addEntry("Nearest", (long) MvRefMode.Nearest);
                this.addEntry("Near", (long) MvRefMode.Near);
                // This entry is registered as Splitmv with a lower-case m, so the registry holds
                // that spelling rather than the field name SplitMv.
                this.addEntry("Splitmv", (long) MvRefMode.SplitMv);
            }
        });
    }
}
