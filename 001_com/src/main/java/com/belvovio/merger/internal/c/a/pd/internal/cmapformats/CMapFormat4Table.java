/*
 * Maps character codes to glyph indices for a TrueType cmap subtable built from sorted segments of
 * codes, and can also rebuild such a subtable and write it out. load reads the segment arrays and
 * the glyph index array; getGlyphIndex finds a code's segment and either adds the segment's delta
 * or reads from the glyph index array; buildGlyphs walks every code of every segment through
 * getGlyphIndex to produce glyphs with their metrics. subset replaces all segment data with one
 * segment per code, and save writes whatever the arrays hold in the same layout that load reads.
 * The parallel arrays endCode, startCode, idDelta and idRangeOffset are all indexed by segment
 * number and must stay segCount long.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cmapformats;

import com.belvovio.merger.internal.c.a.pd.internal.common.SortedIntegerList;
import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.Glyph;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.CharMapTable;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.HorizontalMetric;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.HorizontalMetrics;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.TTGlyphHashtable;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.TrueTypeGlyph;
import com.belvovio.merger.internal.c.a.pd.internal.truetype.TrueTypeTable;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;

@DocReference(value = "T:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table")
@ApiType
public class CMapFormat4Table extends CMapTable {
        
    
    /**
     * Number of segments. load halves the stored doubled count to get it, and save doubles it
     * again.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.segCount")
    private int segCount;

    @ApiType
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.searchRange")
    int searchRange;
    
    @ApiType
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.entrySelector")
    int entrySelector;
    
    @ApiType
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.rangeShift")
    int rangeShift;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.endCode")
    private int[] endCode;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.startCode")
    private int[] startCode;

    /**
     * Stored as unsigned 16-bit values, so a delta of -3 is kept as 0xFFFD and the modulo in
     * getGlyphIndex brings the sum back into range.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.idDelta")
    private int[] idDelta;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.idRangeOffset")
    private int[] idRangeOffset;
    
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.glyphIndexArray")
    private int[] glyphIndexArray;
            
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.language")
    private int language;    
    

    
    public final @PropertyMarker @Exported @DocReference(value = "P:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.EndCode") int[] getEndCode() {
    	return endCode;
    }    
    public final @PropertyMarker @Exported @DocReference(value = "P:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.SegCount") int getSegCount() {
    	return segCount;
    }    
    public final @PropertyMarker @Exported @DocReference(value = "P:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.StartCode") int[] getStartCode() {
    	return startCode;
    }
        
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.#ctor(TTTable)")
    public CMapFormat4Table(TrueTypeTable table) {
        super(3, 1, table);
    }
    
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.#ctor(ushort,ushort,TTTable)")
    public CMapFormat4Table(int platformID, int encodingID, TrueTypeTable table) {
        super(platformID, encodingID, table);
    }
    
    /**
     * Keeps the first glyph id given for each code; MapCode ignores later calls for a code already
     * present.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.codeToGid")
    private Dictionary<Integer, Integer> codeToGid = new Dictionary<Integer, Integer>();
    
    @Override
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.BuildGlyphs(HorizontalMetrics)")
    public TTGlyphHashtable buildGlyphs(HorizontalMetrics hmtx){
        TTGlyphHashtable glyphs = new TTGlyphHashtable(((CharMapTable) getCharMap()).getGlyphCount());
        for (int i = 0; i < segCount; i++) {
            // Every code of every segment yields a glyph, including codes whose index is 0, unlike
            // the other formats, which skip zero results.
            for (int code = startCode[i]; code <= endCode[i]; code++) {
                int oldGlyphIndex = 0;
                // Code 0xFFFF is never looked up and keeps index 0, so its glyph is built from the
                // metrics for glyph 0.
                if (code < 0xffff)
                    oldGlyphIndex = getGlyphIndex((char) code);
                
                HorizontalMetric metric = hmtx.getHMetric(oldGlyphIndex).getMetric();
                TrueTypeGlyph glyph = new TrueTypeGlyph((char)code, oldGlyphIndex, metric.getAdvanceWidth() & 0xFFFF, metric.getLeftSideBearing());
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
    @DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.GetGlyphIndex(char)")
    public int getGlyphIndex(char ch) {
        int i = 0;
        for (; i < segCount; i++) {
            // Segments are sorted by endCode, so the first segment whose end is at or above the
            // code is the only one that can contain it.
            if ((ch <= endCode[i]) && (startCode[i] <= ch)) {
                if (idRangeOffset[i] <= 0) {
                    // Direct mapping: e.g. idDelta 0xFFFD and code 0x41 gives (65533 + 65) % 65536
                    // = 62.
                    return (idDelta[i] + ch) % 65536;
                } else {
                    // The offset counts bytes from idRangeOffset[i] itself, and glyphIndexArray
                    // starts segCount - i words after that entry. For example, segCount 3, i 1,
                    // offset 8 and a code 2 past startCode give 4 + 2 - 2 = index 4.
                    int glyphIndex = idRangeOffset[i] / 2 + (ch - startCode[i]) - (segCount - i);
                    if (glyphIndex < glyphIndexArray.length)
                        return glyphIndexArray[glyphIndex];
                }
            } else if (ch <= endCode[i])
                break;
        }

        return 0;
    }
        
    @Override
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.Load(BigEndianBinaryReader)")
    public void load(BigEndianBinaryReader reader) {
        int length = reader.readUInt16();
        language = reader.readUInt16() & 0xFFFF;

        // The stored value is twice the segment count.
        segCount = (reader.readUInt16() & 0xFFFF) / 2 & 0xFFFF;
        searchRange = reader.readUInt16() & 0xFFFF;
        entrySelector = reader.readUInt16() & 0xFFFF;
        rangeShift = reader.readUInt16() & 0xFFFF;

        endCode = new int[segCount];
        for (int i = 0; i < endCode.length; i++)
            endCode[i] = reader.readUInt16() & 0xFFFF;

        // Skips the 16-bit word that lies between the endCode and startCode arrays.
        reader.readUInt16();
        startCode = new int[segCount];
        idDelta = new int[segCount];
        idRangeOffset = new int[segCount];
        
        for (int i = 0; i < startCode.length; i++)
            startCode[i] = reader.readUInt16() & 0xFFFF;
        
        for (int i = 0; i < idDelta.length; i++)
            idDelta[i] = reader.readUInt16() & 0xFFFF;
    
        for (int i = 0; i < idRangeOffset.length; i++)
            idRangeOffset[i] = reader.readUInt16() & 0xFFFF;

        // The fixed header and reserved word take 16 bytes and the four segment arrays take 8
        // bytes per segment; the rest is glyph ids. For example, length 56 with segCount 4 leaves
        // (56 - 48) / 2 = 4 entries.
        int glyphIndexArrayCount = ((length & 0xFFFF) - (8 * segCount + 16)) / 2;
        glyphIndexArray = new int[glyphIndexArrayCount];
        for (int i = 0; i < glyphIndexArrayCount; i++) {
            glyphIndexArray[i] = reader.readUInt16() & 0xFFFF;
        }

        super.load(reader);
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.MapCode(ushort,ushort)")
    void MapCode(int code, int glyphIndex) {
        if (!codeToGid.containsKey(Integer.valueOf((int) code)))
            codeToGid.addItem(Integer.valueOf((int) code), Integer.valueOf(glyphIndex));
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.Save(BigEndianBinaryWriter)")
    public void save(BigEndianBinaryWriter bw) {
        bw.writeUInt16((4));
        // The length is computed the same way load derives the glyph array size, so a table
        // written here reads back with the same array counts.
        bw.writeUInt16((16 + getSegCount() * 8 + glyphIndexArray.length * 2));
        bw.writeUInt16((language));
        bw.writeUInt16((getSegCount() * 2));
        bw.writeUInt16((searchRange));
        bw.writeUInt16((entrySelector));
        bw.writeUInt16((rangeShift));
        WriteInt16Array(endCode, bw);
        bw.writeUInt16((0));
        WriteInt16Array(startCode, bw);
        WriteInt16Array(idDelta, bw);
        WriteInt16Array(idRangeOffset, bw);
        WriteInt16Array(glyphIndexArray, bw);
    }        

	

    @ApiType
    @DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.Subset(SortedIntegerList)")
    public final void subset(SortedIntegerList charCodes) {
    	// The list must end with code 0xFFFF mapped to glyph 0; otherwise NotSupportedException2
    	// is thrown before any field changes.
    	int missingGlyphCharCode = charCodes.get(charCodes.size() - 1);

        if (missingGlyphCharCode != 0xffff)
            throw new NotSupportedException2(
                    "Last character is supposed to be the 0xffff (the missing character).");
        if (TypeCast.cast(charCodes.getObject(charCodes.size() - 1), int.class).intValue() != 0)
            throw new NotSupportedException2("Glyph index for the missing character is expected to be zero.");

        segCount = charCodes.size() & 0xFFFF;
        // For segCount 5, highestOneBit gives 4, so searchRange is 8, entrySelector is 2 and
        // rangeShift is 10 - 8 = 2.
        searchRange = 2 * Integer.highestOneBit(segCount);
        entrySelector = Integer.numberOfTrailingZeros(Integer.highestOneBit(segCount));
        rangeShift = 2 * segCount - searchRange;

        endCode = new int[segCount];
        startCode = new int[segCount];
        idDelta = new int[segCount];
        idRangeOffset = new int[segCount];
        glyphIndexArray = new int[0];

        // Each code becomes a one-code segment whose delta is newGid - code, so getGlyphIndex's
        // delta path returns newGid. Because idRangeOffset stays 0 and glyphIndexArray is empty,
        // the array path is never used.
        for (int i = 0; i < charCodes.size(); i++) {
            int charCode = charCodes.get(i);
            int newGid = TypeCast.cast(charCodes.getObject(i), int.class).intValue();
            endCode[i] = charCode;
            startCode[i] = charCode;            
            idDelta[i] = newGid - charCode;
        }
    }
    
	@Internal2
    @Static
    @DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat4Table.WriteInt16Array(int[],BigEndianBinaryWriter)")
	private static void WriteInt16Array(int[] array, BigEndianBinaryWriter bw) {
    	
    	// Writes each int as one 16-bit word, in array order.
    	for ( int aByte: array)
  			bw.writeUInt16((aByte));
  
    }
}
