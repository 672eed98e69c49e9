/*
 * Converts SpeakPunctuation values to and from the keywords code and none. It goes by getValue
 * when formatting and by position in a two-entry name table when parsing.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.names.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.SpeakPunctuation;

class SpeakPunctuationConverter extends EnumConverter<SpeakPunctuation> {
    /**
     * Index 0 is "code" and 1 is "none", matching both switches below.
     */
    private static final NameTable names = new NameTable("code", "none");

    /**
     * Values other than 0 and 1 throw ArgumentException.
     */
    @Override
    public String format(SpeakPunctuation value) {
        switch (value.getValue()) {
            case 0:
                return "code";
            case 1:
                return "none";

            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Normalizes the text through StringHelper before the lookup. On a hit it stores CODE or NONE
     * in result[0] and returns true; otherwise it returns false without writing.
     */
    @Override
    public boolean tryParse(String text, SpeakPunctuation[] result) {
        switch (names.getIndex(StringHelper.normalize(text))) {
            case 0:
                result[0] = SpeakPunctuation.CODE;
                return true;
            case 1:
                result[0] = SpeakPunctuation.NONE;
                return true;

            default:
                return false;
        }
    }
}
