/*
 * Translates CSS font-variant-numeric keywords to and from FontVariantNumeric values. format
 * switches on getValue() and returns a fixed keyword for each value from 0 to 8. tryParse
 * normalizes the input, looks up its index in the static keyword table and stores the matching
 * constant in the first slot of the caller's array. The only shared data is the read-only table,
 * whose order is what tryParse's cases depend on.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.embedded.engine.html.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.embedded.engine.html.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.embedded.engine.html.internal.css.FontVariantNumeric;
import com.belvovio.merger.internal.embedded.engine.html.internal.text.StringFormatter;

class FontVariantNumericConverter extends EnumConverter<FontVariantNumeric> {
    /**
     * There are nine entries, "normal" at index 0 through "slashed-zero" at index 8. Reordering
     * them would change which constant each keyword parses to.
     */
    private static final EnumNameTable keywords = new EnumNameTable(
            "normal",
            "lining-nums",
            "oldstyle-nums",
            "proportional-nums",
            "tabular-nums",
            "diagonal-fractions",
            "stacked-fractions",
            "ordinal",
            "slashed-zero");

    /// <summary>
    /// Formats the specified value.
    /// </summary>
    /// <param name="value">The value.</param>
    /// <returns>The keyword.</returns>
    /// <exception cref="ArgumentException">value</exception>
    @Override
    public String format(FontVariantNumeric value) {
        // The cases follow the same order as the table, so value 5 returns "diagonal-fractions"
        // and value 8 returns "slashed-zero".
        switch (value.getValue()) {
            case 0:
                return "normal";
            case 1:
                return "lining-nums";
            case 2:
                return "oldstyle-nums";
            case 3:
                return "proportional-nums";
            case 4:
                return "tabular-nums";
            case 5:
                return "diagonal-fractions";
            case 6:
                return "stacked-fractions";
            case 7:
                return "ordinal";
            case 8:
                return "slashed-zero";
        }

        // Every case returns, so this throw runs only for a getValue() outside 0 to 8.
        throw new ArgumentException("value");
    }

    /// <summary>
    /// Tries the parse.
    /// </summary>
    /// <param name="text">The text.</param>
    /// <param name="result">The result.</param>
    /// <returns><c>true</c> if <paramref name="text"/> has been parsed successfully , <c>false</c> otherwise.</returns>
    @Override
    public boolean tryParse(String text, FontVariantNumeric[] result) {
        // For example, "tabular-nums" is found at index 4 and stored as
        // FontVariantNumeric.TABULAR_NUMS. The array needs at least one element.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = FontVariantNumeric.NORMAL;
                return true;
            case 1:
                result[0] = FontVariantNumeric.LINING_NUMS;
                return true;
            case 2:
                result[0] = FontVariantNumeric.OLDSTYLE_NUMS;
                return true;
            case 3:
                result[0] = FontVariantNumeric.PROPORTIONAL_NUMS;
                return true;
            case 4:
                result[0] = FontVariantNumeric.TABULAR_NUMS;
                return true;
            case 5:
                result[0] = FontVariantNumeric.DIAGONAL_FRACTIONS;
                return true;
            case 6:
                result[0] = FontVariantNumeric.STACKED_FRACTIONS;
                return true;
            case 7:
                result[0] = FontVariantNumeric.ORDINAL;
                return true;
            case 8:
                result[0] = FontVariantNumeric.SLASHED_ZERO;
                return true;
        }

        // A keyword that is not in the table returns false and does not touch result[0].
        return false;
    }
}
