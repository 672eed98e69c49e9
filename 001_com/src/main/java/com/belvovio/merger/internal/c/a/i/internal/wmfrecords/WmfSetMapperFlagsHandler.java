/*
 * Transfers the font-mapper value of a WMF record between a WmfSetMapperFlags object and the
 * stream as one unsigned 32-bit field. read and write use matching 32-bit calls, so the field
 * keeps its four-byte width in both directions, and neither method looks at the record size.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetMapperFlags;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.imaging.internal.io.WmfReader;
import com.belvovio.merger.internal.imaging.internal.io.WmfWriter;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.system.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.conversion.TypeChecks;

public class WmfSetMapperFlagsHandler extends WmfRecordCodec
{
    @Override
    public void read(WmfObject wmfObject, WmfReader larIn, WmfRecord record)
    {
        // tryCast yields null for any other record type, and that null is turned into an
        // ArgumentException naming this handler and the object's class.
        final WmfSetMapperFlags wmfSetMapperFlags = TypeChecks.tryCast(wmfObject, WmfSetMapperFlags.class);
        if (wmfSetMapperFlags == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                               {
                                                                   ObjectUtils.getType(this).getName(),
                                                                   " don't read object ", ObjectUtils.getType(wmfObject).getName()
                                                               }));

        // The value spans two 16-bit words rather than the single word of the neighbouring mode
        // records, and because no size check is made, four bytes are always consumed.
        wmfSetMapperFlags.setMapperValues(larIn.readUInt32());
    }

    @Override
    public void write(WmfObject wmfObject, WmfWriter larOut)
    {
        // The same guard as in read; it throws before anything reaches the writer.
        final WmfSetMapperFlags wmfSetMapperFlags = TypeChecks.tryCast(wmfObject, WmfSetMapperFlags.class);
        if (wmfSetMapperFlags == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                              {
                                                                  ObjectUtils.getType(this).getName(),
                                                                  " don't write object ",
                                                                  ObjectUtils.getType(wmfObject).getName()
                                                              }));

        // writeUInt32 is the counterpart of readUInt32, so the output field stays four bytes wide
        // whatever the numeric value.
        larOut.writeUInt32(wmfSetMapperFlags.getMapperValues());
    }
}
