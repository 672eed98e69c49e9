/*
 * Maps the twelve dominant-baseline keywords to DominantBaseline constants and back. format reads
 * the value's integer code and returns the matching keyword. parse normalizes the text, looks up
 * its index in NAMES and stores the constant for that index into result[0]. Both switches follow
 * the table's order, so code 1 formats as "use-script", and a name normalizing to "use-script"
 * sits at index 1 and parses to USE_SCRIPT.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.library.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.library.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.vendor.library.css.internal.enums.DominantBaseline;
import com.belvovio.merger.internal.vendor.library.css.internal.text.StringFormatter;

/**
 * The Dominant baseline converter.
 */
class DominantBaselineConverter extends EnumConverter<DominantBaseline> {
    /**
     * The parse switch relies on this exact order; "central" and "middle" sit at 6 and 7 here, so
     * moving either entry would swap their parse results.
     */
    private static final EnumNameTable NAMES = new EnumNameTable("baseline", "use-script", "before-edge", "text-before-edge", "after-edge", "text-after-edge", "central", "middle", "ideographic", "alphabetic", "hanging", "mathematical");

    @Override
    public String format(DominantBaseline value) {
        // A null value throws NullPointerException at getValue before any case runs.
        switch (value.getValue()) {
            case 0:
                return "baseline";
            case 1:
                return "use-script";
            case 2:
                return "before-edge";
            case 3:
                return "text-before-edge";
            case 4:
                return "after-edge";
            case 5:
                return "text-after-edge";
            case 6:
                return "central";
            case 7:
                return "middle";
            case 8:
                return "ideographic";
            case 9:
                return "alphabetic";
            case 10:
                return "hanging";
            case 11:
                return "mathematical";
            default:
                // Codes outside 0 to 11 throw ArgumentException naming the "value" argument.
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean parse(String name, DominantBaseline[] result) {
        // The switch sees the normalized form of name, so the keywords in NAMES are compared
        // against that form.
        switch (NAMES.indexOf(StringFormatter.normalize(name))) {
            case 0:
                result[0] = DominantBaseline.BASELINE;
                return true;
            case 1:
                result[0] = DominantBaseline.USE_SCRIPT;
                return true;
            case 2:
                result[0] = DominantBaseline.BEFORE_EDGE;
                return true;
            case 3:
                result[0] = DominantBaseline.TEXT_BEFORE_EDGE;
                return true;
            case 4:
                result[0] = DominantBaseline.AFTER_EDGE;
                return true;
            case 5:
                result[0] = DominantBaseline.TEXT_AFTER_EDGE;
                return true;
            case 6:
                result[0] = DominantBaseline.CENTRAL;
                return true;
            case 7:
                result[0] = DominantBaseline.MIDDLE;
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
                // Any other index returns false and leaves result[0] unchanged.
                return false;
        }
    }
}
