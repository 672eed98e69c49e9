/*
 * Converts between the CSS font-size keywords and FontSize values. format picks a keyword from the
 * integer that getValue() returns. tryParse normalizes the text with StringFormatter, finds its
 * position in the keywords table and maps that position to a FontSize constant. The keyword table
 * is static and only read here, and neither method keeps any other state.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.embedded.engine.html.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.embedded.engine.html.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.embedded.engine.html.internal.css.FontSize;
import com.belvovio.merger.internal.embedded.engine.html.internal.text.StringFormatter;

public class FontSizeConverter extends EnumConverter<FontSize> {

    ///#region Constants
    private static final EnumNameTable keywords = new EnumNameTable(
            "xx-small",
            "x-small",
            "small",
            "medium",
            "large",
            "x-large",
            "xx-large",
            "xxx-large");
    ///#endregion Constants

    ///#region EnumConverter<FontSize> Members

    /**
     * Formats the specified value.
     *
     * @param value The value.
     * @return The keyword.
     */
    @Override
    public String format(FontSize value) {
        // Keywords are chosen by getValue() from 0 to 7, in the same order as the keywords table.
        // For example, value 3 yields "medium", which is also the entry at index 3.
        switch (value.getValue()) {
            case 0:
                return "xx-small";
            case 1:
                return "x-small";
            case 2:
                return "small";
            case 3:
                return "medium";
            case 4:
                return "large";
            case 5:
                return "x-large";
            case 6:
                return "xx-large";
            case 7:
                return "xxx-large";
            default:
                // Any getValue() outside 0 to 7 ends here with an ArgumentException instead of
                // returning a keyword.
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
    public boolean tryParse(String text, FontSize[] result) {
        // The normalized text's position selects the constant, so "x-large" at index 5 gives
        // FontSize.X_LARGE. result must have at least one slot, because index 0 is written.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = FontSize.XX_SMALL;
                return true;
            case 1:
                result[0] = FontSize.X_SMALL;
                return true;
            case 2:
                result[0] = FontSize.SMALL;
                return true;
            case 3:
                result[0] = FontSize.MEDIUM;
                return true;
            case 4:
                result[0] = FontSize.LARGE;
                return true;
            case 5:
                result[0] = FontSize.X_LARGE;
                return true;
            case 6:
                result[0] = FontSize.XX_LARGE;
                return true;
            case 7:
                result[0] = FontSize.XXX_LARGE;
                return true;
        }

        // Text that matches no entry falls through to here, and result[0] is left as the caller
        // set it.
        return false;
    }

    ///#endregion EnumConverter<FontSize> Members
}
