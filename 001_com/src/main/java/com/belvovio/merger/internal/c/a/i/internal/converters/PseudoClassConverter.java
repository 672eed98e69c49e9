/*
 * Maps selector pseudo-class and pseudo-element names to and from PseudoClass values. format keys
 * on getValue(), whose cases run from 1 to 16. tryParse keys on the position of the raw text in
 * the static keywords table, whose positions run from 0 to 15. Because the two numberings are
 * separate, a table index is not the same number as the matching getValue(). If tryParse finds no
 * match, it still writes PseudoClass.NONE into the result before reporting failure.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.embedded.engine.html.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.embedded.engine.html.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.embedded.engine.html.internal.selectors.PseudoClass;

class PseudoClassConverter extends EnumConverter<PseudoClass> {

    ///#region Fields

    private static final EnumNameTable keywords = new EnumNameTable(
            "first-line",
            "first-letter",
            "before",
            "after",
            "first",
            "left",
            "right",
            "link",
            "visited",
            "focus",
            "active",
            "hover",
            "target",
            "default",
            "selection",
            "marker");
    ///#endregion Fields

    ///#region EnumConverter<PseudoClass> Members

    /**
     * Formats the specified value.
     *
     * @param value The value.
     * @return The keyword.
     */
    @Override
    public String format(PseudoClass value) {
        // The cases start at 1, so getValue() 0 has no keyword. The order here is not the table
        // order: 3 gives "after", 4 "before" and 5 "marker", while the table holds before at 2,
        // after at 3 and marker at 15.
        switch (value.getValue()) {
            case 1:
                return "first-line";
            case 2:
                return "first-letter";
            case 3:
                return "after";
            case 4:
                return "before";
            case 5:
                return "marker";
            case 6:
                return "first";
            case 7:
                return "left";
            case 8:
                return "right";
            case 9:
                return "link";
            case 10:
                return "visited";
            case 11:
                return "focus";
            case 12:
                return "active";
            case 13:
                return "hover";
            case 14:
                return "target";
            case 15:
                return "default";
            case 16:
                return "selection";
            default:
                // A getValue() of 0 or above 16 reaches this throw.
                throw new ArgumentException("value");
        }
    }

    /**
     * Tries the parse.
     *
     * @param text   The text.
     * @param result The result.
     * @return <c>true</c> if <paramref name="text"/> has been parsed successfully , <c>false</c> otherwise.
     */
    @Override
    public boolean tryParse(String text, PseudoClass[] result) {
        // The text is looked up as given, without normalizing it first.
        switch (keywords.indexOf(text)) {
            // The table index selects the constant. For example, "hover" sits at index 11 and
            // gives PseudoClass.HOVER. Because no normalization happens, "Hover" matches only if
            // indexOf itself ignores case.
            case 0:
                result[0] = PseudoClass.FIRST_LINE;
                return true;
            case 1:
                result[0] = PseudoClass.FIRST_LETTER;
                return true;
            case 2:
                result[0] = PseudoClass.BEFORE;
                return true;
            case 3:
                result[0] = PseudoClass.AFTER;
                return true;
            case 4:
                result[0] = PseudoClass.FIRST;
                return true;
            case 5:
                result[0] = PseudoClass.LEFT;
                return true;
            case 6:
                result[0] = PseudoClass.RIGHT;
                return true;
            case 7:
                result[0] = PseudoClass.LINK;
                return true;
            case 8:
                result[0] = PseudoClass.VISITED;
                return true;
            case 9:
                result[0] = PseudoClass.FOCUS;
                return true;
            case 10:
                result[0] = PseudoClass.ACTIVE;
                return true;
            case 11:
                result[0] = PseudoClass.HOVER;
                return true;
            case 12:
                result[0] = PseudoClass.TARGET;
                return true;
            case 13:
                result[0] = PseudoClass.DEFAULT;
                return true;
            case 14:
                result[0] = PseudoClass.SELECTION;
                return true;
            // "marker" is the last table entry, so no index above 15 can produce a match.
            case 15:
                result[0] = PseudoClass.MARKER;
                return true;
        }

        // On failure result[0] is overwritten with NONE, so the caller never sees a value left
        // over from before the call.
        result[0] = PseudoClass.NONE;
        return false;
    }

    ///#endregion EnumConverter<PseudoClass> Members
}
