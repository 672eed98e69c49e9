/*
 * Converts TextDirection values to and from ltr and rtl. format picks the keyword by getValue, and
 * tryParse normalizes the text with StringHelper and maps its index in the two-entry name table to
 * LTR or RTL.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.names.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.TextDirection;

class TextDirectionConverter extends EnumConverter<TextDirection> {
    /**
     * ltr is at index 0 and rtl at index 1; both switches use this numbering.
     */
    private static final NameTable names = new NameTable("ltr", "rtl");

    /**
     * Values other than 0 and 1 throw ArgumentException.
     */
    @Override
    public String format(TextDirection value) {
        switch (value.getValue()) {
            case 0:
                return "ltr";
            case 1:
                return "rtl";

            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Writes result[0] and returns true on a match; otherwise it returns false and writes nothing.
     */
    @Override
    public boolean tryParse(String text, TextDirection[] result) {
        switch (names.getIndex(StringHelper.normalize(text))) {
            case 0:
                result[0] = TextDirection.LTR;
                return true;
            case 1:
                result[0] = TextDirection.RTL;
                return true;

            default:
                return false;
        }
    }
}
