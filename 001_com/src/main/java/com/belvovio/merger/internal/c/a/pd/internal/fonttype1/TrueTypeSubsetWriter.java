/*
 * Repacks a font's table data, turning the glyf table into a block built from per-glyph parts.
 * buildGlyfData walks every glyph ID and sends each glyph through addGlyph into a set of in-memory
 * streams held in one GlyphStreams object. It then writes a header of counts and stream sizes and
 * appends the streams and a per-glyph bitmap behind it. writeTables checks that a head table
 * exists and brackets the base class's table writing with the listener's begin and end calls. The
 * base writer's hooks are overridden so that glyf and loca get their own entries, head is written
 * with one flag bit raised, and DSIG is skipped.
 */
package com.belvovio.merger.internal.c.a.pd.internal.fonttype1;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;

class TrueTypeSubsetWriter extends BaseTableWriter {
    /**
     * Holds the writers that buildGlyfData and the add methods share while glyphs are walked, plus
     * the per-glyph bitmap flags, so one object can be passed down instead of nine arguments.
     */
    private static class GlyphStreams {
        public BinaryWriter glyphStream;
        public BinaryWriter yCoordStream;
        public BinaryWriter xCoordStream;
        public BinaryWriter flagsStream;
        public BinaryWriter instructionsStream;
        public BinaryWriter countStream;
        public BinaryWriter bboxStream;
        public BinaryWriter contourStream;
        /**
         * The same array that buildGlyfData allocates, with one entry per glyph ID; an entry is
         * set to true wherever an explicit bounding box was added to bboxStream for that glyph.
         */
        public boolean[] emptyGlyphs;

        public GlyphStreams(BinaryWriter glyphStream,
                            BinaryWriter yCoordStream,
                            BinaryWriter xCoordStream,
                            BinaryWriter flagsStream,
                            BinaryWriter instructionsStream,
                            BinaryWriter countStream,
                            BinaryWriter bboxStream,
                            BinaryWriter contourStream,
                            boolean[] emptyGlyphs) {
            this.glyphStream = glyphStream;
            this.yCoordStream = yCoordStream;
            this.xCoordStream = xCoordStream;
            this.flagsStream = flagsStream;
            this.instructionsStream = instructionsStream;
            this.countStream = countStream;
            this.bboxStream = bboxStream;
            this.contourStream = contourStream;
            this.emptyGlyphs = emptyGlyphs;
        }

        /**
         * Resets seven of the writers; countStream is not among them, and it is also not copied
         * out by writeStreams.
         */
        public void reset() {
            this.flagsStream.reset(0L);
            this.xCoordStream.reset(0L);
            this.yCoordStream.reset(0L);
            this.glyphStream.reset(0L);
            this.instructionsStream.reset(0L);
            this.bboxStream.reset(0L);
            this.contourStream.reset(0L);
        }

        /**
         * Appends the parts to destStream in a fixed order that has to match the order of sizes in
         * the header written by buildGlyfData: flags, the two coordinate writers, glyph,
         * instructions, bitmap, bbox, contour.
         */
        public void writeStreams(Stream destStream, byte[] emptyBitmap, long emptyBitmapSize) {
            GlyphUtil.writeTo(this.flagsStream.toArray(), destStream);
            GlyphUtil.writeTo(this.xCoordStream.toArray(), destStream);
            GlyphUtil.writeTo(this.yCoordStream.toArray(), destStream);
            GlyphUtil.writeTo(this.glyphStream.toArray(), destStream);
            GlyphUtil.writeTo(this.instructionsStream.toArray(), destStream);
            // Moves to the end of the destination (origin 2) so the raw bitmap bytes go after the
            // parts already appended.
            destStream.seek(0L, 2);
            // emptyBitmapSize is a byte count that is already padded to whole 4-byte words, so it
            // matches the length of emptyBitmap.
            destStream.write(emptyBitmap, 0, TypeCast.widen(emptyBitmapSize, 10));
            GlyphUtil.writeTo(this.bboxStream.toArray(), destStream);
            GlyphUtil.writeTo(this.contourStream.toArray(), destStream);
        }
    }

