/*
 * Converts the two speak header constants to keyword text and back.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.html.engine.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.html.engine.internal.css.SpeakHeader;
import com.belvovio.merger.internal.vendor.html.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.html.engine.internal.util.EnumNameTable;

class SpeakHeaderConverter extends EnumConverter<SpeakHeader> {
    private final static EnumNameTable keywords = new EnumNameTable("once", "always");

    @Override
    public String toText(SpeakHeader value) {
        // Only values 0 and 1 are accepted; anything else throws ArgumentException, and a null
        // argument fails on getValue.
        switch (value.getValue()) {
            case 0:
                return "once";
            case 1:
                return "always";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, SpeakHeader[] v) {
        String temp;
        temp = StringFormatter.normalize(value);
        // Normalized "always" is at position 1 and gives ALWAYS; other text returns false without
        // writing v[0], and a match still needs v to have at least one slot.
        switch (keywords.indexOf(temp)) {
            case 0:
                v[0] = SpeakHeader.ONCE;
                return true;
            case 1:
                v[0] = SpeakHeader.ALWAYS;
                return true;
        }
        return false;
    }
}
