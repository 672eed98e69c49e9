/*
 * Parses a TrueType font from a stream into a FontData record. readFont reads the table directory
 * at the stream's current position, then walks its table records, seeking to the OS/2, head and
 * name tables and copying selected fields into the result. Each nested class's read method
 * consumes its fields in order from wherever the stream sits, so readFont seeks before each one.
 * Checks against the caller-supplied size return null when a structure would run past it. Name
 * strings from Windows Unicode US English records are re-encoded by encodeUInt16Array, and the
 * result is completed with fixed header values.
 */
package com.belvovio.merger.internal.cache.pdf.internal.template;

import com.belvovio.merger.internal.c.a.pd.internal.lang.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontData;
import com.belvovio.merger.internal.c.a.pd.internal.text.Encoding;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;

/**
 * Reads basic font information from the OS/2, head and name tables of a TrueType font.
 */
public class TrueTypeReader {
    /**
     * One name-table record: six 16-bit fields read in file order. Its offset is relative to the
     * table's string storage, which readFont locates by adding the table offset and stringOffset.
     */
    private static class NameRecord {
        public UInt16 platformId = new UInt16();
        public UInt16 encodingId = new UInt16();
        public UInt16 languageId = new UInt16();
        public UInt16 nameId = new UInt16();
        public UInt16 length = new UInt16();
        public UInt16 offset = new UInt16();

        public void read(Stream file) {
            // Each call wraps the same stream in a new BinaryReader, so the read position carries
            // over from the caller. The six reads consume 12 bytes, matching the 12-byte stride
            // that readFont checks per record.
            BinaryReader reader = new BinaryReader(file);
            platformId = UInt16.fromInt(reader.readUInt16());
            encodingId = UInt16.fromInt(reader.readUInt16());
            languageId = UInt16.fromInt(reader.readUInt16());
            nameId = UInt16.fromInt(reader.readUInt16());
            length = UInt16.fromInt(reader.readUInt16());
            offset = UInt16.fromInt(reader.readUInt16());
        }

    }

    /**
     * Header of the name table followed by count records read back to back. The string data itself
     * is not read here but is located later through stringOffset.
     */
    private static class NameTable {
        public UInt16 format = new UInt16();
        public UInt16 count = new UInt16();
        public UInt16 stringOffset = new UInt16();
        public NameRecord[] nameRecords;

        public void read(Stream file) {
            BinaryReader reader = new BinaryReader(file);
            this.format = UInt16.fromInt(reader.readUInt16());
            this.count = UInt16.fromInt(reader.readUInt16());
            this.stringOffset = UInt16.fromInt(reader.readUInt16());
            // count is unsigned 16-bit, so the array holds between 0 and 65535 records. A count of
            // zero reads no records and leaves an empty array.
            this.nameRecords = new NameRecord[UInt16.toInt(this.count)];
            for (int i = 0; i < UInt16.toInt(this.count); i++) {
                NameRecord record = new NameRecord();
                record.read(file);
                this.nameRecords[i] = record;
            }
        }

    }

    /**
     * Fixed head layout of 54 bytes: four 32-bit values, two 16-bit values, two dates of two
     * 32-bit halves each, then nine 16-bit values. readFont checks that 54 bytes fit before
     * reading.
     */
    private static class HeadTable {
        private long version;
        private long fontRevision;
        public UInt32 checkSumAdjustment = new UInt32();
        private UInt32 magicNumber = new UInt32();
        private UInt16 flags = new UInt16();
        private UInt16 unitsPerEm = new UInt16();
        private final long[] created = new long[2];
        private final long[] modified = new long[2];
        private UInt16 xMin = new UInt16();
        private UInt16 yMin = new UInt16();
        private UInt16 xMax = new UInt16();
        private UInt16 yMax = new UInt16();
        private UInt16 macStyle = new UInt16();
        private UInt16 lowestRecPPEM = new UInt16();
        private UInt16 fontDirectionHint = new UInt16();
        private UInt16 indexToLocFormat = new UInt16();
        private UInt16 glyphDataFormat = new UInt16();

