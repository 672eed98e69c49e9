/*
 * Moves a viewport-origin record between WmfSetViewportOrg and the stream, where its body is one
 * point. read and write use the matching point routines of the reader and writer. Both throw an
 * ArgumentException naming the codec and the offered type when handed any other object.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetViewportOrg;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectExtensions;
import com.belvovio.merger.internal.c.a.i.internal.system.StringExtensions;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfReader;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfWriter;

public class SetViewportOrgSerializer extends WmfRecordCodec
{
    @Override
    public void read(WmfObject o, WmfReader reader, WmfRecord record)
    {
        // A null result here means o is some other record class; tryCast does not throw on its
        // own.
        WmfSetViewportOrg setViewportOrg = TypeChecks.tryCast(o, WmfSetViewportOrg.class);
        if (setViewportOrg == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't read object ",
                        ObjectExtensions.getType(o).getName()}));
        // Only the point is consumed; the record argument plays no part in this layout.
        setViewportOrg.setPoint(reader.readPoint());
    }

    @Override
    public void write(WmfObject o, WmfWriter writer)
    {
        WmfSetViewportOrg setViewportOrg = TypeChecks.tryCast(o, WmfSetViewportOrg.class);
        if (setViewportOrg == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't write object ",
                        ObjectExtensions.getType(o).getName()}));
        // Writes the same single point that read took, so a round trip leaves the body unchanged.
        writer.write(setViewportOrg.getPoint());
    }
}
