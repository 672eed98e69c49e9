package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.embedded.engine.html.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.embedded.engine.html.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.embedded.engine.html.internal.css.PageBreak;
import com.belvovio.merger.internal.embedded.engine.html.internal.text.StringFormatter;

/**
 * Converts page-break keywords to and from PageBreak values. The table is alphabetical, so
 * "always" is index 0, whereas format gives "auto" for value 0; the case numbers of the two
 * switches differ and cannot be copied between them.
 */
class PageBreakConverter extends EnumConverter<PageBreak> {

    ///#region Constants
    private static final EnumNameTable keywords = new EnumNameTable(
            "always",
            "auto",
            "avoid",
            "left",
            "right");
    ///#endregion Constants

    ///#region EnumConverter<PageBreak> Members

    /**
     * Formats the specified value.
     *
     * @param value The value.
     * @return The keyword.
     */
    @Override
    public String format(PageBreak value) {
        // Values 0 to 4 map in the order auto, always, avoid, left, right. Any other value leaves
        // the switch and throws ArgumentException.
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
    public boolean tryParse(String text, PageBreak[] result) {
        // Here index 0 is "always" and index 1 is "auto", following the table. No match returns
        // false with result[0] unchanged.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = PageBreak.ALWAYS;
                return true;
            case 1:
                result[0] = PageBreak.AUTO;
                return true;
            case 2:
                result[0] = PageBreak.AVOID;
                return true;
            case 3:
                result[0] = PageBreak.LEFT;
                return true;
            case 4:
                result[0] = PageBreak.RIGHT;
                return true;
        }

        return false;
    }

    ///#endregion EnumConverter<PageBreak> Members
}
