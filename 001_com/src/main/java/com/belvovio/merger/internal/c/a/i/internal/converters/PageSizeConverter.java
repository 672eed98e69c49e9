/*
 * Converts page-size keywords to and from PageSize2 values. format switches on getValue() and
 * returns a name, and tryParse normalizes the text before looking up its index in the static
 * keyword table. The index decides which PageSize2 constant is written into the caller's one-slot
 * array. Both methods are stateless apart from that read-only table.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.embedded.engine.html.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.embedded.engine.html.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.embedded.engine.html.internal.css.PageSize2;
import com.belvovio.merger.internal.embedded.engine.html.internal.text.StringFormatter;

class PageSizeConverter extends EnumConverter<PageSize2> {

    ///#region Constants
    private static final EnumNameTable keywords = new EnumNameTable(
            ///keywords.
            "a5",
            "a4",
            "a3",
            "b5",
            "b4",
            "letter",
            "legal",
            "ledger"
    );
    ///#endregion Constants

    ///#region EnumConverter<PageSize2> Members

    /**
     * Formats the specified value.
     *
     * @param value The value.
     * @return The keyword.
     */
    @Override
    public String format(PageSize2 value) {
        // format spells the first five sizes in upper case, such as "A4" for value 1, while the
        // table holds "a4". The entries "letter", "legal" and "ledger" are lower case in both
        // places.
        switch (value.getValue()) {
            case 0:
                return "A5";
            case 1:
                return "A4";
            case 2:
                return "A3";
            case 3:
                return "B5";
            case 4:
                return "B4";
            case 5:
                return "letter";
            case 6:
                return "legal";
            case 7:
                return "ledger";
            default:
                // A getValue() outside 0 to 7 gets no name and throws ArgumentException.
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
    public boolean tryParse(String text, PageSize2[] result) {
        // The normalized text's index picks the constant. For example, "letter" sits at index 5
        // and gives PageSize2.LETTER.
        switch (keywords.indexOf(StringFormatter.normalize(text))) {
            case 0:
                result[0] = PageSize2.A5;
                return true;
            case 1:
                result[0] = PageSize2.A4;
                return true;
            case 2:
                result[0] = PageSize2.A3;
                return true;
            case 3:
                result[0] = PageSize2.B5;
                return true;
            case 4:
                result[0] = PageSize2.B4;
                return true;
            case 5:
                result[0] = PageSize2.LETTER;
                return true;
            case 6:
                result[0] = PageSize2.LEGAL;
                return true;
            case 7:
                result[0] = PageSize2.LEDGER;
                return true;
        }

        // If nothing matches, the method returns false and leaves result[0] unchanged.
        return false;
    }

    ///#endregion EnumConverter<PageSize2> Members
}
