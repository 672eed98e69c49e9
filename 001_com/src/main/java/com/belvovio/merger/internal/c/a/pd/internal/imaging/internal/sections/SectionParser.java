/*
 * Reads a directory of section offsets from the stream and then parses up to twelve kinds of
 * section, each found by its id, into the target held by the ParseContext. parse checks a
 * signature, reads a 16-bit count and that many pairs of a 16-bit id and a 32-bit offset into an
 * OffsetMap, then seeks to each known id in a fixed order and runs the matching private reader.
 * Most readers follow one pattern: check a signature, skip a header field, read a 16-bit count
 * through readCount, allocate an IndexedArray on the target, then loop over 1-based indices. Every
 * reader shares the context's stream, so each jump to an offset saves the position and restores it
 * afterwards. The bitmap index and lookup table sections hand control to the handler supplied by
 * the caller.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.sections;

import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.base.SectionParserBase;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.collections.OffsetMap;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.functional.Action;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.model.AlphaEntry;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.model.ColorTableEntry;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.model.GradientEntry;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.model.IndexedArray;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.model.MaskEntry;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.model.PaletteEntry;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.parsing.ParseContext;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.pixels.PixelReader;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.raster.PixelValues;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.readers.AlphaReader;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.readers.BitmapReader;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.readers.GradientReader;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.readers.LayerIndexReader;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.readers.MaskReader;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.readers.PaletteReader;
import com.belvovio.merger.internal.vendor.engine.pd.internal.imaging.internal.readers.PixelDataReader;
import com.belvovio.merger.internal.vendor.engine.pd.internal.drawing.DrawingItem;
import com.belvovio.merger.internal.vendor.engine.pd.internal.drawing.DrawingRecord;
import com.belvovio.merger.internal.vendor.engine.pd.internal.geometry.PointOnPathCalculator;
import com.belvovio.merger.internal.vendor.engine.pd.internal.layers.LayerRecord;
import com.belvovio.merger.internal.vendor.engine.pd.internal.lists.ItemList;
import com.belvovio.merger.internal.vendor.engine.pd.internal.streams.JavaStream;

public class SectionParser extends SectionParserBase {
    /**
     * One reader per entry type, created with the parser and reused for every entry of every
     * section that uses it.
     */
    private final PaletteReader paletteReader = new PaletteReader();
    private final LayerIndexReader layerIndexReader = new LayerIndexReader();
    private final PixelDataReader pixelDataReader = new PixelDataReader();
    private final MaskReader maskReader = new MaskReader();
    private final AlphaReader alphaReader = new AlphaReader();
    private final GradientReader gradientReader = new GradientReader();
    private final PixelReader pixelReader = new PixelReader();
    private final BitmapReader bitmapReader = new BitmapReader();
    /**
     * Invoked at an entry's data offset by readBitmapIndex for kind 5 entries and by
     * readLookupTable for type 17 entries, after the target's current item list has been set to
     * that entry's new list.
     */
    private final Action<ParseContext> bitmapHandler;

    /**
     * The handler is stored as given; parse needs it only when a bitmap index or lookup table
     * section is present.
     */
    public SectionParser(Action<ParseContext> bitmapHandler) {
        this.bitmapHandler = bitmapHandler;
    }

    /**
     * Returns without reading further when the signature check fails; otherwise it leaves the
     * stream just past the directory, whatever the section readers did.
     */
    public final void parse(final ParseContext context) {
        if (!checkSignature(context, 1919776873L)) {
            return;
        }

        // seek origin: 0 = begin, 1 = current
        JavaStream stream = context.getStream();
        // Skips the eight bytes that follow the signature, ahead of the 16-bit directory count.
        stream.seek(8L, 1);

        int value = context.getReader().readUInt16();
        // The count travels in a one-element array so readCount can replace it; the value left in
        // counts[0] is the one used, and every section reader repeats this pattern.
        int[] counts = { value };
        readCount(context, counts, 6);
        int count = counts[0];

        // section id -> section offset
        OffsetMap offsets = new OffsetMap();
        // Both sides are masked to 16 bits so the comparison is unsigned; a count of 0 reads no
        // pairs, a count of 3 reads three id/offset pairs.
        for (int index = 1; (index & 0xffff) <= (count & 0xffff); ++index) {
            offsets.put(context.getReader().readUInt16(), context.getReader().readUInt32());
        }

        // Position right after the directory, restored at the end so the caller resumes here no
        // matter where the last section left the stream.
        long position = stream.getPosition();

        // Sections are visited in this fixed order, not by id or by file position, and each call
        // does nothing when the directory lacks that id; reordering them changes what the target
        // already holds when each later reader runs.
        seekAndRead(context, 17, offsets, new Action<ParseContext>() {

            @Override
            public void invoke(ParseContext context) {
                readColorTable(context);
            }
        });

        seekAndRead(context, 21, offsets, new Action<ParseContext>() {

            @Override
            public void invoke(ParseContext context) {
                readLayerIndex(context);
            }
        });

        seekAndRead(context, 7, offsets, new Action<ParseContext>() {

            @Override
            public void invoke(ParseContext context) {
                readPalette(context);
            }
        });

        seekAndRead(context, 20, offsets, new Action<ParseContext>() {

            @Override
            public void invoke(ParseContext context) {
                readPixelData(context);
            }
        });

        seekAndRead(context, 19, offsets, new Action<ParseContext>() {

            @Override
            public void invoke(ParseContext context) {
                readMaskData(context);
            }
        });

        seekAndRead(context, 16, offsets, new Action<ParseContext>() {

            @Override
            public void invoke(ParseContext context) {
                readAlphaData(context);
            }
        });

        seekAndRead(context, 15, offsets, new Action<ParseContext>() {

            @Override
            public void invoke(ParseContext context) {
                readGradientData(context);
            }
        });

        seekAndRead(context, 5, offsets, new Action<ParseContext>() {

            @Override
            public void invoke(ParseContext context) {
                readBitmapIndex(context);
            }
        });

        seekAndRead(context, 6, offsets, new Action<ParseContext>() {

            @Override
            public void invoke(ParseContext context) {
                readOffsetTable(context);
            }
        });

        seekAndRead(context, 8, offsets, new Action<ParseContext>() {

            @Override
            public void invoke(ParseContext context) {
                readLookupTable(context);
            }
        });

        seekAndRead(context, 4, offsets, new Action<ParseContext>() {

            @Override
            public void invoke(ParseContext context) {
                readDescriptorData(context);
            }
        });

        seekAndRead(context, 2, offsets, new Action<ParseContext>() {

            @Override
            public void invoke(ParseContext context) {
                readRecordData(context);
            }
        });

        // Absolute seek back to the saved end of the directory.
        stream.seek(position, 0);
    }

    /**
     * Masks the stored offset to an unsigned 32-bit value, seeks there from the start and runs the
     * reader; a missing id skips the section and leaves the stream untouched.
     */
    private static void seekAndRead(ParseContext context, int key, OffsetMap offsets, Action<ParseContext> action) {
        if (offsets.containsKey(key)) {
            context.getStream().seek(offsets.get(key) & 0xffffffffL, 0);
            action.invoke(context);
        }
    }

    /**
     * After the count comes a table of 32-bit absolute offsets, one per entry; each iteration
     * reads one offset, remembers the position after it, reads the entry at that offset into slot
     * index, then returns so the next offset is read from the table.
     */
    private void readPalette(ParseContext context) {
        if (!checkSignature(context, 1819572329L)) {
            return;
        }

        JavaStream stream = context.getStream();
        // Four bytes are skipped before the count and four more after it, ahead of the offset
        // table.
        stream.seek(4L, 1);
        DataReader input = context.getReader();
        int value = input.readUInt16();
        stream.seek(4L, 1);
        int[] counts = { value };
        readCount(context, counts, 4);
        int count = counts[0];
        context.getTarget().setPalettes(new IndexedArray<PaletteEntry>(PaletteEntry.class, count & 0xffff));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); ++index) {
            long tempLong = input.readUInt32();
            long offset = stream.getPosition();
            stream.seek(tempLong & 0xffffffffL, 0);
            readEntry(PaletteEntry.class, context, this.paletteReader, index);
            stream.seek(offset, 0);
        }
    }

    /**
     * Entries are stored inline as two consecutive 16-bit values each, so a count of 3 consumes 12
     * bytes after the count.
     */
    private void readColorTable(ParseContext context) {
        if (!checkSignature(context, 1635020658L)) {
            return;
        }

        context.getStream().seek(4L, 1);
        DataReader input = context.getReader();
        int value = input.readUInt16();
        int[] counts = { value };
        readCount(context, counts, 4);
        int count = counts[0];
        IndexedArray list = new IndexedArray<ColorTableEntry>(ColorTableEntry.class, count & 0xffff);
        context.getTarget().setColorTable(list);

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); ++index) {
            ColorTableEntry entry = new ColorTableEntry();
            entry.setFirst(input.readUInt16());
            entry.setSecond(input.readUInt16());
            // Slot positions run from 1 to count, as in every loop of this class that fills an
            // IndexedArray.
            list.set(index & 0xffff, entry);
        }
    }

    /**
     * Entries are read back to back from the current position with no offset table or seek in
     * between, so each entry read must leave the stream at the start of the next.
     */
    private void readLayerIndex(ParseContext context) {
        if (!checkSignature(context, 1919705970L)) {
            return;
        }

        context.getStream().seek(4L, 1);
        int value = context.getReader().readUInt16();
        int[] counts = { value };
        readCount(context, counts, 2, 2, 2);
        int count = counts[0];
        context.getTarget().setLayerIndex(new IndexedArray<LayerRecord>(LayerRecord.class, count & 0xffff));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); ++index) {
            readEntry(LayerRecord.class, context, this.layerIndexReader, index);
        }
    }

    /**
     * Same sequential layout as the layer index, filling the target's pixel data array one entry
     * per slot.
     */
    private void readPixelData(ParseContext context) {
        if (!checkSignature(context, 1953457266L)) {
            return;
        }

        context.getStream().seek(4L, 1);
        int value = context.getReader().readUInt16();
        int[] counts = { value };
        readCount(context, counts, 2, 2, 1);
        int count = counts[0];
        context.getTarget().setPixelData(new IndexedArray<int[]>(int[].class, count & 0xffff));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); ++index) {
            readEntry(PixelValues.class, context, this.pixelDataReader, index);
        }
    }

    /**
     * Sequential entries read by the mask reader into the target's mask data array.
     */
    private void readMaskData(ParseContext context) {
        if (!checkSignature(context, 1852141682L)) {
            return;
        }

        context.getStream().seek(4L, 1);
        int value = context.getReader().readUInt16();
        int[] counts = { value };
        readCount(context, counts, 10, 12, 1);
        int count = counts[0];
        context.getTarget().setMaskData(new IndexedArray<MaskEntry>(MaskEntry.class, count & 0xffff));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); ++index) {
            readEntry(MaskEntry.class, context, this.maskReader, index);
        }
    }

    /**
     * Sequential entries read by the alpha reader into the target's alpha data array.
     */
    private void readAlphaData(ParseContext context) {
        if (!checkSignature(context, 1953787762L)) {
            return;
        }

        context.getStream().seek(4L, 1);
        int value = context.getReader().readUInt16();
        int[] counts = { value };
        readCount(context, counts, 2, 2, 1);
        int count = counts[0];
        context.getTarget().setAlphaData(new IndexedArray<AlphaEntry>(AlphaEntry.class, count & 0xffff));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); ++index) {
            readEntry(AlphaEntry.class, context, this.alphaReader, index);
        }
    }

    /**
     * Sequential entries read by the gradient reader into the target's gradient data array.
     */
    private void readGradientData(ParseContext context) {
        if (!checkSignature(context, 1819570034L)) {
            return;
        }

        context.getStream().seek(4L, 1);
        int value = context.getReader().readUInt16();
        int[] counts = { value };
        readCount(context, counts, 12, 12, 1);
        int count = counts[0];
        context.getTarget().setGradientData(new IndexedArray<GradientEntry>(GradientEntry.class, count & 0xffff));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); ++index) {
            readEntry(GradientEntry.class, context, this.gradientReader, index);
        }
    }

    /**
     * The version 2 entry size is read once and applies to every entry; a value below 4 ends the
     * section before any array is allocated, otherwise the bytes beyond each 4-byte offset are
     * skipped after the entry.
     */
    private void readBitmapIndex(ParseContext context) {
        if (!checkSignature(context, 1819572329L)) {
            return;
        }

        context.getStream().seek(4L, 1);
        int value = context.getReader().readUInt16();
        long skip = 0L;
        if (context.getReader().getVersion() == 2) {
            skip = context.getReader().readUInt16() & 0xffff;
            if (skip < 4L) {
                return;
            }
        }

        // Read once before the loop, so this kind governs every entry of the section.
        int kind = context.getReader().readUInt16();
        int[] counts = { value };
        readCount(context, counts, 4, 4);
        int count = counts[0];
        context.getTarget().setBitmapIndex(new IndexedArray<ItemList<DrawingItem>>(ItemList.class, count & 0xffff));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); ++index) {
            // Kind 5 entries hold a 32-bit offset to bitmap data, kind 6 throws, and any other
            // kind reads nothing per entry and leaves its slot unfilled by this loop.
            switch (kind) {
            case 5:
                // The new list is stored in the slot and made the target's current list before the
                // handler runs, so the handler sees this entry's list as current.
                context.getTarget().setCurrentItems(new ItemList<DrawingItem>());
                context.getTarget().getBitmapIndex().set(index & 0xffff, context.getTarget().getCurrentItems());
                long offset = context.getReader().readUInt32() & 0xffffffffL;
                // Saves the position after the offset, lets the handler parse at the offset, then
                // returns so the next entry is read in sequence.
                long tempLong = context.getStream().getPosition();
                context.getStream().seek(offset, 0);
                this.bitmapHandler.invoke(context);
                context.getStream().seek(tempLong, 0);
                break;

            case 6:
                throw new NotSupportedException("Bitmap index type = 6");
            }

            // In version 2 an entry size of 10 skips 6 bytes here; in version 1 skip stays 0 and
            // entries are packed with no padding.
            if (skip > 0L) {
                context.getStream().seek(skip - 4L, 1);
            }
        }
    }

    /**
     * All offsets are read into a 0-based array first, then each entry is read at its offset; the
     * stream is not restored between entries because the offsets are already in memory, and parse
     * restores the position afterwards.
     */
    private void readOffsetTable(ParseContext context) {
        if (!checkSignature(context, 1819572329L)) {
            return;
        }

        context.getStream().seek(4L, 1);
        int value = context.getReader().readUInt16();
        // Four bytes between the count and the offsets are skipped.
        context.getStream().seek(4L, 1);
        int[] counts = { value };
        readCount(context, counts, 4, 4);
        int count = counts[0];
        long[] offsetTable = new long[count & 0xffff];

        for (int index = 0; (index & 0xffff) < (count & 0xffff); ++index) {
            offsetTable[index & 0xffff] = context.getReader().readUInt32();
        }

        context.getTarget().setOffsetEntries(new IndexedArray<DrawingRecord>(DrawingRecord.class, count & 0xffff));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); ++index) {
            // Subtracting 1 maps the 1-based slot to the 0-based table; with count 3, slot 1 reads
            // at offsetTable[0] and slot 3 at offsetTable[2].
            context.getStream().seek(offsetTable[(index & 0xffff) - 1] & 0xffffffffL, 0);
            readEntry(DrawingRecord.class, context, this.bitmapReader, index);
        }
    }

    /**
     * Each entry is a 32-bit offset and a 16-bit type, preceded in version 2 by its own 16-bit
     * length; only entries whose type is 17 are followed to their offset and passed to the
     * handler.
     */
    private void readLookupTable(ParseContext context) {
        if (!checkSignature(context, 1717925993L)) {
            return;
        }

        JavaStream stream = context.getStream();
        stream.seek(4L, 1);
        DataReader input = context.getReader();
        int value = input.readUInt16();
        int[] counts = { value };
        readCount(context, counts, 6, 8);
        int count = counts[0];
        context.getTarget().setLookupTable(new IndexedArray<ItemList<DrawingItem>>(ItemList.class, count & 0xffff));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); ++index) {
            // The list is installed before the length check, so an entry that is too short ends
            // the section with its slot holding an empty list and later slots unfilled.
            context.getTarget().setCurrentItems(new ItemList<DrawingItem>());
            context.getTarget().getLookupTable().set(index & 0xffff, context.getTarget().getCurrentItems());
            int length = 0;
            if (input.getVersion() == 2) {
                length = input.readUInt16() & 0xffff;
                // 6 covers the offset and type fields; a shorter length returns from the section
                // at once.
                if (length < 6)
                    return;
            }

            long offset = input.readUInt32();
            long l = input.readUInt16() & 0xffff;

            // Position after the type field, where reading resumes once the handler has run.
            long tempLong = stream.getPosition();

            if ((l & 0xffffffffL) == 17L) {
                stream.seek(offset & 0xffffffffL, 0);

                this.bitmapHandler.invoke(context);

                stream.seek(tempLong, 0);
            }

            if (length != 0) {
                // A length of 10 skips the 4 trailing bytes beyond the offset and type.
                stream.seek(length - 6L, 1);
            }
        }
    }

    /**
     * Each entry skips 6 bytes and then reads a 32-bit offset; the pixel reader parses a
     * descriptor there, and the path calculator left in the context state is stored in slot index
     * before the stream returns for the next entry.
     */
    private void readDescriptorData(ParseContext context) {
        if (!checkSignature(context, 1668315241L)) {
            return;
        }

        context.getStream().seek(4L, 1);
        int value = context.getReader().readUInt16();
        int[] counts = { value };
        readCount(context, counts, 8);
        int count = counts[0];
        context.getTarget().setDescriptors(new IndexedArray<PointOnPathCalculator>(PointOnPathCalculator.class, count & 0xffff));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); ++index) {
            context.getStream().seek(6L, 1);
            long offset = context.getReader().readUInt32();
            long offset2 = context.getStream().getPosition();
            context.getStream().seek(offset & 0xffffffffL, 0);
            this.pixelReader.readDescriptor(context);
            // Takes whatever calculator the state holds after readDescriptor, so this line must
            // stay after that call.
            context.getTarget().getDescriptors().set(index & 0xffff, context.getState().getPathCalculator());
            context.getStream().seek(offset2, 0);
        }
    }

    /**
     * No array is allocated on the target; each record is passed to the pixel reader at its
     * offset, and the entry layout is an optional version 2 length, a 32-bit offset and 12 bytes
     * that are skipped.
     */
    private void readRecordData(ParseContext context) {
        if (!checkSignature(context, 1735424105L)) {
            return;
        }

        JavaStream stream = context.getStream();
        stream.seek(4L, 1);
        DataReader input = context.getReader();
        int value = input.readUInt16();
        int[] counts = { value };
        readCount(context, counts, 16, 18);
        int count = counts[0];

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); ++index) {
            int length = 0;
            if (input.getVersion() == 2) {
                length = input.readUInt16() & 0xffff;
                // 16 covers the offset and the 12 skipped bytes; a shorter length ends the
                // section.
                if (length < 16)
                    return;
            }

            long number = input.readUInt32();
            stream.seek(12L, 1);

            // an offset of 0xFFFFFFFF marks a record without data
            if ((number & 0xffffffffL) != 4294967295L) {
                // Returns after reading to the position past the 12 skipped bytes, so the next
                // entry is read in sequence.
                long position = stream.getPosition();
                stream.seek(number & 0xffffffffL, 0);
                this.pixelReader.readRecord(context);
                stream.seek(position, 0);
            }

            if (length != 0) {
                // A length of 20 skips the 4 trailing bytes of the entry.
                stream.seek(length - 16L, 1);
            }
        }
    }

}
