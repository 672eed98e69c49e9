/*
 * Converts an arc record between its WmfArc object and the metafile stream. read fills the object
 * from three fields taken in a fixed order, and write emits the same fields in that same order, so
 * a read followed by a write keeps the layout. Both methods reject any other object type with an
 * ArgumentException naming this codec and the offered type.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfArc;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectExtensions;
import com.belvovio.merger.internal.c.a.i.internal.system.StringExtensions;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfReader;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfWriter;

public class ArcSerializer extends WmfRecordCodec
{
    @Override
    public void read(WmfObject o, WmfReader reader, WmfRecord record)
    {
        // tryCast yields null rather than throwing when o is not a WmfArc, so the check below is
        // what turns a mismatch into an error.
        WmfArc arc = TypeChecks.tryCast(o, WmfArc.class);
        if (arc == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't read object ",
                        ObjectExtensions.getType(o).getName()}));
        // The end point comes before the start point in the stream; swapping these two calls would
        // silently exchange the arc's ends.
        arc.setEndArc(reader.readPoint());
        arc.setStartArc(reader.readPoint());
        arc.setRectangle(reader.readRectangle());
    }

    @Override
    public void write(WmfObject o, WmfWriter writer)
    {
        WmfArc arc = TypeChecks.tryCast(o, WmfArc.class);
        if (arc == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't write object ",
                        ObjectExtensions.getType(o).getName()}));
        writer.write(arc.getEndArc());
        writer.write(arc.getStartArc());
        writer.writeRectangle(arc.getRectangle());
    }
}