    /**
     * Notified once before and once after the base class writes the tables, in both cases with a
     * null argument.
     */
    TableListener callback;

    public TrueTypeSubsetWriter(FontProgram font, Stream output, int outputOffset, TableListener callback) {
        super(font, output, outputOffset);
        this.callback = callback;
    }

    @Override
    public void writeTables() {
        // Fails early because the head table is needed later, both for the index format in the
        // glyf header and for writeHeadTable.
        if (this.font.getTableDirectory() == null || this.font.getTableDirectory().getHeadTable() == null) {
            throw new FontException("Head table is absent in original font");
        }

        // endWrite is reached only when super.writeTables returns normally; if it throws, no end
        // call is made.
        this.callback.beginWrite(null);
        super.writeTables();
        this.callback.endWrite(null);
    }

    /**
     * Writes glyf before loca and adds each one's length to offset[0], a one-element array used as
     * an in/out running position.
     */
    @Override
    protected void writeGlyphTables(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 result, BinaryWriter output, long[] offset) {
        GlyphData.Table glyfTable = writeGlyfTable(result, this.font.getTableDirectory().tables.get_Item("glyf"));
        writeTableEntry(glyfTable, output);
        // Example: offset 100 and a glyf length of 400 leave 500, and the loca length is then
        // added to that.
        offset[0] = TypeCast.convert(TypeCast.convert(offset[0], 10) + TypeCast.convert(glyfTable.getLength(), 10), 10);

        GlyphData.Table locaTable = writeLocaTable(result, this.font.getTableDirectory().tables.get_Item("loca"));
        writeTableEntry(locaTable, output);
        offset[0] = TypeCast.convert(TypeCast.convert(offset[0], 10) + TypeCast.convert(locaTable.getLength(), 10), 10);
    }

    /**
     * Returns an entry whose transform length is the size of the rebuilt glyph data and whose
     * original length comes from the table's own getData; only the rebuilt bytes are written to
     * result.
     */
    protected GlyphData.Table writeGlyfTable(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 result, OpenTypeTable table) {
        GlyphData.Table glyfTable = new GlyphData.Table();

        long glyfIndexOffset = 0;
        byte[][] glyfTableData = new byte[][]{null};
        long[] glyfTableDataOffset = new long[]{0};
        // The glyf table object has to be usable as a GlyphSource, because buildGlyfData reads the
        // header and the glyphs through that interface.
        buildGlyfData(TypeCast.cast(table, GlyphSource.class), glyfTableData, glyfTableDataOffset);
        byte[] data = glyfTableData[0];
        long offset = glyfTableDataOffset[0];

        long locaIndexOffset = 0;
        long locaIndexSize = 0;
        byte[][] locaTableData = new byte[][]{null};
        long[] locaTableDataOffset = new long[]{0};
        long[] locaTableDataSize = new long[]{0};
        // The original table data is fetched only so that its offset out-value can be recorded as
        // the original length; the bytes themselves are not written.
        table.getData(locaTableData, locaTableDataOffset, locaTableDataSize);
        byte[] data1 = locaTableData[0];
        long offset1 = locaTableDataOffset[0];
        long size1 = locaTableDataSize[0];

        glyfTable.setFlags(getTagIndex("glyf"));
        glyfTable.setTransformLength(offset);
        glyfTable.setOrigLength(offset1);
        result.write(data, 0, data.length);
        return glyfTable;
    }

    /**
     * Produces a loca entry with the original length and a transform length of zero, and writes no
     * bytes to result.
     */
    protected GlyphData.Table writeLocaTable(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 result, OpenTypeTable table) {
        GlyphData.Table locaTable = new GlyphData.Table();

        long locaIndexOffset = 0;
        long locaIndexSize = 0;
        byte[][] locaTableData = new byte[][]{null};
        long[] locaTableDataOffset = new long[]{0};
        long[] locaTableDataSize = new long[]{0};
        table.getData(locaTableData, locaTableDataOffset, locaTableDataSize);
        byte[] data1 = locaTableData[0];
        long offset1 = locaTableDataOffset[0];
        long size1 = locaTableDataSize[0];

        locaTable.setFlags(getTagIndex("loca"));
        locaTable.setOrigLength(offset1);
        locaTable.setTransformLength(0L);

        return locaTable;
    }

