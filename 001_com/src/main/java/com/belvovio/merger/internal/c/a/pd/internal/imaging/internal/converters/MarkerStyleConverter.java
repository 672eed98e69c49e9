/*
 * Maps MarkerStyle values to text names and back. format switches on the integer code from
 * getValue(), and tryParse switches on a name's position in the alphabetically listed names table.
 * Because the two switches use different orderings, each keeps its own correspondence between
 * numbers and names, and an edit to one needs its partner checked by hand.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.MarkerStyle;

class MarkerStyleConverter extends EnumConverter<MarkerStyle> {
    // tryParse switches on the index of a name in this table
    private static final NameTable names = new NameTable(
            "circle", "dot", "double-circle", "filled",
            "none", "open", "sesame", "triangle");

    @Override
    public String format(MarkerStyle value) {
        // The case numbers here are enum codes, not table positions. Code 0 yields "none", yet
        // "none" is at index 4 of names.
        switch (value.getValue()) {
            case 0:
                return "none";
            case 1:
                return "filled";
            case 2:
                return "open";
            case 3:
                return "dot";
            case 4:
                return "circle";
            case 5:
                return "double-circle";
            case 6:
                return "triangle";
            case 7:
                return "sesame";
        }
        // Codes beyond 0 to 7 throw with the argument name "value".
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, MarkerStyle[] result) {
        // In this switch the case number is the table position. Text that normalizes to "sesame"
        // is found at index 6, so result[0] becomes SESAME.
        switch (names.indexOf(StringHelper.normalize(text))) {
            case 0:
                result[0] = MarkerStyle.CIRCLE;
                return true;
            case 1:
                result[0] = MarkerStyle.DOT;
                return true;
            case 2:
                result[0] = MarkerStyle.DOUBLE_CIRCLE;
                return true;
            case 3:
                result[0] = MarkerStyle.FILLED;
                return true;
            case 4:
                result[0] = MarkerStyle.NONE;
                return true;
            case 5:
                result[0] = MarkerStyle.OPEN;
                return true;
            case 6:
                result[0] = MarkerStyle.SESAME;
                return true;
            case 7:
                result[0] = MarkerStyle.TRIANGLE;
                return true;
        }
        // Indexes outside 0 to 7 return false without touching result[0].
        return false;
    }
}
