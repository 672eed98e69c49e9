/*
 * Corrects an integer style value for a small, fixed set of font family names. Each entry clears
 * some style bits and then sets others. Names not in the table leave the style as it is.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.s.ms.System.StringComparers;

final class FontAdjustment {
    /**
     * Holds the complement of the remove mask, so apply can clear those bits with one AND.
     */
    private int andMask;
    private int orMask;
    /**
     * The ignore-case comparer makes "Arial Black" and "arial black" find the same entry.
     */
    private final static Dictionary<String, FontAdjustment> ADJUSTMENTS = new Dictionary<String, FontAdjustment>(StringComparers.getIgnoreCase());

    static {
        ADJUSTMENTS.addItem("arial black", new FontAdjustment(1, 0));
        ADJUSTMENTS.addItem("arial narrow bold", new FontAdjustment(0, 1));
        ADJUSTMENTS.addItem("franklin gothic medium", new FontAdjustment(1, 0));
        ADJUSTMENTS.addItem("aharoni", new FontAdjustment(0, 1));
        ADJUSTMENTS.addItem("Berlin Sans FB Demi", new FontAdjustment(0, 1));
        ADJUSTMENTS.addItem("Harlow Solid Italic", new FontAdjustment(0, 2));
    }

    // clears the style bits of removeMask and sets those of addMask for known font names
    static int apply(String fontFamilyName, int style) {
        if (fontFamilyName == null) {
            return style;
        }
        FontAdjustment[] adjustment = new FontAdjustment[]{null};
        ADJUSTMENTS.tryGetValue(fontFamilyName, adjustment);
        if (adjustment[0] == null) {
            return style;
        }
        // Example: for "arial black" with style 3, the result is 3 & ~1 = 2. For "Harlow Solid
        // Italic" with style 1, the result is (1 & ~0) | 2 = 3.
        return (style & adjustment[0].andMask) | adjustment[0].orMask;
    }

    private FontAdjustment(int removeMask, int addMask) {
        this.andMask = ~removeMask;
        this.orMask = addMask;
    }

}