    /**
     * Only the head tag is handled here; every other tag goes through the base implementation
     * unchanged.
     */
    @Override
    protected GlyphData.Table writeTable(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 output, OpenTypeTable table, String tag) {
        if (!tag.equals("head")) {
            return super.writeTable(output, table, tag);
        }
        return writeHeadTable(output, table, tag);
    }

    /**
     * Fills resultData[0] with the whole rebuilt glyf block and resultLength[0] with its size;
     * both are cleared first, so on an exception they are left as null and 0.
     */
    protected void buildGlyfData(GlyphSource font, byte[][] resultData, long[] resultLength) {
        resultData[0] = null;
        resultLength[0] = 0L;

        com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 tmp = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2();
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 xCoordStream = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2();
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 yCoordStream = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2();
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 flagsStream = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2();
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 instructionsStream = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2();
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 countStream = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2();
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 bboxStream = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2();
        com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 contourStream = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2();

        // The glyph count is taken from the font header and sets the size of the loop below, of
        // the flag array and of the bitmap.
        int numGlyphs = font.getFontHeader().getTable().getNumGlyphs();
        boolean[] emptyGlyphs = new boolean[numGlyphs];

        // Each nested try disposes one memory stream, so they are released in reverse order of
        // creation even when a glyph lookup throws.
        try {
            try {
                try {
                    try {
                        try {
                            try {
                                try {
                                    try {
                                        BinaryWriter tmpWriter = new BinaryWriter(tmp, false);
                                        BinaryWriter xCoordWriter = new BinaryWriter(xCoordStream, false);
                                        BinaryWriter yCoordWriter = new BinaryWriter(yCoordStream, false);
                                        BinaryWriter flagsWriter = new BinaryWriter(flagsStream, false);
                                        BinaryWriter instructionsWriter = new BinaryWriter(instructionsStream, false);
                                        BinaryWriter countWriter = new BinaryWriter(countStream, false);
                                        BinaryWriter bboxWriter = new BinaryWriter(bboxStream, false);
                                        BinaryWriter contourWriter = new BinaryWriter(contourStream, false);

                                        // The coordinate writers are passed crosswise: the
                                        // yCoordStream field wraps xCoordStream and the other way
                                        // round. Because of this, the order in which writeStreams
                                        // emits them matches the order of sizes in the header
                                        // below.
                                        GlyphStreams streams = new GlyphStreams(tmpWriter, xCoordWriter, yCoordWriter,
                                                flagsWriter, instructionsWriter, countWriter, bboxWriter, contourWriter,
                                                emptyGlyphs);

                                        // Every ID from 0 to numGlyphs - 1 must resolve to a
                                        // glyph; a missing one stops the build with its ID in the
                                        // message.
                                        for (long id = 0; TypeCast.convert(id, 10) < numGlyphs; ++id) {
                                            Glyph glyph = font.getGlyph(id);
                                            if (glyph == null) {
                                                throw new FontException(
                                                        com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.format("Can't get glyph with ID={0}", new Object[]{Long.valueOf(id)}));
                                            }

                                            addGlyph(glyph, id, streams);
                                        }

                                        // Rounds the bitmap up to whole 32-bit words and counts it
                                        // in bytes. For example, 40 glyphs give floor(71 / 32) = 2
                                        // words, which is 8 bytes, and 0 glyphs give 0 bytes.
                                        long emptyBitmapSizeInInt32 = TypeCast.convert(4.0 * Math.floor(TypeCast.scale(numGlyphs + 31, 9) / 32.0), 14);

                                        byte[] emptyBitmap = new byte[(int) TypeCast.convert(emptyBitmapSizeInInt32, 10)];

                                        // The bitmap is filled only after the loop, once every
                                        // glyph has had the chance to set its flag.
                                        writeBitmap(streams.emptyGlyphs, emptyBitmap);

                                        com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 dest = new com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2();
                                        try {
                                            BinaryWriter destWriter = new BinaryWriter(dest, false);
                                            try {
                                                // Header: reserved value, glyph count, index format and the stream sizes
                                                destWriter.write(0.0F);
                                                destWriter.write(TypeCast.narrow(Integer.valueOf(numGlyphs), 9));
                                                destWriter.write(TypeCast.narrow(Short.valueOf(this.font.getTableDirectory().getHeadTable().getIndexToLocFormat()), 7));
                                                destWriter.writeOffset(TypeCast.convert(Long.valueOf(flagsStream.getLength()), 11));
                                                destWriter.writeOffset(TypeCast.convert(Long.valueOf(yCoordStream.getLength()), 11));
                                                destWriter.writeOffset(TypeCast.convert(Long.valueOf(xCoordStream.getLength()), 11));
                                                destWriter.writeOffset(TypeCast.convert(Long.valueOf(tmp.getLength()), 11));
                                                destWriter.writeOffset(TypeCast.convert(Long.valueOf(instructionsStream.getLength()), 11));
                                                // The bitmap and the bounding boxes are reported as
                                                // one combined size, which matches writeStreams
                                                // writing them one after the other.
                                                destWriter.writeOffset(TypeCast.convert(Long.valueOf(TypeCast.toLong(Long.valueOf(emptyBitmapSizeInInt32), 10) + bboxStream.getLength()), 11));
                                                destWriter.writeOffset(TypeCast.convert(Long.valueOf(contourStream.getLength()), 11));
                                            } finally {
                                                if (destWriter != null) destWriter.dispose();
                                            }

                                            // Moves to the end of the header so the appended parts
                                            // follow it.
                                            dest.seek(0L, 2);

                                            streams.reset();

                                            streams.writeStreams(dest, emptyBitmap, emptyBitmapSizeInInt32);

                                            dest.close();
                                            // The result is taken from the whole destination
                                            // stream, so it holds the header followed by every
                                            // appended part.
                                            resultData[0] = dest.toArray();
                                            resultLength[0] = TypeCast.convert(resultData[0].length, 9);
                                        } finally {
                                            if (dest != null) dest.dispose();
                                        }
                                    } finally {
                                        if (contourStream != null) contourStream.dispose();
                                    }
                                } finally {
                                    if (bboxStream != null) bboxStream.dispose();
                                }
                            } finally {
                                if (countStream != null) countStream.dispose();
                            }
                        } finally {
                            if (instructionsStream != null) instructionsStream.dispose();
                        }
                    } finally {
                        if (flagsStream != null) flagsStream.dispose();
                    }
                } finally {
                    if (yCoordStream != null) yCoordStream.dispose();
                }
            } finally {
                if (xCoordStream != null) xCoordStream.dispose();
            }
        } finally {
            if (tmp != null) tmp.dispose();
        }
    }

