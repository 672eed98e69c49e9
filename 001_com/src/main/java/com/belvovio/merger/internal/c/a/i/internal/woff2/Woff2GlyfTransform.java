/*
 * Decodes the table directory of a WOFF2 font and turns its transformed glyph data back into
 * ordinary TrueType 'glyf' and 'loca' table bytes. readTableEntry reads each directory record.
 * buildTable then either copies an untransformed table out of the decompressed buffer or, for a
 * transformed 'glyf', parses every glyph through a GlyfStreamReader. That reader walks its
 * separate substreams using one shared StreamPositions cursor set. Parsed glyphs and the positions
 * of the 'loca' and 'hmtx' entries collect in the protected table field, which must be assigned
 * before any transformed entry reaches buildTable. rebuildGlyfAndLoca runs only after every entry
 * has passed through buildTable, and it serializes the glyphs and their offsets into the 'glyf'
 * and 'loca' records of the output map.
 */
package com.belvovio.merger.internal.c.a.i.internal.woff2;

import com.belvovio.merger.internal.ported.platform.core.internal.async.AsyncHelper;
import com.belvovio.merger.internal.ported.platform.core.internal.async.AsyncOperation;
import com.belvovio.merger.internal.ported.platform.core.internal.convert.EnumNameTable;
import com.belvovio.merger.internal.ported.platform.core.internal.convert.TypeChecks;
import com.belvovio.merger.internal.ported.platform.core.internal.lang.ArrayHelper;
import com.belvovio.merger.internal.ported.platform.core.internal.lang.MathHelper;
import com.belvovio.merger.internal.ported.platform.core.internal.lang.StringFormatter;
import com.belvovio.merger.internal.ported.platform.core.system.AsyncCallback;
import com.belvovio.merger.internal.ported.platform.core.system.IAsyncResult;
import com.belvovio.merger.internal.ported.platform.core.system.IDisposable;
import com.belvovio.merger.internal.ported.platform.core.system.MulticastDelegate;
import com.belvovio.merger.internal.ported.platform.core.system.collections.Generic.List;
import com.belvovio.merger.internal.ported.platform.core.system.collections.Generic.SortedDictionary;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads WOFF2 table directory entries and reconstructs the transformed 'glyf' and 'loca' tables.
 * <p>
 * The transformed 'glyf' table stores glyphs in separate substreams:
 * <p>
 * nContours        - array of Int16 each value indicates number of contours in glyph
 * nPoints          - end points of contours values are stored in this array (as 255UShort)
 * flags            - flags for each point
 * glyphs           - points themselves
 * composites       - composite glyphs
 * bboxBitmap       - bits indicates if bbox of glyph is explicit or calculated
 * bboxes           - bounding boxes
 * instructions     - instructions for those glyphs that have them
 * <p>
 * Variable-length integers are stored with the 255UInt16 (255UShort) and UIntBase128 encodings.
 */
abstract class Woff2GlyfTransform {
    /**
     * Stores the state of the transformed 'glyf' table.
     */
    protected GlyfTable table;

    /**
     * Formatted with the index of a glyph whose bit in the bbox bitmap contradicts its kind.
     * readGlyphs uses it when an empty glyph has the bit set, and readCompositeGlyph uses it when
     * a composite glyph has the bit clear.
     */
    private static final String INCORRECT_BBOX_FLAG_MSG = "Incorrect bbox flag for glyph #{0}";

    /**
     * Used by buildTable when a transformed 'loca' entry declares a transformed length other than
     * zero; {0} receives that length, boxed as a long.
     */
    private static final String NONZERO_LOCA_LENGTH_MSG = "Transformed length for loca table must be zero, but " +
            "actually this length is {0}";

    private static final String INCORRECT_LOCA_LENGTH_MSG = StringFormatter.concat(
            new String[]{"Incorrect original length for loca table. Calculated value is {0} bytes,",
                    " when actual length is {1} bytes"});

    /**
     * Takes the two tag names in either order. rebuildGlyfAndLoca passes 'glyf' then 'loca' when
     * glyphs were parsed but no transformed 'loca' entry was recorded, and 'loca' then 'glyf' in
     * the reverse case.
     */
    private static final String TRANSFORM_VERSION_MISMATCH_MSG =
            StringFormatter.concat(new String[]{
                    "Transformed version for '{0}' table was found, but at the same time ",
                    "transformed version for  '{1}' table was not found"}
            );

    /**
     * Fixed lookup order for the switch in buildTable: indexOf yields 0 for 'glyf', 1 for 'loca'
     * and 2 for 'hmtx', and any other tag matches no case. Reordering these arguments would
     * silently change which branch handles each transformed table.
     */
    private static final EnumNameTable TRANSFORMED_TAGS = new EnumNameTable(TableTags.GLYF, TableTags.LOCA,
            TableTags.HMTX);

    /**
     * Reads the copy of table header information.
     *
     * @param reader the reader
     * @param writer the writer
     */
    public static void copyFontHeader(FontBinaryReader reader, Woff2Header writer) {
        // Let's copy version directly from origin font
        writer.setFlavor(reader.readUInt32());

        // The fields are read strictly in WOFF2 header order, starting from the flavor. The reader
        // must therefore already sit past the 4-byte signature, and skipping or reordering any
        // read here shifts every later field. This value is the total length of the WOFF2 file.
        writer.setLength(reader.readUInt32());
        // numTables and the reserved field are 16-bit values in the header. numTables is widened
        // to an unsigned 32-bit value before it is handed to the writer.
        writer.setNumTables(TypeChecks.toUInt32(reader.readUInt16(), 8));
        writer.setReserved(reader.readUInt16());
        // totalSfntSize is the size the reconstructed font would have. totalCompressedSize is the
        // length of the compressed table data block that follows the directory.
        writer.setTotalSfntSize(reader.readUInt32());
        writer.setTotalCompressedSize(reader.readUInt32());
        // Major and minor version are two separate 16-bit fields, each widened the same way as
        // numTables.
        writer.setMajorVersion(TypeChecks.toUInt32(reader.readUInt16(), 8));
        writer.setMinorVersion(TypeChecks.toUInt32(reader.readUInt16(), 8));
        // The metadata block is described by its offset, compressed length and original length,
        // and the private block by its offset and length. All five are 32-bit values, and they end
        // the fixed header.
        writer.setMetaOffset(reader.readUInt32());
        writer.setMetaLength(reader.readUInt32());
        writer.setMetaOrigLength(reader.readUInt32());
        writer.setPrivOffset(reader.readUInt32());
        writer.setPrivLength(reader.readUInt32());
    }

    /**
     * Reads the table entry.
     *
     * @param reader the table reader
     * @return the table entry
     */
    protected TableEntry readTableEntry(FontBinaryReader reader) {
        // Builds one directory record from the stream in this order: the flags byte, an optional
        // explicit tag, the original length and, only for transformed tables, the transformed
        // length.
        TableEntry entry = new TableEntry();
        // The low six bits of this byte select a known tag and the top two bits hold the transform
        // version. TableEntry decodes both later from the stored byte.
        entry.setFlags(reader.readUInt8());

        // Must run before hasTransform is consulted, because hasTransform judges the version bits
        // differently for 'glyf' and 'loca' than for other tags. For tag index 63 this call also
        // consumes the four tag bytes, which sit between the flags and the lengths.
        readTableTag(reader, entry);

        // A single-element array used as an out parameter. readBase128 writes the decoded value
        // into slot 0 and reports success through its return value.
        long[] valueHolder = {0};
        boolean result = readBase128(reader, valueHolder);
        long origLength = valueHolder[0];

        // A false result means the UIntBase128 bytes were malformed: a leading 0x80, growth past
        // 32 bits, or no terminating byte within five. The directory cannot be read further, so
        // decoding stops with an exception that names the tag.
        if (!result) {
            throw new ShadowOffset(StringFormatter.format(
                    "Original length field is absent for table '{0}'", new Object[]{entry.getTag()}));
        }

        entry.setOrigLength(origLength);

        // Only transformed tables carry a second length. For a plain table the stream already
        // points at the next entry's flags byte.
        if (entry.hasTransform()) {
            valueHolder[0] = origLength;
            // readBase128 resets the holder to 0 before decoding, so the transformed length read
            // here never depends on origLength.
            result = readBase128(reader, valueHolder);
            long transformLength = valueHolder[0];

            if (!result) {
                throw new ShadowOffset(StringFormatter.format(
                        "Transform length field is absent for table '{0}'", new Object[]{entry.getTag()}));
            }

            // For a transformed 'loca' this value is expected to be 0; buildTable enforces that
            // when it reaches the entry.
            entry.setTransformLength(transformLength);
        }

        return entry;
    }

    /**
     * Builds the table.
     *
     * @param fontDataBuffer the source buffer
     * @param entry          the table entry
     * @param tableOffset    the table offset
     * @param inoutCursor    the cursor
     * @return table
     */
    protected Woff2Decoder.DecodedTable buildTable(byte[] fontDataBuffer, TableEntry entry, int tableOffset,
                                                   int[] inoutCursor) {
        // The result record is keyed by tag. For transformed tables its data, length and checksum
        // stay unset here. For 'glyf' and 'loca', rebuildGlyfAndLoca fills them in later through
        // the output map.
        Woff2Decoder.DecodedTable outTable = new Woff2Decoder.DecodedTable();
        outTable.tag = entry.getTag();
        // The number of bytes the entry occupies in the decompressed buffer: the transformed
        // length when a transform applies, otherwise the original length.
        long tableLength = entry.hasTransform() ? entry.getTransformLength() : entry.getOrigLength();
        // Computed in long arithmetic so the subtraction cannot overflow. For example, a 1000-byte
        // buffer with the cursor at 900 leaves 100 bytes, so a table length of 120 is rejected
        // below.
        long availableLength = (long) fontDataBuffer.length - (long) inoutCursor[0];
        // Guards every later copy or parse. A negative cursor, a negative length, or a length that
        // runs past the end of the buffer fails here. The message reports the remaining byte
        // count, floored at 0 so a negative cursor never shows a negative size.
        if (inoutCursor[0] < 0 || tableLength < 0 || tableLength > availableLength) {
            throw new ShadowOffset(StringFormatter.format(
                    "Length {0} of table '{1}' exceeds the remaining font data of {2} bytes",
                    new Object[]{TypeChecks.boxLong(tableLength), entry.getTag(),
                            TypeChecks.boxLong(Math.max(availableLength, 0L))}));
        }
        // Untransformed tables are copied verbatim into a fresh array of their original length.
        if (!entry.hasTransform()) {
            // On this branch origLength equals tableLength, so the bounds check above already
            // covers the copy.
            outTable.data = new byte[(int) entry.getOrigLength()];
            ArrayHelper.copy(ArrayHelper.asArray(fontDataBuffer),
                    inoutCursor[0],
                    ArrayHelper.asArray(outTable.data),
                    0L,
                    TypeChecks.toInt64(entry.getOrigLength(), 10));
            // The length is taken from the copied array, and the checksum is computed over those
            // same bytes, so the two always describe the same data.
            outTable.length = TypeChecks.toUInt32(outTable.data.length, 9);
            outTable.checksum = ChecksumCalculator.calculate(outTable.data);
            // Advances the shared cursor past this table so the next buildTable call starts at the
            // following table's data. Callers must pass entries in directory order for these
            // offsets to line up with the decompressed buffer.
            inoutCursor[0] += TypeChecks.toInt32(entry.getOrigLength(), 10);
        } else {
            // Only the three tags in TRANSFORMED_TAGS get special handling. A transformed table
            // with any other tag is skipped over without producing data.
            switch (TRANSFORMED_TAGS.indexOf(entry.getTag())) {
                case 0:
                    // Parses the whole transformed glyph block, starting at the current cursor,
                    // and keeps the glyph list in the shared table state. readGlyphs also records
                    // the index format there for the later rebuild.
                    table.glyphs = readGlyphs(entry, fontDataBuffer, inoutCursor[0], outTable);
                    break;
                case 1:
                    // A transformed 'loca' has no bytes of its own because it is rebuilt from the
                    // glyphs, so any nonzero transformed length is rejected.
                    if (TypeChecks.toUInt32(entry.getTransformLength(), 10) != 0L) {
                        throw new ShadowOffset(StringFormatter.format(
                                NONZERO_LOCA_LENGTH_MSG,
                                new Object[]{TypeChecks.boxLong(entry.getTransformLength())}));
                    }
                    // rebuildGlyfAndLoca later uses this value as an index into its entries array,
                    // so tableOffset must be the entry's position in that array. Leaving the -1
                    // default marks 'loca' as not seen.
                    table.locaOffset = tableOffset;
                    break;
                case 2:
                    //hmtxOffset will be defined only in case of presence of transformed 'hmtx' table
                    table.hmtxOffset = tableOffset;
                    // Stores the cursor position at which this entry's bytes begin. Once
                    // hmtxOffset is no longer -1, rebuildGlyfAndLoca ends decoding with an
                    // exception.
                    table.hmtxLength = inoutCursor[0];
                    break;
                default:
                    break;
            }

            // Every transformed entry advances the cursor by its transformed length, including
            // tags this switch ignores. For 'loca' that step is always 0 because of the check
            // above.
            inoutCursor[0] += TypeChecks.toInt32(entry.getTransformLength(), 10);
        }

        return outTable;
    }

    /**
     * Validates that the sum of the table lengths matches the decompressed size.
     *
     * @param sortedEntries    the table entries
     * @param decompressedSize the decompressed size
     */
    protected void validateTableLengths(TableEntry[] sortedEntries, long decompressedSize) {
        // Running total of the bytes every entry occupies in the decompressed buffer, kept in the
        // unsigned 32-bit range by each conversion.
        long totalTablesDataSize = 0;

        // Each entry contributes the same length buildTable will consume for it: the transformed
        // length when a transform applies, otherwise the original length.
        for (TableEntry entry : sortedEntries) {
            totalTablesDataSize = TypeChecks.toUInt32(
                    TypeChecks.toUInt32(totalTablesDataSize, 10) + TypeChecks.toUInt32(
                            !entry.hasTransform() ? entry.getOrigLength() : entry.getTransformLength(),
                            10
                    ),
                    10
            );
        }

        // The sum must equal the decompressed size exactly. For example, entries of 120, 0 and 880
        // bytes total 1000, so a 1000-byte buffer passes and a 1004-byte buffer is rejected with
        // both sizes in the message.
        if (TypeChecks.toUInt32(totalTablesDataSize, 10) != TypeChecks.toUInt32(decompressedSize, 10)) {
            throw new ShadowOffset(StringFormatter.format(
                    "Incorrect decompressed buffer. Size of buffer is {0}," +
                            " when size required by font tables is {1}",
                    new Object[]{TypeChecks.boxLong(decompressedSize), TypeChecks.boxLong(totalTablesDataSize)})
            );
        }
    }

