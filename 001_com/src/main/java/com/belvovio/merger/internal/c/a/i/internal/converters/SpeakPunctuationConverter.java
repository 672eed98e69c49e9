/*
 * Converts speak punctuation constants to keyword text and back, using a two-keyword table for
 * parsing and a switch on the numeric value for output.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.html.engine.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.html.engine.internal.css.SpeakPunctuation;
import com.belvovio.merger.internal.vendor.html.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.html.engine.internal.util.EnumNameTable;

class SpeakPunctuationConverter extends EnumConverter<SpeakPunctuation> {
    private final static EnumNameTable keywords = new EnumNameTable("code", "none");

    @Override
    public String toText(SpeakPunctuation value) {
        // Value 0 yields "code" and 1 yields "none"; other values throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "code";
            case 1:
                return "none";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String value, SpeakPunctuation[] v) {
        String temp;
        temp = StringFormatter.normalize(value);
        // Normalized "none" is position 1 and stores NONE; an unknown word returns false and
        // leaves v[0] unchanged.
        switch (keywords.indexOf(temp)) {
            case 0:
                v[0] = SpeakPunctuation.CODE;
                return true;
            case 1:
                v[0] = SpeakPunctuation.NONE;
                return true;
        }
        return false;
    }
}