    /**
     * Writes the contour count to the flags writer first (-1 marks a composite), and only then the
     * type-specific data. A simple glyph with zero contours gets nothing more and keeps its bitmap
     * bit clear.
     */
    private void addGlyph(Glyph glyph, long id, GlyphStreams streams) {
        GlyphData.Entry entry = buildEntry(glyph);

        if (!TypeCast.isInstance(glyph, CompositeGlyph.class)) {
            int numberOfPoly = entry.getNumberOfContours();
            streams.flagsStream.write(TypeCast.toShort(Integer.valueOf(numberOfPoly), 9));
            if (numberOfPoly == 0) {
                return;
            }
            addSimpleGlyph(glyph, id, entry, streams);
        } else {
            streams.flagsStream.write(TypeCast.toShort(Integer.valueOf(-1), 9));
            addCompositeGlyph(TypeCast.cast(glyph, CompositeGlyph.class), id, entry, streams);
        }
    }

    /**
     * Adds a simple glyph's bounding box (only when needed), its per-contour point counts, its
     * points and its instructions to the shared writers.
     */
    private void addSimpleGlyph(Glyph glyph, long id, GlyphData.Entry entry, GlyphStreams streams) {
        // A glyph whose entry is empty must have an all-zero bounding box; any other box is
        // rejected.
        if (entry.isEmpty()) {
            GlyphMetrics metrics = glyph.getMetrics();
            if (metrics.getXMin() != 0.0 || metrics.getXMax() != 0.0 || metrics.getYMin() != 0.0 || metrics.getYMax() != 0.0) {
                throw new FontException("Incorrect bounding box for glyph with empty contours");
            }
        }

        GlyphMetrics metrics = entry.getBoundingBox();
        // An explicit box is stored and the glyph's bitmap bit is set only when the box computed
        // from the entry differs from the glyph's own metrics. Boxes are written as xMin, yMin,
        // xMax, yMax.
        if (!metrics.isSame(glyph.getMetrics())) {
            streams.emptyGlyphs[(int) id] = true;

            streams.bboxStream.write(TypeCast.toShort(Double.valueOf(metrics.getXMin()), 14));
            streams.bboxStream.write(TypeCast.toShort(Double.valueOf(metrics.getYMin()), 14));
            streams.bboxStream.write(TypeCast.toShort(Double.valueOf(metrics.getXMax()), 14));
            streams.bboxStream.write(TypeCast.toShort(Double.valueOf(metrics.getYMax()), 14));
        }

        int[] endPtsPerContour = entry.getPointCounts();
        for (int i = 0; i < endPtsPerContour.length; i++) {
            // The point counts go to the writer held in the xCoordStream field, which wraps the
            // yCoordStream memory stream.
            writeGlyphCount(TypeCast.widen(Integer.valueOf(endPtsPerContour[i]), 8), streams.xCoordStream);
        }

        GlyphSource.Component[] components = entry.getPoints();
        for (GlyphSource.Component component : components) {
            writePoint(component.getCoordinates(), streams.yCoordStream, streams.glyphStream);
        }

        byte[] instructions = entry.getInstructions();
        // A simple glyph always gets an instruction count, even a count of 0, while the bytes
        // themselves are written only when there are any.
        writeGlyphCount(instructions.length, streams.glyphStream);
        if (instructions.length != 0) {
            streams.contourStream.write(instructions);
        }
    }

