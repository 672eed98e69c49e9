package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.embedded.engine.html.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.embedded.engine.html.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.embedded.engine.html.internal.css.VerticalAlign;
import com.belvovio.merger.internal.embedded.engine.html.internal.text.StringFormatter;

/**
 * Converts "normal", "sub" and "super" to and from VerticalAlign values. Table index and numeric
 * value share one order, so index 1 and value 1 both mean "sub".
 */
class VerticalAlignConverter extends EnumConverter<VerticalAlign> {

    ///#region Constants
    private static final EnumNameTable keywords = new EnumNameTable(
            "normal",
            "sub",
            "super"
    );
    ///#endregion Constants

    ///#region EnumConverter<VerticalAlign> Members

    /**
     * Formats the specified value.
     *
     * @param value The value.
     * @return The keyword.
     */
    @Override
    public String format(VerticalAlign value) {
        // A null value throws NullPointerException; values other than 0, 1 and 2 reach the default
        // and throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "normal";
            case 1:
                return "sub";
            case 2:
                return "super";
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
    public boolean tryParse(String text, VerticalAlign[] result) {
        // Case numbers are table indexes and must follow the table order. On no match, result[0]
        // is left untouched and false is returned.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = VerticalAlign.NORMAL;
                return true;
            case 1:
                result[0] = VerticalAlign.SUB;
                return true;
            case 2:
                result[0] = VerticalAlign.SUPER;
                return true;
        }

        return false;
    }

    ///#endregion EnumConverter<VerticalAlign> Members
}
