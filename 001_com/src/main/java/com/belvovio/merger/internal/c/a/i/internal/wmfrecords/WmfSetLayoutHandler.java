/*
 * Converts a WMF layout record between a WmfSetLayout object and the stream, where the layout mode
 * is a single 16-bit word in both directions.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetLayout;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.imaging.internal.io.WmfReader;
import com.belvovio.merger.internal.imaging.internal.io.WmfWriter;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.system.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.conversion.TypeChecks;

public class WmfSetLayoutHandler extends WmfRecordCodec
{
    @Override
    public void read(WmfObject wmfObject, WmfReader larIn, WmfRecord record)
    {
        // A null from tryCast means the caller paired this handler with the wrong record object,
        // which is reported as an ArgumentException naming both classes.
        final WmfSetLayout wmfSetLayout = TypeChecks.tryCast(wmfObject, WmfSetLayout.class);
        if (wmfSetLayout == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                               {
                                                                   ObjectUtils.getType(this).getName(),
                                                                   " don't read object ", ObjectUtils.getType(wmfObject).getName()
                                                               }));

        // The layout mode is read as a signed 16-bit value, and exactly one word is taken whatever
        // the record size, unlike the handlers here that check for a trailing reserved word.
        wmfSetLayout.setLayoutMode(larIn.readShort());
    }

    @Override
    public void write(WmfObject wmfObject, WmfWriter larOut)
    {
        // The same type guard as in read, with "write" in the message so failures in the two
        // directions can be told apart.
        final WmfSetLayout wmfSetLayout = TypeChecks.tryCast(wmfObject, WmfSetLayout.class);
        if (wmfSetLayout == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                              {
                                                                  ObjectUtils.getType(this).getName(),
                                                                  " don't write object ",
                                                                  ObjectUtils.getType(wmfObject).getName()
                                                              }));

        // The explicit short cast picks the 16-bit form of write and drops any higher bits, so
        // exactly one word is emitted to match the single readShort in read.
        larOut.write((short) wmfSetLayout.getLayoutMode());
    }
}
