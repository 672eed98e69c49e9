/*
 * Reads a WMF relative/absolute record into a WmfSetRelabs object, taking every 16-bit word after
 * the 3-word header as a parameter. The count comes entirely from the record size, so this handler
 * reads records of any length and reads nothing for a record of header size only.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetRelabs;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.imaging.internal.io.WmfReader;
import com.belvovio.merger.internal.imaging.internal.io.WmfWriter;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.system.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.conversion.TypeChecks;

public class WmfSetRelabsHandler extends WmfRecordCodec
{
    @Override
    public void read(WmfObject wmfObject, WmfReader larIn, WmfRecord record)
    {
        // A mismatched object type fails here, before the size is examined or any stream data is
        // consumed.
        final WmfSetRelabs wmfSetRelabs = TypeChecks.tryCast(wmfObject, WmfSetRelabs.class);
        if (wmfSetRelabs == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                               {
                                                                   ObjectUtils.getType(this).getName(),
                                                                   " don't read object ", ObjectUtils.getType(wmfObject).getName()
                                                               }));

        // Subtracting the 3 header words gives the parameter word count; for example a size of 5
        // yields two int16 values, and a size of 3 yields zero.
        long len = record.getSize() - 3;
        // For a size of 3 or less, no parameters are read and the object's parameter array is left
        // as it was.
        if (len > 0)
            wmfSetRelabs.setParameters(larIn.readInt16Array((int)len));

    }

    @Override
    public void write(WmfObject wmfObject, WmfWriter larOut)
    {
        // The write path applies the same type guard as read and rejects anything that is not a
        // WmfSetRelabs.
        final WmfSetRelabs wmfSetRelabs = TypeChecks.tryCast(wmfObject, WmfSetRelabs.class);
        if (wmfSetRelabs == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                              {
                                                                  ObjectUtils.getType(this).getName(),
                                                                  " don't write object ",
                                                                  ObjectUtils.getType(wmfObject).getName()
                                                              }));


    }
}
