/*
 * Converts SpeechRate values to and from seven keywords: five absolute rates from x-slow to
 * x-fast, plus faster and slower. format chooses by getValue, and tryParse normalizes the text,
 * finds its position in the name table and maps that position to a constant. Every keyword format
 * returns is also in the table.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.names.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.styles.SpeechRate;

class SpeechRateConverter extends EnumConverter<SpeechRate> {
    /**
     * Entries follow the same order as both switches: x-slow at 0 through x-fast at 4, then faster
     * at 5 and slower at 6. Reordering this list changes what tryParse returns for each keyword.
     */
    private static final NameTable names = new NameTable("x-slow", "slow", "medium", "fast", "x-fast", "faster", "slower");

    /**
     * A getValue outside 0 to 6 throws ArgumentException.
     */
    @Override
    public String format(SpeechRate value) {
        switch (value.getValue()) {
            case 0:
                return "x-slow";
            case 1:
                return "slow";
            case 2:
                return "medium";
            case 3:
                return "fast";
            case 4:
                return "x-fast";
            case 5:
                return "faster";
            case 6:
                return "slower";

            default:
                throw new ArgumentException("value");
        }
    }

    /**
     * Example: "faster" is at index 5 and gives FASTER. result[0] is written only on success;
     * false means no match.
     */
    @Override
    public boolean tryParse(String text, SpeechRate[] result) {
        switch (names.getIndex(StringHelper.normalize(text))) {
            case 0:
                result[0] = SpeechRate.X_SLOW;
                return true;
            case 1:
                result[0] = SpeechRate.SLOW;
                return true;
            case 2:
                result[0] = SpeechRate.MEDIUM;
                return true;
            case 3:
                result[0] = SpeechRate.FAST;
                return true;
            case 4:
                result[0] = SpeechRate.X_FAST;
                return true;
            case 5:
                result[0] = SpeechRate.FASTER;
                return true;
            case 6:
                result[0] = SpeechRate.SLOWER;
                return true;

            default:
                return false;
        }
    }
}
