/*
 * Converts the CSS system font keywords to and from SystemFont values. format maps getValue()
 * values 0 to 5 to fixed keywords. tryParse normalizes the text, finds its index in the static
 * keyword table and writes the matching constant into the caller's array. The two methods share
 * only that read-only table, and their cases follow its order.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.embedded.engine.html.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.embedded.engine.html.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.embedded.engine.html.internal.css.SystemFont;
import com.belvovio.merger.internal.embedded.engine.html.internal.text.StringFormatter;

class SystemFontConverter extends EnumConverter<SystemFont> {

    ///#region Constants
    private static final EnumNameTable keywords = new EnumNameTable(
            "caption",
            "icon",
            "menu",
            "message-box",
            "small-caption",
            "status-bar");
    ///#endregion Constants

    ///#region EnumConverter<SystemFont> Members

    /**
     * Formats the specified value.
     *
     * @param value The value.
     * @return The keyword.
     */
    @Override
    public String format(SystemFont value) {
        // The cases follow the table order, so value 3 returns "message-box" and value 5 returns
        // "status-bar".
        switch (value.getValue()) {
            case 0:
                return "caption";
            case 1:
                return "icon";
            case 2:
                return "menu";
            case 3:
                return "message-box";
            case 4:
                return "small-caption";
            case 5:
                return "status-bar";
            default:
                // Values outside 0 to 5 throw ArgumentException instead of returning a keyword.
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
    public boolean tryParse(String text, SystemFont[] result) {
        // For example, "small-caption" is found at index 4 and becomes SystemFont.SMALL_CAPTION.
        // result needs at least one element.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = SystemFont.CAPTION;
                return true;
            case 1:
                result[0] = SystemFont.ICON;
                return true;
            case 2:
                result[0] = SystemFont.MENU;
                return true;
            case 3:
                result[0] = SystemFont.MESSAGE_BOX;
                return true;
            case 4:
                result[0] = SystemFont.SMALL_CAPTION;
                return true;
            case 5:
                result[0] = SystemFont.STATUS_BAR;
                return true;
        }

        // A keyword that is not in the table returns false and leaves result[0] as it was.
        return false;
    }

    ///#endregion EnumConverter<SystemFont> Members
}
