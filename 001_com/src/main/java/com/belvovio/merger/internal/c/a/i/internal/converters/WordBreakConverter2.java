/*
 * Converts WordWrap values to and from "normal" and "break-word", with format keyed on the integer
 * code and parse keyed on the normalized name's index in NAMES.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.library.css.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.library.css.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.vendor.library.css.internal.enums.WordWrap;
import com.belvovio.merger.internal.vendor.library.css.internal.text.StringFormatter;

/**
 * The Word break converter
 */
class WordBreakConverter2 extends EnumConverter<WordWrap> {
    /**
     * Index 0 "normal" maps to WordWrap.NORMAL and index 1 "break-word" to BREAK_WORD.
     */
    private static final EnumNameTable NAMES = new EnumNameTable("normal", "break-word");

    @Override
    public String format(WordWrap value) {
        switch (value.getValue()) {
            case 0:
                return "normal";
            case 1:
                return "break-word";
            default:
                // Codes other than 0 and 1 throw ArgumentException.
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean parse(String name, WordWrap[] result) {
        switch (NAMES.indexOf(StringFormatter.normalize(name))) {
            case 0:
                result[0] = WordWrap.NORMAL;
                return true;
            case 1:
                result[0] = WordWrap.BREAK_WORD;
                return true;
            default:
                // Any unmatched name returns false and writes nothing.
                return false;
        }
    }
}
