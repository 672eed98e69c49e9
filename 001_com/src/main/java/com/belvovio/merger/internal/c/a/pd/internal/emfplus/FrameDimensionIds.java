/*
 * Holds eleven fixed GUID strings, each in braces with upper-case hex, and answers whether a given
 * string equals one of them.
 */
package com.belvovio.merger.internal.c.a.pd.internal.emfplus;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.ArrayCopyHelper;

public final class FrameDimensionIds {

    public static final String Guid0 = "{633C80A4-1843-482B-9EF2-BE2834C5FDD4}";
    public static final String Guid1 = "{D3A1DBE1-8EC4-4C17-9F4C-EA97AD1C343D}";
    public static final String Guid2 = "{537E597D-251E-48DA-9664-29CA496B70F8}";
    public static final String Guid3 = "{DD6A0022-58E4-4A67-9D9B-D48EB881A53D}";
    public static final String Guid4 = "{A7CE72A9-0F7F-40D7-B3CC-D0C02D5C3212}";
    public static final String Guid5 = "{718F2615-7933-40E3-A511-5F68FE14DD74}";
    public static final String Guid6 = "{8B2DD6C3-EB07-4D87-A5F0-7108E26A9C5F}";
    public static final String Guid7 = "{99C354EC-2A31-4F3A-8C34-17A803B33A25}";
    public static final String Guid8 = "{74D29D05-69A4-4266-9549-3CC52836B632}";
    public static final String Guid9 = "{63CBF3EE-C526-402C-8F71-62C540BF5142}";
    public static final String Guid10 = "{1077AF00-2848-4441-9489-44AD4C2D7A2C}";

    private FrameDimensionIds() {

    }

    /**
     * Lists the eleven public constants in declaration order for isKnownGuid to search; a constant
     * missing from this array is not recognized.
     */
    private final static String[] Guids = {
            Guid0,
            Guid1,
            Guid2,
            Guid3,
            Guid4,
            Guid5,
            Guid6,
            Guid7,
            Guid8,
            Guid9,
            Guid10
    };

    /**
     * Returns whether the given GUID string is one of the known GUIDs above.
     */
    public static boolean isKnownGuid(String guid) {
        // Any index above -1 counts as found. Whether a lower-case or brace-less form matches
        // depends on the comparison inside ArrayCopyHelper.indexOf.
        return ArrayCopyHelper.indexOf(Guids, guid) > -1;
    }
}
