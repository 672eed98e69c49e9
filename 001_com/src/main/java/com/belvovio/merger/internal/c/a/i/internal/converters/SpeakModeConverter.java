/*
 * Converts speak mode constants to keyword text and back: toText switches on the constant's
 * numeric value, and tryParse maps a normalized string's table position to a constant.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.html.engine.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.html.engine.internal.css.SpeakMode;
import com.belvovio.merger.internal.vendor.html.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.html.engine.internal.util.EnumNameTable;

class SpeakModeConverter extends EnumConverter<SpeakMode> {
    /**
     * Entry order here must stay in step with the tryParse cases.
     */
    private final static EnumNameTable keywords = new EnumNameTable("none", "normal", "spell-out");

    @Override
    public String toText(SpeakMode value) {
        // Values outside 0 to 2 throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "normal";
            case 2:
                return "spell-out";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, SpeakMode[] v) {
        String temp;
        temp = StringFormatter.normalize(value);
        // "spell-out" is position 2 and stores SPELL_OUT; an unmatched string returns false and
        // v[0] keeps its prior content.
        switch (keywords.indexOf(temp)) {
            case 0:
                v[0] = SpeakMode.NONE;
                return true;
            case 1:
                v[0] = SpeakMode.NORMAL;
                return true;
            case 2:
                v[0] = SpeakMode.SPELL_OUT;
                return true;
        }
        return false;
    }
}
