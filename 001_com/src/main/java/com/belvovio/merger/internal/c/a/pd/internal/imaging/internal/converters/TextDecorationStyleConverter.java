/*
 * Converts TextDecorationStyle values to and from names. format uses the integer code from
 * getValue(), while tryParse uses a name's index in the alphabetically ordered static names table.
 * The two switches therefore number the same names differently, and each must be kept in line with
 * its own source when values are added.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.TextDecorationStyle;

class TextDecorationStyleConverter extends EnumConverter<TextDecorationStyle> {
    // tryParse switches on the index of a name in this table
    private static final NameTable names = new NameTable("dashed", "dotted", "double", "solid", "wavy");

    @Override
    public String format(TextDecorationStyle value) {
        // These cases follow enum codes: code 0 is "dotted" and code 1 is "dashed", the reverse of
        // their table positions.
        switch (value.getValue()) {
            case 0:
                return "dotted";
            case 1:
                return "dashed";
            case 2:
                return "solid";
            case 3:
                return "double";
            case 4:
                return "wavy";
        }
        // Any code outside 0 to 4 throws here.
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, TextDecorationStyle[] result) {
        // Here the cases are table positions. Text that normalizes to "dashed" is at index 0, so
        // result[0] becomes DASHED.
        switch (names.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = TextDecorationStyle.DASHED;
                return true;
            case 1:
                result[0] = TextDecorationStyle.DOTTED;
                return true;
            case 2:
                result[0] = TextDecorationStyle.DOUBLE;
                return true;
            case 3:
                result[0] = TextDecorationStyle.SOLID;
                return true;
            case 4:
                result[0] = TextDecorationStyle.WAVY;
                return true;
        }
        // Indexes outside 0 to 4 return false and do not write result[0].
        return false;
    }
}
