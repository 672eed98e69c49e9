package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.embedded.engine.html.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.embedded.engine.html.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.embedded.engine.html.internal.css.PageOrientation;
import com.belvovio.merger.internal.embedded.engine.html.internal.text.StringFormatter;

/**
 * Converts "auto", "landscape" and "portrait" to and from PageOrientation values. Table index and
 * numeric value coincide, e.g. index 1 and value 1 are both "landscape", so reordering the table
 * means renumbering the tryParse cases.
 */
class PageOrientationConverter extends EnumConverter<PageOrientation> {

    ///#region Constants
    private static final EnumNameTable keywords = new EnumNameTable(
            "auto",
            "landscape",
            "portrait");
    ///#endregion Constants

    ///#region EnumConverter<PageOrientation> Members

    /**
     * Formats the specified value.
     *
     * @param value The value.
     * @return The keyword.
     */
    @Override
    public String format(PageOrientation value) {
        // A null value throws NullPointerException; a value outside 0 to 2 leaves the switch and
        // throws ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "landscape";
            case 2:
                return "portrait";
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
    public boolean tryParse(String text, PageOrientation[] result) {
        // An unknown keyword returns false and leaves result[0] as passed in.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = PageOrientation.AUTO;
                return true;
            case 1:
                result[0] = PageOrientation.LANDSCAPE;
                return true;
            case 2:
                result[0] = PageOrientation.PORTRAIT;
                return true;
        }

        return false;
    }

    ///#endregion EnumConverter<PageOrientation> Members
}
