/*
 * Moves the parameters of a WMF background-mode record between a WmfSetBkMode object and the
 * binary stream. read fills the object from a WmfReader and uses the WmfRecord only to check its
 * size. write sends the mode back through a WmfWriter. Both methods reject any object that is not
 * a WmfSetBkMode.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetBkMode;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.imaging.internal.io.WmfReader;
import com.belvovio.merger.internal.imaging.internal.io.WmfWriter;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.system.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.conversion.TypeChecks;

public class WmfSetBkModeHandler extends WmfRecordCodec
{
    @Override
    public void read(WmfObject wmfObject, WmfReader larIn, WmfRecord record)
    {
        // tryCast returns null instead of throwing when the object is another record type, so the
        // null check below is the only type guard; the message names both this handler's class and
        // the class it was given.
        final WmfSetBkMode wmfSetBkMode = TypeChecks.tryCast(wmfObject, WmfSetBkMode.class);
        if (wmfSetBkMode == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                               {
                                                                   ObjectUtils.getType(this).getName(),
                                                                   " don't read object ", ObjectUtils.getType(wmfObject).getName()
                                                               }));

        // The mode is read as a signed 16-bit value and must come first, because the optional
        // reserved word follows it in the stream.
        wmfSetBkMode.setBkMode(larIn.readShort());
        // WMF record sizes count 16-bit words, including a 3-word header, so a size of 4 holds
        // only the mode; a size of 5 carries one more word, read here as the reserved field, while
        // at size 4 that field is left untouched.
        if (record.getSize() > 4)
            wmfSetBkMode.setReserved(larIn.readUShort());

    }

    @Override
    public void write(WmfObject wmfObject, WmfWriter larOut)
    {
        final WmfSetBkMode wmfSetBkMode = TypeChecks.tryCast(wmfObject, WmfSetBkMode.class);
        if (wmfSetBkMode == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                              {
                                                                  ObjectUtils.getType(this).getName(),
                                                                  " don't write object ",
                                                                  ObjectUtils.getType(wmfObject).getName()
                                                              }));

        // Only the mode is written; the reserved value held on the object is not part of the
        // output.
        larOut.write(wmfSetBkMode.getBkMode());
    }
}
