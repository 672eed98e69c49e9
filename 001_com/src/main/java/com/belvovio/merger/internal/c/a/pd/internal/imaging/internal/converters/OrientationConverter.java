/*
 * Maps page Orientation values to "portrait" or "landscape" and parses those words back. toCss
 * uses the value's code, and tryParse uses the normalized text's index in the two-entry table.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.page.Orientation;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;

class OrientationConverter extends EnumConverter<Orientation> {
    private static final NameTable keywords = new NameTable("portrait", "landscape");

    @Override
    public String toCss(Orientation value) {
        // Codes other than 0 and 1 throw ArgumentException.
        switch (value.getValue()) {
            case 0: return "portrait";
            case 1: return "landscape";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, Orientation[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0: // portrait
                result[0] = Orientation.PORTRAIT;
                return true;
            case 1: // landscape
                result[0] = Orientation.LANDSCAPE;
                return true;
        }
        return false;
    }
}