    /**
     * A composite glyph always gets its bitmap bit and an explicit box taken from its metrics.
     * After that come one flags/index/arguments/transform record per component and, if present,
     * the instructions.
     */
    private void addCompositeGlyph(CompositeGlyph glyph, long id, GlyphData.Entry entry, GlyphStreams streams) {
        GlyphMetrics metrics = glyph.getMetrics();
        streams.emptyGlyphs[(int) id] = true;

        streams.bboxStream.write(TypeCast.toShort(Double.valueOf(metrics.getXMin()), 14));
        streams.bboxStream.write(TypeCast.toShort(Double.valueOf(metrics.getYMin()), 14));
        streams.bboxStream.write(TypeCast.toShort(Double.valueOf(metrics.getXMax()), 14));
        streams.bboxStream.write(TypeCast.toShort(Double.valueOf(metrics.getYMax()), 14));

        byte[] instructions = entry.getInstructions();

        int length = glyph.getComponents().size();
        for (int i = 0; i < length; i++) {
            int flags = 0;

            CompositeComponent component = glyph.getComponents().get(i);

            // 1: arguments are words, 2: component has a scale
            if ((component.getFlags() & 1) != 0) {
                flags |= 1;
            }
            // Bit 0x80 is set on every component, and each record below always carries the four
            // transform values A to D.
            flags |= 0x80;

            if ((component.getFlags() & 2) != 0) {
                flags |= 2;
            }
            // 32: more components follow, 256: instructions follow
            if (i < glyph.getComponents().size() - 1) {
                // Example: three components whose source flags have bit 1 set give 0xA1 for the
                // first two; the last gives 0x81, or 0x181 if the glyph has instructions.
                flags = TypeCast.narrow(Integer.valueOf(TypeCast.widen(Integer.valueOf(flags), 8) | TypeCast.widen(Integer.valueOf(32), 8)), 9);
            } else if (instructions.length != 0) {
                flags = TypeCast.narrow(Integer.valueOf(TypeCast.widen(Integer.valueOf(flags), 8) | TypeCast.widen(Integer.valueOf(256), 8)), 9);
            }
            streams.instructionsStream.write(flags);

            GlyphIndex glyphRef = TypeCast.cast(component.getGlyphReference().getGlyphId().getValue(), GlyphIndex.class);
            // A component must point to a glyph index; without one the whole build fails and the
            // message names the composite's ID.
            if (glyphRef == null) {
                throw new FontException(
                        com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper.format("Incorrect component index for composite glyph with Id = {0}", new Object[]{Long.valueOf(id)}));
            }
            streams.instructionsStream.write(TypeCast.narrow(Long.valueOf(glyphRef.getIndex()), 10));

            short arg1 = component.getArgument1();
            short arg2 = component.getArgument2();
            // The argument width follows bit 1 of the new flags. When the bit is clear, each
            // argument is cut to its low byte, so 300 is written as 44.
            if ((flags & 1) != 0) {
                streams.instructionsStream.write(arg1);
                streams.instructionsStream.write(arg2);
            } else {
                streams.instructionsStream.write((byte) arg1);
                streams.instructionsStream.write((byte) arg2);
            }

            streams.instructionsStream.write(component.getTransform().getA());
            streams.instructionsStream.write(component.getTransform().getB());
            streams.instructionsStream.write(component.getTransform().getC());
            streams.instructionsStream.write(component.getTransform().getD());
        }

        // Unlike simple glyphs, a composite with no instructions adds no count at all; flag 256 on
        // the last component is what tells a reader whether a count follows.
        if (instructions.length != 0) {
            writeGlyphCount(instructions.length, streams.glyphStream);
            streams.contourStream.write(instructions);
        }
    }

