/*
 * Converts slide jump actions between text and int codes 0 to 7. The text is matched
 * case-insensitively against a name table, and the code is formatted back as a mixed-case name.
 * Unknown text or codes throw ArgumentException.
 */
package com.belvovio.merger.internal.common.adapter.interop.internal.converters;

import com.belvovio.merger.internal.common.adapter.interop.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.common.adapter.interop.internal.runtime.StringFormatter;
import com.belvovio.merger.internal.common.adapter.interop.internal.conversion.StringConverter;
import com.belvovio.merger.internal.common.adapter.interop.internal.helpers.EnumNameTable;

public class SlideJumpConverter extends StringConverter {

    /**
     * The order here fixes each code, since parsing returns the table position unchanged;
     * reordering names would shift codes away from the names in formatValue.
     */
    private static final EnumNameTable NAMES = new EnumNameTable(
        "NOJUMP",
        "NEXTPAGE",
        "PREVIOUSPAGE",
        "FIRSTPAGE",
        "LASTPAGE",
        "LASTSLIDEVIEWED",
        "ENDSHOW",
        "PAGENUM");

    @Override
    protected int parseValue(String value) {
        // Upper-casing first makes matching case-insensitive, so "lastSlideViewed" finds position
        // 5, returns 5, and formats back as "LastSlideViewed".
        switch (NAMES.indexOf(StringFormatter.toUpperInvariant(value))) {
        case 0:
            return 0;
        case 1:
            return 1;
        case 2:
            return 2;
        case 3:
            return 3;
        case 4:
            return 4;
        case 5:
            return 5;
        case 6:
            return 6;
        case 7:
            return 7;
        default:
            throw new ArgumentException();
        }
    }

    @Override
    protected String formatValue(int index) {
        // Each case must spell the same name as the table entry at that position, or a parse then
        // format round trip would change the text.
        switch (index) {
        case 0:
            return "NoJump";
        case 1:
            return "NextPage";
        case 2:
            return "PreviousPage";
        case 3:
            return "FirstPage";
        case 4:
            return "LastPage";
        case 5:
            return "LastSlideViewed";
        case 6:
            return "EndShow";
        case 7:
            return "PageNum";
        default:
            throw new ArgumentException();
        }
    }

}
