/*
 * Converts the nine font-stretch keywords to FontStretch values and back, as a concrete
 * EnumConverter. format switches on the numeric getValue(), and tryParse switches on the keyword's
 * position in the table. Both lists put "normal" first, then the condensed keywords, then the
 * expanded ones.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p860.FontStretch;

class FontStretchConverter extends EnumConverter<FontStretch> {
    /**
     * Indices and numeric values agree across all nine entries: "semi-expanded" is index 5 and
     * formats from value 5. Inserting a keyword therefore means renumbering both switches.
     */
    private static final NameTable keywords = new NameTable("normal", "ultra-condensed", "extra-condensed", "condensed", "semi-condensed", "semi-expanded", "expanded", "extra-expanded", "ultra-expanded");

    @Override
    public String format(FontStretch value) {
        // Values below 0 or above 8 reach the ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "normal";
            case 1:
                return "ultra-condensed";
            case 2:
                return "extra-condensed";
            case 3:
                return "condensed";
            case 4:
                return "semi-condensed";
            case 5:
                return "semi-expanded";
            case 6:
                return "expanded";
            case 7:
                return "extra-expanded";
            case 8:
                return "ultra-expanded";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String value, FontStretch[] x) {
        // A normalized match at index 4 yields FontStretch.SEMI_CONDENSED. Text that matches no
        // keyword returns false and leaves x[0] as allocated, and the base parse turns that into
        // an ArgumentException.
        switch (FontStretchConverter.keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                x[0] = FontStretch.NORMAL;
                return true;
            case 1:
                x[0] = FontStretch.ULTRA_CONDENSED;
                return true;
            case 2:
                x[0] = FontStretch.EXTRA_CONDENSED;
                return true;
            case 3:
                x[0] = FontStretch.CONDENSED;
                return true;
            case 4:
                x[0] = FontStretch.SEMI_CONDENSED;
                return true;
            case 5:
                x[0] = FontStretch.SEMI_EXPANDED;
                return true;
            case 6:
                x[0] = FontStretch.EXPANDED;
                return true;
            case 7:
                x[0] = FontStretch.EXTRA_EXPANDED;
                return true;
            case 8:
                x[0] = FontStretch.ULTRA_EXPANDED;
                return true;
        }

        return false;
    }
}
