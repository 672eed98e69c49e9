/*
 * Translates ScrollingMode values to and from the keywords scrollbar, panner, move and marquee.
 * toCss switches on the value's code, and tryParse on the normalized text's index in the static
 * table. In this class both run in the same order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.ScrollingMode;

class ScrollingConverter extends EnumConverter<ScrollingMode> {
    /**
     * tryParse relies on these positions, so "move" at index 2 becomes ScrollingMode.MOVE.
     */
    private static final NameTable keywords = new NameTable("scrollbar", "panner", "move", "marquee");

    @Override
    public String toCss(ScrollingMode value) {
        // Any code outside 0 to 3 throws ArgumentException.
        switch (value.getValue()) {
            case 0: return "scrollbar";
            case 1: return "panner";
            case 2: return "move";
            case 3: return "marquee";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, ScrollingMode[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:// "scrollbar"
                result[0] = ScrollingMode.SCROLLBAR;
                return true;
            case 1:// "panner"
                result[0] = ScrollingMode.PANNER;
                return true;
            case 2:// "move"
                result[0] = ScrollingMode.MOVE;
                return true;
            case 3:// "marquee"
                result[0] = ScrollingMode.MARQUEE;
                return true;
        }
        return false;
    }
}
