/*
 * Transfers a WMF stretch-blit-mode record between a WmfSetStretchbltMode object and the stream.
 * read takes an unsigned 16-bit stretch mode and, for records longer than 4 words, a trailing
 * reserved word. write emits only the stretch mode, with no reserved word.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetStretchbltMode;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.imaging.internal.io.WmfReader;
import com.belvovio.merger.internal.imaging.internal.io.WmfWriter;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.system.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.conversion.TypeChecks;

public class WmfSetStretchBltModeHandler extends WmfRecordCodec
{
    @Override
    public void read(WmfObject wmfObject, WmfReader larIn, WmfRecord record)
    {
        // tryCast returns null rather than throwing when the object is another type; the check
        // below converts that into an ArgumentException.
        final WmfSetStretchbltMode wmfSetStretchbltMode = TypeChecks.tryCast(wmfObject, WmfSetStretchbltMode.class);
        if (wmfSetStretchbltMode == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                               {
                                                                   ObjectUtils.getType(this).getName(),
                                                                   " don't read object ", ObjectUtils.getType(wmfObject).getName()
                                                               }));

        // Unlike the background and draw modes, the stretch mode is read as unsigned 16-bit, so
        // values run from 0 to 65535 and never come out negative.
        wmfSetStretchbltMode.setStretchMode(larIn.readUShort());
        // WMF sizes count 16-bit words including a 3-word header: at size 4 only the stretch mode
        // is present, and at size 5 or more the next word is stored as the reserved field.
        if (record.getSize() > 4)
            wmfSetStretchbltMode.setReserved(larIn.readUShort());

    }

    @Override
    public void write(WmfObject wmfObject, WmfWriter larOut)
    {
        // The same type guard as read, checked before anything is written.
        final WmfSetStretchbltMode wmfSetStretchbltMode = TypeChecks.tryCast(wmfObject, WmfSetStretchbltMode.class);
        if (wmfSetStretchbltMode == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                              {
                                                                  ObjectUtils.getType(this).getName(),
                                                                  " don't write object ",
                                                                  ObjectUtils.getType(wmfObject).getName()
                                                              }));

        // Only the stretch mode goes out; the reserved value held on the object is not emitted.
        larOut.write(wmfSetStretchbltMode.getStretchMode());

    }
}
