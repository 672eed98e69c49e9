/*
 * Converts the three flex-wrap keywords to FlexWrap values and back for the EnumConverter base.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p558.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p826.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.p860.FlexWrap;

class FlexWrapConverter extends EnumConverter<FlexWrap> {
    /**
     * Index and numeric value coincide here: "wrap-reverse" is index 2 and formats from value 2.
     */
    private static final NameTable keywords = new NameTable("nowrap", "wrap", "wrap-reverse");

    @Override
    public String format(FlexWrap value) {
        // A numeric value outside 0 to 2 has no keyword and throws ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "nowrap";
            case 1:
                return "wrap";
            case 2:
                return "wrap-reverse";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String value, FlexWrap[] x) {
        // The normalized text is looked up once. Only indices 0 to 2 succeed, and any other result
        // returns false.
        switch (FlexWrapConverter.keywords.indexOf(StringHelper.normalize(value))) {
            case 0:
                x[0] = FlexWrap.NOWRAP;
                return true;
            case 1:
                x[0] = FlexWrap.WRAP;
                return true;
            case 2:
                x[0] = FlexWrap.WRAP_REVERSE;
                return true;
        }

        return false;
    }
}
