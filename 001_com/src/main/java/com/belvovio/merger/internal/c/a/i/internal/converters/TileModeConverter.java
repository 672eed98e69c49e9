package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.embedded.engine.html.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.embedded.engine.html.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.embedded.engine.html.internal.graphics.tiling.TileMode;
import com.belvovio.merger.internal.embedded.engine.html.internal.text.StringFormatter;

/**
 * Converts "mix" and "repeat" to and from TileMode values. Index 0 is "mix" and index 1 is
 * "repeat", the same order format uses for values 0 and 1.
 */
class TileModeConverter extends EnumConverter<TileMode> {

    ///#region Constants
    private static final EnumNameTable keywords = new EnumNameTable(
            "mix",
            "repeat");
    ///#endregion Constants

    ///#region EnumConverter<TileMode> Members

    /**
     * Formats the specified value.
     *
     * @param value The value.
     * @return The keyword.
     */
    @Override
    public String format(TileMode value) {
        // A null value throws NullPointerException; any value other than 0 or 1 throws
        // ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "mix";
            case 1:
                return "repeat";
            default:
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
    public boolean tryParse(String text, TileMode[] result) {
        // On no match, false is returned and result[0] is not written.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = TileMode.MIX;
                return true;
            case 1:
                result[0] = TileMode.REPEAT;
                return true;
        }

        return false;
    }

    ///#endregion EnumConverter<TileMode> Members
}
