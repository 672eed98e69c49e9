/*
 * Converts SpeakNumeral values to and from the keywords digits and continuous. format and tryParse
 * number the keywords differently: format keys on getValue, where 0 is digits, while the name
 * table lists continuous first.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.names.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.SpeakNumeral;

class SpeakNumeralConverter extends EnumConverter<SpeakNumeral> {
    // Lookup order differs from the enum's value order.
    private static final NameTable names = new NameTable("continuous", "digits");

    /**
     * Value 0 gives "digits" and 1 gives "continuous"; any other value throws ArgumentException.
     */
    @Override
    public String format(SpeakNumeral value) {
        switch (value.getValue()) {
            case 0:
                return "digits";
            case 1:
                return "continuous";

            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Example: "digits" is found at table index 1 and yields DIGITS, which format reports as value
     * 0. Unmatched text returns false and leaves result[0] alone.
     */
    @Override
    public boolean tryParse(String text, SpeakNumeral[] result) {
        switch (names.getIndex(StringHelper.normalize(text))) {
            case 0:
                result[0] = SpeakNumeral.CONTINUOUS;
                return true;
            case 1:
                result[0] = SpeakNumeral.DIGITS;
                return true;

            default:
                return false;
        }
    }
}
