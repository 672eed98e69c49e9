/*
 * Parses the TrueType kerning table from a big-endian reader into one KerningTable per sub-table,
 * then on request expands each table's glyph-index pairs into character pairs through the font's
 * glyph collection. The constructor drives all parsing: it reads the table header, then each
 * sub-table's header, coverage word and pair data in strict stream order, so every step must
 * consume exactly its own bytes for the next one to start in the right place. Character lookups
 * return nothing until initKerningTableLazy has run, because the character dictionary is only
 * filled there. PairIndex and PairChar are value-like keys that are copied on each lookup.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Nullable2;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.BitArray2;
import com.belvovio.merger.internal.c.a.pd.internal.glyphs.GlyphCollection;
import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.BitConverter2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CloneableStruct;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.UInt16Helper;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Object2;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

import java.util.Iterator;

/**
 * Holds the parsed sub-tables and the glyph collection needed later to map glyph indices to
 * characters.
 */
@DocReference(value = "T:Aspose.Html.Font.TrueType.FontKerning")
@ApiType
public class FontKerning {
    /**
     * Taken from the font at construction and used only when character pairs are expanded, so the
     * font's glyphs must be loaded before this object is built.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.glyphHashtable")
    private final GlyphCollection glyphHashtable;
    /**
     * Filled in stream order by addKerningSubTable, one entry per sub-table that parsed without
     * error.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.kerningTables")
    private IGenericList<KerningTable> kerningTables;

    /**
     * Returns the live list itself, so callers see tables appended during construction and
     * character pairs added later.
     */
    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTables")
    final IGenericList<KerningTable> getKerningTables() {
        return kerningTables;
    }

