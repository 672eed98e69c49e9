/*
 * Carries a viewport-extent record between WmfSetViewportExt and the stream as a single point. The
 * point is read and written with the matching point routines, so the layout is the same both ways.
 * Any other object type makes either method throw an ArgumentException.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetViewportExt;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectExtensions;
import com.belvovio.merger.internal.c.a.i.internal.system.StringExtensions;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfReader;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfWriter;

public class SetViewportExtSerializer extends WmfRecordCodec
{
    @Override
    public void read(WmfObject o, WmfReader reader, WmfRecord record)
    {
        // tryCast returns null on a type mismatch rather than throwing, so the test below is what
        // reports a wrongly routed object.
        WmfSetViewportExt setViewportExt = TypeChecks.tryCast(o, WmfSetViewportExt.class);
        if (setViewportExt == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't read object ",
                        ObjectExtensions.getType(o).getName()}));
        // The whole record body is one point; the record header argument is not consulted here.
        setViewportExt.setPoint(reader.readPoint());
    }

    @Override
    public void write(WmfObject o, WmfWriter writer)
    {
        WmfSetViewportExt setViewportExt = TypeChecks.tryCast(o, WmfSetViewportExt.class);
        if (setViewportExt == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't write object ",
                        ObjectExtensions.getType(o).getName()}));
        // Mirrors read: a single point is written and nothing follows it.
        writer.write(setViewportExt.getPoint());
    }
}
