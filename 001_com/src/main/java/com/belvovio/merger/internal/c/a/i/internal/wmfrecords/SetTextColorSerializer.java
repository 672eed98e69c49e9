/*
 * Reads and writes a text-colour record held in WmfSetTextColor, moving a colour reference
 * together with an extra byte that the reader reports alongside it. read keeps that byte on the
 * object and write hands it back to the writer, so it survives a round trip. Both methods refuse
 * any other object type with an ArgumentException.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetTextColor;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectExtensions;
import com.belvovio.merger.internal.c.a.i.internal.system.StringExtensions;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfReader;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfWriter;

public class SetTextColorSerializer extends WmfRecordCodec
{
    @Override
    public void read(WmfObject o, WmfReader reader, WmfRecord record)
    {
        WmfSetTextColor setTextColor = TypeChecks.tryCast(o, WmfSetTextColor.class);
        if (setTextColor == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't read object ",
                        ObjectExtensions.getType(o).getName()}));
        // The reader stores the extended byte into the array
        byte[] extendedByte = new byte[] {0};
        setTextColor.setColorRef(reader.readColorRef(extendedByte));
        setTextColor.setExtendedByte(extendedByte[0]);
    }

    @Override
    public void write(WmfObject o, WmfWriter writer)
    {
        WmfSetTextColor setTextColor = TypeChecks.tryCast(o, WmfSetTextColor.class);
        if (setTextColor == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't write object ",
                        ObjectExtensions.getType(o).getName()}));
        // The colour and its extended byte go out in one call, matching the single readColorRef on
        // the read side.
        writer.writeColorRef(setTextColor.getColorRef(), setTextColor.getExtendedByte());
    }
}
