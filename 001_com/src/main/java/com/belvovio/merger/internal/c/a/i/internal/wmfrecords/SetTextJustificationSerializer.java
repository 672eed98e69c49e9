/*
 * Maps a text-justification record to WmfSetTextJustification and back. The record body is two
 * unsigned 16-bit values, a break count followed by a break extra, and write emits them in the
 * same order that read consumes them. Any object of another type makes either method throw an
 * ArgumentException naming this codec and the offered type.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetTextJustification;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectExtensions;
import com.belvovio.merger.internal.c.a.i.internal.system.StringExtensions;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfReader;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfWriter;

public class SetTextJustificationSerializer extends WmfRecordCodec
{
    @Override
    public void read(WmfObject o, WmfReader reader, WmfRecord record)
    {
        // tryCast gives null for a mismatched object instead of throwing, so the check below is
        // the only guard against a wrongly routed object.
        WmfSetTextJustification setTextJustification = TypeChecks.tryCast(o,
            WmfSetTextJustification.class);
        if (setTextJustification == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't read object ",
                        ObjectExtensions.getType(o).getName()}));
        // Both values are read as unsigned, so a raw word of 0xFFFF arrives as 65535 rather than
        // -1.
        setTextJustification.setBreakCount(reader.readUInt16());
        setTextJustification.setBreakExtra(reader.readUInt16());
    }

    @Override
    public void write(WmfObject o, WmfWriter writer)
    {
        WmfSetTextJustification setTextJustification = TypeChecks.tryCast(o,
            WmfSetTextJustification.class);
        if (setTextJustification == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't write object ",
                        ObjectExtensions.getType(o).getName()}));
        writer.write(setTextJustification.getBreakCount());
        // Writing breakExtra before breakCount would swap the two values on the next read.
        writer.write(setTextJustification.getBreakExtra());
    }
}
