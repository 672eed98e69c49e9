/*
 * Parses, trims and re-serializes a table with a fixed header of nine fields. For the 2.0 layout
 * the header is followed by one name index per glyph and a list of length-prefixed names. The
 * constructor reads the header and, depending on the raw version word, stops (1.0 and 3.0), reads
 * the index and name sections (2.0) or throws. subset zeroes the four memory fields and, for 2.0
 * data, rebuilds the indexes and names for a new glyph order; write then emits the same layout the
 * constructor reads. The constructor, subset and write all throw for any other version, including
 * VERSION_25.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.common.PixelFunction;
import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(
        value = "T:Aspose.Html.Font.TrueType.PostScript")
class PostScript extends BetaSemicolonEntityName {
    /**
     * Holds one unsigned 16-bit name index per glyph. Values from 258 to 32767 point into names at
     * offset index minus 258, and subset copies all other values through unchanged.
     */
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.GlyphNameIndexes")
    int[] glyphNameIndexes;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.IsFixedPitch")
    int isFixedPitch;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.ItalicAngle")
    int italicAngle;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.MaxMemType1")
    int maxMemType1;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.MaxMemType42")
    int maxMemType42;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.MinMemType1")
    int minMemType1;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.MinMemType42")
    int minMemType42;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.Names")
    List2<String> names;
    /**
     * For 2.0 data, the constructor and subset both keep this equal to the length of
     * glyphNameIndexes, because write emits it as the count ahead of the indexes.
     */
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.NumberOfGlyphs")
    int numberOfGlyphs;
    /**
     * Name indexes below this value have no entry in names. subsetVersion20Fields uses the same
     * value as the literal 258.
     */
    @Documented
    @Internal2
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.StandardMacintoshGlyphCount")
    private static final int STANDARD_MACINTOSH_GLYPH_COUNT = 258;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.UnderlinePosition")
    short underlinePosition;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.UnderlineThickness")
    short underlineThickness;
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.Version")
    int version;
    /**
     * Compared directly to the signed int read for version, so a switch case matches only this
     * exact word.
     */
    @Documented
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.Version10")
    static final int VERSION_10 = 65536;
    @Documented
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.Version20")
    static final int VERSION_20 = 131072;
    @Documented
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.Version25")
    static final int VERSION_25 = 151552;
    @Documented
    @ApiType
    @DocReference(
            value = "F:Aspose.Html.Font.TrueType.PostScript.Version30")
    static final int VERSION_30 = 196608;

    @ApiType
    @DocReference(
            value = "M:Aspose.Html.Font.TrueType.PostScript.#ctor(BigEndianBinaryReader)")
    PostScript(BigEndianBinaryReader bigEndianBinaryReader) {
        this.version = bigEndianBinaryReader.readInt32();
        this.italicAngle = bigEndianBinaryReader.readInt32();
        this.underlinePosition = bigEndianBinaryReader.readInt16();
        this.underlineThickness = bigEndianBinaryReader.readInt16();
        this.isFixedPitch = bigEndianBinaryReader.readInt32();
        this.minMemType42 = bigEndianBinaryReader.readInt32();
        this.maxMemType42 = bigEndianBinaryReader.readInt32();
        this.minMemType1 = bigEndianBinaryReader.readInt32();
        this.maxMemType1 = bigEndianBinaryReader.readInt32();
        // Versions 1.0 and 3.0 leave glyphNameIndexes and names null; subset and write touch them
        // only in the 2.0 case.
        switch (this.version) {
            case VERSION_10:
            case VERSION_30:
                return;
            case VERSION_20:
                this.numberOfGlyphs = bigEndianBinaryReader.readUInt16() & 65535;
                this.glyphNameIndexes = new int[this.numberOfGlyphs];
                int maxNameIndex = 0;
                for (int index = 0; index < this.glyphNameIndexes.length; index++) {
                    int nameIndex = bigEndianBinaryReader.readUInt16();
                    this.glyphNameIndexes[index] = nameIndex & 65535;
                    // Indexes above 32767 are kept in the array but ignored when sizing the name
                    // list.
                    if ((nameIndex & 65535) <= 32767) {
                        maxNameIndex = MathHelper.max(nameIndex & 65535, maxNameIndex);
                    }
                }
                // Only indexes beyond the standard Macintosh glyph set have stored names.
                int nameCount = (maxNameIndex - STANDARD_MACINTOSH_GLYPH_COUNT) + 1;
                // The count covers every index from 258 up to the largest one seen. For example, a
                // maximum of 260 reads 3 names, while a maximum below 258 gives a negative count
                // that is clamped to zero.
                if (nameCount < 0) {
                    nameCount = 0;
                }
                this.names = new List2<>(nameCount);
                for (int index = 0; index < nameCount; index++) {
                    // Names are read in index order, so names[k] is the name for index 258 + k.
                    this.names.addItem(readPascalString(bigEndianBinaryReader));
                }
                return;
            default:
                throw new NotSupportedException2("Unexpected PostScript table version.");
        }
    }

    @Internal2
    @Static
    @DocReference(
            value = "M:Aspose.Html.Font.TrueType.PostScript.ReadPascalString(BigEndianBinaryReader)")
    private static String readPascalString(BigEndianBinaryReader bigEndianBinaryReader) {
        // A single length byte, masked to the range 0 to 255, gives how many of the following
        // bytes to decode as the name.
        return Encoding2.getEncoding().decode(bigEndianBinaryReader.readBytes(bigEndianBinaryReader.readByte() & 255));
    }

    @ApiType
    @DocReference(
            value = "M:Aspose.Html.Font.TrueType.PostScript.Subset(SortedIntegerList)")
    final void subset(PixelFunction pixelFunction) {
        // The memory fields are cleared before the version check, so even a call that then throws
        // leaves them zeroed.
        this.minMemType42 = 0;
        this.maxMemType42 = 0;
        this.minMemType1 = 0;
        this.maxMemType1 = 0;
        switch (this.version) {
            case VERSION_10:
            case VERSION_30:
                return;
            case VERSION_20:
                subsetVersion20Fields(pixelFunction);
                return;
            default:
                throw new NotSupportedException2("Unexpected PostScript table version.");
        }
    }

    @Internal2
    @DocReference(
            value = "M:Aspose.Html.Font.TrueType.PostScript.SubsetVersion20Fields(SortedIntegerList)")
    private void subsetVersion20Fields(PixelFunction pixelFunction) {
        // Each entry maps an old glyph (getIndex) to a new position (getValue), and the position
        // must be below size(). Positions that no entry covers keep index 0.
        int[] newIndexes = new int[pixelFunction.size()];
        List2 newNames = new List2();
        for (int i = 0; i < pixelFunction.size(); i++) {
            int index = pixelFunction.getIndex(i);
            int intValue = ((Integer) TypeCast.cast(pixelFunction.getValue(i), Integer.TYPE)).intValue();
            // The old glyph must lie within glyphNameIndexes, that is, below the glyph count read
            // from the table.
            int nameIndex = this.glyphNameIndexes[index];
            if (nameIndex < 258 || nameIndex > 32767) {
                newIndexes[intValue] = nameIndex & 65535;
            } else {
                // Stored names are appended in iteration order and renumbered from 258. For
                // example, if the first stored name met has old index 260, it is copied from
                // names[2] and the glyph gets index 258. A name used by two glyphs is appended
                // twice.
                newNames.addItem((String) this.names.get_Item(nameIndex - 258));
                newIndexes[intValue] = ((newNames.size() - 1) + 258) & 65535;
            }
        }
        // Replacing the count, the index array and the name list together keeps them consistent
        // for write.
        this.numberOfGlyphs = pixelFunction.size() & 65535;
        this.glyphNameIndexes = newIndexes;
        this.names = newNames;
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(
            value = "M:Aspose.Html.Font.TrueType.PostScript.Write(BigEndianBinaryWriter)")
    void write(BigEndianBinaryWriter bigEndianBinaryWriter) {
        bigEndianBinaryWriter.writeInt32(this.version);
        bigEndianBinaryWriter.writeInt32(this.italicAngle);
        bigEndianBinaryWriter.writeInt16(this.underlinePosition);
        bigEndianBinaryWriter.writeInt16(this.underlineThickness);
        bigEndianBinaryWriter.writeInt32(this.isFixedPitch);
        bigEndianBinaryWriter.writeInt32(this.minMemType42);
        bigEndianBinaryWriter.writeInt32(this.maxMemType42);
        bigEndianBinaryWriter.writeInt32(this.minMemType1);
        bigEndianBinaryWriter.writeInt32(this.maxMemType1);
        switch (this.version) {
            case VERSION_10:
            case VERSION_30:
                return;
            case VERSION_20:
                // The count and the indexes are written as unsigned 16-bit values and the names in
                // list order, matching what the constructor reads back.
                bigEndianBinaryWriter.writeUInt16(this.numberOfGlyphs);
                for (int i : this.glyphNameIndexes) {
                    bigEndianBinaryWriter.writeUInt16(i);
                }
                for (int index = 0; index < this.names.size(); index++) {
                    writePascalString(this.names.get_Item(index), bigEndianBinaryWriter);
                }
                return;
            default:
                throw new NotSupportedException2("Unexpected PostScript table version.");
        }
    }

    @Internal2
    @Static
    @DocReference(
            value = "M:Aspose.Html.Font.TrueType.PostScript.WritePascalString(string,BigEndianBinaryWriter)")
    private static void writePascalString(String str, BigEndianBinaryWriter bigEndianBinaryWriter) {
        // This checks the character count. The length byte written below is the encoded byte
        // count, so it matches what readPascalString consumes.
        if (str.length() > 255) {
            throw new NotSupportedException2("The PostScript glyph name is too long.");
        }
        byte[] encode = Encoding2.getEncoding().encode(str);
        // The cast keeps the low 8 bits. For example, a length of 200 becomes -56 here and reads
        // back as 200 after the & 255 mask.
        bigEndianBinaryWriter.writeByte((byte) encode.length);
        bigEndianBinaryWriter.write(encode, 0, encode.length);
    }
}