    /**
     * Reads the glyphs information and builds glyph table contents.
     *
     * @param srcEntry         source table entry
     * @param transformBuffer  transform buffer contains transformed table contents
     * @param transformedTable offset of the transformed table in the buffer
     * @param outTable         output table
     * @return list of glyphs
     */
    protected List<Glyph> readGlyphs(TableEntry srcEntry,
                                     byte[] transformBuffer,
                                     int transformedTable,
                                     Woff2Decoder.DecodedTable outTable) {
        // One reader and one StreamPositions serve the whole glyph loop. Each substream's cursor
        // lives in the positions object, so glyphs must be decoded strictly in index order to keep
        // every substream aligned with its glyph.
        GlyfStreamReader.ReadContext readContext = new GlyfStreamReader.ReadContext(
                new GlyfStreamReader(transformBuffer, transformedTable,
                        TypeChecks.toInt32(srcEntry.getTransformLength(), 10)),
                new StreamPositions());

        List<Glyph> glyphs = new List<>();

        // numGlyphs comes from the transformed header, which was parsed when the GlyfStreamReader
        // was constructed.
        for (int i = 0, numGlyphs = TypeChecks.toInt32(readContext.getReader().getNumGlyphs(), 8); i < numGlyphs; i++) {
            Glyph glyf;
            // The contour count is read by glyph index rather than through a cursor, so it does
            // not depend on earlier glyphs. Its sign chooses the glyph kind below.
            short nContours = readContext.getReader().readNContours(i);

            // A positive count is a simple glyph. Its point counts, flags, coordinates,
            // instructions and an optional explicit box are pulled from their streams in that
            // order.
            if (nContours > 0) {
                glyf = new SimpleGlyph(nContours);
                SimpleGlyph simpleGlyf = TypeChecks.castTo(glyf, SimpleGlyph.class);
                readSimpleGlyph(readContext.getReader(), readContext.getPositions(), readContext, i, simpleGlyf);
            } else if (nContours < 0) {
                // A negative count marks a composite glyph. Its component records come from the
                // composite stream, and its box must always be explicit.
                glyf = new CompositeGlyph(nContours);
                CompositeGlyph compositeGlyf = TypeChecks.castTo(glyf, CompositeGlyph.class);
                readCompositeGlyph(readContext.getReader(), readContext.getPositions(), readContext, i, compositeGlyf);
            } else {//Empty glyphs could not contain bbox information
                // An empty glyph consumes nothing from the other streams. Its bit in the bbox
                // bitmap must be clear, because there is no box to go with it.
                if (readContext.getReader().readOverlapBit(i)) {
                    throw new ShadowOffset(StringFormatter.format(
                            INCORRECT_BBOX_FLAG_MSG, new Object[]{TypeChecks.boxInt(i)}));
                }

                // Stored as a SimpleGlyph with zero contours and no points, bbox or instructions.
                // writeGlyphStreams recognises it by the zero count and writes no bytes for it.
                glyf = new SimpleGlyph(nContours);
            }

            // The list index equals the glyph index, which writeGlyphStreams relies on when it
            // emits one 'loca' offset per glyph.
            glyphs.addItem(glyf);
        }

        // Copied after the loop so rebuildGlyfAndLoca can validate the format and choose the
        // 'loca' entry width.
        table.indexFormat = readContext.getReader().getIndexFormat();
        return glyphs;
    }

    /**
     * Reads a simple glyph.
     *
     * @param reader    the stream reader
     * @param positions the stream positions
     * @param context   the read context
     * @param index     the index
     * @param glyph     the glyph
     */
    protected void readSimpleGlyph(final GlyfStreamReader reader,
                                   StreamPositions positions,
                                   final GlyfStreamReader.ReadContext context,
                                   int index,
                                   SimpleGlyph glyph) {
        // One end-point index per contour, filled from cumulative point counts as each contour's
        // count is read.
        glyph.endPtsOfContours = new int[glyph.numberOfContours];
        // Total points seen so far across all contours of this glyph; it also sizes the points
        // array.
        int nPoints = 0;

        for (int i = 0; i < glyph.numberOfContours; i++) {
            // Each contour's point count is a 255UShort read byte by byte from the nPoints stream,
            // which advances that stream's shared cursor.
            int contourPtsCount = read255UShort(new ByteSupplier() {
                @Override
                public byte nextByte() {
                    // Each call pulls the next nPoints byte through the context, so a count of one
                    // to three bytes advances the cursor by exactly its encoded length.
                    return context.readNPoint();
                }
            });

            // Adds the count one step at a time, which has the same effect as adding
            // contourPtsCount to nPoints.
            for (int j = 0; j < TypeChecks.toUInt16(contourPtsCount, 8); j++) {
                nPoints++;
            }

            // The end point is the index of the contour's last point. For example, counts 4 and 3
            // give nPoints values 4 and then 7, and end points 3 and 6.
            glyph.endPtsOfContours[i] = TypeChecks.toUInt16(nPoints - 1, 9);
        }

        // The array size is the sum of all contour counts, so each point slot is filled exactly
        // once by the loop below.
        glyph.points = new GlyphPoint[nPoints];

        // Each point consumes one flag byte, then as many glyph-stream bytes as its flag's
        // encoding requires. Flags and coordinates must therefore be read together, point by
        // point, in this order.
        for (int i = 0; i < nPoints; i++) {
            byte flag = reader.readFlag(positions);
            readPointCoordinates(reader, positions, glyph, i, flag);
        }

        // Must come after the coordinates, because the instruction length is the next 255UShort in
        // the glyph stream, placed right after this glyph's coordinate bytes.
        readGlyphInstructions(glyph, context);

        // A set bitmap bit means an explicit box is waiting in the bbox stream. Otherwise the box
        // is derived from the decoded points and the bbox cursor is not moved.
        if (reader.readOverlapBit(index)) {
            glyph.bbox = reader.readBBox(positions);
        } else {
            glyph.bbox = computeBBox(glyph);
        }
    }

    /**
     * Reads composite glyph.
     *
     * @param reader    the stream reader
     * @param positions the stream positions
     * @param context   the read context
     * @param index     the index
     * @param glyph     the glyph
     */
    protected void readCompositeGlyph(GlyfStreamReader reader, StreamPositions positions,
                                      GlyfStreamReader.ReadContext context, int index, CompositeGlyph glyph) {
        // The flags word of the component currently being read. The loop condition tests it after
        // each pass.
        int flags;
        // Becomes true once any component sets the instructions bit, and then stays true for the
        // remaining components.
        boolean haveInstructions = false;

        // Each pass reads one component: first its flags word from the composite stream, then a
        // fixed-size remainder whose length depends on those flags.
        do {
            // Counts the bytes that follow the flags word in this component, so the flags
            // themselves are never read twice.
            int currentOffset = 0;
            flags = reader.readCompositeUShort(positions);
            // These are the two bytes immediately after the flags word, which hold the component
            // glyph index in the TrueType composite layout. readCompositeUShort has already
            // consumed the flags.
            currentOffset += 2;

            // Bit 0 selects 16-bit arguments (4 bytes); when it is clear the arguments are 8-bit
            // (2 bytes).
            if ((TypeChecks.toInt32(flags, 8) & TypeChecks.toInt32(1, 8)) != 0) {   // arg1And2Are16        bit0
                currentOffset += 4;
            } else {
                currentOffset += 2;
            }

            // At most one transform is counted, tested in this order: single scale (2 bytes),
            // separate x and y scales (4 bytes), then a 2x2 matrix (8 bytes). For example, flags
            // 0x0021 give 2 + 4 = 6 bytes, and flags 0x00A0 give 2 + 2 + 8 = 12 bytes.
            if ((TypeChecks.toInt32(flags, 8) & TypeChecks.toInt32(8, 8)) != 0) { // weHaveAScale   bit3
                currentOffset += 2;
            } else if ((TypeChecks.toInt32(flags, 8) & TypeChecks.toInt32(64, 8)) != 0) {   // weHaveAnXAndYScale      bit6
                currentOffset += 4;
            } else if ((TypeChecks.toInt32(flags, 8) & TypeChecks.toInt32(128, 8)) != 0) {    // weHaveATwoByTwo        bit7
                currentOffset += 8;
            }

            // The count field holds this component's flags word, not a count, and data holds the
            // bytes that follow it. writeCompositeGlyph writes them back in that same order.
            DataChunk2 dataChunk = new DataChunk2();
            dataChunk.count = flags;
            // Advances the composite cursor by currentOffset so the next pass starts exactly at
            // the next component's flags word.
            dataChunk.data = reader.readCompositeBytes(positions, currentOffset);
            glyph.components.addItem(dataChunk);

            // Bit 8 in any component marks the glyph as carrying instructions; only the first such
            // component changes the variable.
            if (!haveInstructions) {
                haveInstructions = (TypeChecks.toInt32(flags, 8) & TypeChecks.toInt32(256, 8)) != 0;//bit8 weHaveInstructions
            }

        } while ((TypeChecks.toInt32(flags, 8) & TypeChecks.toInt32(32, 8)) != 0); // moreComponents

        // The instruction length is read from the glyph stream only when some component set bit 8.
        // Otherwise the instruction fields keep their defaults and the glyph stream is left
        // untouched.
        if (haveInstructions) {
            readGlyphInstructions(glyph, context);
        }

        // A composite glyph cannot have its box computed from points, so its bitmap bit must be
        // set.
        if (!reader.readOverlapBit(index)) {
            throw new ShadowOffset(StringFormatter.format(
                    INCORRECT_BBOX_FLAG_MSG, new Object[]{TypeChecks.boxInt(index)}));
        }

        // Consumes the next 8 bytes of the bbox stream: four signed 16-bit values.
        glyph.bbox = reader.readBBox(positions);
    }

