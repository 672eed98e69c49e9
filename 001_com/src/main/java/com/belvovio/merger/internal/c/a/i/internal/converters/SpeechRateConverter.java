/*
 * Converts speech rate constants to keyword text and back over seven keywords, covering five
 * graded steps plus "faster" and "slower".
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.vendor.html.engine.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.vendor.html.engine.internal.css.SpeechRate;
import com.belvovio.merger.internal.vendor.html.engine.internal.text.StringFormatter;
import com.belvovio.merger.internal.vendor.html.engine.internal.util.EnumNameTable;

class SpeechRateConverter extends EnumConverter<SpeechRate> {
    /**
     * Table positions run 0 to 6 and drive the tryParse switch, so "faster" at 5 maps to FASTER
     * and "slower" at 6 to SLOWER.
     */
    private final static EnumNameTable keywords = new EnumNameTable("x-slow", "slow", "medium", "fast", "x-fast", "faster", "slower");

    @Override
    public String toText(SpeechRate value) {
        // Each value 0 to 6 has one keyword; any other value, such as 7, throws ArgumentException,
        // and a null argument fails on getValue.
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

    @Override
    public boolean tryParse(String value, SpeechRate[] v) {
        String temp;
        temp = StringFormatter.normalize(value);
        // Unmatched text skips every case and returns false without touching v[0]; a matched
        // keyword writes its constant into the first slot, so v must not be empty.
        switch (keywords.indexOf(temp)) {
            case 0:
                v[0] = SpeechRate.X_SLOW;
                return true;
            case 1:
                v[0] = SpeechRate.SLOW;
                return true;
            case 2:
                v[0] = SpeechRate.MEDIUM;
                return true;
            case 3:
                v[0] = SpeechRate.FAST;
                return true;
            case 4:
                v[0] = SpeechRate.X_FAST;
                return true;
            case 5:
                v[0] = SpeechRate.FASTER;
                return true;
            case 6:
                v[0] = SpeechRate.SLOWER;
                return true;
        }
        return false;
    }
}
