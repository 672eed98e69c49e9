/*
 * Translates MIF code-page designators into internal code-page numbers. The input is either a
 * symbol string, looked up by its position in a fixed list, or a numeric MIF page. An unknown
 * symbol throws CadException, while an unknown numeric page returns 0.
 */
package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.cadexceptions.imageformats.CadException;
import com.belvovio.merger.internal.c.a.cd.internal.core.StringFormatter;
import com.belvovio.merger.internal.c.a.cd.internal.lang.ExtensionList;

public final class MifCodePageDecoder
{
    /**
     * Each entry's position in this list selects the case in getCodePageFromSymbol, so reordering
     * the entries silently changes the mapping.
     */
    private static final ExtensionList symbolIndex;
    
    public static int getCodePageFromSymbol(final String s) {
        // Example: symbol "4" sits at index 3 and yields 43. Any lookup result other than 0
        // through 4 falls through to the exception.
        switch (MifCodePageDecoder.symbolIndex.indexOf(s)) {
            case 0: {
                return 2;
            }
            case 1: {
                return 5;
            }
            case 2: {
                return 4;
            }
            case 3: {
                return 43;
            }
            case 4: {
                return 3;
            }
            default: {
                throw new CadException(StringFormatter.concat(new String[] { "Unknown MIF symbol codepage: ", s }));
            }
        }
    }
    
    public static int getCodePageFromMifPage(final int n) {
        switch (n) {
            case 2: {
                return 2;
            }
            case 3: {
                return 3;
            }
            case 5: {
                return 5;
            }
            // Page 39 is the only value remapped to a different number; the other known pages pass
            // through unchanged.
            case 39: {
                return 4;
            }
            case 43: {
                return 43;
            }
            default: {
                // Unrecognized pages give 0 instead of throwing, so callers must check for it.
                return 0;
            }
        }
    }
    
    static {
        symbolIndex = new ExtensionList(new String[] { "1", "2", "3", "4", "5" });
    }
}
