/*
 * Converts TextRendering values to and from the keywords auto, compress, use-glyphs and
 * no-compress. toCss switches on the value's numeric code, and tryParse on the normalized text's
 * index in the static table. Both use the same order, so code n and index n name the same keyword.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.TextRendering;

class TextRenderingConverter extends EnumConverter<TextRendering> {
    /**
     * Reordering these names would change which constant tryParse returns. For example, index 3 is
     * "no-compress" and yields TextRendering.NO_COMPRESS.
     */
    private static final NameTable keywords = new NameTable("auto", "compress", "use-glyphs", "no-compress");

    @Override
    public String toCss(TextRendering value) {
        // Codes outside 0 to 3 throw ArgumentException.
        switch (value.getValue()) {
            case 0:
                return "auto";
            case 1:
                return "compress";
            case 2:
                return "use-glyphs";
            case 3:
                return "no-compress";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String text, TextRendering[] result) {
        switch (keywords.indexOf(StringHelper.normalize(text))) {
            case 0: // "auto"
                result[0] = TextRendering.AUTO;
                return true;
            case 1: // "compress"
                result[0] = TextRendering.COMPRESS;
                return true;
            case 2: // "use-glyphs"
                result[0] = TextRendering.USE_GLYPHS;
                return true;
            case 3: // "no-compress"
                result[0] = TextRendering.NO_COMPRESS;
                return true;
        }
        return false;
    }
}