    /**
     * The reader must be positioned at the start of the kerning table; it is left just past the
     * last sub-table read.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.#ctor(BigEndianBinaryReader,TTFont)")
    FontKerning(BigEndianBinaryReader reader, TrueTypeFont font) {
        // Captured first, before any reading, so the glyph source is fixed even if parsing later
        // throws.
        this.glyphHashtable = font.getGlyphs();
        this.kerningTables = new List<KerningTable>();
        // The two header words are read in file order: version, then the sub-table count.
        this.version = reader.readUInt16();
        this.nTables = reader.readUInt16();
        // The count is masked to 0..65535 so it is treated as unsigned; a count of zero leaves
        // kerningTables empty.
        for (int i = 0; i < ((int) this.nTables & 65535); i++) {
            this.addKerningSubTable(reader);
        }
    }

    /**
     * Stored only; nothing in this class branches on it.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.version")
    private int version;
    /**
     * Unsigned 16-bit sub-table count, kept as int and masked where it is used as a loop bound.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.nTables")
    private int nTables;


    /**
     * Reads one sub-table and appends it; an exception from applyPairs stops before the add, so a
     * bad table never enters the list.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.AddKerningSubTable(BigEndianBinaryReader)")
    private void addKerningSubTable(BigEndianBinaryReader reader) {
        final KerningTable table = new KerningTable();
        // The 6-byte sub-table header is read as three words in this fixed order; applyPairs
        // relies on exactly these 6 bytes being consumed.
        table.setSubTableVersion(reader.readUInt16());
        table.setSubTableLength(reader.readUInt16());
        table.setSubTableCoverage(reader.readUInt16());
        // The coverage word becomes the bytes behind a BitArray2, so each coverage field can be
        // read by bit position.
        final byte[] bytes = getBytesUInt16(table.getSubTableCoverage());
        this.applyCoverage(table, new BitArray2(bytes));
        // Must come after applyCoverage, because the format it switches on is set there.
        this.applyPairs(table, reader);
        this.kerningTables.addItem(table);
    }

    /**
     * Splits the coverage bits into fields: positions 0 to 3 as single flags, 4 to 7 as the
     * reserved group and 8 to 15 as the format number.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.ApplyCoverage(KerningTable,BitArray)")
    private void applyCoverage(KerningTable table, BitArray2 bitArray) {
        // Each flag is read straight from its bit position, with no dependence on the other
        // fields.
        table.setCoverageHorizontal(bitArray.get(0));
        table.setCoverageMinimum(bitArray.get(1));
        table.setCoverageCrossStream(bitArray.get(2));
        table.setCoverageOverride(bitArray.get(3));
        // Static helper called through the instance's context; the four bits are copied into a new
        // array per table.
        table.setCoverageReserved1(extractCoverageReserved1(bitArray));
        // The format must be set before applyPairs runs, which switches on it.
        table.setCoverageFormat(this.extractCoverageFormat(bitArray));
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.ApplyPairs(KerningTable,BigEndianBinaryReader)")
    private void applyPairs(KerningTable table, BigEndianBinaryReader reader) {
        // Format 2 pair data is skipped by the sub-table length. Format 0 fills kerningIndexPairs
        // from the reader.
        switch (table.getCoverageFormat()) {
            case 2:
                // The 6-byte sub-table header has been read already; skip the rest word by word.
                for (int i = 6; i + 1 < (table.getSubTableLength() & 65535); i += 2) {
                    reader.readUInt16();
                }
                break;
            case 0:
                // Format 0 header: four words (8 bytes) precede the pair entries, and only nPairs
                // is read back in this file.
                table.setNPairs(reader.readUInt16());
                table.setSearchRange(reader.readUInt16());
                table.setEntrySelector(reader.readUInt16());
                table.setRangeShift(reader.readUInt16());
                // Reads nPairs entries of 6 bytes each, so the reader ends just past this
                // sub-table's pair data.
                table.fillPairs(reader);
                break;
            // Any other format aborts the whole constructor, since the exception is not caught in
            // addKerningSubTable or the loop that calls it.
            default:
                throw new ArgumentException2(StringHelper.concat(new String[]{"Only formats 0 and 2 have been defined: ",
                        ByteHelper.toStringValue(table.getCoverageFormat())}));
        }
    }

    /**
     * Returns a signed byte, so a format byte of 128 or more comes back negative and falls to the
     * default branch of applyPairs.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.ExtractCoverageFormat(BitArray)")
    private byte extractCoverageFormat(BitArray2 bitArray) {
        // Bits 8..15 of the coverage word hold the sub-table format.
        final BitArray2 coverageFormatBitArray = new BitArray2(8);
        // Bit i of the coverage word moves to bit i-8 of the new array; for a format-0 table all
        // eight bits are clear and the result is 0.
        for (int i = 8; i < 16; i++) {
            coverageFormatBitArray.set(i - 8, bitArray.get(i));
        }
        // The eight bits are packed by copyTo into this one-byte buffer, whose single element is
        // the format number.
        final byte[] bytes1 = new byte[1];
        coverageFormatBitArray.copyTo(ArrayUtil.wrap(bytes1), 0);
        return bytes1[0];
    }

    /**
     * Returns bit positions 4 to 7 as a fresh four-element array, index 0 being bit 4.
     */
    @Internal2
    @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.ExtractCoverageReserved1(BitArray)")
    private boolean[] extractCoverageReserved1(BitArray2 bitArray) {
        boolean[] bits = new boolean[4];
        for (int i = 4; i < 8; i++) {
            bits[i - 4] = bitArray.get(i);
        }
        return bits;
    }

    /**
     * Shift binds tighter than &, and subtraction tighter than shift, so the mask is 1 << (nBit -
     * 1); for value 5 and nBit 3 the mask is 4 and 5 & 4 is nonzero, giving true.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.GetBit(byte,int)")
    public static boolean getBit(byte value, int nBit) {
        // Bits are numbered from 1.
        return (value & 0xff & 1 << nBit - 1) != 0;
    }

    /**
     * Thin wrapper used by addKerningSubTable to turn the coverage word into the bytes that back
     * its BitArray2.
     */
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.GetBytesUInt16(ushort)")
    public static byte[] getBytesUInt16(int value) {
        return BitConverter2.getBytes(value);
    }

