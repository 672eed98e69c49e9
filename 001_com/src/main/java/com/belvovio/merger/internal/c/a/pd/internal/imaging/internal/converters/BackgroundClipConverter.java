/*
 * Converts background clip values to and from the keywords border-box, padding-box and
 * content-box. format picks a keyword from the value's numeric code, and tryParse looks the
 * normalized text up in a static keyword table and stores the matching constant in the caller's
 * one-slot array.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.lookup.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.values.ClipValue;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.strings.StringHelper;

class BackgroundClipConverter extends EnumConverter<ClipValue> {
    /**
     * The position of each keyword here is the index that tryParse switches on, so reordering
     * entries without changing its cases would map text to the wrong constant.
     */
    private static final NameTable keywords = new NameTable(
            "border-box",
            "padding-box",
            "content-box");

    @Override
    public String format(ClipValue value){
        // Only codes 0 to 2 have keywords; any other code throws ArgumentException, and a null
        // value fails on getValue before the switch.
        switch (value.getValue())
        {
            case 0: return "border-box";
            case 1: return "padding-box";
            case 2: return "content-box";

            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse(String text, ClipValue[] result)
    {
        // On a match, result[0] is set and true is returned; any other index returns false and
        // leaves result[0] untouched, so result needs at least one element.
        switch (keywords.indexOf(StringHelper.normalize(text)))
        {
            case 0: result[0] = ClipValue.BORDER_BOX; return true;
            case 1: result[0] = ClipValue.PADDING_BOX; return true;
            case 2: result[0] = ClipValue.CONTENT_BOX; return true;

            default:
                return false;
        }
    }
}