    /**
     * Determines proper data stream and appropriate way of reading data from it according to flag.
     * Read coordinates and fills in points array with result
     *
     * @param reader     the stream reader
     * @param positions  the stream positions
     * @param glyf       the glyph
     * @param pointIndex the point index
     * @param flag       the flag
     */
    protected void readPointCoordinates(GlyfStreamReader reader, StreamPositions positions, SimpleGlyph glyf,
                                        int pointIndex, byte flag) {
        // Bit 7 of the flag byte set means the point is off-curve; clear means on-curve.
        boolean onCurve = (TypeChecks.toInt32(flag, 6) & 0x80) == 0;
        // The low seven bits choose one of 128 encodings. Each encoding fixes how many
        // glyph-stream bytes follow (one to four), the base values added, and the signs of dx and
        // dy.
        int index = TypeChecks.toInt32(flag, 6) & TypeChecks.toInt32((byte) 127, 6);
        // A coordinate not set by an encoding stays 0, so the one-axis cases produce purely
        // vertical or purely horizontal moves.
        short dx = 0;
        short dy = 0;
        byte dataByte;
        int daByte1;
        int daByte2;
        int daByte3;
        int daByte4;

        // Every branch reads through readGlyphBytes, which advances the shared glyph-stream cursor
        // by exactly the number of bytes the encoding uses.
        switch (index) {
            // Cases 0 to 9 move only vertically, using one byte. The pair 2k and 2k+1 adds base
            // 256 * k; even cases negate and odd cases keep the sign. For example, case 5 with
            // byte 10 gives dy = 522, and case 4 with byte 10 gives dy = -522.
            case 0:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dy = TypeChecks.toInt16(-daByte1, 9);
                break;
            case 1:
                // The positive zero-base case, written without the addition of 0.
                dy = TypeChecks.toInt16(reader.readGlyphBytes(positions, 1)[0], 6);
                break;
            case 2:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dy = TypeChecks.toInt16(-(256 + daByte1), 9);
                break;
            case 3:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dy = TypeChecks.toInt16(256 + daByte1, 9);
                break;
            case 4:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dy = TypeChecks.toInt16(-(512 + daByte1), 9);
                break;
            case 5:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dy = TypeChecks.toInt16(512 + daByte1, 9);
                break;
            case 6:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dy = TypeChecks.toInt16(-(768 + daByte1), 9);
                break;
            case 7:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dy = TypeChecks.toInt16(768 + daByte1, 9);
                break;
            case 8:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dy = TypeChecks.toInt16(-(1024 + daByte1), 9);
                break;
            case 9:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dy = TypeChecks.toInt16(1024 + daByte1, 9);
                break;
            // Cases 10 to 19 mirror cases 0 to 9 on the horizontal axis only. For example, case 12
            // with byte 4 gives dx = -260.
            case 10:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dx = TypeChecks.toInt16(-daByte1, 9);
                break;
            case 11:
                dx = TypeChecks.toInt16(reader.readGlyphBytes(positions, 1)[0], 6);
                break;
            case 12:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dx = TypeChecks.toInt16(-(256 + daByte1), 9);
                break;
            case 13:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dx = TypeChecks.toInt16(256 + daByte1, 9);
                break;
            case 14:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dx = TypeChecks.toInt16(-(512 + daByte1), 9);
                break;
            case 15:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dx = TypeChecks.toInt16(512 + daByte1, 9);
                break;
            case 16:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dx = TypeChecks.toInt16(-(768 + daByte1), 9);
                break;
            case 17:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dx = TypeChecks.toInt16(768 + daByte1, 9);
                break;
            case 18:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dx = TypeChecks.toInt16(-(1024 + daByte1), 9);
                break;
            case 19:
                daByte1 = TypeChecks.toInt32(reader.readGlyphBytes(positions, 1)[0], 6);
                dx = TypeChecks.toInt16(1024 + daByte1, 9);
                break;
            // Cases 20 to 83 split one byte into two nibbles. With n = index - 20: n / 16 picks
            // the dx base (1, 17, 33, 49), and (n / 4) % 4 picks the dy base from the same list.
            // Bit 0 of n makes dx positive and bit 1 makes dy positive. For example, case 41 with
            // byte 0x35 gives n = 21 and both bases 17, so dx = 20 and dy = -22.
            case 20:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                int b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                int b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(1 + b0), 9);      // f(x,1) = -1 - abcd          =>  -1 - abcd
                dy = TypeChecks.toInt16(-(1 + b1), 9);      // f(x,1) = -1 - efgh          =>  -1 - efgh
                break;
            case 21:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(1 + b0, 9);         // f(x,1) = 1 + abcd           =>  1 + abcd
                dy = TypeChecks.toInt16(-(1 + b1), 9);       // f(x,1) = -1 - efgh          =>  -1 - efgh
                break;
            case 22:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(1 + b0), 9);      // f(x,1) = -1 - abcd          =>  -1 - abcd
                dy = TypeChecks.toInt16(1 + b1, 9);         // f(x,1) = 1 + efgh           =>  1 + efgh
                break;
            case 23:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(1 + b0, 9);         // f(x,1) = 1 + abcd           =>  1 + abcd
                dy = TypeChecks.toInt16(1 + b1, 9);         // f(x,1) = 1 + efgh           =>  1 + efgh
                break;
            // The dy base rises to 17 while dx keeps base 1; the four-case sign pattern repeats
            // unchanged.
            case 24:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(1 + b0), 9);      // f(x,1) = -1 - abcd      =>  -1 - abcd
                dy = TypeChecks.toInt16(-(17 + b1), 9);     // f(x,1) = -17 - efgh     =>  -17 - efgh
                break;
            case 25:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(1 + b0, 9);         // f(x,1) = 1 + abcd           =>  1 + abcd
                dy = TypeChecks.toInt16(-(17 + b1), 9);     // f(x,1) = -17 - efgh         =>  -17 - efgh
                break;
            case 26:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(1 + b0), 9);      // f(x,1) = -1 - abcd          =>  -1 - abcd
                dy = TypeChecks.toInt16(17 + b1, 9);        // f(x,1) = 17 + efgh          =>  17 + efgh
                break;
            case 27:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(1 + b0, 9);         // f(x,1) = 1 + abcd           =>  1 + abcd
                dy = TypeChecks.toInt16(17 + b1, 9);        // f(x,1) = 17 + efgh,         =>  17 + efgh
                break;
            case 28:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(1 + b0), 9);      // f(x,1) = -1 - abcd          =>  -1 - abcd
                dy = TypeChecks.toInt16(-(33 + b1), 9);     // f(x,1) = -33 - efgh         =>  -33 - efgh
                break;
            case 29:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(1 + b0, 9);         // f(x,1) = 1 + abcd           =>  1 + abcd
                dy = TypeChecks.toInt16(-(33 + b1), 9);     // f(x,1) = -33 - efgh         =>  -33 - efgh
                break;
            case 30:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(1 + b0), 9);      // f(x,1) = -1 - abcd      =>  -1 - abcd
                dy = TypeChecks.toInt16(33 + b1, 9);        // f(x,1) = 33 + efgh      =>  33 + efgh
                break;
            case 31:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(1 + b0, 9);         // f(x,1) = 1 + abcd           =>  1 + abcd
                dy = TypeChecks.toInt16(33 + b1, 9);        // f(x,1) = 33 + efgh          =>  33 + efgh
                break;
            case 32:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(1 + b0), 9);      // f(x,1) = -1 - abcd          =>  -1 - abcd
                dy = TypeChecks.toInt16(-(49 + b1), 9);     // f(x,1) = -49 - efgh         =>  -49 - efgh
                break;
            case 33:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(1 + b0, 9);         // f(x,1) = 1 + abcd           =>  1 + abcd
                dy = TypeChecks.toInt16(-(49 + b1), 9);     // f(x,1) = -49 - efgh         =>  -49 - efgh
                break;
            case 34:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(1 + b0), 9);      // f(x,1) = -1 - abcd          =>  -1 - abcd
                dy = TypeChecks.toInt16(49 + b1, 9);        // f(x,1) = 49 + efgh          =>  49 + efgh
                break;
            case 35:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(1 + b0, 9);         // f(x,1) = 1 + abcd           =>  1 + abcd
                dy = TypeChecks.toInt16(49 + b1, 9);        // f(x,1) = 49 + efgh          =>  49 + efgh
                break;
            // The dx base moves to 17 for cases 36 to 51, while the dy base cycles through 1, 17,
            // 33 and 49 again.
            case 36:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(17 + b0), 9);     // f(x,1) = -17 - abcd         =>  -17 - abcd
                dy = TypeChecks.toInt16(-(1 + b1), 9);      // f(x,1) = -1 - efgh          =>  -1 - efgh
                break;
            case 37:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(17 + b0, 9);        // f(x,1) = 17 + abcd          =>  17 + abcd
                dy = TypeChecks.toInt16(-(1 + b1), 9);      // f(x,1) = -1 - efgh          =>  -1 - efgh
                break;
            case 38:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(17 + b0), 9);     // f(x,1) = -17 - abcd         =>  -17 - abcd
                dy = TypeChecks.toInt16(1 + b1, 9);         // f(x,1) = 1 + efgh           =>  1 + efgh
                break;
            case 39:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(17 + b0, 9);        // f(x,1) = 17 + abcd          =>  17 + abcd
                dy = TypeChecks.toInt16(1 + b1, 9);         // f(x,1) = 1 + efgh           =>  1 + efgh
                break;
            case 40:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(17 + b0), 9);     // f(x,1) = -17 - abcd         =>  -17 - abcd
                dy = TypeChecks.toInt16(-(17 + b1), 9);     // f(x,1) = -17 - efgh         =>  -17 - efgh
                break;
            case 41:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(17 + b0, 9);        // f(x,1) = 17 + abcd          =>  17 + abcd
                dy = TypeChecks.toInt16(-(17 + b1), 9);     // f(x,1) = -17 - efgh         =>  -17 - efgh
                break;
            case 42:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(17 + b0), 9);     // f(x,1) = -17 - abcd         =>  -17 - abcd
                dy = TypeChecks.toInt16(17 + b1, 9);        // f(x,1) = 17 + efgh          =>  17 + efgh
                break;
            case 43:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(17 + b0, 9);        // f(x,1) = 17 + abcd          =>  17 + abcd
                dy = TypeChecks.toInt16(17 + b1, 9);        // f(x,1) = 17 + efgh          =>  17 + efgh
                break;
            case 44:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(17 + b0), 9);     // f(x,1) = -17 - abcd         =>  -17 - abcd
                dy = TypeChecks.toInt16(-(33 + b1), 9);     // f(x,1) = -33 - efgh         =>  -33 - efgh
                break;
            case 45:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(17 + b0, 9);        // f(x,1) = 17 + abcd          =>  17 + abcd
                dy = TypeChecks.toInt16(-(33 + b1), 9);     // f(x,1) = -33 - efgh         =>  -33 - efgh
                break;
            case 46:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(17 + b0), 9);     // f(x,1) = -17 - abcd         =>  -17 - abcd
                dy = TypeChecks.toInt16(33 + b1, 9);        // f(x,1) = 33 + efgh          =>  33 + efgh
                break;
            case 47:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(17 + b0, 9);        // f(x,1) = 17 + abcd          =>  17 + abcd
                dy = TypeChecks.toInt16(33 + b1, 9);        // f(x,1) = 33 + efgh          =>  33 + efgh
                break;
            case 48:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(17 + b0), 9);     // f(x,1) = -17 - abcd         =>  -17 - abcd
                dy = TypeChecks.toInt16(-(49 + b1), 9);     // f(x,1) = -49 - efgh         =>  -49 - efgh
                break;
            case 49:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(17 + b0, 9);        // f(x,1) = 17 + abcd          =>  17 + abcd
                dy = TypeChecks.toInt16(-(49 + b1), 9);     // f(x,1) = -49 - efgh         =>  -49 - efgh
                break;
            case 50:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(17 + b0), 9);     // f(x,1) = -17 - abcd         =>  -17 - abcd
                dy = TypeChecks.toInt16(49 + b1, 9);        // f(x,1) = 49 + efgh          =>  49 + efgh
                break;
            case 51:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(17 + b0, 9);        // f(x,1) = 17 + abcd          =>  17 + abcd
                dy = TypeChecks.toInt16(49 + b1, 9);        // f(x,1) = 49 + efgh          =>  49 + efgh
                break;
            // The dx base moves to 33 for cases 52 to 67.
            case 52:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(33 + b0), 9);     // f(x,1) = -33 - abcd         =>  -33 - abcd
                dy = TypeChecks.toInt16(-(1 + b1), 9);      // f(x,1) = -1 - efgh          =>  -1 - efgh
                break;
            case 53:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(33 + b0, 9);        // f(x,1) = 33 + abcd          =>  33 + abcd
                dy = TypeChecks.toInt16(-(1 + b1), 9);      // f(x,1) = -1 - efgh          =>  -1 - efgh
                break;
            case 54:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(33 + b0), 9);     // f(x,1) = -33 - abcd         =>  -33 - abcd
                dy = TypeChecks.toInt16(1 + b1, 9);         // f(x,1) = 1 + efgh           =>  1 + efgh
                break;
            case 55:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(33 + b0, 9);        // f(x,1) = 33 + abcd          =>  33 + abcd
                dy = TypeChecks.toInt16(1 + b1, 9);         // f(x,1) = 1 + efgh           =>  1 + efgh
                break;
            case 56:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(33 + b0), 9);     // f(x,1) = -33 - abcd         =>  -33 - abcd
                dy = TypeChecks.toInt16(-(17 + b1), 9);     // f(x,1) = -17 - efgh         =>  -17 - efgh
                break;
            case 57:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(33 + b0, 9);        // f(x,1) = 33 + abcd          =>  33 + abcd
                dy = TypeChecks.toInt16(-(17 + b1), 9);     // f(x,1) = -17 - efgh         =>  -17 - efgh
                break;
            case 58:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(33 + b0), 9);     // f(x,1) = -33 - abcd         =>  -33 - abcd
                dy = TypeChecks.toInt16(17 + b1, 9);        // f(x,1) = 17 + efgh          =>  17 + efgh
                break;
            case 59:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(33 + b0, 9);        // f(x,1) = 33 + abcd          =>  33 + abcd
                dy = TypeChecks.toInt16(17 + b1, 9);        // f(x,1) = 17 + efgh          =>  17 + efgh
                break;
            case 60:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(33 + b0), 9);     // f(x,1) = -33 - abcd         =>  -33 - abcd
                dy = TypeChecks.toInt16(-(33 + b1), 9);     // f(x,1) = -33 - efgh         =>  -33 - efgh
                break;
            case 61:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(33 + b0, 9);        // f(x,1) = 33 + abcd          =>  33 + abcd
                dy = TypeChecks.toInt16(-(33 + b1), 9);     // f(x,1) = -33 - efgh         =>  -33 - efgh
                break;
            case 62:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(33 + b0), 9);     // f(x,1) = -33 - abcd         =>  -33 - abcd
                dy = TypeChecks.toInt16(33 + b1, 9);        // f(x,1) = 33 + efgh          =>  33 + efgh
                break;
            case 63:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(33 + b0, 9);        // f(x,1) = 33 + abcd          =>  33 + abcd
                dy = TypeChecks.toInt16(33 + b1, 9);        // f(x,1) = 33 + efgh          =>  33 + efgh
                break;
            case 64:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(33 + b0), 9);     // f(x,1) = -33 - abcd         =>  -33 -abcd
                dy = TypeChecks.toInt16(-(49 + b1), 9);     // f(x,1) = -49 - efgh         =>  -49 -efgh
                break;
            case 65:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(33 + b0, 9);        // f(x,1) = 33 + abcd          =>  33 + abcd
                dy = TypeChecks.toInt16(-(49 + b1), 9);     // f(x,1) = -49 - efgh         =>  -49 - efgh
                break;
            case 66:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(33 + b0), 9);     // f(x,1) = -33 - abcd         =>  -33 - abcd
                dy = TypeChecks.toInt16(49 + b1, 9);        // f(x,1) = 49 + efgh          =>  49 + efgh
                break;
            case 67:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(33 + b0, 9);        // f(x,1) = 33 + abcd          =>  33 + abcd
                dy = TypeChecks.toInt16(49 + b1, 9);        // f(x,1) = 49 + efgh          =>  49 + efgh
                break;
            // The dx base moves to 49 for cases 68 to 83, the last nibble group.
            case 68:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(49 + b0), 9);     // f(x,1) = -49 - abcd         =>  -49 - abcd
                dy = TypeChecks.toInt16(-(1 + b1), 9);      // f(x,1) = -1 - efgh          =>  -1 - efgh
                break;
            case 69:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(49 + b0, 9);        // f(x,1) = 49 + abcd          =>  49 + abcd
                dy = TypeChecks.toInt16(-(1 + b1), 9);      // f(x,1) = -1 - efgh          =>  -1 - efgh
                break;
            case 70:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(49 + b0), 9);     // f(x,1) = -49 - abcd         =>  -49 - abcd
                dy = TypeChecks.toInt16(1 + b1, 9);         // f(x,1) = 1 + efgh           =>  1 + efgh
                break;
            case 71:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(49 + b0, 9);        // f(x,1) = 49 + abcd          =>  49 + abcd
                dy = TypeChecks.toInt16(1 + b1, 9);         // f(x,1) = 1 + efgh           =>  1 + efgh
                break;
            case 72:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(49 + b0), 9);     // f(x,1) = -49 - abcd         =>  -49 - abcd
                dy = TypeChecks.toInt16(-(17 + b1), 9);     // f(x,1) = -17 - efgh         =>  -17 - efgh
                break;
            case 73:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(49 + b0, 9);        // f(x,1) = 49 + abcd          =>  49 + abcd
                dy = TypeChecks.toInt16(-(17 + b1), 9);     // f(x,1) = -17 - efgh         =>  -17 - efgh
                break;
            case 74:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(49 + b0), 9);     // f(x,1) = -49 - abcd         =>  -49 - abcd
                dy = TypeChecks.toInt16(17 + b1, 9);        // f(x,1) = 17 + efgh          =>  17 + efgh
                break;
            case 75:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(49 + b0, 9);        // f(x,1) = 49 + abcd          =>  49 + abcd
                dy = TypeChecks.toInt16(17 + b1, 9);        // f(x,1) = 17 + efgh          =>  17 + efgh
                break;
            case 76:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(49 + b0), 9);     // f(x,1) = -49 - abcd         =>  -49 - abcd
                dy = TypeChecks.toInt16(-(33 + b1), 9);     // f(x,1) = -33 - efgh         =>  -33 - efgh
                break;
            case 77:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(49 + b0, 9);        // f(x,1) = 49 + abcd          =>  49 + abcd
                dy = TypeChecks.toInt16(-(33 + b1), 9);     // f(x,1) = -33 - efgh         =>  -33 - efgh
                break;
            case 78:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(49 + b0), 9);     // f(x,1) = -49 - abcd         =>  -49 - abcd
                dy = TypeChecks.toInt16(33 + b1, 9);        // f(x,1) = 33 + efgh          =>  33 + efgh
                break;
            case 79:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(49 + b0, 9);        // f(x,1) = 49 + abcd          =>  49 + abcd
                dy = TypeChecks.toInt16(33 + b1, 9);        // f(x,1) = 33 + efgh          =>  33 + efgh
                break;
            case 80:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                // The largest nibble magnitudes occur here: with byte 0xFF, both deltas reach -64.
                dx = TypeChecks.toInt16(-(49 + b0), 9);     // f(x,1) = -49 - abcd         =>  -49 - abcd
                dy = TypeChecks.toInt16(-(49 + b1), 9);     // f(x,1) = -49 - efgh         =>  -49 - efgh
                break;
            case 81:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(49 + b0, 9);        // f(x,1) = 49 + abcd          =>  49 + abcd
                dy = TypeChecks.toInt16(-(49 + b1), 9);     // f(x,1) = -49 - efgh         =>  -49 - efgh
                break;
            case 82:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(-(49 + b0), 9);     // f(x,1) = -49 - abcd         =>  -49 - abcd
                dy = TypeChecks.toInt16(49 + b1, 9);        // f(x,1) = 49 + efgh          =>  49 + efgh
                break;
            case 83:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                b0 = (TypeChecks.toInt32(dataByte, 6) & 0xf0) >> 4;    // b0 = abcd
                b1 = TypeChecks.toInt32(dataByte, 6) & 0xf;    // b1 = efgh
                dx = TypeChecks.toInt16(49 + b0, 9);        // f(x,1) = 49 + abcd          =>  49 + abcd
                dy = TypeChecks.toInt16(49 + b1, 9);        // f(x,1) = 49 + efgh          =>  49 + efgh
                break;
            // Cases 84 to 119 read two bytes, x first and y second. With n = index - 84: n / 12
            // picks the dx base (1, 257, 513), and (n / 4) % 3 picks the dy base from the same
            // list. Bit 0 of n makes dx positive and bit 1 makes dy positive. For example, case 88
            // with bytes 2 and 3 gives dx = -3 and dy = -260.
            case 84:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(1 + TypeChecks.toInt32(dataByte, 6)), 9);        // -1 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(1 + TypeChecks.toInt32(dataByte, 6)), 9);        // -1 - y
                break;
            case 85:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(1 + TypeChecks.toInt32(dataByte, 6), 9);        // x + 1
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(1 + TypeChecks.toInt32(dataByte, 6)), 9);        // -1 - y
                break;
            case 86:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(1 + TypeChecks.toInt32(dataByte, 6)), 9);        // -1 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(1 + TypeChecks.toInt32(dataByte, 6), 9);           // 1 + y
                break;
            case 87:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(1 + TypeChecks.toInt32(dataByte, 6), 9);           // 1 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(1 + TypeChecks.toInt32(dataByte, 6), 9);           // 1 + y
                break;
            case 88:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(1 + TypeChecks.toInt32(dataByte, 6)), 9);        // -1 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(257 + TypeChecks.toInt32(dataByte, 6)), 9);      // -257 - y
                break;
            case 89:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(1 + TypeChecks.toInt32(dataByte, 6), 9);           // 1 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(257 + TypeChecks.toInt32(dataByte, 6)), 9);      // -257 - y
                break;
            case 90:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(1 + TypeChecks.toInt32(dataByte, 6)), 9);        // -1 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(257 + TypeChecks.toInt32(dataByte, 6), 9); // 257 + y
                break;
            case 91:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(1 + TypeChecks.toInt32(dataByte, 6), 9);           // 1 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(257 + TypeChecks.toInt32(dataByte, 6), 9); // 257 + y
                break;
            case 92:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(1 + TypeChecks.toInt32(dataByte, 6)), 9);        // -1 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(513 + TypeChecks.toInt32(dataByte, 6)), 9);      // -513 - y
                break;
            case 93:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(1 + TypeChecks.toInt32(dataByte, 6), 9);           // 1 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(513 + TypeChecks.toInt32(dataByte, 6)), 9);      // -513 - y
                break;
            case 94:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(1 + TypeChecks.toInt32(dataByte, 6)), 9);        // -1 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(513 + TypeChecks.toInt32(dataByte, 6), 9); // 513 + y
                break;
            case 95:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(1 + TypeChecks.toInt32(dataByte, 6), 9);           // 1 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(513 + TypeChecks.toInt32(dataByte, 6), 9); // 513 + y
                break;
            // The first case with the dx base raised to 257; dy again cycles through bases 1, 257
            // and 513.
            case 96:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(257 + TypeChecks.toInt32(dataByte, 6)), 9);      // -257 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(1 + TypeChecks.toInt32(dataByte, 6)), 9);        // -1 - y
                break;
            case 97:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(257 + TypeChecks.toInt32(dataByte, 6), 9); // 257 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(1 + TypeChecks.toInt32(dataByte, 6)), 9);        // -1 - y
                break;
            case 98:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(257 + TypeChecks.toInt32(dataByte, 6)), 9);      // -257 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(1 + TypeChecks.toInt32(dataByte, 6), 9);           // 1 + y
                break;
            case 99:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(257 + TypeChecks.toInt32(dataByte, 6), 9); // 257 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(1 + TypeChecks.toInt32(dataByte, 6), 9);           // 1 + y
                break;
            case 100:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(257 + TypeChecks.toInt32(dataByte, 6)), 9);      // -257 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(257 + TypeChecks.toInt32(dataByte, 6)), 9);      // -257 - y
                break;
            case 101:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(257 + TypeChecks.toInt32(dataByte, 6), 9); // 257 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(257 + TypeChecks.toInt32(dataByte, 6)), 9);      // -257 - y
                break;
            case 102:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(257 + TypeChecks.toInt32(dataByte, 6)), 9);      // -257 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(257 + TypeChecks.toInt32(dataByte, 6), 9); // 257 + y
                break;
            case 103:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(257 + TypeChecks.toInt32(dataByte, 6), 9); // 257 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(257 + TypeChecks.toInt32(dataByte, 6), 9); // 257 + y
                break;
            case 104:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(257 + TypeChecks.toInt32(dataByte, 6)), 9);      // -257 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(513 + TypeChecks.toInt32(dataByte, 6)), 9);      // -513 - y
                break;
            case 105:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(257 + TypeChecks.toInt32(dataByte, 6), 9); // 257 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(513 + TypeChecks.toInt32(dataByte, 6)), 9);      // -513 - y
                break;
            case 106:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(257 + TypeChecks.toInt32(dataByte, 6)), 9);      // -257 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(513 + TypeChecks.toInt32(dataByte, 6), 9); // 513 + y
                break;
            case 107:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(257 + TypeChecks.toInt32(dataByte, 6), 9); // 257 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(513 + TypeChecks.toInt32(dataByte, 6), 9); // 513 + y
                break;
            // The dx base is 513 from here through case 119.
            case 108:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(513 + TypeChecks.toInt32(dataByte, 6)), 9);      // -513 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(1 + TypeChecks.toInt32(dataByte, 6)), 9);        // -1 - y
                break;
            case 109:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(513 + TypeChecks.toInt32(dataByte, 6), 9); // 513 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(1 + TypeChecks.toInt32(dataByte, 6)), 9);        // -1 - y
                break;
            case 110:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(513 + TypeChecks.toInt32(dataByte, 6)), 9);      // -513 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(1 + TypeChecks.toInt32(dataByte, 6), 9);           // 1 + y
                break;
            case 111:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(513 + TypeChecks.toInt32(dataByte, 6), 9); // 513 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(1 + TypeChecks.toInt32(dataByte, 6), 9);           // 1 + y
                break;
            case 112:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(513 + TypeChecks.toInt32(dataByte, 6)), 9);      // -513 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(257 + TypeChecks.toInt32(dataByte, 6)), 9);      // -257 - y
                break;
            case 113:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(513 + TypeChecks.toInt32(dataByte, 6), 9); // 513 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(257 + TypeChecks.toInt32(dataByte, 6)), 9);      // -257 - y
                break;
            case 114:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(513 + TypeChecks.toInt32(dataByte, 6)), 9);      // -513 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(257 + TypeChecks.toInt32(dataByte, 6), 9); // 257 + y
                break;
            case 115:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(513 + TypeChecks.toInt32(dataByte, 6), 9); // 513 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(257 + TypeChecks.toInt32(dataByte, 6), 9); // 257 + y
                break;
            case 116:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(513 + TypeChecks.toInt32(dataByte, 6)), 9);      // -513 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(513 + TypeChecks.toInt32(dataByte, 6)), 9);      // -513 - y
                break;
            case 117:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(513 + TypeChecks.toInt32(dataByte, 6), 9); // 513 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(-(513 + TypeChecks.toInt32(dataByte, 6)), 9);      // -513 - y
                break;
            case 118:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(-(513 + TypeChecks.toInt32(dataByte, 6)), 9);      // -513 - x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(513 + TypeChecks.toInt32(dataByte, 6), 9); // 513 + y
                break;
            // The largest two-byte magnitude: bytes 255 and 255 in this case give 768 on both
            // axes.
            case 119:
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dx = TypeChecks.toInt16(513 + TypeChecks.toInt32(dataByte, 6), 9); // 513 + x
                dataByte = reader.readGlyphBytes(positions, 1)[0];
                dy = TypeChecks.toInt16(513 + TypeChecks.toInt32(dataByte, 6), 9); // 513 + y
                break;
            // Cases 120 to 123 read three bytes holding two 12-bit magnitudes. x comes from the
            // first byte and the high nibble of the second; y comes from the low nibble of the
            // second and the third. Bytes 0x12 0x34 0x56 give x = 291 and y = 1110. Case 120
            // negates both, 121 only y, 122 only x, and 123 neither.
            case 120:
                byte[] triplet1 = reader.readGlyphBytes(positions, 3);
                b0 = TypeChecks.toInt32(triplet1[0], 6);
                b1 = TypeChecks.toInt32(triplet1[1], 6);
                int b2 = TypeChecks.toInt32(triplet1[2], 6);
                int t = ((b0 << 8) | (b1 & 0xf0)) >> 4;    // 12 bits for x
                int tc = (b1 & 0xf) << 8;      // high 4 bits of y
                daByte2 = tc + b2;

                dx = TypeChecks.toInt16(-t, 9);          // x
                dy = TypeChecks.toInt16(-daByte2, 9);     // y
                break;
            case 121:
                byte[] triplet2 = reader.readGlyphBytes(positions, 3);
                b0 = TypeChecks.toInt32(triplet2[0], 6);
                b1 = TypeChecks.toInt32(triplet2[1], 6);
                b2 = TypeChecks.toInt32(triplet2[2], 6);

                t = ((b0 << 8) | (b1 & 0xf0)) >> 4;
                tc = (b1 & 0xf) << 8;
                daByte2 = tc + b2;

                // Only the y magnitude is negated in this case; the 12-bit assembly matches case
                // 120.
                dx = TypeChecks.toInt16(t, 9);            // x
                dy = TypeChecks.toInt16(-daByte2, 9);       // y
                break;
            case 122:
                byte[] triplet3 = reader.readGlyphBytes(positions, 3);
                b0 = TypeChecks.toInt32(triplet3[0], 6);
                b1 = TypeChecks.toInt32(triplet3[1], 6);
                b2 = TypeChecks.toInt32(triplet3[2], 6);
                t = ((b0 << 8) | (b1 & 0xf0)) >> 4;
                tc = (b1 & 0xf) << 8;
                daByte2 = tc + b2;

                dx = TypeChecks.toInt16(-(t), 9);           // x
                dy = TypeChecks.toInt16(daByte2, 9);        // y
                break;
            case 123:
                byte[] triplet4 = reader.readGlyphBytes(positions, 3);
                b0 = TypeChecks.toInt32(triplet4[0], 6);
                b1 = TypeChecks.toInt32(triplet4[1], 6);
                b2 = TypeChecks.toInt32(triplet4[2], 6);
                t = ((b0 << 8) | (b1 & 0xf0)) >> 4;
                tc = (b1 & 0xf) << 8;
                daByte2 = tc + b2;

                dx = TypeChecks.toInt16(t, 9);            // x
                dy = TypeChecks.toInt16(daByte2, 9);        // y
                break;
            // Cases 124 to 127 read four bytes as two big-endian 16-bit magnitudes, x then y, with
            // the same sign pattern. Case 124 negates both, 125 only y, 126 only x, and 127
            // neither. For example, bytes 0x01 0x00 0x00 0x20 in case 125 give dx = 256 and dy =
            // -32.
            case 124:
                byte[] quadruplet1 = reader.readGlyphBytes(positions, 4);
                dx = TypeChecks.toInt16(-((TypeChecks.toInt32(quadruplet1[0], 6) << 8)
                                + TypeChecks.toInt32(quadruplet1[1], 6)),
                        9);            // x
                dy = TypeChecks.toInt16(-((TypeChecks.toInt32(quadruplet1[2], 6) << 8)
                                + TypeChecks.toInt32(quadruplet1[3], 6)),
                        9);        // y
                break;
            case 125:
                byte[] quadruplet2 = reader.readGlyphBytes(positions, 4);
                // The high byte is pre-shifted here, so combining with OR gives the same result as
                // the addition used in case 124.
                daByte1 = TypeChecks.toInt32(quadruplet2[0], 6) << 8;
                daByte2 = TypeChecks.toInt32(quadruplet2[1], 6);
                daByte3 = TypeChecks.toInt32(quadruplet2[2], 6) << 8;
                daByte4 = TypeChecks.toInt32(quadruplet2[3], 6);

                dx = TypeChecks.toInt16(daByte1 | daByte2, 9);            // x
                dy = TypeChecks.toInt16(-(daByte3 | daByte4), 9);       // y
                break;
            case 126:
                byte[] quadruplet3 = reader.readGlyphBytes(positions, 4);
                daByte1 = TypeChecks.toInt32(quadruplet3[0], 6) << 8;
                daByte2 = TypeChecks.toInt32(quadruplet3[1], 6);
                daByte3 = TypeChecks.toInt32(quadruplet3[2], 6) << 8;
                daByte4 = TypeChecks.toInt32(quadruplet3[3], 6);

                dx = TypeChecks.toInt16(-(daByte1 | daByte2), 9);         // x
                dy = TypeChecks.toInt16(daByte3 | daByte4, 9);            // y
                break;
            case 127:
                byte[] quadruplet4 = reader.readGlyphBytes(positions, 4);
                daByte1 = TypeChecks.toInt32(quadruplet4[0], 6) << 8;
                daByte2 = TypeChecks.toInt32(quadruplet4[1], 6);
                daByte3 = TypeChecks.toInt32(quadruplet4[2], 6) << 8;
                daByte4 = TypeChecks.toInt32(quadruplet4[3], 6);

                dx = TypeChecks.toInt16(daByte1 | daByte2, 9);
                dy = TypeChecks.toInt16(daByte3 | daByte4, 9);
                break;
            // Unreachable: the index is masked to the range 0 to 127, and every value in that
            // range has a case.
            default:
                break;
        }

        // The deltas are stored as read, relative to the previous point. Absolute positions are
        // formed only by the summation in computeBBox.
        glyf.points[pointIndex] = new GlyphPoint(dx, dy, onCurve);
    }

    /**
     * Computes bounding box for the glyph from its points.
     *
     * @param glyf the glyph
     * @return bounding box
     */
    protected BoundingBox computeBBox(SimpleGlyph glyf) {
        // The extremes start inverted so the first point sets all four values. With no points, the
        // box comes back as 32767, 32767, -32768, -32768.
        short xMin = Short.MAX_VALUE;
        short yMin = Short.MAX_VALUE;
        short xMax = Short.MIN_VALUE;
        short yMax = Short.MIN_VALUE;
        // Running absolute position, starting from the origin. The origin itself only affects the
        // box if some point lands on it.
        short x = 0;
        short y = 0;

        // For example, deltas (10, 0) then (-5, 20) place points at (10, 0) and (5, 20), giving
        // the box 5, 0, 10, 20.
        for (GlyphPoint point : glyf.points) {
            // The compound assignment narrows back to short, so a running sum outside the 16-bit
            // range wraps around.
            x += point.xDelta;
            if (x < xMin) {
                xMin = x;
            }

            if (x > xMax) {
                xMax = x;
            }

            y += point.yDelta;
            if (y < yMin) {
                yMin = y;
            }

            if (y > yMax) {
                yMax = y;
            }
        }

        // The argument order is xMin, yMin, xMax, yMax, which is the order the BoundingBox
        // constructor takes.
        return new BoundingBox(xMin, yMin, xMax, yMax);
    }

    /**
     * Rebuilds the new 'glyf' and 'loca' tables and stores them in the output tables.
     *
     * @param fontDataBuffer the font buffer
     * @param entries        the table entries
     * @param outTables      the out tables
     */
    protected void rebuildGlyfAndLoca(byte[] fontDataBuffer,
                                      TableEntry[] entries,
                                      SortedDictionary<String, Woff2Decoder.DecodedTable> outTables) {
        // Glyphs exist only if buildTable met a transformed 'glyf'. In that case a transformed
        // 'loca' entry must also have been recorded.
        if (table.glyphs != null) {
            if (table.locaOffset == -1) {
                throw new ShadowOffset(StringFormatter.format(
                        TRANSFORM_VERSION_MISMATCH_MSG, new Object[]{TableTags.GLYF, TableTags.LOCA}));
            }

            // Only the short (0) and long (1) offset formats can be written by writeLocaOffset, so
            // any other value stops the rebuild.
            if (TypeChecks.toUInt16(table.indexFormat, 8) != 0 && TypeChecks.toUInt16(table.indexFormat, 8) != 1) {
                throw new ShadowOffset(StringFormatter.format(
                        StringFormatter.concat(new String[]{
                                "Incorrect index format for font, {0} when acceptable", " values are [0,1]"}
                        ), new Object[]{TypeChecks.boxInt(table.indexFormat)}
                ));
            }

            // Each 'loca' entry takes 2 bytes in format 0 and 4 in format 1, and there is one more
            // entry than there are glyphs. For example, 100 glyphs in format 0 need 202 bytes.
            int locaSize = TypeChecks.toUInt16(table.indexFormat, 8) == 0 ? 2 : 4;
            int expectedLengthOfLoca = (table.glyphs.size() + 1) * locaSize;

            // The directory's original length for 'loca' must match the expected length exactly.
            // locaOffset is used here as an index into entries.
            if (expectedLengthOfLoca != TypeChecks.toUInt32(entries[table.locaOffset].getOrigLength(), 10)) {
                throw new ShadowOffset(StringFormatter.format(
                        StringFormatter.concat(new String[]{
                                "Original length for transformed 'loca' table must be {0}", ", but acual value is {1}"
                        }), new Object[]{TypeChecks.boxInt(expectedLengthOfLoca),
                                TypeChecks.boxLong(entries[table.locaOffset].getOrigLength())}
                ));
            }

            // Glyph bytes and 'loca' bytes are built side by side in two in-memory streams, glyph
            // data in the first and offsets in the second.
            MemoryStream gtOufStream = new MemoryStream();
            try {
                MemoryStream ltOufStream = new MemoryStream();
                try {
                    // Writes every glyph into the first stream and its starting offset into the
                    // second, in glyph order.
                    writeGlyphStreams(gtOufStream, ltOufStream, table, table.glyphs.size());
                    // Both streams are closed before their bytes are taken with toArray. The
                    // nested finally blocks still dispose both if writing or the map lookup
                    // throws.
                    ltOufStream.close();
                    gtOufStream.close();

                    // Both records must already exist in outTables under their tags, taken from
                    // the results buildTable returned. Only their data, length and checksum are
                    // replaced here.
                    Woff2Decoder.DecodedTable loca = outTables.get_Item(TableTags.LOCA);
                    Woff2Decoder.DecodedTable glyf = outTables.get_Item(TableTags.GLYF);
                    loca.data = ltOufStream.toArray();
                    loca.length = TypeChecks.toUInt32(loca.data.length, 9);
                    loca.checksum = ChecksumCalculator.calculate(loca.data);
                    glyf.data = gtOufStream.toArray();
                    glyf.length = TypeChecks.toUInt32(glyf.data.length, 9);
                    glyf.checksum = ChecksumCalculator.calculate(glyf.data);
                } finally {
                    ltOufStream.dispose();
                }
            } finally {
                gtOufStream.dispose();
            }
        } else if (table.locaOffset != -1) {
            // A transformed 'loca' without a transformed 'glyf' has nothing to rebuild from, so it
            // is rejected with the tag names in reverse order.
            throw new ShadowOffset(StringFormatter.format(
                    TRANSFORM_VERSION_MISMATCH_MSG, new Object[]{TableTags.LOCA, TableTags.GLYF}));
        }

        //Transformed 'hmtx' table is not supported
        if (table.hmtxOffset != -1) {
            // Any transformed 'hmtx' entry recorded by buildTable ends decoding with an exception,
            // even after 'glyf' and 'loca' have been rebuilt successfully.
            throw new ShadowOffset(StringFormatter.concat(new String[]{
                    "'hmtx' table presented in font in transformed version, which is not supported",
                    " by current version of Aspose.Font"}));
        }
    }

    /**
     * Reads glyph instructions parameters.
     *
     * @param glyph   the glyph structure
     * @param context the read context
     */
    protected void readGlyphInstructions(Glyph glyph, final GlyfStreamReader.ReadContext context) {
        // The instruction length is a 255UShort drawn from the glyph stream through the context.
        // It is read wherever the glyph-stream cursor currently stands, which is right after the
        // glyph's coordinates or components.
        int instructionSize = read255UShort(new ByteSupplier() {
            @Override
            public byte nextByte() {
                // Each call reads one byte at the glyph cursor and advances it, so a three-byte
                // word form consumes three glyph-stream bytes.
                return context.readGlyphByte();
            }
        });

        // Stored even when zero. writeSimpleGlyph always writes this length, and
        // writeCompositeGlyph writes it when it is nonzero or a component set the instructions
        // bit.
        glyph.instructionLength = instructionSize;

        // With a length of 0, nothing is read from the instruction stream and the instructions
        // field stays null.
        if (TypeChecks.toUInt16(instructionSize, 8) != 0) {
            // A nonzero length is rejected before any read when the header declared a zero-sized
            // instruction stream.
            if (context.getReader().isInstructionStreamEmpty()) {
                throw new ShadowOffset("Attempt to read instructions when instruction stream is empty");
            }

            // Reads the bytes at the instruction cursor and advances it by the number returned, so
            // the next glyph's instructions follow directly after these.
            byte[] instructions = context.getReader().readInstructions(
                    context.getPositions(),
                    TypeChecks.toInt32(instructionSize, 8));

            glyph.instructions = instructions;
        }
    }

    /**
     * Reads table tag.
     *
     * @param reader the stream
     * @param entry  the entry
     */
    protected void readTableTag(FontBinaryReader reader, TableEntry entry) {
        // The low six bits of the flags byte index the WOFF2 known-tag list in its fixed order;
        // for example, index 10 is 'glyf' and index 11 is 'loca'. The index comes from the file,
        // so the case order must not change.
        switch ((int) entry.getTagIndex()) {
            case 0:
                entry.setTag(TableTags.CMAP);
                break;
            case 1:
                entry.setTag(TableTags.HEAD);
                break;
            case 2:
                entry.setTag(TableTags.HHEA);
                break;
            case 3:
                entry.setTag(TableTags.HMTX);
                break;
            case 4:
                entry.setTag(TableTags.MAXP);
                break;
            case 5:
                entry.setTag(TableTags.NAME);
                break;
            case 6:
                entry.setTag(TableTags.OS_2);
                break;
            case 7:
                entry.setTag(TableTags.POST);
                break;
            case 8:
                entry.setTag(TableTags.CVT);
                break;
            case 9:
                entry.setTag(TableTags.FPGM);
                break;
            case 10:
                entry.setTag(TableTags.GLYF);
                break;
            case 11:
                entry.setTag(TableTags.LOCA);
                break;
            case 12:
                entry.setTag(TableTags.PREP);
                break;
            case 13:
                entry.setTag(TableTags.CFF);
                break;
            case 14:
                entry.setTag(TableTags.VORG);
                break;
            case 15:
                entry.setTag(TableTags.EBDT);
                break;
            case 16:
                entry.setTag(TableTags.EBLC);
                break;
            case 17:
                entry.setTag(TableTags.GASP);
                break;
            case 18:
                entry.setTag(TableTags.HDMX);
                break;
            case 19:
                entry.setTag(TableTags.KERN);
                break;
            case 20:
                entry.setTag(TableTags.LTSH);
                break;
            case 21:
                entry.setTag(TableTags.PCLT);
                break;
            case 22:
                entry.setTag(TableTags.VDMX);
                break;
            case 23:
                entry.setTag(TableTags.VHEA);
                break;
            case 24:
                entry.setTag(TableTags.VMTX);
                break;
            case 25:
                entry.setTag(TableTags.BASE);
                break;
            case 26:
                entry.setTag(TableTags.GDEF);
                break;
            case 27:
                entry.setTag(TableTags.GPOS);
                break;
            case 28:
                entry.setTag(TableTags.GSUB);
                break;
            case 29:
                entry.setTag(TableTags.EBSC);
                break;
            case 30:
                entry.setTag(TableTags.JSTF);
                break;
            case 31:
                entry.setTag(TableTags.MATH);
                break;
            case 32:
                entry.setTag(TableTags.CBDT);
                break;
            case 33:
                entry.setTag(TableTags.CBLC);
                break;
            case 34:
                entry.setTag(TableTags.COLR);
                break;
            case 35:
                entry.setTag(TableTags.CPAL);
                break;
            case 36:
                entry.setTag(TableTags.SVG);
                break;
            case 37:
                entry.setTag(TableTags.SBIX);
                break;
            case 38:
                entry.setTag(TableTags.ACNT);
                break;
            case 39:
                entry.setTag(TableTags.AVAR);
                break;
            case 40:
                entry.setTag(TableTags.BDAT);
                break;
            case 41:
                entry.setTag(TableTags.BLOC);
                break;
            case 42:
                entry.setTag(TableTags.BSLN);
                break;
            case 43:
                entry.setTag(TableTags.CVAR);
                break;
            case 44:
                entry.setTag(TableTags.FDSC);
                break;
            case 45:
                entry.setTag(TableTags.FEAT);
                break;
            case 46:
                entry.setTag(TableTags.FMTX);
                break;
            case 47:
                entry.setTag(TableTags.FVAR);
                break;
            case 48:
                entry.setTag(TableTags.GVAR);
                break;
            case 49:
                entry.setTag(TableTags.HSTY);
                break;
            case 50:
                entry.setTag(TableTags.JUST);
                break;
            case 51:
                entry.setTag(TableTags.LCAR);
                break;
            case 52:
                entry.setTag(TableTags.MORT);
                break;
            case 53:
                entry.setTag(TableTags.MORX);
                break;
            case 54:
                entry.setTag(TableTags.OPBD);
                break;
            case 55:
                entry.setTag(TableTags.PROP);
                break;
            case 56:
                entry.setTag(TableTags.TRAK);
                break;
            case 57:
                entry.setTag(TableTags.ZAPF);
                break;
            case 58:
                entry.setTag(TableTags.SILF);
                break;
            case 59:
                entry.setTag(TableTags.GLAT);
                break;
            case 60:
                entry.setTag(TableTags.GLOC);
                break;
            case 61:
                entry.setTag(TableTags.FEAT_MIXED);
                break;
            case 62:
                entry.setTag(TableTags.SILL);
                break;
            // Index 63 means the tag is not in the list. Its four characters follow the flags byte
            // in the stream, which makes this the only case that reads from reader.
            case 63: {
                String tag = reader.readString(4);
                entry.setTag(tag);
                break;
            }
            // Unreachable: getTagIndex masks to the range 0 to 63, and every value in that range
            // has a case.
            default:
                break;
        }
    }

    /**
     * Writes glyphs to 'glyf' table and offsets to 'loca' table.
     *
     * @param gtOufStream the 'glyf' output stream
     * @param ltOufStream the 'loca' output stream
     * @param pTable      the p table
     * @param glyphCount  the glyph count
     */
    protected void writeGlyphStreams(Stream gtOufStream,
                                     Stream ltOufStream,
                                     GlyfTable pTable,
                                     int glyphCount) {
        // Start offset of the current glyph in the 'glyf' output; the first glyph starts at 0.
        int glyphOffset = 0;
        // Byte size of the previously written glyph. It is added to glyphOffset at the top of the
        // next pass, so each offset is the sum of all earlier sizes.
        int nBytes = 0;
        FontBinaryWriter gtWriter = new FontBinaryWriter(gtOufStream, false);
        try {
            FontBinaryWriter ltWriter = new FontBinaryWriter(ltOufStream, false);
            try {
                // Glyphs must be written in index order, because 'loca' entries are positional:
                // entry i belongs to glyph i.
                for (int i = 0; i < glyphCount; i++) {
                    Glyph glyf = pTable.glyphs.get_Item(i);
                    // For example, glyph sizes 20, 0 and 14 give offsets 0, 20 and 20, and the
                    // closing entry written after the loop is 34.
                    glyphOffset += nBytes;

                    if (TypeChecks.isInstanceOf(glyf, SimpleGlyph.class)) {
                        // An empty simple glyph writes no bytes, so it shares its start offset
                        // with the next glyph. Equal consecutive offsets are how 'loca' marks an
                        // empty glyph.
                        if (glyf.numberOfContours == 0) {
                            nBytes = 0;
                        } else {
                            SimpleGlyph simpleGlyf = TypeChecks.castTo(glyf, SimpleGlyph.class);
                            nBytes = writeSimpleGlyph(gtWriter, simpleGlyf);
                        }
                    } else {
                        // Anything that is not a SimpleGlyph is treated as composite.
                        CompositeGlyph compositeGlyf = TypeChecks.castTo(glyf, CompositeGlyph.class);
                        nBytes = writeCompositeGlyph(gtWriter, compositeGlyf);
                    }

                    // Each glyph's entry is its own start offset, written in the width chosen by
                    // the index format.
                    writeLocaOffset(ltWriter, pTable.indexFormat, TypeChecks.toUInt32(glyphOffset, 9));
                }

                // The extra final entry marks the end of the last glyph. This gives glyphCount + 1
                // entries, the number rebuildGlyfAndLoca checked against the directory.
                writeLocaOffset(ltWriter, pTable.indexFormat, TypeChecks.toUInt32(glyphOffset + nBytes, 9));
            } finally {
                // The writers are disposed innermost first; rebuildGlyfAndLoca closes and disposes
                // the streams themselves.
                ltWriter.dispose();
            }
        } finally {
            gtWriter.dispose();
        }
    }

    /**
     * Writes simple glyph data to 'glyf' table.
     *
     * @param writer the writer
     * @param glyf   the glyf
     * @return the count of written bytes
     */
    protected int writeSimpleGlyph(FontBinaryWriter writer, SimpleGlyph glyf) {
        // Reused below, first for each end-point index and later for the instruction length.
        int numContours = 0;
        // The header comes first: the contour count and the four box values.
        int nBytes = writeGlyphHeader(writer, glyf);

        // One end-point index per contour, in contour order, taken from the cumulative values
        // readSimpleGlyph built.
        for (int point = 0, len = glyf.numberOfContours; point < len; point++) {
            numContours = glyf.endPtsOfContours[point];
            nBytes += writer.write(numContours);
        }

        // The instruction count is written as an unsigned 16-bit value, followed by that many
        // bytes. With a count of 0 the instructions array is never indexed, so a null array is
        // never touched.
        numContours = TypeChecks.toInt32(glyf.instructionLength, 8);
        nBytes += writer.write(TypeChecks.toUInt16(numContours, 9));

        for (int i = 0; i < numContours; i++) {
            writer.writeByte(glyf.instructions[i]);
            nBytes++;
        }

        // One flag per point, carrying only the on-curve bit. With the short-vector and same-value
        // bits clear, each coordinate must be a full signed 16-bit value, which is what the next
        // two loops write.
        for (GlyphPoint point : glyf.points) {
            writer.writeByte(toFlagByte(point));
            nBytes++;
        }

        // All x deltas are written before any y delta, matching the TrueType simple-glyph layout.
        for (GlyphPoint point : glyf.points) {
            nBytes += writer.write(point.xDelta);
        }

        for (GlyphPoint point : glyf.points) {
            nBytes += writer.write(point.yDelta);
        }

        // Keeps the next glyph's start even, which format-0 'loca' needs because it stores every
        // offset halved.
        if (nBytes % 2 != 0) {// pad to an even length
            writer.writeByte((byte) 0);
            nBytes++;
        }

        // The returned size becomes the gap between this glyph's 'loca' entry and the next one.
        return nBytes;
    }

    /**
     * Writes composite glyph data to 'glyf' table.
     *
     * @param writer the writer
     * @param glyf   the glyf
     * @return the count of written bytes
     */
    protected int writeCompositeGlyph(FontBinaryWriter writer, CompositeGlyph glyf) {
        // The header is written as for simple glyphs; the contour count written is the negative
        // value read from the stream.
        int nBytes = writeGlyphHeader(writer, glyf);
        boolean haveInstructions = false;

        // Each component is written as its flags word followed by the raw bytes readCompositeGlyph
        // captured, which restores the original component records in order.
        for (DataChunk2 chunk : glyf.components) {
            nBytes += writer.write(chunk.count);
            writer.writeBytes(chunk.data);
            nBytes += chunk.data.length;
            // Any component with bit 8 set forces the instruction block to be written.
            haveInstructions |= (TypeChecks.toInt32(chunk.count, 8) & TypeChecks.toInt32(256, 8)) != 0;
        }

        // The block is also written when a length is stored without the bit. A null array is
        // treated as empty, so in that case only the length field is written.
        if (haveInstructions || TypeChecks.toUInt16(glyf.instructionLength, 8) != 0) {
            nBytes += writer.write(TypeChecks.toUInt16(glyf.instructionLength, 8));
            byte[] instructions = glyf.instructions != null ? glyf.instructions : new byte[0];

            for (byte insty : instructions) {
                writer.writeByte(insty);
                nBytes++;
            }
        }

        // Same even padding as writeSimpleGlyph, for the same 'loca' reason.
        if (nBytes % 2 != 0) {
            writer.writeByte((byte) 0);
            nBytes++;
        }

        return nBytes;
    }

    /**
     * Writes header info of the glyph to 'glyf' table.
     *
     * @param writer the writer
     * @param glyf   the glyf
     * @return the count of written bytes
     */
    protected int writeGlyphHeader(FontBinaryWriter writer, Glyph glyf) {
        // Writes the contour count, then xMin, yMin, xMax and yMax, and returns the total bytes
        // written. The glyph's bbox must be set; empty glyphs without one never reach here,
        // because writeGlyphStreams skips them.
        int nBytes = writer.write(glyf.numberOfContours);
        nBytes += writer.write(glyf.bbox.getXMin());
        nBytes += writer.write(glyf.bbox.getYMin());
        nBytes += writer.write(glyf.bbox.getXMax());
        nBytes += writer.write(glyf.bbox.getYMax());
        return nBytes;
    }

    /**
     * Converts the on-curve attribute of the point to a flag byte.
     *
     * @param point the point
     * @return 1 if the point is on curve, otherwise 0
     */
    protected byte toFlagByte(GlyphPoint point) {
        // Yields 1 or 0, which sets only bit 0 of a TrueType point flag, the on-curve bit.
        return TypeChecks.toByte(point.onCurve ? 1 : 0, 9);
    }

    /**
     * Write the offsets to 'loca' table stream.
     *
     * @param writer      the writer
     * @param indexFormat 0 - 2 bytes per offset, 1 - 4 bytes per offset
     * @param offset      the offset
     */
    protected void writeLocaOffset(FontBinaryWriter writer, int indexFormat, long offset) {
        // Format 0 stores half the offset as an unsigned 16-bit value; for example, offset 34
        // becomes 17. The halving is exact only because every glyph is padded to an even size.
        if (TypeChecks.toUInt16(indexFormat, 8) == 0) {
            writer.write(TypeChecks.toUInt16(TypeChecks.toUInt32(TypeChecks.toUInt32(offset, 10) / 2L, 10), 10));
        } else {
            // Format 1 stores the byte offset directly as an unsigned 32-bit value.
            writer.writeUInt32(offset);
        }
    }

    /**
     * Calculates the remaining bytes form reader.
     *
     * @param reader the reader
     * @return remaining bytes count
     */
    protected long remainingBytes(FontBinaryReader reader) {
        // Distance from the current position to the end of the reader's data; it is 0 once the
        // reader is at the end.
        return reader.getLength() - reader.getPosition();
    }

    /**
     * Reads 255UShort value.
     *
     * @param reader the data reader
     * @return 255UShort value
     */
    protected int read255UShort(FontBinaryReader reader) {
        // Lead-byte values 253, 254 and 255 are escape codes; any other lead byte is the value
        // itself.
        int oneMoreByteCode1 = 255;
        int oneMoreByteCode2 = 254;
        int wordCode = 253;
        // 253 serves both as the word escape and as the base that the one-byte escapes add.
        int lowestCode = 253;

        int result;
        byte code = reader.readByte();

        // Lead byte 253: the next two bytes form a big-endian 16-bit value. For example, 253,
        // 0x01, 0x02 gives 258.
        if (TypeChecks.toInt32(code, 6) == TypeChecks.toUInt16(wordCode, 8)) {
            result = TypeChecks.toUInt16(TypeChecks.toInt32(TypeChecks.toUInt16(
                    TypeChecks.toUInt16(TypeChecks.toUInt16(reader.readByte(), 6), 8) << 8, 9), 8
            ) & 0xff00, 9);
            int b = TypeChecks.toUInt16(reader.readByte(), 6);
            result = TypeChecks.toUInt16(TypeChecks.toInt32(result, 8) | TypeChecks.toInt32(
                    TypeChecks.toUInt16(TypeChecks.toInt32(b, 8) & 0xff, 9), 8
            ), 9);
        } else if (TypeChecks.toInt32(code, 6) == TypeChecks.toUInt16(oneMoreByteCode1, 8)) {
            // Lead byte 255: the next byte plus 253. For example, 255, 10 gives 263.
            result = TypeChecks.toUInt16(TypeChecks.toInt32(TypeChecks.toUInt16(reader.readByte(), 6), 8)
                    + TypeChecks.toInt32(lowestCode, 8), 9);
        } else if (TypeChecks.toInt32(code, 6) == TypeChecks.toUInt16(oneMoreByteCode2, 8)) {
            // Lead byte 254: the next byte plus 506. For example, 254, 10 gives 516. Together the
            // two one-byte escapes cover 253 to 761 in two bytes.
            result = TypeChecks.toUInt16(TypeChecks.toInt32(TypeChecks.toUInt16(reader.readByte(), 6), 8)
                    + TypeChecks.toInt32(lowestCode, 8) * 2, 9);
        } else {
            // Values 0 to 252 are stored directly in the single lead byte.
            result = TypeChecks.toUInt16(code, 6);
        }

        return result;
    }

    /**
     * Reads UIntBase128 type.
     *
     * @param reader the reader
     * @param value  the long value container
     * @return successful operation status
     */
    protected boolean readBase128(FontBinaryReader reader, long[] value) {
        // Decodes up to five bytes, each carrying seven payload bits, with the most significant
        // group first. Bit 7 of a byte means another byte follows.
        long result = 0;
        // The holder is cleared first, so every failure path leaves 0 in it.
        value[0] = 0;

        for (int i = 0; i < 5; i++) {
            byte code = reader.readByte();

            // Only the first byte is checked; a 0x80 in a later position is a valid zero group.
            if (i == 0 && TypeChecks.toInt32(code, 6) == 128) {
                //Leading zeros are invalid.
                return false;
            }

            // Checked before the shift rather than after. For example, after four bytes of 0xFF
            // the result is 0x0FFFFFFF, whose top bits are set, so a fifth byte is refused.
            if (TypeChecks.toUInt32(TypeChecks.toUInt32(result, 10) & 0xfe000000L, 10) != 0L) {
                //If any of the top seven bits are set then we're about to overflow.
                return false;
            }

            // Shifts the accumulated groups left by 7 and appends the low seven bits of the
            // current byte. For example, bytes 0x81 then 0x00 decode to 1 * 128 + 0 = 128.
            result = TypeChecks.toUInt32(
                    TypeChecks.toUInt32(TypeChecks.toUInt32(TypeChecks.toUInt32(
                            TypeChecks.toUInt32(result, 10) << 7, 10), 10), 10) |
                            TypeChecks.toUInt32(TypeChecks.toUInt32(TypeChecks.toInt32(code, 6) & 0x7f, 9), 10),
                    10
            );

            // A byte with bit 7 clear ends the value; only then is the result published through
            // the holder.
            if ((TypeChecks.toInt32(code, 6) & 0x80) == 0) {
                value[0] = result;
                return true;
            }
        }

        //Unterminated sequence
        return false;
    }

    /**
     * Reads 255UShort value.
     *
     * @param supplier the byte supplier
     * @return 255UShort value
     */
    protected int read255UShort(ByteSupplier supplier) {
        // Same escape rules and results as the reader-based overload, but bytes come from a
        // ByteSupplier. This lets readSimpleGlyph and readGlyphInstructions feed it from a chosen
        // substream cursor.
        int oneMoreByteCode1 = 255;
        int oneMoreByteCode2 = 254;
        int wordCode = 253;
        int lowestCode = 253;

        int result;
        // Pulls the lead byte. Each escape branch pulls one or two more, so one call advances the
        // supplier by one to three bytes in total.
        byte code = supplier.nextByte();

        if (TypeChecks.toInt32(code, 6) == TypeChecks.toUInt16(wordCode, 8)) {
            result = TypeChecks.toUInt16(TypeChecks.toInt32(TypeChecks.toUInt16(
                    TypeChecks.toUInt16(TypeChecks.toUInt16(supplier.nextByte(), 6), 8) << 8, 9), 8
            ) & 0xff00, 9);
            int b = TypeChecks.toUInt16(supplier.nextByte(), 6);
            result = TypeChecks.toUInt16(TypeChecks.toInt32(result, 8) | TypeChecks.toInt32(
                    TypeChecks.toUInt16(TypeChecks.toInt32(b, 8) & 0xff, 9), 8
            ), 9);
        } else if (TypeChecks.toInt32(code, 6) == TypeChecks.toUInt16(oneMoreByteCode1, 8)) {
            result = TypeChecks.toUInt16(TypeChecks.toInt32(TypeChecks.toUInt16(
                    supplier.nextByte(), 6), 8
            ) + TypeChecks.toInt32(lowestCode, 8), 9);
        } else if (TypeChecks.toInt32(code, 6) == TypeChecks.toUInt16(oneMoreByteCode2, 8)) {
            result = TypeChecks.toUInt16(TypeChecks.toInt32(TypeChecks.toUInt16(
                    supplier.nextByte(), 6), 8
            ) + TypeChecks.toInt32(lowestCode, 8) * 2, 9);
        } else {
            result = TypeChecks.toUInt16(code, 6);
        }

        return result;
    }

    /**
     * Reads UIntBase128 type.
     *
     * @param supplier the supplier
     * @param value    the long value container
     * @return successful operation status
     */
    protected boolean readBase128(ByteSupplier supplier, long[] value) {
        // Same rules as the reader-based overload: at most five bytes, no leading 0x80, and no
        // growth past 32 bits.
        long result = 0;
        value[0] = 0;

        for (int i = 0; i < 5; i++) {
            // Each iteration pulls one byte from the supplier, so a failed decode still leaves the
            // supplier advanced by the bytes already consumed.
            byte code = supplier.nextByte();

            if (i == 0 && TypeChecks.toInt32(code, 6) == 128) {
                //Leading zeros are invalid.
                return false;
            }

            if (TypeChecks.toUInt32(TypeChecks.toUInt32(result, 10) & 0xfe000000L, 10) != 0L) {
                //If any of the top seven bits are set then we're about to overflow.
                return false;
            }

            result = TypeChecks.toUInt32(
                    TypeChecks.toUInt32(TypeChecks.toUInt32(TypeChecks.toUInt32(
                            TypeChecks.toUInt32(result, 10) << 7, 10), 10), 10) |
                            TypeChecks.toUInt32(TypeChecks.toUInt32(TypeChecks.toInt32(code, 6) & 0x7f, 9), 10),
                    10
            );

            if ((TypeChecks.toInt32(code, 6) & 0x80) == 0) {
                value[0] = result;
                return true;
            }
        }

        //Unterminated sequence
        return false;
    }

    /**
     * Supplies bytes for reading 255UShort values.
     */
    protected abstract static class ByteSupplier extends MulticastDelegate {
        /**
         * Returns the next byte of whatever source the subclass wraps. The subclasses in
         * readSimpleGlyph and readGlyphInstructions advance a substream cursor on every call.
         */
        public abstract byte nextByte();

        /**
         * Begins an asynchronous read operation.
         *
         * @param callback the callback object
         * @param state    the state object
         * @return the asynchronous result
         */
        public final IAsyncResult beginRead(AsyncCallback callback, Object state) {
            // Runs nextByte through AsyncHelper and stores the byte with pushResult so endRead can
            // return it.
            return AsyncHelper.begin(new AsyncOperation(this, callback, state) {
                @Override
                public void execute() {
                    ByteSupplier.this.pushResult(ByteSupplier.this.nextByte());
                }
            });
        }

        /**
         * Ends an asynchronous read operation.
         *
         * @param result the asynchronous result
         * @return the read byte
         */
        public final byte endRead(IAsyncResult result) {
            // Finishes the operation through AsyncHelper, then unboxes the byte that beginRead
            // stored.
            AsyncHelper.end(this, result);
            return TypeChecks.unboxTo(peekResult(), byte.class).byteValue();
        }
    }

    /**
     * Simple POJO type incapsulates glyf headers information.
     */
    protected static class GlyfHeader {
        private byte[] data;
        private int offset;
        private int length;
        private float version;
        private int numGlyphs;
        private int indexFormat;
        private long nContourSize;
        private long nPointsSize;
        private long flagSize;
        private long glyphSize;
        private long compositeSize;
        private long bboxSize;
        private long instructionSize;
        private long bitmapSize;
        /**
         * Start offset of each stream, measured from the header start. The streams lie back to
         * back, each beginning where the previous one ends.
         */
        private int nContoursOffset;
        private int nPointsOffset;
        private int flagOffset;
        private int glyphOffset;
        private int compositeOffset;
        /**
         * Marks where the bbox bitmap begins, right after the composite stream.
         */
        private int overlapOffset;
        private int bboxOffset;
        private int instructionOffset;

        /**
         * Init the glyph header.
         *
         * @param data   the input data conains glyf header information
         * @param offset the offset in the data
         * @param length the length of the header information
         */
        public GlyfHeader(byte[] data, int offset, int length) {
            // Parses the fixed 36-byte transformed header directly from the array without a
            // stream, then derives each stream's start.
            this.data = data;
            this.offset = offset;
            this.length = length;

            // The header holds a 16.16 fixed version, then numGlyphs and indexFormat, then seven
            // 32-bit stream sizes at offsets 8 through 32.
            this.version = BigEndian.readFixed(data, offset);
            this.numGlyphs = BigEndian.readUShort(data, offset + 4);
            this.indexFormat = BigEndian.readUShort(data, offset + 6);
            this.nContourSize = BigEndian.readUInt32(data, offset + 8);
            this.nPointsSize = BigEndian.readUInt32(data, offset + 12);
            this.flagSize = BigEndian.readUInt32(data, offset + 16);
            this.glyphSize = BigEndian.readUInt32(data, offset + 20);
            this.compositeSize = BigEndian.readUInt32(data, offset + 24);
            this.bboxSize = BigEndian.readUInt32(data, offset + 28);
            this.instructionSize = BigEndian.readUInt32(data, offset + 32);

            // The first stream follows the 36 header bytes.
            this.nContoursOffset = 36;
            this.nPointsOffset = nContoursOffset + TypeChecks.toInt32(nContourSize, 10);
            this.flagOffset = nPointsOffset + TypeChecks.toInt32(nPointsSize, 10);
            this.glyphOffset = flagOffset + TypeChecks.toInt32(flagSize, 10);
            this.compositeOffset = glyphOffset + TypeChecks.toInt32(glyphSize, 10);
            this.overlapOffset = compositeOffset + TypeChecks.toInt32(compositeSize, 10);
            // The bitmap holds one bit per glyph, rounded up to whole 32-bit words. For example,
            // 100 glyphs give floor(131 / 32) = 4 words, which is 16 bytes.
            this.bitmapSize = TypeChecks.toUInt32(4.0
                            * MathHelper.floor(TypeChecks.toDouble(TypeChecks.toInt32(numGlyphs, 8) + 31, 9) / 32.0),
                    14);

            this.bboxOffset = overlapOffset + TypeChecks.toInt32(bitmapSize, 10);
            // bboxSize is overwritten with the size of the box data alone, because the stored
            // stream size includes the bitmap.
            this.bboxSize = TypeChecks.toUInt32(TypeChecks.toUInt32(bboxSize, 10)
                    - TypeChecks.toUInt32(bitmapSize, 10), 10);//subtract bbox bitmap length
            // Instructions start right after the box data.
            this.instructionOffset = bboxOffset + TypeChecks.toInt32(bboxSize, 10);
        }

        /**
         * Reads qty of contours in the glyph.
         *
         * @param index index of glyph
         * @return number of contours
         */
        public short readEndPoint(int index) {
            // Reads the glyph's signed 16-bit contour count directly by index, at two bytes per
            // glyph.
            return BigEndian.readShort(data, offset + nContoursOffset + 2 * index);
        }

        /**
         * Reads 255UShort number ar position.
         *
         * @param data   the input data
         * @param offset global offset is set to this number
         * @return number of points
         */
        private int read255UShortAt(byte[] data, int offset) {
            // Decodes a 255UShort at a fixed array position, using the same escape codes as
            // read255UShort. The advanced position lives only in the local pos and is discarded on
            // return.
            int oneMoreByteCode1 = 255;
            int oneMoreByteCode2 = 254;
            int wordCode = 253;
            int lowestCode = 253;
            int result;

            int pos = offset;
            byte code = data[pos++];

            if (TypeChecks.toInt32(code, 6) == TypeChecks.toUInt16(wordCode, 8)) {
                int b = TypeChecks.toUInt16(data[pos++], 6);
                result = TypeChecks.toUInt16(
                        TypeChecks.toInt32(TypeChecks.toUInt16(TypeChecks.toUInt16(b, 8) << 8, 9), 8) & 0xff00,
                        9);

                b = TypeChecks.toUInt16(data[pos++], 6);

                result = TypeChecks.toUInt16(
                        TypeChecks.toInt32(result, 8)
                                | TypeChecks.toInt32(TypeChecks.toUInt16(TypeChecks.toInt32(b, 8) & 0xff, 9), 8),
                        9);
            } else if (TypeChecks.toInt32(code, 6) == TypeChecks.toUInt16(oneMoreByteCode1, 8)) {
                int b = TypeChecks.toUInt16(data[pos++], 6);
                result = TypeChecks.toUInt16(
                        TypeChecks.toInt32(b, 8) + TypeChecks.toInt32(lowestCode, 8),
                        9);
            } else if (TypeChecks.toInt32(code, 6) == TypeChecks.toUInt16(oneMoreByteCode2, 8)) {
                int b = TypeChecks.toUInt16(data[pos++], 6);
                result = TypeChecks.toUInt16(
                        TypeChecks.toInt32(b, 8) + TypeChecks.toInt32(lowestCode, 8) * 2,
                        9
                );
            } else {
                result = TypeChecks.toUInt16(code, 6);
            }

            return result;
        }
    }

    /**
     * A helper class for reading big endian values from stream.
     */
    static class BigEndian {
        /**
         * Combines two bytes, high byte first, into a value from 0 to 65535.
         */
        public static int readUShort(byte[] data, int offset) {
            return TypeChecks.toUInt16(
                    (TypeChecks.toInt32(data[offset], 6) << 8) + TypeChecks.toInt32(data[offset + 1], 6),
                    9);
        }

        public static long readUInt32(byte[] data, int offset) {
            // Assembles four bytes, most significant first; the result is returned as an unsigned
            // 32-bit value held in a long.
            int num = (TypeChecks.toInt32(data[offset], 6) << 24) +
                    (TypeChecks.toInt32(data[offset + 1], 6) << 16) +
                    (TypeChecks.toInt32(data[offset + 2], 6) << 8) +
                    (TypeChecks.toInt32(data[offset + 3], 6) << 0);

            return TypeChecks.toUInt32(num, 9);
        }

        public static long readUInt64(byte[] data, int offset) {
            // Combines eight bytes, most significant first, in long arithmetic.
            return (TypeChecks.toUInt64(data[offset], 6) << 56) +
                    (TypeChecks.toUInt64(data[offset + 1], 6) << 48) +
                    (TypeChecks.toUInt64(data[offset + 2], 6) << 40) +
                    (TypeChecks.toUInt64(data[offset + 3], 6) << 32) +
                    (TypeChecks.toUInt64(data[offset + 4], 6) << 24) +
                    (TypeChecks.toUInt64(data[offset + 5], 6) << 16) +
                    (TypeChecks.toUInt64(data[offset + 6], 6) << 8) +
                    (TypeChecks.toUInt64(data[offset + 7], 6) << 0);
        }

        public static int readInt32(byte[] data, int offset) {
            // Reinterprets the unsigned 32-bit value as a signed int.
            long u = readUInt32(data, offset);
            return TypeChecks.toInt32(u, 10);
        }

        public static short readShort(byte[] data, int offset) {
            // Reinterprets the unsigned 16-bit value as a signed short, so bytes 0xFF 0xFE give
            // -2.
            int u = readUShort(data, offset);
            return TypeChecks.toInt16(u, 8);
        }

        public static long readInt64(byte[] data, int offset) {
            return (TypeChecks.toInt64(data[offset], 6) << 56) +
                    (TypeChecks.toInt64(data[offset + 1], 6) << 48) +
                    (TypeChecks.toInt64(data[offset + 2], 6) << 40) +
                    (TypeChecks.toInt64(data[offset + 3], 6) << 32) +
                    (TypeChecks.toInt64(data[offset + 4], 6) << 24) +
                    (TypeChecks.toInt64(data[offset + 5], 6) << 16) +
                    (TypeChecks.toInt64(data[offset + 6], 6) << 8) +
                    (TypeChecks.toInt64(data[offset + 7], 6) << 0);
        }

        public static float readFixed(byte[] data, int offset) {
            // A 16.16 fixed-point value: the signed integer part from the first two bytes, plus
            // the unsigned fraction from the next two divided by 65536. For example, bytes 00 01
            // 80 00 give 1 + 32768 / 65536 = 1.5.
            float u = 0;
            u += readShort(data, offset);
            return u + TypeChecks.toInt32(readUShort(data, offset + 2), 8)
                    / 65536.0f;
        }

        public static byte readByte(byte[] data, int offset) {
            return data[offset];
        }
    }

    /**
     * The class provide separate access to particular streams of 'glyf' table.
     */
    protected static class GlyfStreamReader implements IDisposable {
        private byte[] data;
        private int offset;
        private int length;
        private boolean disposed = false;
        private FontBinaryReader reader;
        /**
         * Byte source over the whole array. The reader seeks within it using absolute positions,
         * so every seek below adds offset.
         */
        private ByteSource input;
        private float version;
        private int numGlyphs;
        private int indexFormat;
        private long nContourSize;
        private long nPointsSize;
        private long flagSize;
        private long glyphSize;
        private long compositeSize;
        private long bboxSize;
        private long instructionSize;
        private long bitmapSize;
        /**
         * Start of each substream relative to offset, laid out back to back in the order the
         * header lists their sizes.
         */
        private int nContoursOffset;
        private int nPointsOffset;
        private int flagOffset;
        private int glyphOffset;
        private int compositeOffset;
        private int bitmapOffset;
        private int bboxOffset;
        private int instructionOffset;

        /**
         * Init glyf reader.
         *
         * @param data   the glyf table raw data
         * @param offset the data starting offset
         * @param length the data length
         */
        public GlyfStreamReader(byte[] data, int offset, int length) {
            // Reads the transformed header at offset and derives where each substream starts;
            // nothing else is read until a stream accessor is called.
            this.data = data;
            this.offset = offset;
            this.length = length;
            input = new ByteArraySource(data);
            // The reader wraps the entire array, not just this table, and is positioned at the
            // table start before the header reads.
            this.reader = new FontBinaryReader(input);
            this.reader.seek(this.offset);
            this.version = this.reader.readFixed();
            this.numGlyphs = this.reader.readUInt16();
            this.indexFormat = this.reader.readUInt16();
            this.nContourSize = this.reader.readUInt32();
            this.nPointsSize = this.reader.readUInt32();
            this.flagSize = this.reader.readUInt32();
            this.glyphSize = this.reader.readUInt32();
            this.compositeSize = this.reader.readUInt32();
            this.bboxSize = this.reader.readUInt32();
            this.instructionSize = this.reader.readUInt32();

            // Relative start of the first stream, which equals the number of header bytes the
            // reads above consumed.
            this.nContoursOffset = TypeChecks.toInt32(this.reader.getPosition(), 11) - this.offset;
            this.nPointsOffset = nContoursOffset + TypeChecks.toInt32(nContourSize, 10);
            this.flagOffset = nPointsOffset + TypeChecks.toInt32(nPointsSize, 10);
            this.glyphOffset = flagOffset + TypeChecks.toInt32(flagSize, 10);
            this.compositeOffset = glyphOffset + TypeChecks.toInt32(glyphSize, 10);
            // The bbox bitmap starts right after the composite stream.
            this.bitmapOffset = compositeOffset + TypeChecks.toInt32(compositeSize, 10);
            // One bit per glyph, rounded up to whole 32-bit words. For example, 33 glyphs give
            // floor(64 / 32) = 2 words, which is 8 bytes.
            this.bitmapSize = TypeChecks.toUInt32(4.0
                            * MathHelper.floor(TypeChecks.toDouble(TypeChecks.toInt32(numGlyphs, 8) + 31, 9) / 32.0),
                    14);

            // Explicit boxes follow the bitmap. The header's bbox size covers the bitmap as well,
            // so the bitmap size is subtracted before locating the instructions.
            this.bboxOffset = bitmapOffset + TypeChecks.toInt32(bitmapSize, 10);
            // the bbox stream size includes the bbox bitmap length
            this.instructionOffset = bboxOffset + TypeChecks.toInt32(TypeChecks.toUInt32(bboxSize, 10)
                    - TypeChecks.toUInt32(bitmapSize, 10), 10);
        }

        /**
         * Gets the number of glyphs.
         *
         * @return the number of glyphs.
         */
        public int getNumGlyphs() {
            return numGlyphs;
        }

        /**
         * Gets the format of the indexes.
         *
         * @return the indexes format.
         */
        public int getIndexFormat() {
            return indexFormat;
        }

        /**
         * Check is the instruction stream empty.
         *
         * @return true if stream is empty.
         */
        public boolean isInstructionStreamEmpty() {
            // Decided from the header's instruction stream size alone, whatever the cursor
            // position.
            return TypeChecks.toUInt32(instructionSize, 10) == 0L;
        }

        /**
         * Reads qty of contours in the glyph.
         *
         * @param index index of glyph
         * @return number of contours
         */
        public short readNContours(int index) {
            // Seeks by glyph index rather than a cursor, so any glyph's count can be read in any
            // order and as often as needed.
            reader.seek(this.offset + this.nContoursOffset + 2 * index);
            return this.reader.readInt16();
        }

        /**
         * Reads the next byte of the points stream.
         *
         * @param positions the stream positions
         * @return the read byte
         */
        public byte readNPoints(StreamPositions positions) {
            // Each cursor accessor seeks to its stream start plus the matching cursor in
            // positions, reads, then advances that cursor. Reads from different streams can
            // therefore interleave without disturbing each other.
            reader.seek(this.offset + this.nPointsOffset + positions.nPointsPos);
            byte result = this.reader.readByte();
            positions.nPointsPos++;
            return result;
        }

        /**
         * Reads contour flag.
         *
         * @param index index of flag position
         * @return flag value
         */
        public byte readFlagAt(int index) {
            // Random access into the flag stream, one byte per point, independent of the flag
            // cursor.
            reader.seek(this.offset + this.flagOffset + index);
            return this.reader.readByte();
        }

        /**
         * Reads the next flag.
         *
         * @param positions the stream positions
         * @return flag value
         */
        public byte readFlag(StreamPositions positions) {
            // Cursor-based variant: flags are consumed one per point, in the order the points are
            // decoded.
            byte result = readFlagAt(positions.flagPos);
            positions.flagPos++;
            return result;
        }

        /**
         * Reads glyph bytes.
         *
         * @param positions the stream positions
         * @param count     the count of bytes
         * @return glyph bytes
         */
        public byte[] readGlyphBytes(StreamPositions positions, int count) {
            // Advances the glyph cursor by the number of bytes actually returned.
            reader.seek(this.offset + this.glyphOffset + positions.glyphPos);
            byte[] result = this.reader.readBytes(count);
            positions.glyphPos += result.length;
            return result;
        }

        /**
         * Reads bounding box parameters.
         *
         * @param positions the stream positions
         * @return bounding box
         */
        public BoundingBox readBBox(StreamPositions positions) {
            // Boxes are stored only for glyphs whose bitmap bit is set, so the cursor moves by 8
            // only when a box is actually taken.
            reader.seek(this.offset + this.bboxOffset + positions.bboxPos);
            short xMin = this.reader.readInt16();
            short yMin = this.reader.readInt16();
            short xMax = this.reader.readInt16();
            short yMax = this.reader.readInt16();
            positions.bboxPos += 8;//short * 4
            return new BoundingBox(xMin, yMin, xMax, yMax);
        }

        /**
         * Reads an instruction byte at the given position.
         *
         * @param index the index of position
         * @return instruction byte
         */
        public byte readInstructionByteAt(int index) {
            // Random access to one instruction byte, independent of the instruction cursor.
            reader.seek(this.offset + this.instructionOffset + index);
            return this.reader.readByte();
        }

        /**
         * Reads instruction byte.
         *
         * @param positions the stream positions
         * @return instruction byte
         */
        public byte readInstructionByte(StreamPositions positions) {
            reader.seek(this.offset + this.instructionOffset + positions.instructionPos);
            byte result = this.reader.readByte();
            positions.instructionPos++;
            return result;
        }

        /**
         * Reads instruction bytes.
         *
         * @param positions the stream positions
         * @param count     the count of bytes
         * @return instruction bytes
         */
        public byte[] readInstructions(StreamPositions positions, int count) {
            // Advances the instruction cursor by result.length, the number of bytes returned.
            reader.seek(this.offset + this.instructionOffset + positions.instructionPos);
            byte[] result = this.reader.readBytes(count);
            positions.instructionPos += result.length;
            return result;
        }

        /**
         * Reads overlap bit.
         *
         * @param index the bitmap bit position
         * @return the overlap bit value
         */
        public boolean readOverlapBit(int index) {
            // Bits are packed most significant first. For example, glyph 10 lives in byte 1 of the
            // bitmap, at bit position 7 - 2 = 5.
            int bit = TypeChecks.toInt32(MathHelper.floor(TypeChecks.toDouble(index, 9) / 8.0), 14);
            // This local offset shadows the field; it is the absolute position of the bitmap byte
            // being tested.
            int offset = this.offset + this.bitmapOffset + bit;
            reader.seek(offset);
            return BitHelper.isBitSet(this.reader.readByte(), 7 - index % 8);
        }

        /**
         * Reads composite short value.
         *
         * @param positions the stream positions
         * @return composite short value
         */
        public int readCompositeUShort(StreamPositions positions) {
            // Reads a big-endian 16-bit flags word and moves the composite cursor forward by 2.
            reader.seek(this.offset + this.compositeOffset + positions.compositePos);
            int result = this.reader.readUInt16();
            positions.compositePos += 2;
            return result;
        }

        /**
         * Reads composite value bytes.
         *
         * @param positions the stream positions
         * @param count     the count of bytes
         * @return composite bytes
         */
        public byte[] readCompositeBytes(StreamPositions positions, int count) {
            // Advances the composite cursor by the bytes returned, so the next component's flags
            // word is read from the right place.
            reader.seek(this.offset + this.compositeOffset + positions.compositePos);
            byte[] result = this.reader.readBytes(count);
            positions.compositePos += result.length;
            return result;
        }

        /**
         * Releases the reader and closes the underlying stream if it is owned.
         */
        @Override
        public void dispose() {
            // The disposed flag makes repeated calls do nothing.
            if (!disposed) {
                // Once the reader is dropped, any stream accessor called after dispose can no
                // longer read.
                this.reader = null;

                // The underlying stream is closed only when the source owns it, and an IOException
                // from closing is rethrown unchecked.
                if (this.input.ownsStream()) {
                    InputStream stream = this.input.getStream();
                    try {
                        stream.close();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }

                disposed = true;
            }
        }

        /**
         * The class encapsulates the context information for reading 'glyf' table.
         */
        public static class ReadContext {
            /**
             * Pairs the reader with the cursor set that every substream read through this context
             * advances.
             */
            private GlyfStreamReader reader;
            private StreamPositions positions;

            /**
             * Init glyf reader.
             *
             * @param reader    the reader
             * @param positions the stream positions
             */
            public ReadContext(GlyfStreamReader reader, StreamPositions positions) {
                this.reader = reader;
                this.positions = positions;
            }

            /**
             * Gets the glyph reader.
             *
             * @return the glyph reader.
             */
            public GlyfStreamReader getReader() {
                return this.reader;
            }

            /**
             * Gets the stream positions.
             *
             * @return the stream positions.
             */
            public StreamPositions getPositions() {
                return this.positions;
            }

            /**
             * Reads glyph bytes.
             *
             * @return the glyph byte
             */
            public byte readGlyphByte() {
                // Reads one byte from the glyph stream and advances the shared glyph cursor; it
                // feeds 255UShort instruction lengths.
                return this.reader.readGlyphBytes(this.positions, 1)[0];
            }

            /**
             * Reads the next byte of the points stream.
             *
             * @return the read byte
             */
            public byte readNPoint() {
                // Reads one byte from the nPoints stream and advances its cursor; it feeds
                // per-contour point counts.
                return this.reader.readNPoints(this.positions);
            }
        }
    }

    /**
     * Entity class for 'glyf' table.
     */
    protected static class GlyfTable {
        /**
         * Stays null until a transformed 'glyf' is parsed; rebuildGlyfAndLoca uses null to tell
         * whether one was present.
         */
        public List<Glyph> glyphs;
        /**
         * -1 means no transformed 'hmtx' entry was seen; any other value makes rebuildGlyfAndLoca
         * throw.
         */
        public int hmtxOffset = -1;
        public int hmtxLength = -1;
        /**
         * -1 means no transformed 'loca' entry was seen. Otherwise it holds the index of that
         * entry in the directory array.
         */
        public int locaOffset = -1;
        /**
         * Copied from the transformed header. 0 selects 2-byte 'loca' entries storing halved
         * offsets, and 1 selects 4-byte entries.
         */
        public int indexFormat = 0;
    }

    /**
     * Stores the offset for the each glyf stream.
     */
    protected static class StreamPositions {
        /**
         * Cursors relative to the start of each substream. All start at 0 and only move forward as
         * data is consumed.
         */
        public int nPointsPos = 0;
        public int flagPos = 0;
        public int glyphPos = 0;
        public int compositePos = 0;
        /**
         * Advances by 8 for each explicit box consumed.
         */
        public int bboxPos = 0;
        public int instructionPos = 0;
    }

    /**
     * Entity class encapsulates bounding box parameters.
     */
    protected static class BoundingBox {
        /**
         * The fields are declared x first and then y, but the constructor takes xMin, yMin, xMax,
         * yMax.
         */
        private short xMin;
        private short xMax;
        private short yMin;
        private short yMax;

        /**
         * Init bounding box.
         *
         * @param xMin min x value
         * @param yMin min y value
         * @param xMax max x value
         * @param yMax max y value
         */
        public BoundingBox(short xMin, short yMin, short xMax, short yMax) {
            this.xMin = xMin;
            this.xMax = xMax;
            this.yMin = yMin;
            this.yMax = yMax;
        }

        /**
         * Gets the minimum x value.
         *
         * @return the minimum x value
         */
        public short getXMin() {
            return xMin;
        }

        /**
         * Gets the minimum y value.
         *
         * @return the minimum y value
         */
        public short getYMin() {
            return yMin;
        }

        /**
         * Gets the maximum x value.
         *
         * @return the maximum x value
         */
        public short getXMax() {
            return xMax;
        }

        /**
         * Gets the maximum y value.
         *
         * @return the maximum y value
         */
        public short getYMax() {
            return yMax;
        }
    }

    /**
     * The base class of the glyph.
     */
    protected static class Glyph {
        /**
         * Positive for a simple glyph, negative for a composite one, and 0 for an empty glyph.
         */
        public short numberOfContours;
        public BoundingBox bbox;
        /**
         * Defaults to 0, meaning no instruction bytes.
         */
        public int instructionLength = 0;
        /**
         * Stays null until readGlyphInstructions reads a nonzero length.
         */
        public byte[] instructions;

        /**
         * Init glyph.
         *
         * @param numberOfContours the number of contours
         */
        public Glyph(short numberOfContours) {
            this.numberOfContours = numberOfContours;
        }
    }

    /**
     * The class incapsulates a point attributes.
     */
    protected static class GlyphPoint {
        /**
         * Offsets from the previous point, not absolute coordinates; the first point is relative
         * to the origin.
         */
        public short xDelta;
        public short yDelta;
        /**
         * True when bit 7 of the point's flag byte was clear.
         */
        public boolean onCurve;

        /**
         * Init glyph point.
         *
         * @param xDelta  difference in x value
         * @param yDelta  difference in y value
         * @param onCurve is point on curve
         */
        public GlyphPoint(short xDelta, short yDelta, boolean onCurve) {
            this.xDelta = xDelta;
            this.yDelta = yDelta;
            this.onCurve = onCurve;
        }
    }

    /**
     * Entity class for a component of a composite glyph.
     */
    protected static class DataChunk2 {
        /**
         * readCompositeGlyph stores the component's flags word here.
         */
        public int count;
        /**
         * The component bytes that follow the flags word; their length is set by those flags.
         */
        public byte[] data;
    }

    /**
     * Composite glyph.
     */
    protected static class CompositeGlyph extends Glyph {
        /**
         * Components in stream order; writeCompositeGlyph writes them back in the same order.
         */
        public List<DataChunk2> components = new List<>();

        /**
         * Init composite glyph.
         *
         * @param numberOfContours the number of contours
         */
        public CompositeGlyph(short numberOfContours) {
            super(numberOfContours);
        }
    }

    /**
     * Simple glyph.
     */
    protected static class SimpleGlyph extends Glyph {
        /**
         * One end-point index per contour, cumulative across contours.
         */
        public int[] endPtsOfContours;
        /**
         * One entry per point, in decode order.
         */
        public GlyphPoint[] points;

        /**
         * Init simple glyph.
         *
         * @param numberOfContours the number of contours
         */
        public SimpleGlyph(short numberOfContours) {
            super(numberOfContours);
        }
    }

    /**
     * Known table tags.
     */
    public static class TableTags {
        /**
         * Four-character table tags. Tags shorter than four letters are padded with spaces, as
         * 'cvt ', 'CFF ' and 'SVG ' show. The order of these constants has no effect, because
         * readTableTag's switch fixes the index mapping.
         */
        public static final String CMAP = "cmap";
        public static final String HEAD = "head";
        public static final String HHEA = "hhea";
        public static final String HMTX = "hmtx";
        public static final String MAXP = "maxp";
        public static final String NAME = "name";
        public static final String OS_2 = "OS/2";
        public static final String POST = "post";
        public static final String CVT = "cvt ";
        public static final String FPGM = "fpgm";
        public static final String GLYF = "glyf";
        public static final String LOCA = "loca";
        public static final String PREP = "prep";
        public static final String CFF = "CFF ";
        public static final String VORG = "VORG";
        public static final String EBDT = "EBDT";
        public static final String EBLC = "EBLC";
        public static final String GASP = "gasp";
        public static final String HDMX = "hdmx";
        public static final String KERN = "kern";
        public static final String LTSH = "LTSH";
        public static final String PCLT = "PCLT";
        public static final String VDMX = "VDMX";
        public static final String VHEA = "vhea";
        public static final String VMTX = "vmtx";
        public static final String BASE = "BASE";
        public static final String GDEF = "GDEF";
        public static final String GPOS = "GPOS";
        public static final String GSUB = "GSUB";
        public static final String EBSC = "EBSC";
        public static final String JSTF = "JSTF";
        public static final String MATH = "MATH";
        public static final String CBDT = "CBDT";
        public static final String CBLC = "CBLC";
        public static final String COLR = "COLR";
        public static final String CPAL = "CPAL";
        public static final String SVG = "SVG ";
        public static final String SBIX = "sbix";
        public static final String ACNT = "acnt";
        public static final String AVAR = "avar";
        public static final String BDAT = "bdat";
        public static final String BLOC = "bloc";
        public static final String BSLN = "bsln";
        public static final String CVAR = "cvar";
        public static final String FDSC = "fdsc";
        public static final String FEAT = "feat";
        public static final String FMTX = "fmtx";
        public static final String FVAR = "fvar";
        public static final String GVAR = "gvar";
        public static final String HSTY = "hsty";
        public static final String JUST = "just";
        public static final String LCAR = "lcar";
        public static final String MORT = "mort";
        public static final String MORX = "morx";
        public static final String OPBD = "opbd";
        public static final String PROP = "prop";
        public static final String TRAK = "trak";
        public static final String ZAPF = "Zapf";
        public static final String SILF = "Silf";
        public static final String GLAT = "Glat";
        public static final String GLOC = "Gloc";
        /**
         * Differs from FEAT only in letter case; the tag strings are compared with case taken into
         * account.
         */
        public static final String FEAT_MIXED = "Feat";
        public static final String SILL = "Sill";
    }

    /**
     * WOFF2 table directory entry.
     */
    protected static class TableEntry {
        /**
         * The raw flags byte: the low six bits are the tag index and the top two bits are the
         * transform version.
         */
        private byte flags;
        private String tag;
        private long origLength;
        private long transformLength;

        /**
         * Index 63, the full mask value, means an explicit four-character tag follows in the
         * directory.
         */
        public static final long KNOWN_TAG_MASK = 0x3F;
        /**
         * Covers the two top bits. The version is left unshifted, so its possible values are 0x00,
         * 0x40, 0x80 and 0xC0.
         */
        private static final long TRANSFORM_VERSION_MASK = 0xC0;

        /**
         * Gets the tag.
         *
         * @return the tag
         */
        public String getTag() {
            return tag;
        }

        /**
         * Sets the tag.
         *
         * @param tag the tag
         */
        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Gets the flags.
         *
         * @return the flags
         */
        public byte getFlags() {
            return flags;
        }

        /**
         * Sets the flags.
         *
         * @param flags the flags
         */
        public void setFlags(byte flags) {
            this.flags = flags;
        }

        /**
         * Gets the original length.
         *
         * @return the original length
         */
        public long getOrigLength() {
            return origLength;
        }

        /**
         * Sets the original length.
         *
         * @param origLength the original length
         */
        public void setOrigLength(long origLength) {
            this.origLength = origLength;
        }

        /**
         * Gets the length of the transformed table.
         *
         * @return the length of the transformed table
         */
        public long getTransformLength() {
            return transformLength;
        }

        /**
         * Sets the length of the transformed table.
         *
         * @param transformLength the length of the transformed table
         */
        public void setTransformLength(long transformLength) {
            this.transformLength = transformLength;
        }

        /**
         * Gets the index of tag in table.
         *
         * @return the index of tag in table
         */
        public long getTagIndex() {
            // For example, flags 0x4A give tag index 10.
            return TypeChecks.toUInt32(this.flags, 6) & TypeChecks.toUInt32(KNOWN_TAG_MASK, 10);
        }

        /**
         * Gets the transform version.
         *
         * @return the transform version
         */
        public long getTransformVersion() {
            // Returned unshifted, so version 3 comes back as 0xC0.
            return TypeChecks.toUInt32(this.flags, 6) & TypeChecks.toUInt32(TRANSFORM_VERSION_MASK, 10);
        }

        /**
         * Check is a table has transform.
         *
         * @return true if table has transform
         */
        public boolean hasTransform() {
            long transformVersion = getTransformVersion();

            // The tag must already be set, because the rule for the version bits depends on it.
            if (StringFormatter.areEqual(tag, TableTags.GLYF) || StringFormatter.areEqual(tag, TableTags.LOCA)) {
                // For 'glyf' and 'loca', all-ones version bits mean the table is stored as is, and
                // any other version means it is transformed. So flags 0x0A mark a transformed
                // 'glyf' and flags 0xCA an untransformed one.
                if (TypeChecks.toUInt32(transformVersion, 10) == TypeChecks.toUInt32(TRANSFORM_VERSION_MASK, 10)) {
                    return false;
                }
            } else {
                // For every other tag, version 0 means the table is stored as is. For example,
                // flags 0x43 mark a transformed 'hmtx'.
                if (TypeChecks.toUInt32(transformVersion, 10) == 0L) {
                    return false;
                }
            }

            return true;
        }
    }
}