    /**
     * Expands every sub-table against the stored glyph collection; until this runs,
     * getKerningForPairByChar finds nothing in any table.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.InitKerningTableLazy()")
    final void initKerningTableLazy() {
        Iterator iterator = this.kerningTables.iterator();
        try {
            while (iterator.hasNext()) {
                ((KerningTable) iterator.next()).initKerningTableLazy(this.glyphHashtable);
            }
        } finally {
            // The iterator is disposed in finally only when it implements Disposable, so an
            // exception from one table still releases it.
            if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * One parsed sub-table: header words, coverage fields, the glyph-index pairs read from the
     * stream and the character pairs derived from them.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.Font.TrueType.FontKerning.KerningTable")
    public static class KerningTable {

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.CoverageCrossStream")
        public final boolean getCoverageCrossStream() {
            return coverageCrossStream;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.CoverageCrossStream")
        final void setCoverageCrossStream(boolean value) {
            coverageCrossStream = value;
        }

        @Internal2
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.KerningTable.coverageCrossStream")
        private boolean coverageCrossStream;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.CoverageFormat")
        public final byte getCoverageFormat() {
            return coverageFormat;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.CoverageFormat")
        final void setCoverageFormat(byte value) {
            coverageFormat = value;
        }

        /**
         * Sub-table format from coverage bits 8 to 15; applyPairs accepts only 0 and 2.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.KerningTable.coverageFormat")
        private byte coverageFormat;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.CoverageHorizontal")
        public final boolean getCoverageHorizontal() {
            return coverageHorizontal;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.CoverageHorizontal")
        final void setCoverageHorizontal(boolean value) {
            coverageHorizontal = value;
        }

        @Internal2
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.KerningTable.coverageHorizontal")
        private boolean coverageHorizontal;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.CoverageMinimum")
        public final boolean getCoverageMinimum() {
            return coverageMinimum;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.CoverageMinimum")
        final void setCoverageMinimum(boolean value) {
            coverageMinimum = value;
        }

        @Internal2
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.KerningTable.coverageMinimum")
        private boolean coverageMinimum;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.CoverageOverride")
        public final boolean getCoverageOverride() {
            return coverageOverride;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.CoverageOverride")
        final void setCoverageOverride(boolean value) {
            coverageOverride = value;
        }

        @Internal2
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.KerningTable.coverageOverride")
        private boolean coverageOverride;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.CoverageReserved1")
        public final boolean[] getCoverageReserved1() {
            return coverageReserved1;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.CoverageReserved1")
        final void setCoverageReserved1(boolean[] value) {
            coverageReserved1 = value;
        }

        /**
         * Four reserved coverage bits, index 0 holding bit 4; stays null if the table is never
         * passed through applyCoverage.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.KerningTable.coverageReserved1")
        private boolean[] coverageReserved1;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.EntrySelector")
        public final int getEntrySelector() {
            return entrySelector;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.EntrySelector")
        final void setEntrySelector(int value) {
            entrySelector = value;
        }

        @Internal2
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.KerningTable.entrySelector")
        private int entrySelector;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.KerningCharPairs")
        public final GenericDictionary<PairChar, Short> getKerningCharPairs() {
            return kerningCharPairs;
        }

        /**
         * Empty until initKerningTableLazy runs; that method uses its emptiness as the sign that
         * expansion has not happened yet.
         */
        @Internal2
        @Constant
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.KerningTable.kerningCharPairs")
        private final GenericDictionary<PairChar, Short> kerningCharPairs;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.KerningIndexPairs")
        public final GenericDictionary<PairIndex, Short> getKerningIndexPairs() {
            return kerningIndexPairs;
        }

