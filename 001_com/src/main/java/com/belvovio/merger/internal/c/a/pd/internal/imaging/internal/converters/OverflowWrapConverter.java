/*
 * Converts OverflowWrap values to and from the keywords normal and break-word. The value's code
 * selects the keyword, and the NameTable index of the normalized text selects the constant.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.OverflowWrap;

/**
 * Converter for the 'overflow-wrap' keyword.
 */
class OverflowWrapConverter extends EnumConverter<OverflowWrap> {
    /**
     * Index 0 is normal and 1 is break-word, matching the cases in format and tryParse.
     */
    private static final NameTable keywords = new NameTable("normal", "break-word");

    /**
     * Codes other than 0 and 1 throw ArgumentException, and a null value throws
     * NullPointerException at getValue().
     */
    @Override
    public String format(OverflowWrap value) {
        switch (value.getValue()) {
            case 0:
                return "normal";
            case 1:
                return "break-word";
            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Returns true after writing the constant to result[0]. If the normalized text is not one of
     * the two keywords, it returns false with result untouched.
     */
    @Override
    public boolean tryParse(String text, OverflowWrap[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = OverflowWrap.NORMAL;
                return true;
            case 1:
                result[0] = OverflowWrap.BREAK_WORD;
                return true;
            default:
                return false;
        }
    }
}
