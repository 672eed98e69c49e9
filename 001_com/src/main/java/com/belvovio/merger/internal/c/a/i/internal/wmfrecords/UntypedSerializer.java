/*
 * Handles records that have no dedicated layout by keeping their parameter bytes raw in a
 * WmfUntyped; read captures them and write emits nothing.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfUntyped;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectExtensions;
import com.belvovio.merger.internal.c.a.i.internal.system.StringExtensions;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfReader;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfWriter;

public class UntypedSerializer extends WmfRecordCodec
{
    @Override
    public void read(WmfObject o, WmfReader reader, WmfRecord record)
    {
        WmfUntyped untyped = TypeChecks.tryCast(o, WmfUntyped.class);
        if (untyped == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't read object ",
                        ObjectExtensions.getType(o).getName()}));
        // The record size minus 3 gives the parameter count, and each unit is read as two bytes: a
        // size of 7 leaves 4, so 8 bytes are read.
        long parametersSize = record.getSize() - 3L;
        // A size of 3 or less leaves the parameters unset rather than reading a zero or negative
        // count.
        if (parametersSize > 0L)
            untyped.setParameters(reader.readBytes(parametersSize * 2L));
    }

    @Override
    public void write(WmfObject o, WmfWriter writer)
    {
        // Untyped records are not written
    }
}
