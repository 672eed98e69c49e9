/*
 * Converts SpeakMode values to and from none, normal and spell-out. format selects the keyword by
 * getValue, and tryParse normalizes the text with StringHelper, takes its position in the static
 * name table and maps that position to a constant.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.names.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.SpeakMode;

class SpeakModeConverter extends EnumConverter<SpeakMode> {
    /**
     * The keyword keeps its hyphen as "spell-out", while the constant is SPELL_OUT; it sits at
     * index 2.
     */
    private static final NameTable names = new NameTable("none", "normal", "spell-out");

    /**
     * Any getValue outside 0 to 2 throws ArgumentException.
     */
    @Override
    public String format(SpeakMode value) {
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "normal";
            case 2:
                return "spell-out";

            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * result must have at least one slot; it is written only when true is returned.
     */
    @Override
    public boolean tryParse(String text, SpeakMode[] result) {
        switch (names.getIndex(StringHelper.normalize(text))) {
            case 0:
                result[0] = SpeakMode.NONE;
                return true;
            case 1:
                result[0] = SpeakMode.NORMAL;
                return true;
            case 2:
                result[0] = SpeakMode.SPELL_OUT;
                return true;

            default:
                return false;
        }
    }
}
