/*
 * Holds a list of glyph indices read from one table region. The constructor records the region and
 * its glyph table, and write seeks to the inherited offset and fills the list, so getCount and
 * getGlyphs need write to have run first.
 */
package com.belvovio.merger.internal.c.a.pd.internal.fonttype1;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;

class GlyphIndexList extends TableReader {

    private List2<Integer> glyphs;
    private GlyphTable source;

    public GlyphIndexList(long globalOffset, long size, GlyphTable source) {
        super(globalOffset, size);
        this.source = source;
    }

    /**
     * Throws if called before write has filled the list.
     */
    public int getCount() {
        return glyphs.size();
    }

    public List2<Integer> getGlyphs() {
        return glyphs;
    }

    @Override
    public void write(OpenTypeReader reader) {
        // Move to the table start before reading the index list.
        reader.seek(TypeCast.convert(Long.valueOf(offset), 10));
        glyphs = readIndices(reader);
    }
}
