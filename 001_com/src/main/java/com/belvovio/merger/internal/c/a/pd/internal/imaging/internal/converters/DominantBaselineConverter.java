/*
 * Maps DominantBaseline values to and from twelve keywords for the dominant-baseline property.
 * format picks the keyword by the value's numeric code, and tryParse picks the constant by the
 * NameTable position of the normalized text. Both follow the same order, from "auto" at 0 to
 * "mathematical" at 11. The parsed constant comes back through the first element of the array
 * argument.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.DominantBaseline;

// Converter for the 'dominant-baseline' keyword.
class DominantBaselineConverter extends EnumConverter<DominantBaseline> {
    /**
     * The order differs from AlignmentBaselineConverter's table: here "auto" leads, "central" and
     * "middle" come at 4 and 5, and "after-edge" at 6. Cases must be matched against this list,
     * not copied from that one.
     */
    private static final NameTable keywords = new NameTable("auto", "baseline", "before-edge", "text-before-edge", "central", "middle", "after-edge", "text-after-edge", "ideographic", "alphabetic", "hanging", "mathematical");

    /**
     * Codes outside 0 to 11 throw ArgumentException, and a null value fails at getValue() first.
     */
    @Override
    public String format(DominantBaseline value) {
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "baseline" ;
            case 2:
                return "before-edge" ;
            case 3:
                return "text-before-edge" ;
            case 4:
                return "central" ;
            case 5:
                return "middle" ;
            case 6:
                return "after-edge" ;
            case 7:
                return "text-after-edge" ;
            case 8:
                return "ideographic" ;
            case 9:
                return "alphabetic" ;
            case 10:
                return "hanging" ;
            case 11:
                return "mathematical" ;
            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * For example "text-after-edge" is found at 7 and yields TEXT_AFTER_EDGE. Any index outside 0
     * to 11 returns false without writing result[0].
     */
    @Override
    public boolean tryParse(String text, DominantBaseline[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = DominantBaseline.AUTO;
                return true;
            case 1:
                result[0] = DominantBaseline.BASELINE;
                return true;
            case 2:
                result[0] = DominantBaseline.BEFORE_EDGE;
                return true;
            case 3:
                result[0] = DominantBaseline.TEXT_BEFORE_EDGE;
                return true;
            case 4:
                result[0] = DominantBaseline.CENTRAL;
                return true;
            case 5:
                result[0] = DominantBaseline.MIDDLE;
                return true;
            case 6:
                result[0] = DominantBaseline.AFTER_EDGE;
                return true;
            case 7:
                result[0] = DominantBaseline.TEXT_AFTER_EDGE;
                return true;
            case 8:
                result[0] = DominantBaseline.IDEOGRAPHIC;
                return true;
            case 9:
                result[0] = DominantBaseline.ALPHABETIC;
                return true;
            case 10:
                result[0] = DominantBaseline.HANGING;
                return true;
            case 11:
                result[0] = DominantBaseline.MATHEMATICAL;
                return true;
            default:
                return false;
        }
    }
}
