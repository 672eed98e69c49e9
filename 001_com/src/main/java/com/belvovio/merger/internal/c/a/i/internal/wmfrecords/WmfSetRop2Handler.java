/*
 * Converts a WMF raster-operation (ROP2) draw-mode record between a WmfSetRop2 object and the
 * stream. read takes a signed 16-bit draw mode plus an optional reserved word, depending on the
 * record size. write emits only the draw mode as one 16-bit word.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetRop2;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.imaging.internal.io.WmfReader;
import com.belvovio.merger.internal.imaging.internal.io.WmfWriter;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.system.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.conversion.TypeChecks;

public class WmfSetRop2Handler extends WmfRecordCodec
{
    @Override
    public void read(WmfObject wmfObject, WmfReader larIn, WmfRecord record)
    {
        // tryCast gives null for any other record type, and the check below reports that as an
        // ArgumentException naming both classes.
        final WmfSetRop2 wmfSetRop2 = TypeChecks.tryCast(wmfObject, WmfSetRop2.class);
        if (wmfSetRop2 == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                               {
                                                                   ObjectUtils.getType(this).getName(),
                                                                   " don't read object ", ObjectUtils.getType(wmfObject).getName()
                                                               }));

        // The draw mode is read first, because the optional reserved word follows it.
        wmfSetRop2.setDrawMode(larIn.readShort());
        // Sizes count 16-bit words including a 3-word header, so the reserved word exists only
        // when the size exceeds 4; at size 4 the reserved field keeps its prior value.
        if (record.getSize() > 4)
            wmfSetRop2.setReserved(larIn.readUShort());
    }

    @Override
    public void write(WmfObject wmfObject, WmfWriter lar)
    {
        // The same guard as read, placed before any output so a mismatched object leaves the
        // writer untouched.
        final WmfSetRop2 wmfSetRop2 = TypeChecks.tryCast(wmfObject, WmfSetRop2.class);
        if (wmfSetRop2 == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                               {
                                                                   ObjectUtils.getType(this).getName(),
                                                                   " don't write object ",
                                                                   ObjectUtils.getType(wmfObject).getName()
                                                               }));

        // The short cast selects the 16-bit write form and drops higher bits, so a single word is
        // emitted; the reserved field is not written.
        lar.write((short) wmfSetRop2.getDrawMode());
    }
}
