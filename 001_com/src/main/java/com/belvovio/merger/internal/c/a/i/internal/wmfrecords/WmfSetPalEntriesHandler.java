/*
 * Reads and writes a WMF palette-entries record: a start index, an entry count, then that many
 * 32-bit ARGB entries stored in the object's log palette. The count exists only in the stream.
 * read uses it to size the array, and write derives it again from the array length, so the object
 * holds no separate count that could disagree with its entries.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetPalentries;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.imaging.internal.io.WmfReader;
import com.belvovio.merger.internal.imaging.internal.io.WmfWriter;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.system.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.conversion.TypeChecks;

public class WmfSetPalEntriesHandler extends WmfRecordCodec
{
    @Override
    public void read(WmfObject wmfObject, WmfReader larIn, WmfRecord record)
    {
        final WmfSetPalentries wmfSetPalentries = TypeChecks.tryCast(wmfObject, WmfSetPalentries.class);
        if (wmfSetPalentries == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                               {
                                                                   ObjectUtils.getType(this).getName(),
                                                                   " don't read object ", ObjectUtils.getType(wmfObject).getName()
                                                               }));

        // The start index is an unsigned 16-bit value and is stored as is.
        wmfSetPalentries.setStart(larIn.readUShort());
        // The count is unsigned, giving 0 to 65535 entries; it sets how many 32-bit values the
        // next call reads.
        int numEntries = larIn.readUShort();

        // The array read here replaces the log palette's entries; for example a count of 3
        // consumes 12 bytes.
        wmfSetPalentries.getLogPalette().setPaletteArgb32Entries(larIn.readInt32Array(numEntries));
    }

    @Override
    public void write(WmfObject wmfObject, WmfWriter larOut)
    {
        final WmfSetPalentries wmfSetPalentries = TypeChecks.tryCast(wmfObject, WmfSetPalentries.class);
        if (wmfSetPalentries == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                              {
                                                                  ObjectUtils.getType(this).getName(),
                                                                  " don't write object ",
                                                                  ObjectUtils.getType(wmfObject).getName()
                                                              }));

        // write needs an entry array, because both the count and the entry data below are taken
        // from it.
        if (wmfSetPalentries.getLogPalette().getPaletteArgb32Entries() == null)
            throw new ArgumentException("wmfSetPalentries PaletteArgb32Entries not be null");

        larOut.write(wmfSetPalentries.getStart());
        // The count is recomputed from the array length and cast to short; lengths from 32768 to
        // 65535 become negative shorts, but their low 16 bits still equal the unsigned count, for
        // example 40000 is written as the word 0x9C40.
        larOut.write((short) wmfSetPalentries.getLogPalette().getPaletteArgb32Entries().length);
        // The entries follow the count, mirroring the order in which read consumes them.
        larOut.write(wmfSetPalentries.getLogPalette().getPaletteArgb32Entries());

    }
}
