/*
 * Converts PageBreak2 values to and from nine page-break keywords. toText maps the numeric
 * getValue() code to a keyword and throws ArgumentException for other codes. tryParse normalizes
 * the name, takes its position in the names table and stores the corresponding constant in
 * value[0], returning false when no case matches.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.styles.PageBreak2;

class PageBreakConverter2 extends EnumConverter<PageBreak2> {
    /**
     * Nine keywords in the same order as toText's codes 0 to 8, so a keyword's position here
     * equals its getValue() code; adding a keyword means extending this list and both switches
     * together.
     */
    private final static EnumNameTable names = new EnumNameTable(
            "auto",
            "always",
            "avoid",
            "left",
            "right",
            "page",
            "column",
            "avoid-page",
            "avoid-column"

    );

    @Override
    public String toText(PageBreak2 value) {
        // Codes outside 0 to 8 reach the ArgumentException below, which names the parameter
        // "value".
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "always";
            case 2:
                return "avoid";
            case 3:
                return "left";
            case 4:
                return "right";
            case 5:
                return "page";
            case 6:
                return "column";
            case 7:
                return "avoid-page";
            case 8:
                return "avoid-column";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String name, PageBreak2[] value) {
        // Example: "avoid-column" is the last entry, at position 8, and stores AVOID_COLUMN; a
        // name not in the table reaches the final return false.
        switch (names.indexOf(StringFormatter.normalize(name))) {
            case 0:
                value[0] = PageBreak2.AUTO;
                return true;
            case 1:
                value[0] = PageBreak2.ALWAYS;
                return true;
            case 2:
                value[0] = PageBreak2.AVOID;
                return true;
            case 3:
                value[0] = PageBreak2.LEFT;
                return true;
            case 4:
                value[0] = PageBreak2.RIGHT;
                return true;
            case 5:
                value[0] = PageBreak2.PAGE;
                return true;
            case 6:
                value[0] = PageBreak2.COLUMN;
                return true;
            case 7:
                value[0] = PageBreak2.AVOID_PAGE;
                return true;
            case 8:
                value[0] = PageBreak2.AVOID_COLUMN;
                return true;
        }
        return false;
    }
}
