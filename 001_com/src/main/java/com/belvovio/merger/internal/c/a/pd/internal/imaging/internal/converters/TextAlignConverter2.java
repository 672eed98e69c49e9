/*
 * Converts TextAlign2 values to and from the keywords left, right, center and justify. toCss
 * follows the value's codes, with left first. tryParse follows the alphabetical keyword table,
 * with center first, so the two switches are not interchangeable.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.TextAlign2;

class TextAlignConverter2 extends EnumConverter<TextAlign2> {    
    /**
     * Alphabetical positions are center 0, justify 1, left 2, right 3.
     */
    private static final NameTable keywords = new NameTable("center", "justify", "left", "right");

    @Override
    public String toCss(TextAlign2 value) {
        // Example: code 2 returns "center"; codes outside 0 to 3 throw ArgumentException.
        switch (value.getValue()) {
            case 0: return "left";
            case 1: return "right";
            case 2: return "center";
            case 3: return "justify";
        }
        
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, TextAlign2[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0: // center
                result[0] = TextAlign2.CENTER;
                return true;
            case 1: // justify
                result[0] = TextAlign2.JUSTIFY;
                return true;
            case 2: // left
                result[0] = TextAlign2.LEFT;
                return true;
            case 3: // right
                result[0] = TextAlign2.RIGHT;
                return true;
        }
        return false;
    }
}
