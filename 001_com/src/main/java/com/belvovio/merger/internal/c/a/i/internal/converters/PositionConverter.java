package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.embedded.engine.html.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.embedded.engine.html.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.embedded.engine.html.internal.css.Position;
import com.belvovio.merger.internal.embedded.engine.html.internal.text.StringFormatter;

/**
 * Converts CSS position keywords to and from Position values. The table is alphabetical, so
 * "absolute" is index 0, while format gives "static" for value 0. Each switch must follow its own
 * numbering.
 */
class PositionConverter extends EnumConverter<Position> {

    ///#region Constants
    private static final EnumNameTable keywords = new EnumNameTable(
            "absolute",
            "fixed",
            "relative",
            "static");
    ///#endregion Constants

    ///#region EnumConverter<Position> Members

    /**
     * Formats the specified value.
     *
     * @param value The value.
     * @return The keyword.
     */
    @Override
    public String format(Position value) {
        // Values 0 to 3 map in the order static, relative, absolute, fixed. Null throws
        // NullPointerException, and any other value throws ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "static";
            case 1:
                return "relative";
            case 2:
                return "absolute";
            case 3:
                return "fixed";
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
    public boolean tryParse(String text, Position[] result) {
        // The cases follow the alphabetical table. An unknown keyword returns false with result[0]
        // unchanged.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = Position.ABSOLUTE;
                return true;
            case 1:
                result[0] = Position.FIXED;
                return true;
            case 2:
                result[0] = Position.RELATIVE;
                return true;
            case 3:
                result[0] = Position.STATIC;
                return true;
        }

        return false;
    }

    ///#endregion EnumConverter<Position> Members
}
