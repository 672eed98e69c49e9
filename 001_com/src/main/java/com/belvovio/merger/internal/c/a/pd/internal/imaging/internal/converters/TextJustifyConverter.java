/*
 * Maps TextJustify values to seven text names and back. format switches on the getValue() code to
 * choose a string. tryParse normalizes the input with StringHelper, looks up its position in the
 * static names table and maps that position to a constant placed in the first slot of the caller's
 * array. The table lists the names in the same order that format returns them for codes 0 to 6.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.TextJustify;

class TextJustifyConverter extends EnumConverter<TextJustify> {
    // tryParse switches on the index of a name in this table
    private static final NameTable names = new NameTable(
            "auto", "none", "inter-word", "inter-ideograph",
            "inter-cluster", "distribute", "kashida");

    @Override
    public String format(TextJustify value) {
        // A null value throws NullPointerException at getValue(). Codes beyond 6 leave the switch
        // without a match.
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "none";
            case 2:
                return "inter-word";
            case 3:
                return "inter-ideograph";
            case 4:
                return "inter-cluster";
            case 5:
                return "distribute";
            case 6:
                return "kashida";
        }
        // Only codes 0 to 6 avoid this exception.
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, TextJustify[] result) {
        // Text that normalizes to "inter-cluster" sits at index 4, so result[0] becomes
        // INTER_CLUSTER. The array must have at least one element.
        switch (names.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = TextJustify.AUTO;
                return true;
            case 1:
                result[0] = TextJustify.NONE;
                return true;
            case 2:
                result[0] = TextJustify.INTER_WORD;
                return true;
            case 3:
                result[0] = TextJustify.INTER_IDEOGRAPH;
                return true;
            case 4:
                result[0] = TextJustify.INTER_CLUSTER;
                return true;
            case 5:
                result[0] = TextJustify.DISTRIBUTE;
                return true;
            case 6:
                result[0] = TextJustify.KASHIDA;
                return true;
        }
        // Any index outside 0 to 6 ends here with false, and result[0] keeps whatever the caller
        // put there.
        return false;
    }
}
