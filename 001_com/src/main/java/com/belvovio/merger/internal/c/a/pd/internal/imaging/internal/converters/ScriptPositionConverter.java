/*
 * Converts ScriptPosition values to text names and back. format maps the getValue() code straight
 * to a string. tryParse runs the input through StringHelper.normalize, finds it in the static
 * names table and turns that position into a constant stored in result[0].
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.ScriptPosition;

class ScriptPositionConverter extends EnumConverter<ScriptPosition> {
    // tryParse switches on the index of a name in this table
    private static final NameTable names = new NameTable(
            "auto", "alphabetic", "below", "left", "right");

    @Override
    public String format(ScriptPosition value) {
        // Codes 0 to 4 give the same names, in the same order, as the table. Any other code drops
        // to the throw.
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "alphabetic";
            case 2:
                return "below";
            case 3:
                return "left";
            case 4:
                return "right";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, ScriptPosition[] result) {
        // For example, text that normalizes to "below" is found at index 2, so result[0] becomes
        // BELOW and the method returns true.
        switch (names.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = ScriptPosition.AUTO;
                return true;
            case 1:
                result[0] = ScriptPosition.ALPHABETIC;
                return true;
            case 2:
                result[0] = ScriptPosition.BELOW;
                return true;
            case 3:
                result[0] = ScriptPosition.LEFT;
                return true;
            case 4:
                result[0] = ScriptPosition.RIGHT;
                return true;
        }
        // An index outside 0 to 4 returns false and leaves result[0] untouched. The caller should
        // check the return value before reading the array.
        return false;
    }
}
