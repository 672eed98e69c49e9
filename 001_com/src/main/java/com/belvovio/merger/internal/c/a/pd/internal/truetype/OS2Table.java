/*
 * Reads a font's OS/2 metrics table from a big-endian stream in a single pass through the
 * constructor, storing each field without checking its value. The version, read first, decides how
 * many trailing fields are read. Version 0 stops after winDescent, version 1 adds the two
 * code-page ranges, and version 2 or higher adds five more fields. Fields past the stored version
 * are never read and keep Java's default of zero. After construction, getStyle derives a compact
 * style bit set from selectionFlags.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * The OS/2 table consists of a set of metrics that are required by Windows and
 * OS/2.
 */
@ApiType
@DocReference(reference = "T:Aspose.Html.Font.TrueType.FontMetrics")
class OS2Table {
    /**
     * Four raw bytes taken straight from the stream and not decoded into text here.
     */
    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.achVendID")
    byte[] vendorId;

    /**
     * Unsigned 16-bit value held in an int; getStyle tests four of its bits.
     */
    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.fsSelection")
    int selectionFlags;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.fsType")
    int embeddingType;

    /**
     * Ten raw bytes read as one block between familyClass and unicodeRange1.
     */
    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.panose")
    byte[] panose;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.sCapHeight")
    short capHeight;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.sFamilyClass")
    short familyClass;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.sTypoAscender")
    short typoAscender;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.sTypoDescender")
    short typoDescender;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.sTypoLineGap")
    short typoLineGap;

    /**
     * Stays zero unless the version is 2 or higher, as do capHeight, defaultChar, breakChar and
     * maxContext.
     */
    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.sxHeight")
    short xHeight;

    /**
     * Stays zero for version 0. The unsigned 32-bit value is kept in a long so that high-bit
     * values stay positive.
     */
    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.ulCodePageRange1")
    long codePageRange1;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.ulCodePageRange2")
    long codePageRange2;

    /**
     * Read for every version; a long holds the unsigned 32-bit value without a sign flip.
     */
    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.ulUnicodeRange1")
    long unicodeRange1;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.ulUnicodeRange2")
    long unicodeRange2;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.ulUnicodeRange3")
    long unicodeRange3;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.ulUnicodeRange4")
    long unicodeRange4;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.usBreakChar")
    int breakChar;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.usDefaultChar")
    int defaultChar;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.usFirstCharIndex")
    int firstCharIndex;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.usLastCharIndex")
    int lastCharIndex;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.usMaxContext")
    int maxContext;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.usWeightClass")
    int weightClass;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.usWidthClass")
    int widthClass;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.usWinAscent")
    int winAscent;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.usWinDescent")
    int winDescent;

    /**
     * Unsigned 16-bit value read first, because it decides how far the constructor reads.
     */
    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.version")
    int version;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.xAvgCharWidth")
    short avgCharWidth;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.yStrikeoutPosition")
    short strikeoutPosition;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.yStrikeoutSize")
    short strikeoutSize;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.ySubscriptXOffset")
    short subscriptXOffset;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.ySubscriptXSize")
    short subscriptXSize;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.ySubscriptYOffset")
    short subscriptYOffset;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.ySubscriptYSize")
    short subscriptYSize;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.ySuperscriptXOffset")
    short superscriptXOffset;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.ySuperscriptXSize")
    short superscriptXSize;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.ySuperscriptYOffset")
    short superscriptYOffset;

    @ApiType
    @DocReference(reference = "F:Aspose.Html.Font.TrueType.FontMetrics.ySuperscriptYSize")
    short superscriptYSize;

    // Converts the selection flag bits into a combined style flag set.
    @PropertyMarker
    @ApiType
    @DocReference(reference = "P:Aspose.Html.Font.TrueType.FontMetrics.Style")
    final int getStyle() {
        // Each of four source bits sets one result bit: 0x0001 gives 2, 0x0002 gives 4, 0x0010
        // gives 8 and 0x0020 gives 1, and all other bits are ignored. For example, selectionFlags
        // 0x0021 gives 2 | 1 = 3, and 0x0012 gives 4 | 8 = 12.
        return 0 | ((selectionFlags & 0xffff & 0x0001) != 0 ? 2 : 0)
                | ((selectionFlags & 0xffff & 0x0002) != 0 ? 4 : 0)
                | ((selectionFlags & 0xffff & 0x0010) != 0 ? 8 : 0)
                | ((selectionFlags & 0xffff & 0x0020) != 0 ? 1 : 0);
    }

    /**
     * Statements follow the stored field order, so moving one shifts every later field. The reader
     * must be positioned at the start of the table.
     */
    @ApiType
    @DocReference(reference = "M:Aspose.Html.Font.TrueType.FontMetrics.#ctor(BigEndianBinaryReader)")
    OS2Table(final BigEndianBinaryReader reader) {
        version = reader.readUInt16();
        avgCharWidth = reader.readInt16();
        weightClass = reader.readUInt16();
        widthClass = reader.readUInt16();
        embeddingType = reader.readUInt16();
        subscriptXSize = reader.readInt16();
        subscriptYSize = reader.readInt16();
        subscriptXOffset = reader.readInt16();
        subscriptYOffset = reader.readInt16();
        superscriptXSize = reader.readInt16();
        superscriptYSize = reader.readInt16();
        superscriptXOffset = reader.readInt16();
        superscriptYOffset = reader.readInt16();
        strikeoutSize = reader.readInt16();
        strikeoutPosition = reader.readInt16();
        familyClass = reader.readInt16();
        panose = reader.readBytes(10);
        unicodeRange1 = reader.readUInt32();
        // Every version, version 0 included, stores all four Unicode ranges.
        unicodeRange2 = reader.readUInt32();
        unicodeRange3 = reader.readUInt32();
        unicodeRange4 = reader.readUInt32();

        // The vendor bytes follow the four Unicode ranges directly, with no gap.
        vendorId = reader.readBytes(4);
        selectionFlags = reader.readUInt16();
        firstCharIndex = reader.readUInt16();
        lastCharIndex = reader.readUInt16();
        typoAscender = reader.readInt16();
        typoDescender = reader.readInt16();
        typoLineGap = reader.readInt16();
        // winAscent and winDescent are the last fields read for version 0.
        winAscent = reader.readUInt16();
        winDescent = reader.readUInt16();
        // After readUInt16 the version is 0 to 65535, so this test is true only for version 0.
        // That case returns with the code-page ranges and all later fields left at zero.
        if ((version & 0xffff) <= 0) {
            return;
        }

        codePageRange1 = reader.readUInt32();
        codePageRange2 = reader.readUInt32();
        // Version 1 stops here; version 2 and every higher value go on to the final block.
        if ((version & 0xffff) <= 1) {
            return;
        }

        // Version 2 and above read the same five fields and then return, so any bytes after
        // maxContext stay unread in the stream.
        xHeight = reader.readInt16();
        capHeight = reader.readInt16();
        defaultChar = reader.readUInt16();
        breakChar = reader.readUInt16();
        maxContext = reader.readUInt16();
    }
}
