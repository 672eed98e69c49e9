/*
 * Converts WritingOrientation values to and from six text names. format returns the string for the
 * integer code from getValue(). tryParse normalizes the input with StringHelper, locates it in the
 * static names table and stores the matching constant in the first slot of the caller's array. The
 * table is listed in the same order as format's cases.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.WritingOrientation;

class WritingOrientationConverter extends EnumConverter<WritingOrientation> {
    // tryParse switches on the index of a name in this table
    private static final NameTable names = new NameTable(
            "mixed", "upright", "sideways-right", "sideways-left",
            "sideways", "use-glyph-orientation");

    @Override
    public String format(WritingOrientation value) {
        // Each code 0 to 5 returns one name. A null value throws NullPointerException at
        // getValue().
        switch (value.getValue()) {
            case 0:
                return "mixed";
            case 1:
                return "upright";
            case 2:
                return "sideways-right";
            case 3:
                return "sideways-left";
            case 4:
                return "sideways";
            case 5:
                return "use-glyph-orientation";
        }

        // Any code outside 0 to 5 ends here.
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, WritingOrientation[] result) {
        // For example, text that normalizes to "sideways-left" is found at index 3, so result[0]
        // becomes SIDEWAYS_LEFT and true is returned.
        switch (names.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = WritingOrientation.MIXED;
                return true;
            case 1:
                result[0] = WritingOrientation.UPRIGHT;
                return true;
            case 2:
                result[0] = WritingOrientation.SIDEWAYS_RIGHT;
                return true;
            case 3:
                result[0] = WritingOrientation.SIDEWAYS_LEFT;
                return true;
            case 4:
                result[0] = WritingOrientation.SIDEWAYS;
                return true;
            case 5:
                result[0] = WritingOrientation.USE_GLYPH_ORIENTATION;
                return true;
        }
        // Indexes outside 0 to 5 return false without writing to result.
        return false;
    }
}
