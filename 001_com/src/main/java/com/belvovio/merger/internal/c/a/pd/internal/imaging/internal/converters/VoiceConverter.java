/*
 * Converts Voice values to and from male, female and child. format uses getValue, where 0 is male,
 * while tryParse uses the index in the name table, where child comes first, so only female has the
 * same number in both directions.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.names.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.Voice;

class VoiceConverter extends EnumConverter<Voice> {
    // Lookup order differs from the enum's value order.
    private static final NameTable names = new NameTable("child", "female", "male");

    /**
     * getValue 0 to 2 give male, female and child; anything else throws ArgumentException.
     */
    @Override
    public String format(Voice value) {
        switch (value.getValue()) {
            case 0:
                return "male";
            case 1:
                return "female";
            case 2:
                return "child";

            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Example: "male" is at index 2 and yields MALE, though format emits "male" for value 0.
     * Unmatched text returns false and leaves result[0] as it was.
     */
    @Override
    public boolean tryParse(String text, Voice[] result) {
        switch (names.getIndex(StringHelper.normalize(text))) {
            case 0:
                result[0] = Voice.CHILD;
                return true;
            case 1:
                result[0] = Voice.FEMALE;
                return true;
            case 2:
                result[0] = Voice.MALE;
                return true;

            default:
                return false;
        }
    }
}