        /**
         * Keyed by (left glyph index, right glyph index); filled only for format-0 tables, so a
         * format-2 table keeps it empty.
         */
        @Internal2
        @Constant
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.KerningTable.kerningIndexPairs")
        private final GenericDictionary<PairIndex, Short> kerningIndexPairs = new Dictionary2<PairIndex, Short>();

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.NPairs")
        public final int getNPairs() {
            return nPairs;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.NPairs")
        final void setNPairs(int value) {
            nPairs = value;
        }

        /**
         * Unsigned 16-bit count stored as int; fillPairs masks it to 0..65535 before looping.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.KerningTable.nPairs")
        private int nPairs;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.RangeShift")
        public final int getRangeShift() {
            return rangeShift;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.RangeShift")
        final void setRangeShift(int value) {
            rangeShift = value;
        }

        @Internal2
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.KerningTable.rangeShift")
        private int rangeShift;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.SearchRange")
        public final int getSearchRange() {
            return searchRange;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.SearchRange")
        final void setSearchRange(int value) {
            searchRange = value;
        }

        @Internal2
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.KerningTable.searchRange")
        private int searchRange;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.SubTableCoverage")
        public final int getSubTableCoverage() {
            return subTableCoverage;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.SubTableCoverage")
        final void setSubTableCoverage(int value) {
            subTableCoverage = value;
        }

        /**
         * Raw 16-bit coverage word; the decoded flags and format are stored separately by
         * applyCoverage.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.KerningTable.subTableCoverage")
        private int subTableCoverage;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.SubTableLength")
        public final int getSubTableLength() {
            return subTableLength;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.SubTableLength")
        final void setSubTableLength(int value) {
            subTableLength = value;
        }

        /**
         * Byte length of the whole sub-table including its 6-byte header; format-2 skipping relies
         * on it.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.KerningTable.subTableLength")
        private int subTableLength;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.SubTableVersion")
        public final int getSubTableVersion() {
            return subTableVersion;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.KerningTable.SubTableVersion")
        final void setSubTableVersion(int value) {
            subTableVersion = value;
        }

        @Internal2
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.KerningTable.subTableVersion")
        private int subTableVersion;

        /**
         * Setters are package-private, so outside code can read a table but only the parser fills
         * it.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.KerningTable.#ctor()")
        public KerningTable() {
            this.kerningCharPairs = new Dictionary2<PairChar, Short>();
        }

        /**
         * setNPairs must be called first, because the loop count comes from it; each entry is two
         * unsigned words and one signed word.
         */
        @ApiType
        @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.KerningTable.FillPairs(BigEndianBinaryReader)")
        final void fillPairs(BigEndianBinaryReader reader) {
            for (int i = 0; i < ((int) this.getNPairs() & 65535); i++) {
                int l = reader.readUInt16();
                int r = reader.readUInt16();
                // The value is read signed, so a word with the top bit set becomes a negative
                // adjustment.
                short v = reader.readInt16();
                this.kerningIndexPairs.set_Item(new PairIndex(l, r), v);
            }
        }

        /**
         * Returns an empty Nullable2 when the pair is absent, including every call made before
         * initKerningTableLazy.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.KerningTable.GetKerningForPairByChar(char,char)")
        public final Nullable2<Short> getKerningForPairByChar(char left, char right) {
            FontKerning.PairChar val = new FontKerning.PairChar(left, right);
            // The key is checked first, then fetched, so the value-bearing Nullable2 is only built
            // for a present pair.
            if (this.kerningCharPairs.containsKey(val.copy())) {
                return new Nullable2<Short>(Short.class, this.kerningCharPairs.get_Item(val.copy()));
            } else {
                return new Nullable2<Short>(Short.class);
            }
        }

        /**
         * Same lookup as the char version but over the glyph-index pairs, which are available
         * right after parsing.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.KerningTable.GetKerningForPairByIndex(ushort,ushort)")
        public final Nullable2<Short> getKerningForPairByIndex(int left, int right) {
            FontKerning.PairIndex val = new FontKerning.PairIndex(left, right);
            if (this.kerningIndexPairs.containsKey(val.copy())) {
                return new Nullable2<Short>(Short.class, this.kerningIndexPairs.get_Item(val.copy()));
            } else {
                return new Nullable2<Short>(Short.class);
            }
        }

        /**
         * Expansion runs only while kerningCharPairs is empty; if the index pairs map to no
         * characters it stays empty and later calls repeat the work.
         */
        @ApiType
        @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.KerningTable.InitKerningTableLazy(ITTGlyphHashtable)")
        final void initKerningTableLazy(GlyphCollection glyphHashtable) {
            // Expands glyph-index pairs into character pairs once.
            if (this.kerningCharPairs.getKeys().size() == 0) {
                Iterator iterator = this.kerningIndexPairs.iterator();
                try {
                    while (iterator.hasNext()) {
                        KeyValuePair pair = (KeyValuePair) iterator.next();
                        int left = ((PairIndex) pair.getKey()).getLeft();
                        int right = ((PairIndex) pair.getKey()).getRight();
                        // Both indices are masked to 0..65535 before lookup, matching how they
                        // were read as unsigned words.
                        IGenericList leftCharacters = glyphHashtable.getCharacters(left & 65535);
                        IGenericList rightCharacters = glyphHashtable.getCharacters(right & 65535);
                        // Forms the cross product: a glyph pair (5, 7) with glyph 5 mapped to 'A'
                        // and 'a' and glyph 7 to 'V' yields ('A','V') and ('a','V') with the same
                        // value.
                        Iterator leftIterator = leftCharacters.iterator();
                        try {
                            while (leftIterator.hasNext()) {
                                char lc = TypeCast.castTo(leftIterator.next(), char.class).charValue();
                                // A new right iterator is taken for each left character, because
                                // the previous one is exhausted and disposed.
                                Iterator rightIterator = rightCharacters.iterator();
                                try {
                                    while (rightIterator.hasNext()) {
                                        char rc = TypeCast.castTo(rightIterator.next(), char.class).charValue();
                                        ((GenericDictionary) this.kerningCharPairs).addItem((Object) new PairChar(lc, rc), pair.getValue());
                                    }
                                } finally {
                                    // Each of the three nested iterators is disposed in its own
                                    // finally, so an exception inside the inner loop releases all
                                    // three.
                                    if (TypeCast.isInstanceOf(rightIterator, Disposable.class)) {
                                        ((Disposable) rightIterator).dispose();
                                    }
                                }
                            }
                        } finally {
                            if (TypeCast.isInstanceOf(leftIterator, Disposable.class)) {
                                ((Disposable) leftIterator).dispose();
                            }
                        }
                    }
                } finally {
                    if (TypeCast.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }
        }
    }

    /**
     * Key of glyph indices for kerningIndexPairs; equality and hash use both indices, so lookups
     * work on copies.
     */
    @Serializable2
    @ApiType
    @DocReference(value = "T:Aspose.Html.Font.TrueType.FontKerning.PairIndex")
    static class PairIndex extends Object2 implements CloneableStruct<PairIndex> {
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.PairIndex.Left")
        public final int getLeft() {
            return this.left;
        }

        @Internal2
        @Constant
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.PairIndex.left")
        private int left = (int) 0;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.PairIndex.Right")
        public final int getRight() {
            return this.right;
        }

        @Internal2
        @Constant
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.PairIndex.right")
        private int right = (int) 0;

        /**
         * Used by copy to create an empty target that copyTo then fills.
         */
        public PairIndex() {
            this.left = 0;
            this.right = 0;
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.PairIndex.#ctor(ushort,ushort)")
        public PairIndex(int left, int right) {
            super();
            this.left = left;
            this.right = right;
        }

        /**
         * Compares fields directly; a null other throws, while equals checks for null first.
         */
        @Exported
        @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.PairIndex.Equals(PairIndex)")
        public final boolean equalsPair(PairIndex other) {
            return (this.left == other.left) && (this.right == other.right);
        }

        /**
         * Returns false for null or any non-PairIndex object before comparing fields.
         */
        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.PairIndex.Equals(object)")
        public boolean equals(Object obj) {
            if (ObjectExtensions2.referenceEquals(null, obj)) {
                return false;
            }
            // The argument is copied before comparison, so the caller's object is never touched.
            return (TypeCast.isInstanceOf(obj, PairIndex.class)) && this.equalsPair(TypeCast.castTo(obj, PairIndex.class).copy());
        }

        /**
         * Kept consistent with equals: both use only left and right.
         */
        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.PairIndex.GetHashCode()")
        public int hashCode() {
            // Multiplication binds tighter than XOR, so the left hash is scaled by 397 before the
            // right is mixed in; swapping the two indices therefore generally gives a different
            // hash.
            return (UInt16Helper.getHashCode(this.left)) * 397 ^ UInt16Helper.getHashCode(this.right);
        }

        public void copyTo(PairIndex target) {
            target.left = this.left;
            target.right = this.right;
        }

        /**
         * Builds a fresh instance with the same indices; dictionary lookups pass copies so the
         * stored key and the probe are distinct objects.
         */
        public PairIndex copy() {
            PairIndex dest = new PairIndex();
            this.copyTo(dest);
            return dest;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        /**
         * Calls equalsPair on first, so a null first throws.
         */
        public static boolean areEqual(PairIndex first, PairIndex second) {
            return first.equalsPair(second);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        /**
         * The cast throws if o is not a PairIndex.
         */
        @Override
        public void CloneTo(Object o) {
            this.copyTo((PairIndex) o);
        }
    }

    /**
     * Key of characters for kerningCharPairs, built in initKerningTableLazy and in
     * getKerningForPairByChar; it mirrors PairIndex field for field.
     */
    @Serializable2
    @ApiType
    @DocReference(value = "T:Aspose.Html.Font.TrueType.FontKerning.PairChar")
    static class PairChar extends Object2 implements CloneableStruct<PairChar> {
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.PairChar.Left")
        public final char getLeft() {
            return this.left;
        }

        @Internal2
        @Constant
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.PairChar.left")
        private char left = (char) 0;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.Font.TrueType.FontKerning.PairChar.Right")
        public final char getRight() {
            return this.right;
        }

        @Internal2
        @Constant
        @DocReference(value = "F:Aspose.Html.Font.TrueType.FontKerning.PairChar.right")
        private char right = (char) 0;

        /**
         * Starts both characters at zero so copy can overwrite them through copyTo.
         */
        public PairChar() {
            this.left = '\0';
            this.right = '\0';
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.PairChar.#ctor(char,char)")
        public PairChar(char left, char right) {
            super();
            this.left = left;
            this.right = right;
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.PairChar.Equals(PairChar)")
        public final boolean equalsPair(PairChar other) {
            return (this.left == other.left) && (this.right == other.right);
        }

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.PairChar.Equals(object)")
        public boolean equals(Object obj) {
            if (ObjectExtensions2.referenceEquals(null, obj)) {
                return false;
            }
            // Rejects any non-PairChar, including a PairIndex holding the same numbers, so the two
            // key kinds never compare equal.
            return (TypeCast.isInstanceOf(obj, PairChar.class)) && this.equalsPair(TypeCast.castTo(obj, PairChar.class).copy());
        }

        @Override
        @ApiOverride
        @Exported
        @DocReference(value = "M:Aspose.Html.Font.TrueType.FontKerning.PairChar.GetHashCode()")
        public int hashCode() {
            // Same 397-multiply-then-XOR scheme as PairIndex, so ('A','V') and ('V','A') generally
            // hash apart.
            return (CharUtil.getHashCode(this.left)) * 397 ^ CharUtil.getHashCode(this.right);
        }

        public void copyTo(PairChar target) {
            target.left = this.left;
            target.right = this.right;
        }

        /**
         * Creates the empty instance first and then copies both characters into it.
         */
        public PairChar copy() {
            PairChar dest = new PairChar();
            this.copyTo(dest);
            return dest;
        }

        @Override
        public Object clone() {
            return this.copy();
        }

        /**
         * No null check: a null first throws, a null second throws inside equalsPair.
         */
        public static boolean areEqual(PairChar first, PairChar second) {
            return first.equalsPair(second);
        }

        @Override
        public Object Clone() {
            return this.copy();
        }

        /**
         * Casts o unchecked, so a non-PairChar argument throws a ClassCastException.
         */
        @Override
        public void CloneTo(Object o) {
            this.copyTo((PairChar) o);
        }
    }
}
