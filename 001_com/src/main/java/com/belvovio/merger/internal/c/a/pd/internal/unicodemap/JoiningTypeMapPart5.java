/*
 * Holds the joining type data that JoiningTypeMappingTable consults for code points from 0x07CE
 * (1998) up to but not including 0x0863 (2147). generate lists 64 pairs with keys in
 * non-decreasing order from 1998 to 2146. The keys form a consecutive run, then one repeated key,
 * a second run, another repeated key and three trailing entries. Each value is one of the
 * JoiningType ints, and the inherited map answers lookups from these pairs.
 */
package com.belvovio.merger.internal.c.a.pd.internal.unicodemap;

import com.belvovio.merger.internal.c.a.pd.internal.support.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.support.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.support.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.support.ProtectedApi;

/**
 * Extends MapPartBase with itself as the type argument, so getInstance can return this concrete
 * type from create.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Font.Unicode.MapPart5")
public class JoiningTypeMapPart5 extends MapPartBase<JoiningTypeMapPart5> {

    /**
     * Hands its own class to the base constructor, the same class that getInstance passes to
     * create.
     */
    public JoiningTypeMapPart5() {
        super(JoiningTypeMapPart5.class);
    }

    /**
     * JoiningTypeMappingTable calls this for each code point that is not below 0x07CE but is below
     * 0x0863.
     */
    public static JoiningTypeMapPart5 getInstance() {
        return create(JoiningTypeMapPart5.class);
    }

    /**
     * Builds a raw KeyValuePair2 array of exactly 64 slots and returns it through the generic
     * return type as an unchecked conversion. All 64 slots are filled.
     */
    @Override
    @ApiOverride
    @ProtectedApi
    @DocReference(value = "M:Aspose.Html.Font.Unicode.MapPart5.Generate()")
    protected KeyValuePair2<Integer, Integer>[] generate() {
        final KeyValuePair2[] pairs = new KeyValuePair2[64];
        // Slots 0 to 28 hold 1998 to 2026 in order, so slot i is 1998 + i, and every one of them
        // is DUAL_JOINING (2).
        pairs[0] = new KeyValuePair2<>(1998, JoiningType.DUAL_JOINING);
        pairs[1] = new KeyValuePair2<>(1999, JoiningType.DUAL_JOINING);
        pairs[2] = new KeyValuePair2<>(2000, JoiningType.DUAL_JOINING);
        pairs[3] = new KeyValuePair2<>(2001, JoiningType.DUAL_JOINING);
        pairs[4] = new KeyValuePair2<>(2002, JoiningType.DUAL_JOINING);
        pairs[5] = new KeyValuePair2<>(2003, JoiningType.DUAL_JOINING);
        pairs[6] = new KeyValuePair2<>(2004, JoiningType.DUAL_JOINING);
        pairs[7] = new KeyValuePair2<>(2005, JoiningType.DUAL_JOINING);
        pairs[8] = new KeyValuePair2<>(2006, JoiningType.DUAL_JOINING);
        pairs[9] = new KeyValuePair2<>(2007, JoiningType.DUAL_JOINING);
        pairs[10] = new KeyValuePair2<>(2008, JoiningType.DUAL_JOINING);
        pairs[11] = new KeyValuePair2<>(2009, JoiningType.DUAL_JOINING);
        pairs[12] = new KeyValuePair2<>(2010, JoiningType.DUAL_JOINING);
        pairs[13] = new KeyValuePair2<>(2011, JoiningType.DUAL_JOINING);
        pairs[14] = new KeyValuePair2<>(2012, JoiningType.DUAL_JOINING);
        pairs[15] = new KeyValuePair2<>(2013, JoiningType.DUAL_JOINING);
        pairs[16] = new KeyValuePair2<>(2014, JoiningType.DUAL_JOINING);
        pairs[17] = new KeyValuePair2<>(2015, JoiningType.DUAL_JOINING);
        pairs[18] = new KeyValuePair2<>(2016, JoiningType.DUAL_JOINING);
        pairs[19] = new KeyValuePair2<>(2017, JoiningType.DUAL_JOINING);
        pairs[20] = new KeyValuePair2<>(2018, JoiningType.DUAL_JOINING);
        pairs[21] = new KeyValuePair2<>(2019, JoiningType.DUAL_JOINING);
        pairs[22] = new KeyValuePair2<>(2020, JoiningType.DUAL_JOINING);
        pairs[23] = new KeyValuePair2<>(2021, JoiningType.DUAL_JOINING);
        pairs[24] = new KeyValuePair2<>(2022, JoiningType.DUAL_JOINING);
        pairs[25] = new KeyValuePair2<>(2023, JoiningType.DUAL_JOINING);
        pairs[26] = new KeyValuePair2<>(2024, JoiningType.DUAL_JOINING);
        pairs[27] = new KeyValuePair2<>(2025, JoiningType.DUAL_JOINING);
        pairs[28] = new KeyValuePair2<>(2026, JoiningType.DUAL_JOINING);
        // Slots 29 to 32 all hold 2042 with JOIN_CAUSING (1), the only JOIN_CAUSING key here. 2027
        // to 2041 and 2043 to 2111 have no pair.
        pairs[29] = new KeyValuePair2<>(2042, JoiningType.JOIN_CAUSING);
        pairs[30] = new KeyValuePair2<>(2042, JoiningType.JOIN_CAUSING);
        pairs[31] = new KeyValuePair2<>(2042, JoiningType.JOIN_CAUSING);
        pairs[32] = new KeyValuePair2<>(2042, JoiningType.JOIN_CAUSING);
        // Slots 33 to 57 hold 2112 to 2136 in order, so slot i is 2079 + i. For example, slot 39
        // is 2118, which is RIGHT_JOINING (4).
        pairs[33] = new KeyValuePair2<>(2112, JoiningType.RIGHT_JOINING);
        pairs[34] = new KeyValuePair2<>(2113, JoiningType.DUAL_JOINING);
        pairs[35] = new KeyValuePair2<>(2114, JoiningType.DUAL_JOINING);
        pairs[36] = new KeyValuePair2<>(2115, JoiningType.DUAL_JOINING);
        pairs[37] = new KeyValuePair2<>(2116, JoiningType.DUAL_JOINING);
        pairs[38] = new KeyValuePair2<>(2117, JoiningType.DUAL_JOINING);
        pairs[39] = new KeyValuePair2<>(2118, JoiningType.RIGHT_JOINING);
        pairs[40] = new KeyValuePair2<>(2119, JoiningType.RIGHT_JOINING);
        pairs[41] = new KeyValuePair2<>(2120, JoiningType.DUAL_JOINING);
        pairs[42] = new KeyValuePair2<>(2121, JoiningType.RIGHT_JOINING);
        pairs[43] = new KeyValuePair2<>(2122, JoiningType.DUAL_JOINING);
        pairs[44] = new KeyValuePair2<>(2123, JoiningType.DUAL_JOINING);
        pairs[45] = new KeyValuePair2<>(2124, JoiningType.DUAL_JOINING);
        pairs[46] = new KeyValuePair2<>(2125, JoiningType.DUAL_JOINING);
        pairs[47] = new KeyValuePair2<>(2126, JoiningType.DUAL_JOINING);
        pairs[48] = new KeyValuePair2<>(2127, JoiningType.DUAL_JOINING);
        pairs[49] = new KeyValuePair2<>(2128, JoiningType.DUAL_JOINING);
        pairs[50] = new KeyValuePair2<>(2129, JoiningType.DUAL_JOINING);
        pairs[51] = new KeyValuePair2<>(2130, JoiningType.DUAL_JOINING);
        pairs[52] = new KeyValuePair2<>(2131, JoiningType.DUAL_JOINING);
        pairs[53] = new KeyValuePair2<>(2132, JoiningType.RIGHT_JOINING);
        pairs[54] = new KeyValuePair2<>(2133, JoiningType.DUAL_JOINING);
        pairs[55] = new KeyValuePair2<>(2134, JoiningType.RIGHT_JOINING);
        pairs[56] = new KeyValuePair2<>(2135, JoiningType.RIGHT_JOINING);
        pairs[57] = new KeyValuePair2<>(2136, JoiningType.RIGHT_JOINING);
        // Slots 58 to 60 repeat slot 57, which is 2136 with RIGHT_JOINING.
        pairs[58] = new KeyValuePair2<>(2136, JoiningType.RIGHT_JOINING);
        pairs[59] = new KeyValuePair2<>(2136, JoiningType.RIGHT_JOINING);
        pairs[60] = new KeyValuePair2<>(2136, JoiningType.RIGHT_JOINING);
        // The last three keys follow 2137 to 2143, which have no pair. 2145 is NON_JOINING (0) and
        // sits between two DUAL_JOINING entries.
        pairs[61] = new KeyValuePair2<>(2144, JoiningType.DUAL_JOINING);
        pairs[62] = new KeyValuePair2<>(2145, JoiningType.NON_JOINING);
        // 2146 is one below the bound 0x0863, so 2147 and above go to JoiningTypeMapPart6.
        pairs[63] = new KeyValuePair2<>(2146, JoiningType.DUAL_JOINING);
        return pairs;
    }

}
