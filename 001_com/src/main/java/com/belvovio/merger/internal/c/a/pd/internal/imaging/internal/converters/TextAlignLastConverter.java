/*
 * Maps TextAlignLast values to and from seven keywords. The value codes run auto, start, end,
 * left, right, center, justify, while the keyword table is alphabetical. toCss and tryParse
 * therefore keep separate mappings, and both need an entry for any new keyword.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.TextAlignLast;

class TextAlignLastConverter extends EnumConverter<TextAlignLast> {    
    /**
     * Positions 0 to 6 are in alphabetical order, so start comes last at 6 even though its code in
     * toCss is 1.
     */
    private static final NameTable keywords = new NameTable("auto", "center", "end", "justify", "left", "right", "start");

    @Override
    public String toCss(TextAlignLast value) {
        // Example: code 1 gives "start", and parsing "start" hits table index 6 and yields
        // TextAlignLast.START. Codes outside 0 to 6 throw.
        switch (value.getValue()) {
            case 0: return "auto";
            case 1: return "start";
            case 2: return "end";
            case 3: return "left";
            case 4: return "right";
            case 5: return "center";
            case 6: return "justify";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, TextAlignLast[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0: // auto
                result[0] = TextAlignLast.AUTO;
                return true;
            case 1: // center
                result[0] = TextAlignLast.CENTER;
                return true;
            case 2: // end
                result[0] = TextAlignLast.END;
                return true;
            case 3: // justify
                result[0] = TextAlignLast.JUSTIFY;
                return true;
            case 4: // left
                result[0] = TextAlignLast.LEFT;
                return true;
            case 5: // right
                result[0] = TextAlignLast.RIGHT;
                return true;
            case 6: // Start
                result[0] = TextAlignLast.START;
                return true;
        }
        return false;
    }
}