    /**
     * Sets one bit for each flagged glyph, filling each byte from its most significant bit down.
     * The bitmap's padded size always leaves room for numGlyphs bits.
     */
    private void writeBitmap(boolean[] emptyGlyphs, byte[] emptyBitmap) {
        for (int i = 0; i < emptyGlyphs.length; ++i) {
            if (emptyGlyphs[i]) {
                // Example: glyph 10 goes to byte 1, bit 7 - 2 = 5, so that byte is ORed with 2^5 =
                // 0x20.
                int index = TypeCast.widen(MathHelper.floor(TypeCast.scale(Integer.valueOf(i), 9) / 8.0), 14);
                int bitNumber = 7 - (i % 8);
                emptyBitmap[index] = TypeCast.toByte(Integer.valueOf(TypeCast.widen(Byte.valueOf(emptyBitmap[index]), 6)
                        | TypeCast.widen(Byte.valueOf(TypeCast.toByte(Double.valueOf(MathHelper.pow(2.0, bitNumber)), 14)), 6)), 9);
            }
        }
    }

    @Override
    protected boolean shouldSkipTable(String tag) {
        // A table tagged DSIG is left out; this override returns false for every other tag.
        return tag.equals("DSIG");
    }

    /**
     * Writes the head table's bytes exactly as getData returns them while bit 12 is raised, and
     * records their real byte count as the original length.
     */
    private GlyphData.Table writeHeadTable(com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2 result, OpenTypeTable table, String tag) {
        HeadTable head = TypeCast.cast(table, HeadTable.class);

        int flags = head.getFlags();
        // bit 12 is set only while the table data is taken
        head.setFlags(head.getFlags() | 0x1000);

        GlyphData.Table headTable = new GlyphData.Table();

        long[] offset = new long[]{0};
        long[] size = new long[]{0};
        byte[][] data = new byte[][]{null};
        table.getData(data, offset, size);
        // The recorded length is forced to the actual size of the returned data whenever the
        // offset out-value differs from it.
        if (offset[0] != data[0].length) {
            offset[0] = data[0].length;
        }
        // The head entry uses the fixed flag value 1 instead of a tag index from getTagIndex.
        headTable.setFlags((byte) 1);
        headTable.setOrigLength(offset[0]);

        result.write(data[0], 0, data[0].length);
        // The saved flags are restored after the write, so the head object reads as before once
        // this method returns normally.
        head.setFlags(flags);

        return headTable;
    }
}
