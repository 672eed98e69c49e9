/*
 * Maps character codes to glyph indices for a TrueType cmap subtable in which one contiguous run
 * of codes maps directly to glyph ids. load reads the start code and count, then reads one 16-bit
 * glyph id per code; buildGlyphs and getGlyphIndex both rely on the fields it sets, so load must
 * run first. buildGlyphs walks the run, asks getGlyphIndex for each code, and wraps every nonzero
 * result with its horizontal metrics into the returned table.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cmapformats;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.Glyph;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.CharMapTable;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.HorizontalMetric;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.HorizontalMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.TTGlyphHashtable;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.TrueTypeGlyph;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.TrueTypeTable;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;

@DocReference(value = "T:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat10Table")
@ApiType
public class CMapFormat10Table extends CMapTable {

	
	@Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat10Table.numChars")
    private long numChars;
	
	@Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat10Table.startCharCode")
    private long startCharCode;

	
	@Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat10Table.glyphs")
    private int[] glyphs;

	@Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat10Table.#ctor(ushort,ushort,TTTable)")
	public CMapFormat10Table(int platform, int encoding, TrueTypeTable table)
    {
        super(platform, encoding, table);
    }
	
	@Override
	@ApiType
	@ApiOverride
    @DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat10Table.BuildGlyphs(HorizontalMetrics)")
    public TTGlyphHashtable buildGlyphs(HorizontalMetrics hmtx)
    {
		TTGlyphHashtable glyphs = new TTGlyphHashtable(((CharMapTable) getCharMap()).getGlyphCount());
        // Runs from the start code up to start + numChars inclusive, capped at 0xFFFF because a
        // char cannot hold more. The final code start + numChars lies outside getGlyphIndex's
        // half-open range, returns 0 and is skipped.
        for (long code = startCharCode & 0xFFFFFFFFL; code <= 0xFFFF && code <= (((startCharCode & 0xFFFFFFFFL) + (numChars & 0xFFFFFFFFL)) & 0xFFFFFFFFL); code++)
        {
            char ch = (char) code;
            int glyphIndex = getGlyphIndex(ch);
            if (glyphIndex != 0)
            {
            	HorizontalMetric hMetric = hmtx.getHMetric(glyphIndex).getMetric();
                TrueTypeGlyph glyph = new TrueTypeGlyph(ch, glyphIndex, hMetric.getAdvanceWidth() & 0xFFFF, hMetric.getLeftSideBearing());
                glyphs.add(glyph);

                if ((glyph.getOldGlyphIndex() == 0))
                    glyphs.setMissingGlyph((Glyph) glyph);
            }
        }

        return glyphs;
    }
	
	@Override
	@ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat10Table.GetGlyphIndex(char)")
    public int getGlyphIndex(char ch)
    {
        // Half-open range check, so the value always indexes inside glyphs; e.g. start 0x20 with
        // numChars 3 accepts 0x20 to 0x22, and 0x21 reads glyphs[1].
        if ((ch >= (startCharCode & 0xFFFFFFFFL)) && (ch < (((startCharCode & 0xFFFFFFFFL) + (numChars & 0xFFFFFFFFL)) & 0xFFFFFFFFL)))
            return glyphs[(int) (ch - (startCharCode & 0xFFFFFFFFL))] & 0xFFFF;

        return 0;
    }
	
	@ApiType
	@Override
	@ApiOverride
	@DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat10Table.Load(BigEndianBinaryReader)")
	public void load(BigEndianBinaryReader reader) {
		// long - length
		// long language
		reader.readUInt32();
		reader.readUInt32();
		
		startCharCode = reader.readUInt32();
        numChars = reader.readUInt32();
        // Clamps the declared count to the 16-bit words still in the stream; e.g. length 100 at
        // position 40 leaves 30, so a declared 50 becomes 30 and the array cannot be sized past
        // the data.
        long available = (reader.getStream().getLength() - reader.getStream().getPosition()) / 2;
        if (available < 0)
            available = 0;
        if (available > Integer.MAX_VALUE)
            available = Integer.MAX_VALUE;
        if ((numChars & 0xFFFFFFFFL) > available)
            numChars = available;
        glyphs = new int[(int) (numChars & 0xFFFFFFFFL)];
        for (int i = 0; i < (numChars & 0xFFFFFFFFL); i++)
            glyphs[i] = reader.readUInt16();
        
		super.load(reader);
	}
}
