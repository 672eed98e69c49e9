/*
 * Reads the object section of a CMX stream. After checking its signature, it loads an index of
 * 16-bit table keys and 32-bit absolute offsets, then reads each known table the index lists, in a
 * fixed order, mostly storing the results in the context's tables. Every table reader checks a
 * signature, skips a few header bytes and reads a 16-bit count that normalizeCount may adjust. It
 * then reads entries numbered 1 to the count, either inline or by jumping to per-entry offsets and
 * coming back. Record parsing goes to the per-kind reader fields, and raster data to the sink
 * given at construction.
 */
package com.belvovio.merger.internal.cmx.internal.records;

import com.belvovio.merger.internal.imaging.engine.core.fileformats.cmx.objectmodel.CmxProcedure;
import com.belvovio.merger.internal.imaging.engine.core.fileformats.cmx.objectmodel.specs.CmxArrowSpec;
import com.belvovio.merger.internal.imaging.engine.core.fileformats.cmx.objectmodel.specs.CmxRasterImage;
import com.belvovio.merger.internal.imaging.engine.core.fileformats.cmx.objectmodel.styles.CmxColor;
import com.belvovio.merger.internal.imaging.engine.core.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.imaging.engine.core.internal.arrays.IntArray;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxbase.CmxReaderBase;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxcontext.CmxReadContext;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxio.CmxBinaryReader;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxmodel.CmxTables;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxmodel.FontEntry;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxmodel.IndexedTable;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxmodel.LineStyleEntry;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxmodel.OutlineEntry;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxmodel.PaletteEntry;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxmodel.PolygonEntry;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxprocedures.ProcedureReader;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxrecords.ArrowSpecReader;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxrecords.ColorReader;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxrecords.FillReader;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxrecords.FontReader;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxrecords.OutlineReader;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxrecords.PaletteReader;
import com.belvovio.merger.internal.imaging.engine.core.internal.cmxrecords.PolygonReader;
import com.belvovio.merger.internal.imaging.engine.core.internal.delegates.ItemSetter;
import com.belvovio.merger.internal.imaging.engine.core.internal.maps.OffsetMap;
import com.belvovio.merger.internal.imaging.engine.core.system.collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

/**
 * Its own fields are only the record readers and the sink; everything parsed is put into the
 * context passed to readObjects.
 */
public class CmxObjectReader extends CmxReaderBase {
    /**
     * Pairing of readers with tables: transformRecords parses palette entries, colorRecords
     * colours, fillRecords fills, fontRecords fonts, outlineRecords polygons, lineStyleRecords
     * outlines, extraRecords procedures and image records, and bitmapTables arrow specs.
     */
    private final PaletteReader transformRecords = new PaletteReader();
    private final ColorReader colorRecords = new ColorReader();
    private final FillReader fillRecords = new FillReader();
    private final FontReader fontRecords = new FontReader();
    private final PolygonReader outlineRecords = new PolygonReader();
    private final OutlineReader lineStyleRecords = new OutlineReader();
    private final ProcedureReader extraRecords = new ProcedureReader();
    private final ArrowSpecReader bitmapTables = new ArrowSpecReader();
    // Called to read the raster image data found at a bitmap table offset.
    private final ItemSetter<CmxReadContext> sink;

    /**
     * The sink is invoked with the stream positioned at raster data, by readRasterImages for kind
     * 5 entries and by readBitmaps for kind 17 entries.
     */
    public CmxObjectReader(ItemSetter<CmxReadContext> sink) {
        this.sink = sink;
    }

