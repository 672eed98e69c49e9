/*
 * Declares the constants None, Current, Previous, Golden and Golden2 and registers each name with
 * its value in EnumBase when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp83;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Enums.Vp56Frame")
public final class Vp56Frame extends EnumBase {
    /**
     * None is -1, the only negative value, while the other four stay contiguous from 0 to 3.
     */
    public static final int None = -1;
    public static final int Current = 0;
    public static final int Previous = 1;
    public static final int Golden = 2;
    public static final int Golden2 = 3;

    private Vp56Frame() {
    }

    static {
        register(new EnumBase.EnumEntryBuilder(Vp56Frame.class, Integer.class) {
            {
                // Entries are added in declaration order, None first.
                this.addEntry("None", (long) Vp56Frame.None);
                this.addEntry("Current", (long) Vp56Frame.Current);
                this.addEntry("Previous", (long) Vp56Frame.Previous);
                this.addEntry("Golden", (long) Vp56Frame.Golden);
                this.addEntry("Golden2", (long) Vp56Frame.Golden2);
            }
        });
    }
}
