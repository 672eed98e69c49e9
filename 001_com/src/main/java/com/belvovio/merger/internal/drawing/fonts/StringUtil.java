/*
 * Thin string-comparison wrappers. Two turn StringFormatter's comparison results into booleans,
 * and one compares using the current Encoding2's compare info.
 */
package com.belvovio.merger.internal.drawing.fonts;

import com.belvovio.merger.internal.shared.ported.runtime.internal.calendars.Encoding2;
import com.belvovio.merger.internal.core.api.impl.internal.lang.StringFormatter;

public final class StringUtil {
    public static boolean regionMatches(String str, int thisStart, String string, int start, int length) {
        // Gives true only when the compared regions give 0.
        return StringFormatter.compareRegions(str, thisStart, string, start, length) == 0;
    }

    public static boolean equalsIgnoreCase(String str, String anotherString) {
        return StringFormatter.compare(str, anotherString, true) == 0;
    }

    public static int compareStrings(String str, String strB) {
        // Culture-sensitive, using the current Encoding2 and the fixed option flag passed as a
        // long. The result is returned unchanged.
        return Encoding2.getCurrent().getCompareInfo().compare(str, strB, 536870912L);
    }

    private StringUtil() {
    }


}