    /**
     * Returns without reading anything if the signature check fails; tables whose key is missing
     * from the index are skipped and stay unset in the context.
     */
    public final void readObjects(CmxReadContext context) {
        if (!checkSignature(context, 1919776873L))
            return;

        Stream stream = context.getStream();
        // Origin 1 seeks relative to the current position, so this skips 8 bytes; origin 0, used
        // elsewhere, seeks from the start of the stream.
        stream.seek(8, 1);

        int raw = context.getReader().readUInt16();
        // The count is wrapped in a one-element array so normalizeCount can replace it in place;
        // the value read back afterwards is the one used.
        final int[] countHolder = new int[] { raw };

        normalizeCount(context, countHolder, 6);
        final int count = countHolder[0];

        // Maps each table key to the offset of its table in the stream.
        OffsetMap offsets = new OffsetMap();
        // Runs once for each index from 1 up to the count inclusive, so a count of 0 reads no
        // entries. Java evaluates arguments left to right, so the 16-bit key is read before its
        // 32-bit offset.
        for (int index = 1; (index & 0xffff) <= (count & 0xffff); index += 1)
            offsets.add(context.getReader().readUInt16(), context.getReader().readUInt32());

        // Saved so the caller resumes right after the index, since every table read below seeks
        // elsewhere in the stream.
        long position = stream.getPosition();

        // Tables are read in this fixed order whatever order the index lists them in; each call
        // seeks absolutely to its own table, so any reader may leave the stream anywhere.
        readIfPresent(context, 17, offsets, new ItemSetter<CmxReadContext>() {
            @Override
            public void invoke(CmxReadContext context) {
                readLineStyles(context);
            }
        });
        readIfPresent(context, 21, offsets, new ItemSetter<CmxReadContext>() {
            @Override
            public void invoke(CmxReadContext context) {
                readColors(context);
            }
        });
        readIfPresent(context, 7, offsets, new ItemSetter<CmxReadContext>() {
            @Override
            public void invoke(CmxReadContext context) {
                readPalette(context);
            }
        });
        readIfPresent(context, 20, offsets, new ItemSetter<CmxReadContext>() {
            @Override
            public void invoke(CmxReadContext context) {
                readFills(context);
            }
        });
        readIfPresent(context, 19, offsets, new ItemSetter<CmxReadContext>() {
            @Override
            public void invoke(CmxReadContext context) {
                readFonts(context);
            }
        });
        readIfPresent(context, 16, offsets, new ItemSetter<CmxReadContext>() {
            @Override
            public void invoke(CmxReadContext context) {
                readPolygons(context);
            }
        });
        readIfPresent(context, 15, offsets, new ItemSetter<CmxReadContext>() {
            @Override
            public void invoke(CmxReadContext context) {
                readOutlines(context);
            }
        });
        readIfPresent(context, 5, offsets, new ItemSetter<CmxReadContext>() {
            @Override
            public void invoke(CmxReadContext context) {
                readRasterImages(context);
            }
        });
        readIfPresent(context, 6, offsets, new ItemSetter<CmxReadContext>() {
            @Override
            public void invoke(CmxReadContext context) {
                readArrows(context);
            }
        });
        readIfPresent(context, 8, offsets, new ItemSetter<CmxReadContext>() {
            @Override
            public void invoke(CmxReadContext context) {
                readBitmaps(context);
            }
        });
        readIfPresent(context, 4, offsets, new ItemSetter<CmxReadContext>() {
            @Override
            public void invoke(CmxReadContext context) {
                readProcedures(context);
            }
        });
        readIfPresent(context, 2, offsets, new ItemSetter<CmxReadContext>() {
            @Override
            public void invoke(CmxReadContext context) {
                readImages(context);
            }
        });

        stream.seek(position, 0);
    }

    /**
     * The stored offset is masked to an unsigned 32-bit value before the absolute seek, so a value
     * with its top bit set is used as a large positive position rather than a negative one.
     */
    private static void readIfPresent(CmxReadContext context, int index, OffsetMap offsets, ItemSetter<CmxReadContext> setter) {
        if (offsets.containsKey(index)) {
            context.getStream().seek(offsets.get(index) & 0xffffffffL, 0);
            setter.invoke(context);
        }
    }

