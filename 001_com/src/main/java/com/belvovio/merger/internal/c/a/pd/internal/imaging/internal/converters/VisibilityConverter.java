/*
 * Converts Visibility values to and from the keywords show and hide. format chooses a keyword from
 * the value's numeric code, and tryParse chooses a constant from the NameTable position of the
 * normalized text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.Visibility;

// Converter for the 'show' / 'hide' keywords.
class VisibilityConverter extends EnumConverter<Visibility> {
    /**
     * Position 0 is "hide" and position 1 is "show", and tryParse relies on these positions.
     */
    private static final NameTable keywords = new NameTable("hide", "show");

    /**
     * Codes outside 0 and 1 throw ArgumentException, and a null value fails at getValue().
     */
    @Override
    public String format(Visibility value) {
        switch (value.getValue()) {
            case 0:
                return "show";
            case 1:
                return "hide";
            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Text that is neither keyword after normalization returns false and leaves result[0]
     * unchanged.
     */
    @Override
    public boolean tryParse(String text, Visibility[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = Visibility.HIDE;
                return true;
            case 1:
                result[0] = Visibility.SHOW;
                return true;
            default:
                return false;
        }
    }
}
