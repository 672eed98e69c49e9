/*
 * Maps character codes to glyph indices for a TrueType cmap subtable that mixes single-byte codes
 * and two-byte codes. load reads 256 sub-header keys, one SubHeader per distinct key, and the
 * shared glyph index array, and records stream offsets so that each sub-header's range offset can
 * be turned into an array index. getGlyphIndex uses a code's first byte to pick a sub-header and
 * its other byte to index that sub-header's slice of the array. buildGlyphs calls getGlyphIndex
 * for every 16-bit code and collects the hits with their metrics, so load must run before either.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cmapformats;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ObjectCreator;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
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
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IDictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BitConverter2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;

@DocReference(value = "T:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat2Table")
@ApiType
public class CMapFormat2Table extends CMapTable {
	
	/**
	 * One sub-header: the first byte value it covers, how many values follow, a delta added to
	 * nonzero results, the range offset, and the stream offset of the range-offset word, which the
	 * offset is measured from.
	 */
	@Serializable2
	@DocReference(value = "T:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat2Table.SubHeader")
	@Internal2
	private static class SubHeader extends ObjectBase {

		@Exported
	    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat2Table.SubHeader.IdDelta")
		public short idDelta;
		
		@Exported
	    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat2Table.SubHeader.EntryCount")
		public int entryCount;
		
		@Exported
	    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat2Table.SubHeader.FirstCode")
		public int firstCode;
		
		@Exported
	    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat2Table.SubHeader.IdRangeOffset")
		public int idRangeOffset;
		
		@Exported
	    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat2Table.SubHeader.Position")
		public long position;

		public void copyValuesTo(SubHeader targetObject){
			targetObject.entryCount = this.entryCount ;
			targetObject.firstCode = this.firstCode ;
			targetObject.idDelta = this.idDelta ;
			targetObject.idRangeOffset = this.idRangeOffset ;
			targetObject.position = this.position ;
		}
				
		public SubHeader copy() {
			SubHeader targetObject = new SubHeader();
			copyValuesTo(targetObject);
			return targetObject;
		}
		@Override
		public Object clone()
		{
			return this.copy();
		}
		private boolean matchesFields(SubHeader targetObject)
		{
			return ((targetObject.entryCount == this.entryCount)
			&& ((targetObject.firstCode == this.firstCode)
			&& ((targetObject.idDelta == this.idDelta)
			&& ((targetObject.idRangeOffset == this.idRangeOffset)
			&& (targetObject.position == this.position)))));
		}
		/**
		 * Null gives false and the same instance gives true; any other SubHeader is equal when all
		 * five fields match.
		 */
		@Override
		public boolean equals ( Object obj ) {
			if (ObjectExtensions2.referenceEquals(null, obj)) {
				return false;
			}
			
			if (ObjectExtensions2.referenceEquals(this, obj)) 
				return true; 
			
			else if (obj instanceof CMapFormat2Table.SubHeader)
				return this.matchesFields(((SubHeader)obj));
			
			return false; 
		}
		
		public static  boolean areEqual(SubHeader a, SubHeader b) {
			return a.equals(b);
		}
		
		public SubHeader() {
		}
@Override
public Object Clone() {
	return this.copy();
}

		@Override
		public void CloneTo(Object obj) {
			SubHeader targetObject = (SubHeader)obj;
			copyValuesTo(targetObject);
        }


	}
	
	/**
	 * One entry per possible first byte; the value divided by 8 selects the sub-header, and 0
	 * selects sub-header 0, the single-byte one.
	 */
	@Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat2Table.subHeaderKeys")
    private int[] subHeaderKeys = new int[256];

	@Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat2Table.subHeaders")
    private SubHeader[] subHeaders;

	@Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat2Table.glyphIndexArray")
    private int[] glyphIndexArray;
    
    /**
     * Stream offset of the first glyph index word; getGlyphIndex subtracts it to turn a
     * sub-header's absolute offset into an index into glyphIndexArray.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat2Table.indexArrayBegin")
    private long indexArrayBegin;
    
    static {
    	// Registers a factory so that TypeCast can create SubHeader instances, which load relies
    	// on through TypeCast.newInstance.
    	TypeCast.register(SubHeader.class, new ObjectCreator() {
			public SubHeader createSubHeader() {
    			return new SubHeader();
    		}
    		@Override
    		public Object create() {
    			return (Object)createSubHeader();
    		}
    	});
    }
	@Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat2Table.#ctor(ushort,ushort,TTTable)")
	public CMapFormat2Table(int platformID, int encodingID, TrueTypeTable table) {
		super(platformID, encodingID, table);
	}

	@Override
	@ApiType
	@ApiOverride
	@DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat2Table.BuildGlyphs(HorizontalMetrics)")
	public TTGlyphHashtable buildGlyphs(HorizontalMetrics hmtx)
    {
		TTGlyphHashtable glyphs = new TTGlyphHashtable(((CharMapTable) getCharMap()).getGlyphCount());
        // A char is always <= 0xFFFF, so this condition never ends the loop; the break below stops
        // it at 0xFFFF before ch++ wraps back to 0 and loops forever.
        for (char ch = (char) 0; ch <= 0xFFFF; ch++)
        {
            int glyphIndex = getGlyphIndex(ch);
            if (glyphIndex > 0)
            {
                HorizontalMetric metric = hmtx.getHMetric(glyphIndex).getMetric();
                TrueTypeGlyph glyph = new TrueTypeGlyph(ch, glyphIndex, metric.getAdvanceWidth() & 0xFFFF, metric.getLeftSideBearing());
                glyphs.add(glyph);

                if ((glyph.getOldGlyphIndex() == 0))
                    glyphs.setMissingGlyph((Glyph) glyph);
            }
            if (ch >= 0xFFFF)
                break;

        }
        return glyphs;

    }
	@Override
	@ApiOverride
	@Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat2Table.GetGlyphIndex(char)")
    public int getGlyphIndex(char ch)
    {
        // array[0] is treated as the byte that picks the sub-header. When the mapping is not
        // standard, getCharBytes supplies the bytes instead.
        byte[] array = BitConverter2.getBytes((short) ch);
        if (!isStandardMapping())
            array = getCharBytes(ch);

        byte lowByte = array[0];
        byte highByte = 0;
        int subHeaderIndex = 0;
        if (array.length > 1) {
            highByte = array[1];
            // If the key for this byte is 0, the code is treated as a single byte, and that same
            // byte becomes the index byte for sub-header 0.
            subHeaderIndex = (subHeaderKeys[lowByte & 0xFF] / 8);
            if (subHeaderIndex == 0)
                highByte = lowByte;
        } else
            highByte = lowByte;

        // Reads from a copy, so nothing done here can change the stored sub-header.
        SubHeader subHeader = subHeaders[subHeaderIndex].copy();
        if (((subHeader.firstCode & 0xFFFF) <= (highByte & 0xFF))
                && ((highByte & 0xFF) < ((subHeader.firstCode & 0xFFFF) + (subHeader.entryCount & 0xFFFF)))) {
            // Converts the range offset into an array slot. For example, with position 522,
            // idRangeOffset 10 and indexArrayBegin 530, (532 - 530) / 2 gives 1; for a byte of
            // 0x45 and firstCode 0x40 this adds 5, giving slot 6.
            int gi = glyphIndexArray[(int) ((subHeader.position + (subHeader.idRangeOffset & 0xFFFF)
                    - indexArrayBegin) / 2 + ((highByte & 0xFF) - (subHeader.firstCode & 0xFFFF)))] & 0xFFFF;
            // A zero entry means no glyph and is returned without change; only nonzero entries get
            // idDelta added, reduced modulo 65536.
            if (gi != 0) 
                return (gi + subHeader.idDelta) % 65536;
            else return gi;
        } else
            return 0;
    }
	
	@Override
	@ApiType
	@ApiOverride
	@DocReference(value = "M:Aspose.Html.Font.TrueType.CMapFormats.TTFCMapFormat2Table.Load(BigEndianBinaryReader)")
	public void load(BigEndianBinaryReader reader) {
		reader.readUInt16();//length
		reader.readUInt16();//language
		
		
		// Used only to count distinct keys, because each distinct key stands for one sub-header
		// that follows.
		IDictionary2<Integer, SubHeader> subHeaderList = new Dictionary2<Integer, CMapFormat2Table.SubHeader>();
		
		for (int i = 0; i < 256; i++) {
			subHeaderKeys[i] = reader.readUInt16() & 0xFFFF;
			if (!subHeaderList.containsKey(subHeaderKeys[i]))
				subHeaderList.addItem(subHeaderKeys[i], null);
		}
		
		// The array is sized to the number of distinct keys, and the loop below overwrites every
		// slot with a freshly read SubHeader.
		subHeaders = (SubHeader[]) ArrayUtil.copyArray(ArrayUtil.resize(TypeCast.newInstance(SubHeader.class), subHeaderList.size()));
		
		// Starts at the last stream offset as an upper bound; the loop lowers it to the smallest
		// range start of any sub-header, and raises indexArrayEnd to the largest range end.
		indexArrayBegin = reader.getStream().getLength() - 1;
		long indexArrayEnd = 0;

		for (int i = 0; i < subHeaders.length ; i++) {
			subHeaders[i] = new SubHeader();
			subHeaders[i].firstCode = (int) reader.readUInt16();
			subHeaders[i].entryCount = (int) reader.readUInt16();
			subHeaders[i].idDelta = reader.readInt16();
			subHeaders[i].idRangeOffset = (int) reader.readUInt16();
			// idRangeOffset counts from the idRangeOffset word itself, two bytes back.
			subHeaders[i].position = reader.getStream().getPosition() - 2;
			
			// This sub-header's slice runs from cur for entryCount words; e.g. position 522,
			// offset 10 and entryCount 3 cover bytes 532 to 538.
			long cur = subHeaders[i].position + (subHeaders[i].idRangeOffset & 0xFFFF);
			long end = cur + (subHeaders[i].entryCount & 0xFFFF) * 2;
			if (cur < indexArrayBegin)
				indexArrayBegin = cur;
			if (end > indexArrayEnd)
				indexArrayEnd = end;
		}
		// The array spans every sub-header's slice, so slices that overlap share their entries.
		glyphIndexArray = new int[(int)((indexArrayEnd - indexArrayBegin) / 2)];

		// Moves the stream to the lowest slice start, which the offsets computed above require
		// before the words are read.
		reader.getStream().seek(indexArrayBegin, 0);
		
		for (long i = 0; i < glyphIndexArray.length; i++) {
			glyphIndexArray[(int) i] = (int) reader.readUInt16();			
		}
		super.load(reader);
	}
}
