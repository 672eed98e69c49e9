/*
 * Holds the joining type data that JoiningTypeMappingTable consults for code points from 0x06BC
 * (1724) up to but not including 0x072D (1837). generate lists 64 pairs with keys in
 * non-decreasing order from 1724 to 1836. Here the keys skip some values, so a slot index does not
 * give the code point throughout. Most values are RIGHT_JOINING or DUAL_JOINING, with a single
 * NON_JOINING key and a single TRANSPARENT key.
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
@DocReference(value = "T:Aspose.Html.Font.Unicode.MapPart3")
public class JoiningTypeMapPart3 extends MapPartBase<JoiningTypeMapPart3> {

    /**
     * Hands its own class to the base constructor, the same class that getInstance passes to
     * create.
     */
    public JoiningTypeMapPart3() {
        super(JoiningTypeMapPart3.class);
    }

    /**
     * JoiningTypeMappingTable fetches this anew on every lookup for code points 1724 to 1836.
     */
    public static JoiningTypeMapPart3 getInstance() {
        return create(JoiningTypeMapPart3.class);
    }

    /**
     * Builds a raw KeyValuePair2 array of exactly 64 slots and returns it through the generic
     * return type as an unchecked conversion. All 64 slots are filled.
     */
    @Override
    @ApiOverride
    @ProtectedApi
    @DocReference(value = "M:Aspose.Html.Font.Unicode.MapPart3.Generate()")
    protected KeyValuePair2<Integer, Integer>[] generate() {
        final KeyValuePair2[] pairs = new KeyValuePair2[64];
        // Slots 0 to 23 cover 1724 to 1747 one by one, so in that run slot i is 1724 + i. For
        // example, slot 4 is 1728, which is RIGHT_JOINING.
        pairs[0] = new KeyValuePair2<>(1724, JoiningType.DUAL_JOINING);
        pairs[1] = new KeyValuePair2<>(1725, JoiningType.DUAL_JOINING);
        pairs[2] = new KeyValuePair2<>(1726, JoiningType.DUAL_JOINING);
        pairs[3] = new KeyValuePair2<>(1727, JoiningType.DUAL_JOINING);
        pairs[4] = new KeyValuePair2<>(1728, JoiningType.RIGHT_JOINING);
        pairs[5] = new KeyValuePair2<>(1729, JoiningType.DUAL_JOINING);
        pairs[6] = new KeyValuePair2<>(1730, JoiningType.DUAL_JOINING);
        pairs[7] = new KeyValuePair2<>(1731, JoiningType.RIGHT_JOINING);
        pairs[8] = new KeyValuePair2<>(1732, JoiningType.RIGHT_JOINING);
        pairs[9] = new KeyValuePair2<>(1733, JoiningType.RIGHT_JOINING);
        pairs[10] = new KeyValuePair2<>(1734, JoiningType.RIGHT_JOINING);
        pairs[11] = new KeyValuePair2<>(1735, JoiningType.RIGHT_JOINING);
        pairs[12] = new KeyValuePair2<>(1736, JoiningType.RIGHT_JOINING);
        pairs[13] = new KeyValuePair2<>(1737, JoiningType.RIGHT_JOINING);
        pairs[14] = new KeyValuePair2<>(1738, JoiningType.RIGHT_JOINING);
        pairs[15] = new KeyValuePair2<>(1739, JoiningType.RIGHT_JOINING);
        pairs[16] = new KeyValuePair2<>(1740, JoiningType.DUAL_JOINING);
        pairs[17] = new KeyValuePair2<>(1741, JoiningType.RIGHT_JOINING);
        pairs[18] = new KeyValuePair2<>(1742, JoiningType.DUAL_JOINING);
        pairs[19] = new KeyValuePair2<>(1743, JoiningType.RIGHT_JOINING);
        pairs[20] = new KeyValuePair2<>(1744, JoiningType.DUAL_JOINING);
        pairs[21] = new KeyValuePair2<>(1745, JoiningType.DUAL_JOINING);
        pairs[22] = new KeyValuePair2<>(1746, JoiningType.RIGHT_JOINING);
        pairs[23] = new KeyValuePair2<>(1747, JoiningType.RIGHT_JOINING);
        // The run breaks here: 1748 has no pair, slot 24 is 1749, and slot 25 jumps to 1757, the
        // only NON_JOINING key in this table.
        pairs[24] = new KeyValuePair2<>(1749, JoiningType.RIGHT_JOINING);
        pairs[25] = new KeyValuePair2<>(1757, JoiningType.NON_JOINING);
        pairs[26] = new KeyValuePair2<>(1774, JoiningType.RIGHT_JOINING);
        pairs[27] = new KeyValuePair2<>(1775, JoiningType.RIGHT_JOINING);
        // 1786 to 1788 are DUAL_JOINING, and 1789 and 1790 have no pair.
        pairs[28] = new KeyValuePair2<>(1786, JoiningType.DUAL_JOINING);
        pairs[29] = new KeyValuePair2<>(1787, JoiningType.DUAL_JOINING);
        pairs[30] = new KeyValuePair2<>(1788, JoiningType.DUAL_JOINING);
        pairs[31] = new KeyValuePair2<>(1791, JoiningType.DUAL_JOINING);
        // Slots 32 to 34 repeat slot 31, which is 1791 with DUAL_JOINING, so four slots carry one
        // code point.
        pairs[32] = new KeyValuePair2<>(1791, JoiningType.DUAL_JOINING);
        pairs[33] = new KeyValuePair2<>(1791, JoiningType.DUAL_JOINING);
        pairs[34] = new KeyValuePair2<>(1791, JoiningType.DUAL_JOINING);
        // 1807 is the only TRANSPARENT (5) key in this table, and 1809 is skipped between slots 36
        // and 37.
        pairs[35] = new KeyValuePair2<>(1807, JoiningType.TRANSPARENT);
        pairs[36] = new KeyValuePair2<>(1808, JoiningType.RIGHT_JOINING);
        // From slot 37 the keys are consecutive again, so slot i holds 1773 + i; slot 63 is 1773 +
        // 63 = 1836.
        pairs[37] = new KeyValuePair2<>(1810, JoiningType.DUAL_JOINING);
        pairs[38] = new KeyValuePair2<>(1811, JoiningType.DUAL_JOINING);
        pairs[39] = new KeyValuePair2<>(1812, JoiningType.DUAL_JOINING);
        pairs[40] = new KeyValuePair2<>(1813, JoiningType.RIGHT_JOINING);
        pairs[41] = new KeyValuePair2<>(1814, JoiningType.RIGHT_JOINING);
        pairs[42] = new KeyValuePair2<>(1815, JoiningType.RIGHT_JOINING);
        pairs[43] = new KeyValuePair2<>(1816, JoiningType.RIGHT_JOINING);
        pairs[44] = new KeyValuePair2<>(1817, JoiningType.RIGHT_JOINING);
        pairs[45] = new KeyValuePair2<>(1818, JoiningType.DUAL_JOINING);
        pairs[46] = new KeyValuePair2<>(1819, JoiningType.DUAL_JOINING);
        pairs[47] = new KeyValuePair2<>(1820, JoiningType.DUAL_JOINING);
        pairs[48] = new KeyValuePair2<>(1821, JoiningType.DUAL_JOINING);
        pairs[49] = new KeyValuePair2<>(1822, JoiningType.RIGHT_JOINING);
        pairs[50] = new KeyValuePair2<>(1823, JoiningType.DUAL_JOINING);
        pairs[51] = new KeyValuePair2<>(1824, JoiningType.DUAL_JOINING);
        pairs[52] = new KeyValuePair2<>(1825, JoiningType.DUAL_JOINING);
        pairs[53] = new KeyValuePair2<>(1826, JoiningType.DUAL_JOINING);
        pairs[54] = new KeyValuePair2<>(1827, JoiningType.DUAL_JOINING);
        pairs[55] = new KeyValuePair2<>(1828, JoiningType.DUAL_JOINING);
        pairs[56] = new KeyValuePair2<>(1829, JoiningType.DUAL_JOINING);
        pairs[57] = new KeyValuePair2<>(1830, JoiningType.DUAL_JOINING);
        pairs[58] = new KeyValuePair2<>(1831, JoiningType.DUAL_JOINING);
        pairs[59] = new KeyValuePair2<>(1832, JoiningType.RIGHT_JOINING);
        pairs[60] = new KeyValuePair2<>(1833, JoiningType.DUAL_JOINING);
        pairs[61] = new KeyValuePair2<>(1834, JoiningType.RIGHT_JOINING);
        pairs[62] = new KeyValuePair2<>(1835, JoiningType.DUAL_JOINING);
        // 1836 is one below the bound 0x072D, so 1837 and above, up to 0x07CD, go to
        // JoiningTypeMapPart4 instead.
        pairs[63] = new KeyValuePair2<>(1836, JoiningType.RIGHT_JOINING);
        return pairs;
    }

}
