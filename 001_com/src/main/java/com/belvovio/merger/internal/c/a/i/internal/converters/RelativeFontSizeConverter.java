package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.embedded.engine.html.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.embedded.engine.html.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.embedded.engine.html.internal.css.RelativeFontSize;
import com.belvovio.merger.internal.embedded.engine.html.internal.text.StringFormatter;

/**
 * Converts "smaller" and "larger" to and from RelativeFontSize values. Table index 0 is "smaller",
 * whereas format gives "larger" for value 0, so the two switches use opposite numbering.
 */
class RelativeFontSizeConverter extends EnumConverter<RelativeFontSize> {

    ///#region Constants
    private static final EnumNameTable keywords = new EnumNameTable(
            "smaller",
            "larger");
    ///#endregion Constants

    ///#region EnumConverter<RelativeFontSize> Members

    /**
     * Formats the specified value.
     *
     * @param value The value.
     * @return The keyword.
     */
    @Override
    public String format(RelativeFontSize value) {
        // A null value throws NullPointerException; any value other than 0 or 1 leaves the switch
        // and throws ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "larger";
            case 1:
                return "smaller";
        }

        throw new ArgumentException("value");
    }

    /**
     * Tries the parse.
     *
     * @param text   The text.
     * @param result The result.
     * @return <c>true</c> if <paramref name="text"/> has been parsed successfully , <c>false</c> otherwise.
     */
    @Override
    public boolean tryParse(String text, RelativeFontSize[] result) {
        // The cases follow the table, so index 0 yields SMALLER. No match returns false with
        // result[0] untouched.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = RelativeFontSize.SMALLER;
                return true;
            case 1:
                result[0] = RelativeFontSize.LARGER;
                return true;
        }

        return false;
    }

    ///#endregion EnumConverter<RelativeFontSize> Members
}