        public void read(Stream file) {
            BinaryReader reader = new BinaryReader(file);
            // version and fontRevision keep the raw long from readUInt32 instead of being wrapped
            // in UInt32.
            this.version = reader.readUInt32();
            this.fontRevision = reader.readUInt32();
            this.checkSumAdjustment = UInt32.fromLong(reader.readUInt32());
            this.magicNumber = UInt32.fromLong(reader.readUInt32());
            this.flags = UInt16.fromInt(reader.readUInt16());
            this.unitsPerEm = UInt16.fromInt(reader.readUInt16());
            // Each date takes two 32-bit reads, stored in the array in file order.
            for (int i = 0; i < 2; i++) {
                this.created[i] = reader.readUInt32();
            }

            for (int i = 0; i < 2; i++) {
                this.modified[i] = reader.readUInt32();
            }

            this.xMin = UInt16.fromInt(reader.readUInt16());
            this.yMin = UInt16.fromInt(reader.readUInt16());
            this.xMax = UInt16.fromInt(reader.readUInt16());
            this.yMax = UInt16.fromInt(reader.readUInt16());
            this.macStyle = UInt16.fromInt(reader.readUInt16());
            this.lowestRecPPEM = UInt16.fromInt(reader.readUInt16());
            this.fontDirectionHint = UInt16.fromInt(reader.readUInt16());
            this.indexToLocFormat = UInt16.fromInt(reader.readUInt16());
            this.glyphDataFormat = UInt16.fromInt(reader.readUInt16());
        }

    }

    /**
     * Offset table at the start of the font: a 12-byte header of one 32-bit and four 16-bit
     * values, followed by numTables TableRecord entries of 16 bytes each.
     */
    private static class TableDirectory {
        private long sfntVersion;
        public UInt16 numTables = new UInt16();
        private UInt16 searchRange = new UInt16();
        private UInt16 entrySelector = new UInt16();
        private UInt16 rangeShift = new UInt16();
        public TableRecord[] tables;

        public void read(Stream file) {
            BinaryReader reader = new BinaryReader(file);
            this.sfntVersion = reader.readUInt32();
            this.numTables = UInt16.fromInt(reader.readUInt16());
            this.searchRange = UInt16.fromInt(reader.readUInt16());
            this.entrySelector = UInt16.fromInt(reader.readUInt16());
            this.rangeShift = UInt16.fromInt(reader.readUInt16());
            this.tables = new TableRecord[UInt16.toInt(this.numTables)];
            for (int i = 0; i < UInt16.toInt(this.numTables); i++) {
                TableRecord record = new TableRecord();
                record.read(file);
                this.tables[i] = record;
            }
        }
    }

    /**
     * Directory entry of four 32-bit values. readFont turns tag's bytes into a string to match
     * against tableTags, and passes offset to an absolute seek.
     */
    private static class TableRecord {
        public UInt32 tag = new UInt32();
        private UInt32 checkSum = new UInt32();
        public UInt32 offset = new UInt32();
        public UInt32 length = new UInt32();

        public void read(Stream file) {
            BinaryReader reader = new BinaryReader(file);
            this.tag = UInt32.fromLong(reader.readUInt32());
            this.checkSum = UInt32.fromLong(reader.readUInt32());
            this.offset = UInt32.fromLong(reader.readUInt32());
            this.length = UInt32.fromLong(reader.readUInt32());
        }

    }

