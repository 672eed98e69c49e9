/*
 * Translates FlexAlign values to the six flex alignment keywords and back. toCss switches on the
 * value's numeric code. tryParse normalizes the text, finds its position in the static keyword
 * table and hands back the matching constant through a one-slot array. Both numberings follow the
 * same order, flex-start through stretch, but each switch keeps its own mapping.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.FlexAlign;

public class FlexAlignConverter extends EnumConverter<FlexAlign> {
    /**
     * Position in this table drives tryParse; "space-around" at index 4 maps to
     * FlexAlign.SPACE_AROUND.
     */
    private static final NameTable keywords = new NameTable("flex-start", "flex-end", "center", "space-between", "space-around", "stretch");

    @Override
    public String toCss(FlexAlign value) {
        // Only codes 0 to 5 have keywords; any other code throws ArgumentException naming the
        // parameter.
        switch (value.getValue()) {
            case 0:
                return "flex-start";
            case 1:
                return "flex-end";
            case 2:
                return "center";
            case 3:
                return "space-between";
            case 4:
                return "space-around";
            case 5:
                return "stretch";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, FlexAlign[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0: // "flex-start"
                result[0] = FlexAlign.FLEX_START;
                return true;
            case 1: // "flex-end"
                result[0] = FlexAlign.FLEX_END;
                return true;
            case 2: // "center"
                result[0] = FlexAlign.CENTER;
                return true;
            case 3: // "space-between"
                result[0] = FlexAlign.SPACE_BETWEEN;
                return true;
            case 4: // "space-around"
                result[0] = FlexAlign.SPACE_AROUND;
                return true;
            case 5: // "stretch"
                result[0] = FlexAlign.STRETCH;
                return true;
        }
        return false;
    }
}
