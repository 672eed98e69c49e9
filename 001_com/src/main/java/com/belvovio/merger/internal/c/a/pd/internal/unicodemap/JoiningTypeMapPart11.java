/*
 * Holds the joining type data that JoiningTypeMappingTable consults for code points from 0x10B92
 * (68498) up to but not including 0x10F3F (69439). generate lists 64 pairs of code point and
 * JoiningType int, with keys from 68521 to 69438 in non-decreasing order, and the inherited map
 * answers lookups from them. Some code points in that range have no key here, such as 68498 to
 * 68520 or 68528 to 68863, so they have no pair in this table.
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
@DocReference(value = "T:Aspose.Html.Font.Unicode.MapPart11")
public class JoiningTypeMapPart11 extends MapPartBase<JoiningTypeMapPart11> {

    /**
     * Hands its own class to the base constructor, the same class that getInstance passes to
     * create.
     */
    public JoiningTypeMapPart11() {
        super(JoiningTypeMapPart11.class);
    }

    /**
     * JoiningTypeMappingTable calls this on every lookup in its range and does not keep the part
     * in a field.
     */
    public static JoiningTypeMapPart11 getInstance() {
        return create(JoiningTypeMapPart11.class);
    }

    /**
     * Builds a raw KeyValuePair2 array of exactly 64 slots and returns it through the generic
     * return type as an unchecked conversion. Each key is a code point and each value is one of
     * the JoiningType ints. All 64 slots are filled, so none is left null.
     */
    @Override
    @ApiOverride
    @ProtectedApi
    @DocReference(value = "M:Aspose.Html.Font.Unicode.MapPart11.Generate()")
    protected KeyValuePair2<Integer, Integer>[] generate() {
        final KeyValuePair2[] pairs = new KeyValuePair2[64];
        // Slots 0 to 3 are RIGHT_JOINING (4) and slots 4 and 5 are DUAL_JOINING (2), for the
        // consecutive code points 68521 to 68526.
        pairs[0] = new KeyValuePair2<>(68521, JoiningType.RIGHT_JOINING);
        pairs[1] = new KeyValuePair2<>(68522, JoiningType.RIGHT_JOINING);
        pairs[2] = new KeyValuePair2<>(68523, JoiningType.RIGHT_JOINING);
        pairs[3] = new KeyValuePair2<>(68524, JoiningType.RIGHT_JOINING);
        pairs[4] = new KeyValuePair2<>(68525, JoiningType.DUAL_JOINING);
        pairs[5] = new KeyValuePair2<>(68526, JoiningType.DUAL_JOINING);
        pairs[6] = new KeyValuePair2<>(68527, JoiningType.NON_JOINING);
        // Slots 6 to 9 all hold the same pair, 68527 with NON_JOINING, so four slots carry one
        // code point.
        pairs[7] = new KeyValuePair2<>(68527, JoiningType.NON_JOINING);
        pairs[8] = new KeyValuePair2<>(68527, JoiningType.NON_JOINING);
        pairs[9] = new KeyValuePair2<>(68527, JoiningType.NON_JOINING);
        // The keys jump here from 68527 to 68864, and 68864 is the only LEFT_JOINING (3) entry in
        // this table.
        pairs[10] = new KeyValuePair2<>(68864, JoiningType.LEFT_JOINING);
        pairs[11] = new KeyValuePair2<>(68865, JoiningType.DUAL_JOINING);
        pairs[12] = new KeyValuePair2<>(68866, JoiningType.DUAL_JOINING);
        pairs[13] = new KeyValuePair2<>(68867, JoiningType.DUAL_JOINING);
        pairs[14] = new KeyValuePair2<>(68868, JoiningType.DUAL_JOINING);
        pairs[15] = new KeyValuePair2<>(68869, JoiningType.DUAL_JOINING);
        pairs[16] = new KeyValuePair2<>(68870, JoiningType.DUAL_JOINING);
        pairs[17] = new KeyValuePair2<>(68871, JoiningType.DUAL_JOINING);
        pairs[18] = new KeyValuePair2<>(68872, JoiningType.DUAL_JOINING);
        pairs[19] = new KeyValuePair2<>(68873, JoiningType.DUAL_JOINING);
        pairs[20] = new KeyValuePair2<>(68874, JoiningType.DUAL_JOINING);
        pairs[21] = new KeyValuePair2<>(68875, JoiningType.DUAL_JOINING);
        pairs[22] = new KeyValuePair2<>(68876, JoiningType.DUAL_JOINING);
        pairs[23] = new KeyValuePair2<>(68877, JoiningType.DUAL_JOINING);
        pairs[24] = new KeyValuePair2<>(68878, JoiningType.DUAL_JOINING);
        pairs[25] = new KeyValuePair2<>(68879, JoiningType.DUAL_JOINING);
        pairs[26] = new KeyValuePair2<>(68880, JoiningType.DUAL_JOINING);
        pairs[27] = new KeyValuePair2<>(68881, JoiningType.DUAL_JOINING);
        pairs[28] = new KeyValuePair2<>(68882, JoiningType.DUAL_JOINING);
        pairs[29] = new KeyValuePair2<>(68883, JoiningType.DUAL_JOINING);
        pairs[30] = new KeyValuePair2<>(68884, JoiningType.DUAL_JOINING);
        pairs[31] = new KeyValuePair2<>(68885, JoiningType.DUAL_JOINING);
        pairs[32] = new KeyValuePair2<>(68886, JoiningType.DUAL_JOINING);
        pairs[33] = new KeyValuePair2<>(68887, JoiningType.DUAL_JOINING);
        pairs[34] = new KeyValuePair2<>(68888, JoiningType.DUAL_JOINING);
        pairs[35] = new KeyValuePair2<>(68889, JoiningType.DUAL_JOINING);
        pairs[36] = new KeyValuePair2<>(68890, JoiningType.DUAL_JOINING);
        pairs[37] = new KeyValuePair2<>(68891, JoiningType.DUAL_JOINING);
        pairs[38] = new KeyValuePair2<>(68892, JoiningType.DUAL_JOINING);
        pairs[39] = new KeyValuePair2<>(68893, JoiningType.DUAL_JOINING);
        pairs[40] = new KeyValuePair2<>(68894, JoiningType.DUAL_JOINING);
        pairs[41] = new KeyValuePair2<>(68895, JoiningType.DUAL_JOINING);
        pairs[42] = new KeyValuePair2<>(68896, JoiningType.DUAL_JOINING);
        pairs[43] = new KeyValuePair2<>(68897, JoiningType.DUAL_JOINING);
        // At slot 44, 68898 is RIGHT_JOINING inside a run of DUAL_JOINING that spans 68865 to
        // 68899.
        pairs[44] = new KeyValuePair2<>(68898, JoiningType.RIGHT_JOINING);
        pairs[45] = new KeyValuePair2<>(68899, JoiningType.DUAL_JOINING);
        // Slots 46 to 48 repeat slot 45, which is 68899 with DUAL_JOINING.
        pairs[46] = new KeyValuePair2<>(68899, JoiningType.DUAL_JOINING);
        pairs[47] = new KeyValuePair2<>(68899, JoiningType.DUAL_JOINING);
        pairs[48] = new KeyValuePair2<>(68899, JoiningType.DUAL_JOINING);
        // The keys jump again to 69424. From slot 49 on, slot i holds 69424 + (i - 49), so slot 63
        // is 69438, and slot 52, 69427, is the only RIGHT_JOINING in this run.
        pairs[49] = new KeyValuePair2<>(69424, JoiningType.DUAL_JOINING);
        pairs[50] = new KeyValuePair2<>(69425, JoiningType.DUAL_JOINING);
        pairs[51] = new KeyValuePair2<>(69426, JoiningType.DUAL_JOINING);
        pairs[52] = new KeyValuePair2<>(69427, JoiningType.RIGHT_JOINING);
        pairs[53] = new KeyValuePair2<>(69428, JoiningType.DUAL_JOINING);
        pairs[54] = new KeyValuePair2<>(69429, JoiningType.DUAL_JOINING);
        pairs[55] = new KeyValuePair2<>(69430, JoiningType.DUAL_JOINING);
        pairs[56] = new KeyValuePair2<>(69431, JoiningType.DUAL_JOINING);
        pairs[57] = new KeyValuePair2<>(69432, JoiningType.DUAL_JOINING);
        pairs[58] = new KeyValuePair2<>(69433, JoiningType.DUAL_JOINING);
        pairs[59] = new KeyValuePair2<>(69434, JoiningType.DUAL_JOINING);
        pairs[60] = new KeyValuePair2<>(69435, JoiningType.DUAL_JOINING);
        pairs[61] = new KeyValuePair2<>(69436, JoiningType.DUAL_JOINING);
        pairs[62] = new KeyValuePair2<>(69437, JoiningType.DUAL_JOINING);
        // 69438 is one below the table's next bound, 0x10F3F, so any key above it would be routed
        // to JoiningTypeMapPart12 and never read here.
        pairs[63] = new KeyValuePair2<>(69438, JoiningType.DUAL_JOINING);
        return pairs;
    }

}
