/*
 * Decodes and encodes a WMF map-mode record for a WmfSetMapMode object, reading one signed 16-bit
 * mode and writing it back. While reading, a zero mode is replaced by 1, so the object never holds
 * 0 after read; write emits whatever the object holds.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetMapMode;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.imaging.internal.io.WmfReader;
import com.belvovio.merger.internal.imaging.internal.io.WmfWriter;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.system.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.conversion.TypeChecks;

public class WmfSetMapModeHandler extends WmfRecordCodec
{
    @Override
    public void read(WmfObject wmfObject, WmfReader larIn, WmfRecord record)
    {
        // The cast check comes before any stream access, so a mismatched object fails without
        // consuming bytes from the reader.
        final WmfSetMapMode wmfSetMapMode = TypeChecks.tryCast(wmfObject, WmfSetMapMode.class);
        if (wmfSetMapMode == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                               {
                                                                   ObjectUtils.getType(this).getName(),
                                                                   " don't read object ", ObjectUtils.getType(wmfObject).getName()
                                                               }));

        // The raw word is kept in a local so that it can be tested before it reaches the object.
        short mapMode = larIn.readShort();

        // Zero is swapped for 1 and every other value passes through; for example an input word 0
        // is stored as 1, while 3 or -2 are stored unchanged. Because of this, a file holding 0 is
        // written back as 1.
        wmfSetMapMode.setMapMode((mapMode != 0) ? mapMode : 1);
    }

    @Override
    public void write(WmfObject wmfObject, WmfWriter larOut)
    {
        // The write path uses the same type guard as read and throws before anything is sent to
        // the writer.
        final WmfSetMapMode wmfSetMapMode = TypeChecks.tryCast(wmfObject, WmfSetMapMode.class);
        if (wmfSetMapMode == null)
			throw new ArgumentException(StringFormatter.concat(new String[]
                                                              {
                                                                  ObjectUtils.getType(this).getName(),
                                                                  " don't write object ",
                                                                  ObjectUtils.getType(wmfObject).getName()
                                                              }));

        // One mode value is written with no reserved word and no size-dependent fields.
        larOut.write(wmfSetMapMode.getMapMode());
    }
}
