/*
 * Converts Alignment values to and from the keywords start, end, center and stretch. format keys
 * on getValue, while tryParse normalizes the input with StringHelper, finds its index in the
 * static name table and turns that index into a constant.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.names.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.Alignment;

class AlignmentConverter extends EnumConverter<Alignment> {
    /**
     * The table index drives tryParse's switch: 0 is start, 1 end, 2 center and 3 stretch.
     */
    private static final NameTable names = new NameTable("start", "end", "center", "stretch");

    /**
     * Values 0 through 3 give a keyword; anything else throws ArgumentException.
     */
    @Override
    public String format(Alignment value) {
        switch (value.getValue()) {
            case 0:
                return "start";
            case 1:
                return "end";
            case 2:
                return "center";
            case 3:
                return "stretch";

            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * The parsed constant goes into result[0] and true is returned; false means no table entry
     * matched, and the slot is not written.
     */
    @Override
    public boolean tryParse(String text, Alignment[] result) {
        switch (names.getIndex(StringHelper.normalize(text))) {
            case 0:
                result[0] = Alignment.START;
                return true;
            case 1:
                result[0] = Alignment.END;
                return true;
            case 2:
                result[0] = Alignment.CENTER;
                return true;
            case 3:
                result[0] = Alignment.STRETCH;
                return true;

            default:
                return false;
        }
    }
}
