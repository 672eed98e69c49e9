/*
 * Converts OverflowMode values to CSS overflow keywords and parses them back. The keyword table is
 * alphabetical, while the value codes start with visible. toCss and tryParse therefore hold two
 * independent mappings, and both must be updated when a mode is added.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.OverflowMode;

class OverflowConverter extends EnumConverter<OverflowMode> {
    /**
     * Index order here is auto 0, hidden 1, scroll 2, visible 3, which differs from the codes
     * toCss switches on.
     */
    private static final NameTable keywords = new NameTable("auto", "hidden", "scroll", "visible");

    @Override
    public String toCss(OverflowMode value) {
        // Example: code 0 yields "visible", but "visible" parses through table index 3. Codes
        // outside 0 to 3 throw.
        switch (value.getValue()) {
            case 0: return "visible";
            case 1: return "hidden";
            case 2: return "scroll";
            case 3: return "auto";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, OverflowMode[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0: //  "auto"
                result[0] = OverflowMode.AUTO;
                return true;
            case 1: //  "hidden"
                result[0] = OverflowMode.HIDDEN;
                return true;
            case 2: //  "scroll"
                result[0] = OverflowMode.SCROLL;
                return true;
            case 3: //  "visible"
                result[0] = OverflowMode.VISIBLE;
                return true;
        }
        return false;
    }
}