    /**
     * Palette entries are reached through a list of 32-bit offsets after the header. For each
     * offset, the position in the list is saved, the record at the offset is parsed into that
     * index, and the list position is restored so the next offset is read in order.
     */
    private void readPalette(CmxReadContext context) {
        if (!checkSignature(context, 1819572329L))
            return;

        Stream stream = context.getStream();
        stream.seek(4, 1);

        CmxBinaryReader reader = context.getReader();
        int raw = reader.readUInt16();
        // Four more bytes sit between the count and the offset list.
        stream.seek(4, 1);
        final int[] countHolder = new int[] { raw };

        normalizeCount(context, countHolder, 4);
        final int count = countHolder[0];

        context.getTables().setPalettes(new IndexedTable<PaletteEntry>(PaletteEntry.class,
                (count & 0xffff)));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); index += 1) {
            long offset = reader.readUInt32();
            long position = stream.getPosition();

            stream.seek(offset & 0xffffffffL, 0);
            readRecord(PaletteEntry.class, context, transformRecords, index);
            stream.seek(position, 0);
        }
    }

    /**
     * Line style entries are inline, each two 16-bit values, stored at indices 1 to count; a count
     * of 2 reads 8 bytes.
     */
    private void readLineStyles(CmxReadContext context) {
        if (!checkSignature(context, 1635020658L))
            return;

        context.getStream().seek(4, 1);

        CmxBinaryReader reader = context.getReader();
        int raw = reader.readUInt16();
        final int[] countHolder = new int[] { raw };

        normalizeCount(context, countHolder, 4);
        final int count = countHolder[0];

        final IndexedTable table = new IndexedTable<LineStyleEntry>(
                LineStyleEntry.class, (count & 0xffff));

        // The table is put into the context before it is filled, so the entries set below appear
        // in the context's table.
        context.getTables().setLineStyles(table);

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); index += 1) {
            LineStyleEntry item = new LineStyleEntry();
            item.setFirst(reader.readUInt16());
            item.setSecond(reader.readUInt16());
            table.set(index & 0xffff, item);
        }
    }

    /**
     * Colour records are inline and parsed one after another into indices 1 to count, each
     * starting where the previous one ended.
     */
    private void readColors(CmxReadContext context) {
        if (!checkSignature(context, 1919705970L))
            return;

        context.getStream().seek(4, 1);

        int raw = context.getReader().readUInt16();
        final int[] countHolder = new int[] { raw };

        normalizeCount(context, countHolder, 2, 2, 2);
        final int count = countHolder[0];

        context.getTables().setColors(new IndexedTable<CmxColor>(
                CmxColor.class, (count & 0xffff)));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); index += 1) {
            readRecord(CmxColor.class, context, colorRecords, index);
        }
    }

    /**
     * Same inline pattern as readColors, with fillRecords parsing each entry.
     */
    private void readFills(CmxReadContext context) {
        if (!checkSignature(context, 1953457266L))
            return;

        context.getStream().seek(4, 1);

        int raw = context.getReader().readUInt16();
        final int[] countHolder = new int[] { raw };

        normalizeCount(context, countHolder, 2, 2, 1);
        final int count = countHolder[0];

        context.getTables().setFills(new IndexedTable<int[]>(
                int[].class, (count & 0xffff)));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); index += 1) {
            readRecord(IntArray.class, context, fillRecords, index);
        }
    }

    /**
     * Same inline pattern, with fontRecords parsing each entry into a FontEntry.
     */
    private void readFonts(CmxReadContext context) {
        if (!checkSignature(context, 1852141682L))
            return;

        context.getStream().seek(4, 1);

        int raw = context.getReader().readUInt16();
        final int[] countHolder = new int[] { raw };

        normalizeCount(context, countHolder, 10, 12, 1);
        final int count = countHolder[0];

        context.getTables().setFonts(new IndexedTable<FontEntry>(
                FontEntry.class, (count & 0xffff)));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); index += 1) {
            readRecord(FontEntry.class, context, fontRecords, index);
        }
    }

    /**
     * Same inline pattern, with outlineRecords parsing each entry into a PolygonEntry.
     */
    private void readPolygons(CmxReadContext context) {
        if (!checkSignature(context, 1953787762L))
            return;

        context.getStream().seek(4, 1);

        int raw = context.getReader().readUInt16();
        final int[] countHolder = new int[] { raw };

        normalizeCount(context, countHolder, 2, 2, 1);
        final int count = countHolder[0];

        context.getTables().setPolygons(new IndexedTable<PolygonEntry>(
                PolygonEntry.class, (count & 0xffff)));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); index += 1) {
            readRecord(PolygonEntry.class, context, outlineRecords, index);
        }
    }

    /**
     * Same inline pattern, with lineStyleRecords parsing each entry into an OutlineEntry.
     */
    private void readOutlines(CmxReadContext context) {
        if (!checkSignature(context, 1819570034L))
            return;

        context.getStream().seek(4, 1);

        int raw = context.getReader().readUInt16();
        final int[] countHolder = new int[] { raw };

        normalizeCount(context, countHolder, 12, 12, 1);
        final int count = countHolder[0];

        context.getTables().setOutlines(new IndexedTable<OutlineEntry>(
                OutlineEntry.class, (count & 0xffff)));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); index += 1) {
            readRecord(OutlineEntry.class, context, lineStyleRecords, index);
        }
    }

    /**
     * Unlike readBitmaps, the entry length (version 2 only) and the index kind are read once for
     * the whole table, before normalizeCount.
     */
    private void readRasterImages(CmxReadContext context) {
        if (!checkSignature(context, 1819572329L))
            return;

        context.getStream().seek(4, 1);

        int raw = context.getReader().readUInt16();
        long extra = 0;

        if (context.getReader().getVersion() == 2) {
            extra = context.getReader().readUInt16() & 0xffff;
            // A length below 4 ends the read before any raster table is put into the context.
            if (extra < 4)
                return;
        }

        // For kind 5 each entry holds a 32-bit offset to raster data. Kind 6 throws
        // NotSupportedException. Any other kind reads nothing per entry.
        int kind = context.getReader().readUInt16();
        final int[] countHolder = new int[] { raw };
        normalizeCount(context, countHolder, 4, 4);
        final int count = countHolder[0];

        context.getTables().setRasterImageTable(new IndexedTable<
                List<CmxRasterImage>>(List.class, (count & 0xffff)));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); index += 1) {
            switch (kind) {
                case 5: {
                    // A fresh list is made current and stored at this index before the sink runs,
                    // so anything the sink adds to the current images belongs to this entry.
                    context.getTables().setCurrentImages(new List<CmxRasterImage>());
                    context.getTables().getRasterImageTable().set(index & 0xffff, context.getTables().getCurrentImages());

                    long offset = context.getReader().readUInt32() & 0xffffffffL;
                    long position = context.getStream().getPosition();

                    context.getStream().seek(offset, 0);
                    sink.invoke(context);
                    context.getStream().seek(position, 0);
                    break;
                }
                case 6: throw new NotSupportedException("Bitmap index type = " + kind);
            }

            // In version 2 the entry length includes the 4-byte offset, so only the rest is
            // skipped; a length of 10 skips 6 bytes. In version 1 extra stays 0 and nothing is
            // skipped.
            if (extra > 0)
                context.getStream().seek(extra - 4, 1);
        }
    }

    /**
     * Reads all 32-bit offsets into a zero-based array, then seeks to each and parses it into
     * table indices 1 to count. The stream is not restored afterwards; readObjects seeks
     * absolutely for each later table and restores its own position at the end.
     */
    private void readArrows(CmxReadContext context) {
        if (!checkSignature(context, 1819572329L))
            return;

        context.getStream().seek(4, 1);

        int raw = context.getReader().readUInt16();
        context.getStream().seek(4, 1);
        final int[] countHolder = new int[] { raw };
        normalizeCount(context, countHolder, 4, 4);
        final int count = countHolder[0];

        long[] offsets = new long[count & 0xffff];

        for (int index = 0; (index & 0xffff) < (count & 0xffff); index += 1)
            offsets[index & 0xffff] = context.getReader().readUInt32();

        context.getTables().setArrows(new IndexedTable<CmxArrowSpec>(
                CmxArrowSpec.class, (count & 0xffff)));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); index += 1) {
            // index - 1 maps the 1-based table index to its array slot, so table entry 1 uses
            // offsets[0].
            context.getStream().seek(offsets[(index & 0xffff) - 1] & 0xffffffffL, 0);
            readRecord(CmxArrowSpec.class, context, bitmapTables, index);
        }
    }

    /**
     * Each entry gets a fresh current image list in the bitmap table, even when no data is read
     * for it.
     */
    private void readBitmaps(CmxReadContext context) {
        if (!checkSignature(context, 1717925993L))
            return;

        Stream stream = context.getStream();
        stream.seek(4, 1);

        CmxBinaryReader reader = context.getReader();
        int raw = reader.readUInt16();
        final int[] countHolder = new int[] { raw };

        normalizeCount(context, countHolder, 6, 8);
        final int count = countHolder[0];

        context.getTables().setBitmapTable(new IndexedTable<List<CmxRasterImage>>(List.class, (count & 0xffff)));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); index += 1) {
            context.getTables().setCurrentImages(new List<CmxRasterImage>());
            context.getTables().getBitmapTable().set(index & 0xffff, context.getTables().getCurrentImages());

            int extra = 0;

            // In version 2 each entry starts with its own 16-bit length covering the 4-byte offset
            // and 2-byte kind. A length below 6 stops the read, keeping the entries already set,
            // including this one's empty list.
            if (reader.getVersion() == 2) {
                extra = reader.readUInt16() & 0xffff;
                if (extra < 6)
                    return;
            }

            long offset = reader.readUInt32();
            long kind = reader.readUInt16() & 0xffff;
            long position = stream.getPosition();

            // Only kind 17 entries have their data read through the sink; the position is restored
            // afterwards so the next entry is read in order.
            if ((kind & 0xFFFFFFFFL) == 17) {
                stream.seek(offset & 0xffffffffL, 0);
                sink.invoke(context);
                stream.seek(position, 0);
            }

            // Skips whatever follows the 6 bytes already read; a length of 8 skips 2 bytes.
            if (extra != 0)
                stream.seek(extra - 6, 1);
        }
    }

    /**
     * Each entry has a 4-byte prefix in version 1 and a 6-byte prefix otherwise, then a 32-bit
     * offset to the procedure.
     */
    private void readProcedures(CmxReadContext context) {
        if (!checkSignature(context, 1668315241L))
            return;

        CmxBinaryReader reader = context.getReader();
        Stream stream = context.getStream();
        boolean wide = reader.getVersion() == 1;
        stream.seek(4, 1);

        int raw = reader.readUInt16();
        final int[] countHolder = new int[] { raw };

        normalizeCount(context, countHolder, 8);
        final int count = countHolder[0];

        CmxTables collector = context.getTables();
        collector.setProcedures(new IndexedTable<CmxProcedure>(
                CmxProcedure.class, (count & 0xffff)));

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); index += 1) {
            stream.seek(wide ? 4 : 6, 1);

            long offset = reader.readUInt32();
            long position = stream.getPosition();

            // An offset past the end of the stream stops the read, keeping the entries set so far
            // and leaving the stream just after this offset. An offset equal to the length still
            // passes.
            if ((offset & 0xffffffffL) > stream.getLength()) {
                stream.seek(position, 0);
                return;
            }

            stream.seek(offset & 0xffffffffL, 0);
            // The procedure reader leaves its result in the context's procedure state rather than
            // returning it, so it is fetched from there and stored at this index.
            extraRecords.readProcedure(context);
            collector.getProcedures().set(index & 0xffff, context.getProcedureState().getProcedure());
            stream.seek(position, 0);
        }
    }

    /**
     * Image entries are not kept in a table here; each referenced record is handed to
     * extraRecords.readReferencedRecord.
     */
    private void readImages(CmxReadContext context) {
        if (!checkSignature(context, 1735424105L))
            return;

        Stream stream = context.getStream();
        stream.seek(4, 1);

        CmxBinaryReader reader = context.getReader();
        int raw = reader.readUInt16();
        final int[] countHolder = new int[] { raw };

        normalizeCount(context, countHolder, 16, 18);
        final int count = countHolder[0];

        for (int index = 1; (index & 0xffff) <= (count & 0xffff); index += 1) {
            int extra = 0;

            // In version 2 each entry begins with a 16-bit length covering the 4-byte offset and
            // the 12 skipped bytes; a length below 16 ends the read.
            if (reader.getVersion() == 2) {
                extra = reader.readUInt16() & 0xffff;
                if (extra < 16)
                    return;
            }

            long offset = reader.readUInt32();
            stream.seek(12, 1);

            // An offset of 0xFFFFFFFF marks an entry without data.
            if ((offset & 0xffffffffL) != 0xFFFFFFFFL) {
                long position = stream.getPosition();
                stream.seek(offset & 0xffffffffL, 0);
                extraRecords.readReferencedRecord(context);
                stream.seek(position, 0);
            }

            // A length of 20 skips 4 trailing bytes; in version 1 extra stays 0 and nothing more
            // is skipped.
            if (extra != 0)
                stream.seek(extra - 16, 1);
        }
    }
}
