/*
 * Converts font-style keywords to FontStyle2 values and back for the EnumConverter base.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p860.FontStyle2;

class FontStyleConverter extends EnumConverter<FontStyle2> {
    /**
     * Alphabetical order here differs from the numeric order that format uses. "italic" is index 0
     * here yet formats from value 1, and "normal" is index 1 yet formats from value 0. Only
     * "oblique" sits at 2 in both.
     */
    private static final NameTable keywords = new NameTable("italic", "normal", "oblique");

    @Override
    public String format(FontStyle2 value) {
        // Numbers other than 0 to 2 throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "normal";
            case 1:
                return "italic";
            case 2:
                return "oblique";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String value, FontStyle2[] x) {
        // Unlisted indices return false and write nothing to x[0].
        switch (FontStyleConverter.keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                x[0] = FontStyle2.ITALIC;
                return true;
            case 1:
                x[0] = FontStyle2.NORMAL;
                return true;
            case 2:
                x[0] = FontStyle2.OBLIQUE;
                return true;
        }

        return false;
    }
}
