/*
 * Converts TextTransform values to and from text. format chooses a string by the integer code from
 * getValue(). tryParse normalizes input through StringHelper and switches on its position in the
 * static names table, whose order is independent of the codes format uses.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.TextTransform;

class TextTransformConverter extends EnumConverter<TextTransform> {
    // tryParse switches on the index of a name in this table
    private static final NameTable names = new NameTable(
            "capitalize", "lowercase", "none", "uppercase", "full-width");

    @Override
    public String format(TextTransform value) {
        // Cases are enum codes. The strings returned here are spelled as written, and the first
        // four begin with a capital letter, unlike the table entries.
        switch (value.getValue()) {
            case 0:
                return "Capitalize";
            case 1:
                return "Uppercase";
            case 2:
                return "Lowercase";
            case 3:
                return "None";
            case 4:
                return "full-width";
        }
        // Any code outside 0 to 4 throws.
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, TextTransform[] result) {
        // Cases are table positions. Text that normalizes to "uppercase" is at index 3, so
        // result[0] becomes UPPERCASE.
        switch (names.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = TextTransform.CAPITALIZE;
                return true;
            case 1:
                result[0] = TextTransform.LOWERCASE;
                return true;
            case 2:
                result[0] = TextTransform.NONE;
                return true;
            case 3:
                result[0] = TextTransform.UPPERCASE;
                return true;
            case 4:
                result[0] = TextTransform.FULL_WIDTH;
                return true;
        }
        // Indexes outside 0 to 4 return false without writing result[0].
        return false;
    }
}
