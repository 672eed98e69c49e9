/*
 * Declares Top, Left and Topleft as the consecutive ints 0, 1 and 2, and registers each name with
 * its value in EnumBase when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp83;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Enums.Edge")
public final class Edge extends EnumBase {
    public static final int Top = 0;
    public static final int Left = 1;
    public static final int Topleft = 2;

    /**
     * The private constructor keeps code outside the class from creating instances; the constants
     * are plain static ints.
     */
    private Edge() {
    }

    static {
        register(new EnumBase.EnumEntryBuilder(Edge.class, Integer.class) {
            {
                this.addEntry("Top", (long) Edge.Top);
                this.addEntry("Left", (long) Edge.Left);
                this.addEntry("Topleft", (long) Edge.Topleft);
            }
        });
    }
}