    /**
     * OS/2 table layout. When the four vendor characters take one byte each, the fields total 96
     * bytes, the minimum that readFont checks before reading.
     */
    private static class OS2Table {
        private UInt16 version = new UInt16();
        private UInt16 xAvgCharWidth = new UInt16();
        public UInt16 usWeightClass = new UInt16();
        private UInt16 usWidthClass = new UInt16();
        private UInt16 fsType = new UInt16();
        private UInt16 ySubscriptXSize = new UInt16();
        private UInt16 ySubscriptYSize = new UInt16();
        private UInt16 ySubscriptXOffset = new UInt16();
        private UInt16 ySubscriptYOffset = new UInt16();
        private UInt16 ySuperscriptXSize = new UInt16();
        private UInt16 ySuperscriptYSize = new UInt16();
        private UInt16 ySuperscriptXOffset = new UInt16();
        private UInt16 ySuperscriptYOffset = new UInt16();
        private UInt16 yStrikeoutSize = new UInt16();
        private UInt16 yStrikeoutPosition = new UInt16();
        private UInt16 sFamilyClass = new UInt16();
        public byte[] panose = new byte[10];
        /**
         * ulUnicodeRange and ulCodePageRange are final arrays filled in place by read. panose and
         * achVendId are replaced by fresh arrays from the reader instead.
         */
        public final UInt32[] ulUnicodeRange = (UInt32[]) ArrayUtil.newArray(ArrayUtil.arrayType(TypeCast.typeOf(UInt32.class)), 4);
        private char[] achVendId = new char[4];
        public UInt16 fsSelection = new UInt16();
        private UInt16 usFirstCharIndex = new UInt16();
        private UInt16 usLastCharIndex = new UInt16();
        private UInt16 sTypoAscender = new UInt16();
        private UInt16 sTypoDescender = new UInt16();
        private UInt16 sTypoLineGap = new UInt16();
        private UInt16 usWinAscent = new UInt16();
        private UInt16 usWinDescent = new UInt16();
        public final UInt32[] ulCodePageRange = (UInt32[]) ArrayUtil.newArray(ArrayUtil.arrayType(TypeCast.typeOf(UInt32.class)), 2);
        private UInt16 sxHeight = new UInt16();
        private UInt16 sCapHeight = new UInt16();
        private UInt16 usDefaultChar = new UInt16();
        private UInt16 usBreakChar = new UInt16();
        private UInt16 usMaxContext = new UInt16();

        public void read(Stream file) {
            BinaryReader reader = new BinaryReader(file);
            this.version = UInt16.fromInt(reader.readUInt16());
            this.xAvgCharWidth = UInt16.fromInt(reader.readUInt16());
            this.usWeightClass = UInt16.fromInt(reader.readUInt16());
            this.usWidthClass = UInt16.fromInt(reader.readUInt16());
            this.fsType = UInt16.fromInt(reader.readUInt16());
            this.ySubscriptXSize = UInt16.fromInt(reader.readUInt16());
            this.ySubscriptYSize = UInt16.fromInt(reader.readUInt16());
            this.ySubscriptXOffset = UInt16.fromInt(reader.readUInt16());
            this.ySubscriptYOffset = UInt16.fromInt(reader.readUInt16());
            this.ySuperscriptXSize = UInt16.fromInt(reader.readUInt16());
            this.ySuperscriptYSize = UInt16.fromInt(reader.readUInt16());
            this.ySuperscriptXOffset = UInt16.fromInt(reader.readUInt16());
            this.ySuperscriptYOffset = UInt16.fromInt(reader.readUInt16());
            this.yStrikeoutSize = UInt16.fromInt(reader.readUInt16());
            this.yStrikeoutPosition = UInt16.fromInt(reader.readUInt16());
            this.sFamilyClass = UInt16.fromInt(reader.readUInt16());
            this.panose = reader.readBytes(10);
            for (int i = 0; i < 4; i++) {
                this.ulUnicodeRange[i] = UInt32.fromLong(reader.readUInt32());
            }

            // readChars decodes characters, so the bytes it consumes depend on the reader's
            // encoding. The 96-byte total holds only when each of these four characters takes one
            // byte.
            this.achVendId = reader.readChars(4);
            this.fsSelection = UInt16.fromInt(reader.readUInt16());
            this.usFirstCharIndex = UInt16.fromInt(reader.readUInt16());
            this.usLastCharIndex = UInt16.fromInt(reader.readUInt16());
            this.sTypoAscender = UInt16.fromInt(reader.readUInt16());
            this.sTypoDescender = UInt16.fromInt(reader.readUInt16());
            this.sTypoLineGap = UInt16.fromInt(reader.readUInt16());
            this.usWinAscent = UInt16.fromInt(reader.readUInt16());
            this.usWinDescent = UInt16.fromInt(reader.readUInt16());
            for (int i = 0; i < 2; i++) {
                this.ulCodePageRange[i] = UInt32.fromLong(reader.readUInt32());
            }

            this.sxHeight = UInt16.fromInt(reader.readUInt16());
            this.sCapHeight = UInt16.fromInt(reader.readUInt16());
            this.usDefaultChar = UInt16.fromInt(reader.readUInt16());
            this.usBreakChar = UInt16.fromInt(reader.readUInt16());
            this.usMaxContext = UInt16.fromInt(reader.readUInt16());
        }

    }

