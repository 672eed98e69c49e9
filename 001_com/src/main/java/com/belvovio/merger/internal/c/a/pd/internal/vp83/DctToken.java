/*
 * Declares the DCT token kinds as int constants: Dct0 through Dct4 take 0 to 4, DctCat1 through
 * DctCat6 take 5 to 10, and DctEob takes 11. A static initializer registers each name with its
 * value in EnumBase when the class loads, so the registry can map between names and numbers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp83;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Enums.DctToken")
public final class DctToken extends EnumBase {
    public static final int Dct0 = 0;
    public static final int Dct1 = 1;
    public static final int Dct2 = 2;
    public static final int Dct3 = 3;
    public static final int Dct4 = 4;
    public static final int DctCat1 = 5;
    public static final int DctCat2 = 6;
    public static final int DctCat3 = 7;
    public static final int DctCat4 = 8;
    public static final int DctCat5 = 9;
    public static final int DctCat6 = 10;
    public static final int DctEob = 11;
    /**
     * NumDctTokens equals the number of token values declared above it, 0 through 11; it is
     * registered too, so the registry lists it alongside the token names.
     */
    public static final int NumDctTokens = 12;

    private DctToken() {
    }

    static {
        // The anonymous builder's instance initializer adds the entries during construction,
        // before register receives the builder; each int value is widened to long for addEntry.
        register(new EnumBase.EnumEntryBuilder(DctToken.class, Integer.class) {
            {
                this.addEntry("Dct0", (long) DctToken.Dct0);
                this.addEntry("Dct1", (long) DctToken.Dct1);
                this.addEntry("Dct2", (long) DctToken.Dct2);
                this.addEntry("Dct3", (long) DctToken.Dct3);
                this.addEntry("Dct4", (long) DctToken.Dct4);
                this.addEntry("DctCat1", (long) DctToken.DctCat1);
                this.addEntry("DctCat2", (long) DctToken.DctCat2);
                this.addEntry("DctCat3", (long) DctToken.DctCat3);
                this.addEntry("DctCat4", (long) DctToken.DctCat4);
                this.addEntry("DctCat5", (long) DctToken.DctCat5);
                this.addEntry("DctCat6", (long) DctToken.DctCat6);
                this.addEntry("DctEob", (long) DctToken.DctEob);
                this.addEntry("NumDctTokens", (long) DctToken.NumDctTokens);
            }
        });
    }
}
