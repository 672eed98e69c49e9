/*
 * Declares the constants Zero, Mv and Split and registers each name with its value in EnumBase
 * when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp83;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Enums.InterMvMode")
public final class InterMvMode extends EnumBase {
    /**
     * Values start at 5 rather than 0, so Zero, Mv and Split are 5, 6 and 7; comparisons must use
     * these constants, not ordinal positions.
     */
    public static final int Zero = 5;
    public static final int Mv = 6;
    public static final int Split = 7;

    private InterMvMode() {
    }

    static {
        register(new EnumBase.EnumEntryBuilder(InterMvMode.class, Integer.class) {
            {
                this.addEntry("Zero", (long) InterMvMode.Zero);
                this.addEntry("Mv", (long) InterMvMode.Mv);
                this.addEntry("Split", (long) InterMvMode.Split);
            }
        });
    }
}