    /**
     * The switch in readFont treats index 0 as OS/2, 1 as head and 2 as name. It has no branch for
     * any other result, so every other table is skipped.
     */
    private static final KeywordList tableTags = new KeywordList("OS/2", "head", "name");

    // Writes the first length / 2 values of the array as UInt16 values.
    static byte[] encodeUInt16Array(UInt16[] arr, int length) {
        // The length is a byte count, so halving it gives the number of 16-bit values. For
        // example, a length of 10 writes arr[0] through arr[4], 10 bytes in all. A length of zero
        // writes nothing and never indexes arr, so a null array is accepted then.
        MemoryStream ms = new MemoryStream();
        try {
            BinaryWriter bw = new BinaryWriter(ms);
            try {
                long count = (length & 0xffff) / 2;
                // Both sides are masked to unsigned 32-bit so the comparison is unsigned.
                for (int i = 0; (i & 0xffffffffL) < (count & 0xffffffffL); i++) {
                    bw.writeUInt16(UInt16.toInt(arr[i]));
                }
                // The bytes are taken before the finally blocks dispose the writer and then the
                // stream.
                return ms.toArray();
            } finally {
                if (bw != null) {
                    bw.dispose();
                }
            }
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    /**
     * Returns null as soon as any size check fails. size is taken as the byte length of the font
     * data. No seek is made before the directory is read, so the stream must already sit at the
     * directory.
     */
    public static FontData readFont(Stream f, long size) {
        FontData fontData = new FontData();
        boolean foundOS2Table = false;
        boolean foundHead = false;
        boolean foundNameTable = false;
        UInt16[] familyNameArray = null;
        int familyNameLength = 0;
        UInt16[] styleNameArray = null;
        int styleNameLength = 0;
        UInt16[] fullNameArray = null;
        int fullNameLength = 0;
        UInt16[] versionNameArray = null;
        int versionNameLength = 0;

        // These fields are set before the size checks, but a null return discards them.
        fontData.fileSize = size;
        fontData.version = 0x20001;
        fontData.checksum = 0;

        // Twelve bytes is the directory header, so a smaller size cannot hold it.
        if ((size & 0xffffffffL) < 12) {
            return null;
        }

        TableDirectory tableDirectory = new TableDirectory();
        tableDirectory.read(f);

        // Each directory entry is 16 bytes. For example, 10 tables need 12 + 160 = 172 bytes.
        if ((size & 0xffffffffL) < 12 + 16 * UInt16.toInt(tableDirectory.numTables)) {
            return null;
        }

        for (int i = 0; i < UInt16.toInt(tableDirectory.numTables); i++) {
            long tableOffset = UInt32.toLong(tableDirectory.tables[i].offset);
            long tableLength = UInt32.toLong(tableDirectory.tables[i].length);

            // Rejects a table whose offset, length or end lies past size. The sum is computed in
            // long, so two 32-bit values cannot overflow it. For example, with a size of 1000, an
            // offset of 900 and a length of 200 give an end of 1100, so null is returned.
            if ((size & 0xffffffffL) < (tableOffset & 0xffffffffL) || (size & 0xffffffffL) < (tableLength & 0xffffffffL) || (size & 0xffffffffL) < (tableOffset & 0xffffffffL) + (tableLength & 0xffffffffL)) {
                return null;
            }

            // The tag's four bytes become a string through the platform default encoding for the
            // lookup in tableTags.
            String tableTag = Encoding.getDefault().getString(UInt32.toBytes(tableDirectory.tables[i].tag));
            boolean missingTable;
            switch (tableTags.indexOf(tableTag)) {
                case 0:
                    // 96 bytes is the full layout that OS2Table reads.
                    if ((size & 0xffffffffL) < (tableOffset & 0xffffffffL) + 96) {
                        return null;
                    }
                    foundOS2Table = true;

                    OS2Table os2Table = new OS2Table();
                    // Seek origin 0 positions from the start, so table offsets are treated as
                    // absolute positions within the stream.
                    f.seek(tableOffset & 0xffffffffL, 0);
                    os2Table.read(f);

                    // panose is copied byte by byte into a fresh array, so FontData does not share
                    // OS2Table's array.
                    fontData.panose = new byte[10];
                    for (int k = 0; k < 10; k++) {
                        fontData.panose[k] = os2Table.panose[k];
                    }

                    // Only bit 0 of fsSelection is kept, so italic is 0 or 1. For example, an
                    // fsSelection of 0x0041 gives 1.
                    fontData.italic = (byte) (UInt16.toInt(os2Table.fsSelection) & 1);
                    fontData.weight = UInt16.toInt(os2Table.usWeightClass);
                    // isFixedPitch is set to 0 here whatever the font contains.
                    fontData.isFixedPitch = 0;
                    fontData.unicodeRange = new long[4];

                    for (int k = 0; k < 4; k++) {
                        fontData.unicodeRange[k] = UInt32.toLong(os2Table.ulUnicodeRange[k]);
                    }
                    fontData.codePageRange = new long[2];
                    for (int k = 0; k < 2; k++) {
                        fontData.codePageRange[k] = UInt32.toLong(os2Table.ulCodePageRange[k]);
                    }
                    break;

                case 1:
                    // 54 bytes is the head layout that HeadTable reads. Of its fields, only
                    // checkSumAdjustment is copied out.
                    if ((size & 0xffffffffL) < (tableOffset & 0xffffffffL) + 54) {
                        return null;
                    }
                    foundHead = true;

                    HeadTable headTable = new HeadTable();
                    f.seek((tableOffset & 0xffffffffL), 0);
                    headTable.read(f);

                    fontData.checkSumAdjustment = UInt32.toLong(headTable.checkSumAdjustment);
                    break;

                case 2:
                    // Six bytes cover the name table header. Each record is checked separately in
                    // the loop below.
                    if ((size & 0xffffffffL) < (tableOffset & 0xffffffffL) + 6) {
                        return null;
                    }

                    foundNameTable = true;
                    NameTable nameTable = new NameTable();
                    f.seek((tableOffset & 0xffffffffL), 0);
                    nameTable.read(f);

                    for (int j = 0; j < UInt16.toInt(nameTable.count); j++) {
                        // Records are 12 bytes each after the 6-byte header, so record j ends at 6
                        // + (j + 1) * 12. For example, j = 2 requires tableOffset + 42 to be
                        // within size.
                        if ((size & 0xffffffffL) < (tableOffset & 0xffffffffL) + 6 + (j + 1) * 12) {
                            return null;
                        }

                        // Windows platform, Unicode BMP encoding, US English
                        if ((UInt16.toInt(nameTable.nameRecords[j].platformId) == 3) && (UInt16.toInt(nameTable.nameRecords[j].encodingId) == 1) && (UInt16.toInt(nameTable.nameRecords[j].languageId) == 1033)) {
                            // String storage starts at tableOffset + stringOffset, and each
                            // record's offset is relative to that point.
                            if ((size & 0xffffffffL) < (tableOffset & 0xffffffffL) + UInt16.toInt(nameTable.stringOffset) + UInt16.toInt(nameTable.nameRecords[j].offset) + UInt16.toInt(nameTable.nameRecords[j].length)) {
                                return null;
                            }

                            int recordLength = UInt16.toInt(nameTable.nameRecords[j].length);
                            f.seek((tableOffset & 0xffffffffL) + UInt16.toInt(nameTable.stringOffset) + UInt16.toInt(nameTable.nameRecords[j].offset), 0);
                            BinaryReader br = new BinaryReader(f);

                            // The array has one slot per unit of the record length. Masking with
                            // 0xffff keeps its size between 0 and 65535.
                            UInt16[] nameRecordArray = (UInt16[]) ArrayUtil.newArray(ArrayUtil.arrayType(TypeCast.typeOf(UInt16.class)), recordLength & 0xffff);

                            for (int k = 0; k < (recordLength & 0xffff); k++) {
                                // Reads stop once fewer than two bytes remain in the stream. Any
                                // later slots are left as ArrayUtil.newArray created them.
                                if (br.getBaseStream().getLength() - br.getBaseStream().getPosition() >= 2) {
                                    nameRecordArray[k] = UInt16.fromInt(br.readUInt16());
                                }
                            }

                            // Name IDs 1, 2, 4 and 5 fill the family, style, full and version
                            // names, and other IDs are ignored. A later matching record with the
                            // same ID replaces an earlier one.
                            switch (UInt16.toInt(nameTable.nameRecords[j].nameId)) {
                                case 1:
                                    familyNameLength = recordLength;
                                    familyNameArray = nameRecordArray;
                                    break;
                                case 2:
                                    styleNameLength = recordLength;
                                    styleNameArray = nameRecordArray;
                                    break;
                                case 4:
                                    fullNameLength = recordLength;
                                    fullNameArray = nameRecordArray;
                                    break;
                                case 5:
                                    versionNameLength = recordLength;
                                    versionNameArray = nameRecordArray;
                                    break;
                            }
                        }
                    }
                    break;
            }

            // The walk stops early once all three tables have been seen. Otherwise it runs through
            // every directory entry and then falls through to the code below.
            missingTable = !foundOS2Table;
            if (!missingTable) {
                missingTable = !foundHead;
                if (!missingTable) {
                    missingTable = !foundNameTable;
                }
            }
            if (!missingTable) {
                break;
            }
        }

        // These fixed header values are set whether or not all three tables were found. Fields
        // that come from a missing table keep whatever FontData's constructor gave them.
        fontData.formatVersion = 1;
        fontData.signature = 0x504C;
        fontData.reservedRanges = new long[4];
        fontData.reservedRanges[0] = 0L;
        fontData.reservedRanges[1] = 0L;
        fontData.reservedRanges[2] = 0L;
        fontData.reservedRanges[3] = 0L;
        fontData.reserved = 0;
        fontData.familyNameLength = familyNameLength;
        // A name that was never found has a null array and a length of 0, which encodeUInt16Array
        // accepts without touching the array.
        fontData.familyName = encodeUInt16Array(familyNameArray, familyNameLength);
        fontData.styleNameLength = styleNameLength;
        fontData.styleName = encodeUInt16Array(styleNameArray, styleNameLength);
        fontData.versionNameLength = versionNameLength;
        fontData.versionName = encodeUInt16Array(versionNameArray, versionNameLength);
        fontData.fullNameLength = fullNameLength;
        fontData.fullName = encodeUInt16Array(fullNameArray, fullNameLength);
        // Adds the four name lengths and the font size to a fixed 100. For example, lengths of 10,
        // 14, 22 and 30 with a 50000-byte font give 50176.
        fontData.estimatedSize = 100 + (familyNameLength & 0xffff) + (styleNameLength & 0xffff) + (versionNameLength & 0xffff) + (fullNameLength & 0xffff) + (size & 0xffffffffL);

        return fontData;
    }
}
