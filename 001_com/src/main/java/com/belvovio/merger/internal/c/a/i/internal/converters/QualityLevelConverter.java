package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.embedded.engine.html.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.embedded.engine.html.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.embedded.engine.html.internal.css.QualityLevel;
import com.belvovio.merger.internal.embedded.engine.html.internal.text.StringFormatter;

/**
 * Converts quality keywords, from "x-low" to "x-high", to and from QualityLevel values. Index and
 * numeric value agree: index 2 and value 2 are both "medium". Moving a table entry means
 * renumbering the tryParse cases.
 */
class QualityLevelConverter extends EnumConverter<QualityLevel> {

    ///#region Constants
    private static final EnumNameTable keywords = new EnumNameTable(
            "x-low",
            "low",
            "medium",
            "high",
            "x-high");
    ///#endregion Constants

    ///#region EnumConverter<QualityLevel> Members

    /**
     * Formats the specified value.
     *
     * @param value The value.
     * @return The keyword.
     */
    @Override
    public String format(QualityLevel value) {
        // A null value throws NullPointerException; values outside 0 to 4 reach the default and
        // throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "x-low";
            case 1:
                return "low";
            case 2:
                return "medium";
            case 3:
                return "high";
            case 4:
                return "x-high";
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
    public boolean tryParse(String text, QualityLevel[] result) {
        // An unmatched keyword returns false with result[0] left as it was. The caller must pass
        // at least one slot.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = QualityLevel.X_LOW;
                return true;
            case 1:
                result[0] = QualityLevel.LOW;
                return true;
            case 2:
                result[0] = QualityLevel.MEDIUM;
                return true;
            case 3:
                result[0] = QualityLevel.HIGH;
                return true;
            case 4:
                result[0] = QualityLevel.X_HIGH;
                return true;
        }

        return false;
    }

    ///#endregion EnumConverter<QualityLevel> Members
}
