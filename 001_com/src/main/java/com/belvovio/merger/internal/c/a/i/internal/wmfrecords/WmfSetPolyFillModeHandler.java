/*
 * Handles a WMF polygon-fill-mode record for a WmfSetPolyFillMode object. read takes a signed
 * 16-bit mode and, when the record size allows, one more reserved word. write emits only the low 8
 * bits of the mode as a 16-bit word.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetPolyFillMode;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.imaging.internal.io.WmfReader;
import com.belvovio.merger.internal.imaging.internal.io.WmfWriter;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.system.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.conversion.TypeChecks;

public class WmfSetPolyFillModeHandler extends WmfRecordCodec
{
    @Override
    public void read(WmfObject wmfObject, WmfReader larIn, WmfRecord record)
    {
        // tryCast returns null instead of throwing on a type mismatch, so the check below is what
        // turns it into an ArgumentException.
        final WmfSetPolyFillMode wmfSetPolyFillMode = TypeChecks.tryCast(wmfObject, WmfSetPolyFillMode.class);
        if (wmfSetPolyFillMode == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                               {
                                                                   ObjectUtils.getType(this).getName(),
                                                                   " don't read object ", ObjectUtils.getType(wmfObject).getName()
                                                               }));

        // The mode is read before the optional reserved word, which follows it in the stream.
        wmfSetPolyFillMode.setPolyFillMode(larIn.readShort());
        // WMF sizes count 16-bit words including a 3-word header, so a size of 4 holds only the
        // mode; a size of 5 or more makes this read the extra word into the reserved field.
        if (record.getSize() > 4)
            wmfSetPolyFillMode.setReserved(larIn.readUShort());

    }

    @Override
    public void write(WmfObject wmfObject, WmfWriter larOut)
    {
        final WmfSetPolyFillMode wmfSetPolyFillMode = TypeChecks.tryCast(wmfObject, WmfSetPolyFillMode.class);
        if (wmfSetPolyFillMode == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                              {
                                                                  ObjectUtils.getType(this).getName(),
                                                                  " don't write object ",
                                                                  ObjectUtils.getType(wmfObject).getName()
                                                              }));

        // Masking with 0xFF keeps the low 8 bits before the cast; for example a mode of 0x0102 is
        // written as 0x0002, while 2 stays 2.
        larOut.write((short) (wmfSetPolyFillMode.getPolyFillMode() & 0xFF));
    }
}
