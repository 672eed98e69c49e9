/*
 * Translates a window-extent record between WmfSetWindowExt and the stream, where its body holds
 * exactly one point. Reading and writing go through matching point routines. An object of any
 * other class makes either method throw an ArgumentException.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetWindowExt;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectExtensions;
import com.belvovio.merger.internal.c.a.i.internal.system.StringExtensions;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfReader;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfWriter;

public class SetWindowExtSerializer extends WmfRecordCodec
{
    @Override
    public void read(WmfObject o, WmfReader reader, WmfRecord record)
    {
        // tryCast hands back null instead of throwing for an object of another class, which the
        // next line turns into an exception.
        WmfSetWindowExt setWindowExt = TypeChecks.tryCast(o, WmfSetWindowExt.class);
        if (setWindowExt == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't read object ",
                        ObjectExtensions.getType(o).getName()}));
        // The record header passed in is ignored, because the body has a fixed single-point
        // layout.
        setWindowExt.setPoint(reader.readPoint());
    }

    @Override
    public void write(WmfObject o, WmfWriter writer)
    {
        WmfSetWindowExt setWindowExtend = TypeChecks.tryCast(o, WmfSetWindowExt.class);
        if (setWindowExtend == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't write object ",
                        ObjectExtensions.getType(o).getName()}));
        // The same one point goes out that read takes in, with nothing before or after it.
        writer.write(setWindowExtend.getPoint());
    }
}
