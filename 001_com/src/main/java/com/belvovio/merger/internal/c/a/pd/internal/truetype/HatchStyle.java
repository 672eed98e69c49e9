/*
 * Reads the loca and glyf tables of a TrueType font through one shared big-endian reader. It
 * either decodes outlines for chosen glyphs, or writes a subset font's glyf, loca and hmtx data
 * into memory streams. Both entry points, getGlyphData and subsetGlyphData, first load the old
 * offsets with readOldLocations; every later index check and seek depends on them. Decoding goes
 * through readGlyphData, which picks the simple or composite reader and recurses through
 * components. Subsetting copies glyphs in new-index order, renumbers component references and may
 * append missing components to the caller's id list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.common.BigEndianBinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.common.ByteWriter;
import com.belvovio.merger.internal.c.a.pd.internal.common.PixelFunction;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.GlyphData;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Vp8Residual;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FlagsAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;

import java.util.HashSet;
import java.util.Set;

@ApiType
@DocReference("T:Aspose.Html.Font.TrueType.GlyphDataFiler")
class HatchStyle {
    /**
     * True when loca holds 16-bit entries that store offset / 2, false for 32-bit entries that
     * store the offset itself. Both readOldLocations and writeNewLocations use it, so the output
     * has the same format as the input.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Font.TrueType.GlyphDataFiler.mIsLocaShort")
    private boolean isLocaShort;
    /**
     * Built by writeNewGlyphData, so it stays null until subsetGlyphData has run.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Font.TrueType.GlyphDataFiler.mNewGlyf")
    private MemoryStream2 newGlyf;
    @Internal2
    @DocReference("F:Aspose.Html.Font.TrueType.GlyphDataFiler.mNewHmtx")
    private MemoryStream2 newHmtx;
    @Internal2
    @DocReference("F:Aspose.Html.Font.TrueType.GlyphDataFiler.mNewLoca")
    private MemoryStream2 newLoca;
    /**
     * Start offset in newGlyf of each written glyph, plus one closing entry for the end of the
     * data.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Font.TrueType.GlyphDataFiler.mNewLocations")
    private List2<Integer> newLocations;
    /**
     * Glyph offsets relative to the start of the glyf table; glyph n spans oldLocations[n] up to
     * oldLocations[n + 1].
     */
    @Internal2
    @DocReference("F:Aspose.Html.Font.TrueType.GlyphDataFiler.mOldLocations")
    private int[] oldLocations;
    /**
     * Every method moves this stream's position, so any code that must resume reading saves and
     * restores it.
     */
    @Internal2
    @DocReference("F:Aspose.Html.Font.TrueType.GlyphDataFiler.mReader")
    private BigEndianBinaryReader reader;

    // Composite glyphs currently being read, outermost first.
    private final Set<Integer> compositePath = new HashSet<Integer>();

    /**
     * Callers check both the index and index + 1, because a glyph's length needs the next offset;
     * the highest usable glyph index is therefore oldLocations.length - 2.
     */
    private void checkGlyphIndex(int glyphIndex) {
        if (glyphIndex < 0 || glyphIndex >= oldLocations.length)
            throw new IndexOutOfBoundsException("Glyph index " + glyphIndex + " is out of range.");
    }

    @PropertyMarker
    @ApiType
    @DocReference("P:Aspose.Html.Font.TrueType.GlyphDataFiler.NewGlyf")
    final MemoryStream2 getNewGlyf() {
        return newGlyf;
    }

    @PropertyMarker
    @ApiType
    @DocReference("P:Aspose.Html.Font.TrueType.GlyphDataFiler.NewHmtx")
    final MemoryStream2 getNewHmtx() {
        return newHmtx;
    }

    @PropertyMarker
    @ApiType
    @DocReference("P:Aspose.Html.Font.TrueType.GlyphDataFiler.NewLoca")
    final MemoryStream2 getNewLoca() {
        return newLoca;
    }

    @ApiType
    @DocReference("M:Aspose.Html.Font.TrueType.GlyphDataFiler.#ctor(BigEndianBinaryReader,bool)")
    HatchStyle(BigEndianBinaryReader reader, boolean isLocaShort) {
        // No table is read here; reading starts only in getGlyphData or subsetGlyphData.
        this.reader = reader;
        this.isLocaShort = isLocaShort;
    }

    // Size of the arguments and transform data that follow a component's glyph index.
    @Internal2
    @Static
    @DocReference("M:Aspose.Html.Font.TrueType.GlyphDataFiler.GetChildGlyphLength(GlyphFlags)")
    private static int getChildGlyphLength(int flags) {
        // Arguments take 4 bytes as two words or 2 bytes as two bytes. Then only the first
        // matching transform flag counts, at 2 bytes per F2Dot14 value. Example: flags 0x41 (words
        // plus an x and y scale) give 4 + 4 = 8.
        int length;
        if ((flags & HatchStyleConstants.ARG_1_AND_2_ARE_WORDS) != 0)
            length = 4;
        else
            length = 2;

        if ((flags & HatchStyleConstants.WE_HAVE_A_SCALE) != 0)
            length += 2;
        else if ((flags & HatchStyleConstants.WE_HAVE_AN_X_AND_Y_SCALE) != 0)
            length += 4;
        else if ((flags & HatchStyleConstants.WE_HAVE_A_TWO_BY_TWO) != 0)
            length += 8;

        return length;
    }

    /**
     * Decodes each requested glyph into a new PenAlignment built with pointAlignment. Results are
     * keyed by position in the swapped list (0, 1, 2, ...), not by that list's keys. glyphIds is
     * swapped first so that getValue(i) gives the old font index to read.
     */
    @ApiType
    @DocReference("M:Aspose.Html.Font.TrueType.GlyphDataFiler.GetGlyphData(TableDirEntry,TableDirEntry,SortedIntegerList,int)")
    final Vp8Residual<Integer, GlyphData> getGlyphData(TableDirEntry locaEntry, TableDirEntry glyfEntry, PixelFunction glyphIds, int pointAlignment) {
        readOldLocations(locaEntry);

        Vp8Residual<Integer, GlyphData> glyphs = new Dictionary2<Integer, GlyphData>();

        PixelFunction switched = switchKeyValue(glyphIds);

        for (int i = 0; i < switched.size(); i++) {
            PenAlignment glyph = new PenAlignment(pointAlignment);

            readGlyphData(switched.getValue(i), glyfEntry, glyph);

            glyphs.addItem(i, glyph);
        }

        return glyphs;
    }

    /**
     * Appends the outlines of every component to the same PenAlignment, in file order. It expects
     * the stream at the glyph's start, where readGlyphData left it after stepping back.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Font.TrueType.GlyphDataFiler.ReadCompositeGlyphData(TTGlyphData,TableDirEntry)")
    private void readCompositeGlyphData(PenAlignment glyph, TableDirEntry glyfEntry) {
        // Skip the number of contours and the bounding box.
        reader.readInt16();
        reader.readInt16();
        reader.readInt16();
        reader.readInt16();
        reader.readInt16();

        int flags;

        do {
            // Each component record is flags, glyph index, two arguments, then an optional
            // transform; the arguments and transform are read only to move the stream past them.
            flags = (reader.readUInt16() & 0xFFFF);
            int glyphIndex = (reader.readUInt16() & 0xFFFF);

            if ((flags & HatchStyleConstants.ARG_1_AND_2_ARE_WORDS) != 0) {
                reader.readUInt16();
                reader.readUInt16();
            } else {
                reader.readByte();
                reader.readByte();
            }

            if ((flags & HatchStyleConstants.WE_HAVE_A_SCALE) != 0) {
                readF2Dot14();
            } else if ((flags & HatchStyleConstants.WE_HAVE_AN_X_AND_Y_SCALE) != 0) {
                readF2Dot14();
                readF2Dot14();
            } else if ((flags & HatchStyleConstants.WE_HAVE_A_TWO_BY_TWO) != 0) {
                readF2Dot14();
                readF2Dot14();
                readF2Dot14();
                readF2Dot14();
            }

            // readGlyphData seeks to the component's own outline, so the position of the next
            // component record is saved here and restored afterwards.
            long currentPos = reader.getStream().getPosition();

            readGlyphData(glyphIndex, glyfEntry, glyph);

            reader.getStream().setPosition(currentPos);
        } while ((flags & HatchStyleConstants.MORE_COMPONENTS) != 0);

        // The flags of the last component decide whether composite instructions follow; they are
        // skipped.
        if ((flags & HatchStyleConstants.WE_HAVE_INSTRUCTIONS) != 0) {
            int instructionLength = (reader.readUInt16() & 0xFFFF);
            reader.readBytes(instructionLength);
        }
    }

    // Reads a signed 2.14 fixed-point number.
    @Internal2
    @DocReference("M:Aspose.Html.Font.TrueType.GlyphDataFiler.ReadF2Dot14()")
    private float readF2Dot14() {
        short data = reader.readInt16();

        // The arithmetic shift keeps the sign, so the integer part is -2 to 1, and the low 14 bits
        // give the fraction. Example: 0x4000 gives 1 + 0 = 1.0, and -16384 (0xC000) gives -1 + 0 =
        // -1.0.
        return (data >> 14) + (float)(data & 0x3FFF) / 0x3FFF;
    }

    @Internal2
    @DocReference("M:Aspose.Html.Font.TrueType.GlyphDataFiler.ReadGlyphData(int,TableDirEntry,TTGlyphData)")
    private void readGlyphData(int glyphIndex, TableDirEntry glyfEntry, PenAlignment glyph) {
        // Both checks throw IndexOutOfBoundsException before any seek, so a bad component index
        // stops decoding.
        checkGlyphIndex(glyphIndex);
        checkGlyphIndex(glyphIndex + 1);

        // An empty glyph has no outline data.
        if (oldLocations[glyphIndex + 1] - oldLocations[glyphIndex] <= 0)
            return;

        // Offsets in loca are relative to the glyf table, so the table's file offset is added.
        reader.getStream().setPosition(glyfEntry.offset + oldLocations[glyphIndex]);

        short numberOfContours = (reader.readInt16());
        // Step back over the contour count so that whichever reader is chosen starts at the glyph
        // header.
        reader.getStream().setPosition(reader.getStream().getPosition() - 2);

        if (numberOfContours < 0) {
            // compositePath holds the composites on the current recursion path, so a component
            // leading back to one of them is rejected instead of recursing forever. Removing it in
            // finally lets the same composite appear again in a sibling branch, and keeps the set
            // correct after an exception.
            if (!compositePath.add(glyphIndex))
                throw new IllegalStateException("Composite glyph " + glyphIndex + " refers to itself.");

            try {
                readCompositeGlyphData(glyph, glyfEntry);
            } finally {
                compositePath.remove(glyphIndex);
            }
        } else
            readSimpleGlyphData(glyph);
    }

    /**
     * Short entries are unsigned 16-bit values doubled; long entries are 32-bit offsets. Example:
     * a short loca of 10 bytes gives 5 offsets, hence 4 glyphs, and an entry of 0x0030 becomes
     * offset 96.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Font.TrueType.GlyphDataFiler.ReadOldLocations(TableDirEntry)")
    private void readOldLocations(TableDirEntry locaEntry) {
        reader.getStream().setPosition(locaEntry.offset);

        if (isLocaShort) {
            int length = locaEntry.length / 2;
            oldLocations = new int[length];

            for (int i = 0; i < length; i++)
                oldLocations[i] = (reader.readUInt16() & 0xFFFF) * 2;
        } else {
            int length = locaEntry.length / 4;
            oldLocations = new int[length];

            for (int i = 0; i < length; i++)
                oldLocations[i] = reader.readInt32();
        }
    }

    /**
     * Decodes one simple outline into glyph.getPoints(). It reads the header, the contour end
     * points, the instructions (skipped), the flags, then all x values and then all y values, in
     * the order glyf stores them.
     */
    @Internal2
    @DocReference("M:Aspose.Html.Font.TrueType.GlyphDataFiler.ReadSimpleGlyphData(TTGlyphData)")
    private void readSimpleGlyphData(PenAlignment glyph) {
        short numberOfContours = (reader.readInt16());

        reader.readInt16();
        reader.readInt16();
        reader.readInt16();
        reader.readInt16();

        int[] endPoints = new int[numberOfContours];

        for (int i = 0; i < numberOfContours; i++)
            endPoints[i] = (reader.readUInt16() & 0xFFFF);

        int numPoints = 0;

        // The point count ends as one more than the last contour end point. Example: end points 3
        // and 7 give 1 + 3 = 4, then 1 + 7 = 8 points; zero contours give 0 points, and nothing is
        // added.
        for (int i = 0; i < endPoints.length; i++)
            numPoints = 1 + (numPoints < endPoints[i] ? endPoints[i] : numPoints);

        int instructionLength = (reader.readUInt16() & 0xFFFF);
        reader.readBytes(instructionLength);

        byte[] flags = new byte[numPoints];

        for (int i = 0; i < numPoints; i++) {
            byte flag = reader.readByte();
            flags[i] = flag;

            // Bit 3 set: the next byte tells how many times this flag repeats.
            if (ByteWriter.getBitFlags(flags[i])[3]) {
                int repeats = reader.readByte() & 0xFF;

                // The i + 1 < numPoints bound keeps a repeat count from writing past the flag
                // array.
                for (int j = 0; j < repeats && i + 1 < numPoints; j++)
                    flags[++i] = flag;
            }
        }

        int[] xCoordinates = new int[numPoints];

        for (int i = 0; i < numPoints; i++) {
            boolean[] bitFlags = ByteWriter.getBitFlags(flags[i]);

            // Bit 1 marks a one-byte value whose sign comes from bit 4 (set means positive).
            // Otherwise, bit 4 set means no bytes are read and the entry stays 0, and bit 4 clear
            // means a signed 16-bit value is read. Values are stored as read and are not summed
            // with earlier points.
            if (bitFlags[1])
                xCoordinates[i] = (reader.readByte() & 0xFF) * (bitFlags[4] ? 1 : -1);
            else
                xCoordinates[i] = bitFlags[4] ? xCoordinates[i] : reader.readInt16();
        }

        int[] yCoordinates = new int[numPoints];

        for (int i = 0; i < numPoints; i++) {
            boolean[] bitFlags = ByteWriter.getBitFlags(flags[i]);

            // Same rules as for x, with bit 2 marking a one-byte value and bit 5 giving its sign
            // or a zero entry.
            if (bitFlags[2])
                yCoordinates[i] = (reader.readByte() & 0xFF) * (bitFlags[5] ? 1 : -1);
            else
                yCoordinates[i] = bitFlags[5] ? yCoordinates[i] : reader.readInt16();
        }

        int contour = 0;

        for (int i = 0; i < numPoints; i++) {
            boolean[] bitFlags = ByteWriter.getBitFlags(flags[i]);

            // A point ends a contour when its index equals the current end point; contour then
            // moves on to the next one. Bit 0 is passed as the on-curve flag.
            boolean endOfContour = contour < endPoints.length && endPoints[contour] == i;

            if (endOfContour)
                contour++;

            glyph.getPoints().addPoint(xCoordinates[i], yCoordinates[i], bitFlags[0], endOfContour);
        }
    }

    /**
     * Builds the subset in order: old offsets, then glyf and hmtx, then loca from the collected
     * offsets. The result is the number of glyphs written, because newLocations has one closing
     * entry; for example, 3 glyphs give 4 offsets and a result of 3. glyphIds may be extended in
     * place when composites pull in new components.
     */
    @ApiType
    @DocReference("M:Aspose.Html.Font.TrueType.GlyphDataFiler.SubsetGlyphData(TableDirEntry,TableDirEntry,HorizontalMetrics,SortedIntegerList)")
    final int subsetGlyphData(TableDirEntry locaEntry, TableDirEntry glyfEntry, HorizontalMetrics hmtx, PixelFunction glyphIds) {
        readOldLocations(locaEntry);
        writeNewGlyphData(glyfEntry, hmtx, glyphIds);
        writeNewLocations();

        return newLocations.size() - 1;
    }

    // Returns a new list with the keys and values of the given one swapped.
    @Internal2
    @Static
    @DocReference("M:Aspose.Html.Font.TrueType.GlyphDataFiler.SwitchKeyValue(SortedIntegerList)")
    private static PixelFunction switchKeyValue(PixelFunction glyphIds) {
        PixelFunction switchedGlyphIds = new PixelFunction();

        for (int i = 0; i < glyphIds.size(); i++) {
            int value = glyphIds.getValue(i);
            // Each value becomes a key and each key a value; given old-to-new ids, the result maps
            // new index to old index.
            switchedGlyphIds.add(value, TypeCast.<Integer>cast(glyphIds.getKey(i), int.class));
        }

        return switchedGlyphIds;
    }

    @Internal2
    @DocReference("M:Aspose.Html.Font.TrueType.GlyphDataFiler.WriteNewGlyphData(TableDirEntry,HorizontalMetrics,SortedIntegerList)")
    private void writeNewGlyphData(TableDirEntry glyfEntry, HorizontalMetrics hmtx, PixelFunction glyphIds) {
        // Glyphs are written in new-index order, and each one's start offset is recorded before
        // its bytes. The loop re-reads switchedGlyphIds.size() on every pass, so components
        // appended during the loop are written too.
        PixelFunction switchedGlyphIds = switchKeyValue(glyphIds);

        newLocations = new List2<Integer>();
        newGlyf = new MemoryStream2();

        BigEndianBinaryWriter glyf = new BigEndianBinaryWriter(newGlyf);

        newHmtx = new MemoryStream2();

        BigEndianBinaryWriter hmtxWriter = new BigEndianBinaryWriter(newHmtx);

        for (int i = 0; i < switchedGlyphIds.size(); i++) {
            newLocations.addItem((int) glyf.getStream().getPosition());

            int oldIndex = switchedGlyphIds.getValue(i);

            checkGlyphIndex(oldIndex);
            checkGlyphIndex(oldIndex + 1);

            reader.getStream().setPosition(glyfEntry.offset + oldLocations[oldIndex]);

            int glyphLength = oldLocations[oldIndex + 1] - oldLocations[oldIndex];

            // Empty glyphs write no bytes, so their start equals the next glyph's start, but they
            // still get an hmtx entry below.
            if (glyphLength > 0) {
                short numberOfContours = (reader.readInt16());

                if (numberOfContours < 0) // composite glyph
                {
                    // Composites are rewritten field by field because component glyph indexes must
                    // change to the new numbering; the contour count and the 8-byte bounding box
                    // are copied unchanged.
                    glyf.write(numberOfContours); // Number of contours

                    byte[] bytes = reader.readBytes(4 * 2); // Bounding box

                    glyf.write(bytes, 0, bytes.length);

                    int flags;

                    do {
                        flags = reader.readUInt16() & 0xFFFF;
                        glyf.write(flags);

                        int oldGlyphIndex = reader.readUInt16() & 0xFFFF;
                        checkGlyphIndex(oldGlyphIndex);
                        int newGlyphIndex;

                        // A component already in the subset reuses its new index. Otherwise it
                        // takes the last new index plus one and is added to both maps, which makes
                        // the outer loop write it later. Example: with new indexes 0 to 4 present,
                        // an unknown component gets 5.
                        Object tmp = glyphIds.get(oldGlyphIndex);

                        if (tmp != null)
                            newGlyphIndex = TypeCast.<Integer>cast(tmp, int.class);
                        else {
                            newGlyphIndex = TypeCast.<Integer>cast(switchedGlyphIds.getKey(switchedGlyphIds.size() - 1), int.class) + 1;

                            glyphIds.add(oldGlyphIndex, newGlyphIndex);
                            switchedGlyphIds.add(newGlyphIndex, oldGlyphIndex);
                        }

                        // Arguments and transform are copied raw; their byte count follows from
                        // the flags.
                        byte[] values = reader.readBytes(getChildGlyphLength(flags));

                        glyf.write(newGlyphIndex);
                        glyf.write(values, 0, values.length);
                    } while ((flags & HatchStyleConstants.MORE_COMPONENTS) != 0);

                    if ((flags & HatchStyleConstants.WE_HAVE_INSTRUCTIONS) != 0) {
                        int instructionLength = (reader.readUInt16() & 0xFFFF);

                        byte[] instructions = reader.readBytes(instructionLength);

                        glyf.write(instructionLength);
                        glyf.write(instructions, 0, instructions.length);
                    }
                } else // simple glyph
                {
                    // A simple glyph needs no changes, so the reader steps back over the contour
                    // count and copies all glyphLength bytes.
                    reader.getStream().setPosition(reader.getStream().getPosition() - 2);

                    byte[] glyphData = reader.readBytes(glyphLength);

                    glyf.write(glyphData, 0, glyphData.length);
                }

                // Short loca stores each offset divided by 2, where integer division would drop
                // the low bit of an odd offset; a single zero byte is added whenever needsPadding
                // asks for one.
                if (ByteWriter.needsPadding(glyf.getStream().getPosition()))
                    glyf.write((byte) 0);
            }

            // Metrics are copied for every new glyph, empty ones included, in the same order as
            // the glyf data.
            hmtx.getHMetric(oldIndex).copy().write(hmtxWriter);
        }

        // The closing offset marks the end of the last glyph, making newLocations one longer than
        // the glyph count.
        newLocations.addItem((int) glyf.getStream().getPosition());
    }

    @Internal2
    @DocReference("M:Aspose.Html.Font.TrueType.GlyphDataFiler.WriteNewLocations()")
    private void writeNewLocations() {
        newLoca = new MemoryStream2();

        BigEndianBinaryWriter loca = new BigEndianBinaryWriter(newLoca);

        if (isLocaShort)
            for (int i = 0; i < newLocations.size(); i++)
                loca.write(newLocations.get_Item(i) / 2);
        else
            for (int i = 0; i < newLocations.size(); i++)
                loca.writeInt32(newLocations.get_Item(i));
    }
    /**
     * Bit masks for composite component flags, tested with bitwise AND. The static block registers
     * the same names and values with EnumBase.
     */
    @FlagsAttribute
    @ApiClass
    @Internal2
    @DocReference("T:Aspose.Html.Font.TrueType.GlyphDataFiler.GlyphFlags")
    private static final class HatchStyleConstants extends EnumBase {
        static {
            EnumBase.register(new EnumBase.EnumDefinition(HatchStyleConstants.class, Integer.class) {
                {
                    addMember("ARG_1_AND_2_ARE_WORDS", 1L);
                    addMember("ARGS_ARE_XY_VALUES", 2L);
                    addMember("ROUND_XY_TO_GRID", 4L);
                    addMember("WE_HAVE_A_SCALE", 8L);
                    addMember("RESERVED", 16L);
                    addMember("MORE_COMPONENTS", 32L);
                    addMember("WE_HAVE_AN_X_AND_Y_SCALE", 64L);
                    addMember("WE_HAVE_A_TWO_BY_TWO", 128L);
                    addMember("WE_HAVE_INSTRUCTIONS", 256L);
                    addMember("USE_MY_METRICS", 512L);
                }
            });
        }

        public static final int ARG_1_AND_2_ARE_WORDS = 0x0001; /// If this is set, the arguments are words; otherwise, they are bytes.
        public static final int ARGS_ARE_XY_VALUES = 0x0002;
        public static final int ROUND_XY_TO_GRID = 0x0004;
        public static final int WE_HAVE_A_SCALE = 0x0008; /// This indicates that there is a simple scale for the component.
        public static final int RESERVED = 0x0010;
        public static final int MORE_COMPONENTS = 0x0020; /// Indicates at least one more glyph after this one.
        public static final int WE_HAVE_AN_X_AND_Y_SCALE = 0x0040; /// The x direction will use a different scale from the y direction.
        public static final int WE_HAVE_A_TWO_BY_TWO = 0x0080; /// There is a 2-by-2 transformation that will be used to scale the component.
        public static final int WE_HAVE_INSTRUCTIONS = 0x0100; /// Following the last component are instructions for the composite character.
        public static final int USE_MY_METRICS = 0x0200;
    }

}
