package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.embedded.engine.html.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.embedded.engine.html.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.embedded.engine.html.internal.css.RunningPosition;
import com.belvovio.merger.internal.embedded.engine.html.internal.text.StringFormatter;

/**
 * Converts "start", "first" and "last" to and from RunningPosition values. Table indexes and the
 * numeric values in format share one order, so "first" is index 1 and value 1; a new keyword needs
 * a matching case in both switches.
 */
class RunningPositionConverter extends EnumConverter<RunningPosition> {

    ///#region Constants
    private static final EnumNameTable keywords = new EnumNameTable(
            "start",
            "first",
            "last");
    ///#endregion Constants

    ///#region EnumConverter<RunningPosition> Members

    /**
     * Formats the specified value.
     *
     * @param value The value.
     * @return The keyword.
     */
    @Override
    public String format(RunningPosition value) {
        // A null value throws NullPointerException; values other than 0, 1 and 2 throw
        // ArgumentException after the switch.
        switch (value.getValue()) {
            case 0:
                return "start";
            case 1:
                return "first";
            case 2:
                return "last";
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
    public boolean tryParse(String text, RunningPosition[] result) {
        // A failed lookup returns false without touching result[0].
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = RunningPosition.START;
                return true;
            case 1:
                result[0] = RunningPosition.FIRST;
                return true;
            case 2:
                result[0] = RunningPosition.LAST;
                return true;
        }

        return false;
    }

    ///#endregion EnumConverter<RunningPosition> Members
}
