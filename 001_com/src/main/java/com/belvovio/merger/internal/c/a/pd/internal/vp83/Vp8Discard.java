/*
 * Declares the constants None, Default, NonRef, Bidir, NonKey and All and registers each name with
 * its value in EnumBase when the class loads.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp83;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Enums.Vp8Discard")
public final class Vp8Discard extends EnumBase {
    /**
     * Values are not consecutive: None is -16, followed by 0, 8, 16, 32 and 48, rising in
     * declaration order, so comparisons must use these constants rather than positions.
     */
    public static final int None = -16;
    public static final int Default = 0;
    public static final int NonRef = 8;
    public static final int Bidir = 16;
    public static final int NonKey = 32;
    public static final int All = 48;

    /**
     * The private constructor keeps code outside the class from creating instances; the constants
     * are plain static ints.
     */
    private Vp8Discard() {
    }

    static {
        register(new EnumBase.EnumEntryBuilder(Vp8Discard.class, Integer.class) {
            {
                this.addEntry("None", (long) Vp8Discard.None);
                this.addEntry("Default", (long) Vp8Discard.Default);
                this.addEntry("NonRef", (long) Vp8Discard.NonRef);
                this.addEntry("Bidir", (long) Vp8Discard.Bidir);
                this.addEntry("NonKey", (long) Vp8Discard.NonKey);
                this.addEntry("All", (long) Vp8Discard.All);
            }
        });
    }
}
