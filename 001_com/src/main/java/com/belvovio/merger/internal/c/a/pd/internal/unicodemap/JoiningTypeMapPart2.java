/*
 * Holds the joining type data that JoiningTypeMappingTable consults for code points from 0x067C
 * (1660) up to but not including 0x06BC (1724). generate lists one pair for each code point across
 * that whole span, 64 consecutive keys, so slot i holds code point 1660 + i and the table has no
 * gaps. The inherited map answers lookups from these pairs, and each value is one of the
 * JoiningType ints.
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
@DocReference(value = "T:Aspose.Html.Font.Unicode.MapPart2")
public class JoiningTypeMapPart2 extends MapPartBase<JoiningTypeMapPart2> {

    /**
     * Hands its own class to the base constructor, the same class that getInstance passes to
     * create.
     */
    public JoiningTypeMapPart2() {
        super(JoiningTypeMapPart2.class);
    }

    /**
     * JoiningTypeMappingTable calls this for each code point that is not below 0x067C but is below
     * 0x06BC, and it does not keep the part in a field.
     */
    public static JoiningTypeMapPart2 getInstance() {
        return create(JoiningTypeMapPart2.class);
    }

    /**
     * Builds a raw KeyValuePair2 array of exactly 64 slots and returns it through the generic
     * return type as an unchecked conversion. The span is 1724 - 1660 = 64 code points, so every
     * slot is used once and no key repeats. Covering more code points would need a larger array.
     */
    @Override
    @ApiOverride
    @ProtectedApi
    @DocReference(value = "M:Aspose.Html.Font.Unicode.MapPart2.Generate()")
    protected KeyValuePair2<Integer, Integer>[] generate() {
        final KeyValuePair2[] pairs = new KeyValuePair2[64];
        // Slots 0 to 11, which are code points 1660 to 1671, are DUAL_JOINING (2).
        pairs[0] = new KeyValuePair2<>(1660, JoiningType.DUAL_JOINING);
        pairs[1] = new KeyValuePair2<>(1661, JoiningType.DUAL_JOINING);
        pairs[2] = new KeyValuePair2<>(1662, JoiningType.DUAL_JOINING);
        pairs[3] = new KeyValuePair2<>(1663, JoiningType.DUAL_JOINING);
        pairs[4] = new KeyValuePair2<>(1664, JoiningType.DUAL_JOINING);
        pairs[5] = new KeyValuePair2<>(1665, JoiningType.DUAL_JOINING);
        pairs[6] = new KeyValuePair2<>(1666, JoiningType.DUAL_JOINING);
        pairs[7] = new KeyValuePair2<>(1667, JoiningType.DUAL_JOINING);
        pairs[8] = new KeyValuePair2<>(1668, JoiningType.DUAL_JOINING);
        pairs[9] = new KeyValuePair2<>(1669, JoiningType.DUAL_JOINING);
        pairs[10] = new KeyValuePair2<>(1670, JoiningType.DUAL_JOINING);
        pairs[11] = new KeyValuePair2<>(1671, JoiningType.DUAL_JOINING);
        // Slots 12 to 29, which are code points 1672 to 1689, are RIGHT_JOINING (4). For example,
        // slot 20 is 1660 + 20 = 1680.
        pairs[12] = new KeyValuePair2<>(1672, JoiningType.RIGHT_JOINING);
        pairs[13] = new KeyValuePair2<>(1673, JoiningType.RIGHT_JOINING);
        pairs[14] = new KeyValuePair2<>(1674, JoiningType.RIGHT_JOINING);
        pairs[15] = new KeyValuePair2<>(1675, JoiningType.RIGHT_JOINING);
        pairs[16] = new KeyValuePair2<>(1676, JoiningType.RIGHT_JOINING);
        pairs[17] = new KeyValuePair2<>(1677, JoiningType.RIGHT_JOINING);
        pairs[18] = new KeyValuePair2<>(1678, JoiningType.RIGHT_JOINING);
        pairs[19] = new KeyValuePair2<>(1679, JoiningType.RIGHT_JOINING);
        pairs[20] = new KeyValuePair2<>(1680, JoiningType.RIGHT_JOINING);
        pairs[21] = new KeyValuePair2<>(1681, JoiningType.RIGHT_JOINING);
        pairs[22] = new KeyValuePair2<>(1682, JoiningType.RIGHT_JOINING);
        pairs[23] = new KeyValuePair2<>(1683, JoiningType.RIGHT_JOINING);
        pairs[24] = new KeyValuePair2<>(1684, JoiningType.RIGHT_JOINING);
        pairs[25] = new KeyValuePair2<>(1685, JoiningType.RIGHT_JOINING);
        pairs[26] = new KeyValuePair2<>(1686, JoiningType.RIGHT_JOINING);
        pairs[27] = new KeyValuePair2<>(1687, JoiningType.RIGHT_JOINING);
        pairs[28] = new KeyValuePair2<>(1688, JoiningType.RIGHT_JOINING);
        pairs[29] = new KeyValuePair2<>(1689, JoiningType.RIGHT_JOINING);
        // From slot 30, which is code point 1690, every remaining entry through 1723 is
        // DUAL_JOINING again.
        pairs[30] = new KeyValuePair2<>(1690, JoiningType.DUAL_JOINING);
        pairs[31] = new KeyValuePair2<>(1691, JoiningType.DUAL_JOINING);
        pairs[32] = new KeyValuePair2<>(1692, JoiningType.DUAL_JOINING);
        pairs[33] = new KeyValuePair2<>(1693, JoiningType.DUAL_JOINING);
        pairs[34] = new KeyValuePair2<>(1694, JoiningType.DUAL_JOINING);
        pairs[35] = new KeyValuePair2<>(1695, JoiningType.DUAL_JOINING);
        pairs[36] = new KeyValuePair2<>(1696, JoiningType.DUAL_JOINING);
        pairs[37] = new KeyValuePair2<>(1697, JoiningType.DUAL_JOINING);
        pairs[38] = new KeyValuePair2<>(1698, JoiningType.DUAL_JOINING);
        pairs[39] = new KeyValuePair2<>(1699, JoiningType.DUAL_JOINING);
        pairs[40] = new KeyValuePair2<>(1700, JoiningType.DUAL_JOINING);
        pairs[41] = new KeyValuePair2<>(1701, JoiningType.DUAL_JOINING);
        pairs[42] = new KeyValuePair2<>(1702, JoiningType.DUAL_JOINING);
        pairs[43] = new KeyValuePair2<>(1703, JoiningType.DUAL_JOINING);
        pairs[44] = new KeyValuePair2<>(1704, JoiningType.DUAL_JOINING);
        pairs[45] = new KeyValuePair2<>(1705, JoiningType.DUAL_JOINING);
        pairs[46] = new KeyValuePair2<>(1706, JoiningType.DUAL_JOINING);
        pairs[47] = new KeyValuePair2<>(1707, JoiningType.DUAL_JOINING);
        pairs[48] = new KeyValuePair2<>(1708, JoiningType.DUAL_JOINING);
        pairs[49] = new KeyValuePair2<>(1709, JoiningType.DUAL_JOINING);
        pairs[50] = new KeyValuePair2<>(1710, JoiningType.DUAL_JOINING);
        pairs[51] = new KeyValuePair2<>(1711, JoiningType.DUAL_JOINING);
        pairs[52] = new KeyValuePair2<>(1712, JoiningType.DUAL_JOINING);
        pairs[53] = new KeyValuePair2<>(1713, JoiningType.DUAL_JOINING);
        pairs[54] = new KeyValuePair2<>(1714, JoiningType.DUAL_JOINING);
        pairs[55] = new KeyValuePair2<>(1715, JoiningType.DUAL_JOINING);
        pairs[56] = new KeyValuePair2<>(1716, JoiningType.DUAL_JOINING);
        pairs[57] = new KeyValuePair2<>(1717, JoiningType.DUAL_JOINING);
        pairs[58] = new KeyValuePair2<>(1718, JoiningType.DUAL_JOINING);
        pairs[59] = new KeyValuePair2<>(1719, JoiningType.DUAL_JOINING);
        pairs[60] = new KeyValuePair2<>(1720, JoiningType.DUAL_JOINING);
        pairs[61] = new KeyValuePair2<>(1721, JoiningType.DUAL_JOINING);
        pairs[62] = new KeyValuePair2<>(1722, JoiningType.DUAL_JOINING);
        // 1723 is the last code point routed here. 1724 is sent to JoiningTypeMapPart3, whose
        // first key is 1724.
        pairs[63] = new KeyValuePair2<>(1723, JoiningType.DUAL_JOINING);
        return pairs;
    }

}
