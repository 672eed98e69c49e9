/*
 * Maps the twelve alignment-baseline keywords to AlignmentBaseline constants and back. format
 * reads the value's integer code and returns the keyword for that code. parse normalizes the text,
 * takes its index in NAMES and stores the constant for that index into result[0]. Both switches
 * follow the table's order, so code 5 formats as "middle", and a name normalizing to "middle" sits
 * at index 5 and parses to MIDDLE.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.library.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.library.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.vendor.library.css.internal.enums.AlignmentBaseline;
import com.belvovio.merger.internal.vendor.library.css.internal.text.StringFormatter;

/**
 * The Alignment Baseline converter.
 */
class AlignmentBaselineConverter extends EnumConverter<AlignmentBaseline> {
    /**
     * Entry order must match the parse switch cases, because the index of a keyword here selects
     * the constant; inserting an entry would shift every later mapping.
     */
    private static final EnumNameTable NAMES = new EnumNameTable("auto", "baseline", "before-edge", "text-before-edge", "central", "middle", "after-edge", "text-after-edge", "ideographic", "alphabetic", "hanging", "mathematical");

    @Override
    public String format(AlignmentBaseline value) {
        // A null value fails with a NullPointerException at getValue before any case is reached.
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "baseline";
            case 2:
                return "before-edge";
            case 3:
                return "text-before-edge";
            case 4:
                return "central";
            case 5:
                return "middle";
            case 6:
                return "after-edge";
            case 7:
                return "text-after-edge";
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
    public boolean parse(String name, AlignmentBaseline[] result) {
        // Matching is against the normalized form of name, not the raw text, so the table holds
        // only normalized keywords.
        switch (NAMES.indexOf(StringFormatter.normalize(name))) {
            case 0:
                result[0] = AlignmentBaseline.AUTO;
                return true;
            case 1:
                result[0] = AlignmentBaseline.BASELINE;
                return true;
            case 2:
                result[0] = AlignmentBaseline.BEFORE_EDGE;
                return true;
            case 3:
                result[0] = AlignmentBaseline.TEXT_BEFORE_EDGE;
                return true;
            case 4:
                result[0] = AlignmentBaseline.CENTRAL;
                return true;
            case 5:
                result[0] = AlignmentBaseline.MIDDLE;
                return true;
            case 6:
                result[0] = AlignmentBaseline.AFTER_EDGE;
                return true;
            case 7:
                result[0] = AlignmentBaseline.TEXT_AFTER_EDGE;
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
                // Any other index, including whatever indexOf reports for an unlisted name,
                // returns false without touching result.
                return false;
        }
    }
}
