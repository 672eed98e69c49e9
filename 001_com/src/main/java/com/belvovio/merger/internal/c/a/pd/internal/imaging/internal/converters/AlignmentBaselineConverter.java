/*
 * Maps AlignmentBaseline values to and from the twelve keywords of the alignment-baseline
 * property. format switches on the value's numeric code, and tryParse switches on the position
 * that NameTable reports for the normalized text. Both follow the same order, from "baseline" at 0
 * to "mathematical" at 11. The parsed constant is handed back through the first element of a
 * caller-supplied array, and the boolean tells whether it was set.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.AlignmentBaseline;

// Converter for the 'alignment-baseline' keyword.
class AlignmentBaselineConverter extends EnumConverter<AlignmentBaseline> {
    /**
     * The order is shared with format: for example "central" sits at position 6 here and is case 6
     * there. In DominantBaselineConverter the same word is at position 4, so the two tables cannot
     * be swapped.
     */
    private static final NameTable keywords = new NameTable("baseline", "use-script", "before-edge", "text-before-edge", "after-edge", "text-after-edge", "central", "middle", "ideographic", "alphabetic", "hanging", "mathematical");

    /**
     * Throws ArgumentException for codes outside 0 to 11, and NullPointerException for a null
     * value since getValue() is called first.
     */
    @Override
    public String format(AlignmentBaseline value) {
        switch (value.getValue()) {
            case 0:
                return "baseline";
            case 1:
                return "use-script" ;
            case 2:
                return "before-edge" ;
            case 3:
                return "text-before-edge" ;
            case 4:
                return "after-edge" ;
            case 5:
                return "text-after-edge" ;
            case 6:
                return "central" ;
            case 7:
                return "middle" ;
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
     * For input such as "middle" the lookup yields 7 and result[0] becomes MIDDLE. Any other
     * index, including the one reported for text not in the table, returns false and leaves
     * result[0] as it was.
     */
    @Override
    public boolean tryParse(String text, AlignmentBaseline[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = AlignmentBaseline.BASELINE;
                return true;
            case 1:
                result[0] = AlignmentBaseline.USE_SCRIPT;
                return true;
            case 2:
                result[0] = AlignmentBaseline.BEFORE_EDGE;
                return true;
            case 3:
                result[0] = AlignmentBaseline.TEXT_BEFORE_EDGE;
                return true;
            case 4:
                result[0] = AlignmentBaseline.AFTER_EDGE;
                return true;
            case 5:
                result[0] = AlignmentBaseline.TEXT_AFTER_EDGE;
                return true;
            case 6:
                result[0] = AlignmentBaseline.CENTRAL;
                return true;
            case 7:
                result[0] = AlignmentBaseline.MIDDLE;
                return true;
            case 8:
                result[0] = AlignmentBaseline.IDEOGRAPHIC;
                return true;
            case 9:
                result[0] = AlignmentBaseline.ALPHABETIC;
                return true;
            case 10:
                result[0] = AlignmentBaseline.HANGING;
                return true;
            case 11:
                result[0] = AlignmentBaseline.MATHEMATICAL;
                return true;
            default:
                return false;
        }
    }
}
