/*
 * Moves the extra-character-spacing value of a WMF record between a WmfSetTextCharExtra object and
 * the stream as one unsigned 16-bit word. Neither method consults the record size: read always
 * takes exactly one word, and write emits the stored value back.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetTextCharExtra;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.imaging.internal.io.WmfReader;
import com.belvovio.merger.internal.imaging.internal.io.WmfWriter;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.system.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.conversion.TypeChecks;

public class WmfSetTextCharExtraHandler extends WmfRecordCodec
{
    @Override
    public void read(WmfObject wmfObject, WmfReader larIn, WmfRecord record)
    {
        // tryCast yields null for any other record type; this check turns that into an
        // ArgumentException naming this handler and the object's class.
        final WmfSetTextCharExtra wmfSetTextCharExtra = TypeChecks.tryCast(wmfObject, WmfSetTextCharExtra.class);
        if (wmfSetTextCharExtra == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                               {
                                                                   ObjectUtils.getType(this).getName(),
                                                                   " don't read object ", ObjectUtils.getType(wmfObject).getName()
                                                               }));

        // The spacing is read as unsigned, so a stored word 0xFFFF becomes 65535 rather than -1;
        // exactly one word is consumed whatever the record size says.
        wmfSetTextCharExtra.setCharExtra(larIn.readUShort());
    }

    @Override
    public void write(WmfObject wmfObject, WmfWriter larOut)
    {
        // The write side repeats the type guard and throws before anything reaches the writer.
        final WmfSetTextCharExtra wmfSetTextCharExtra = TypeChecks.tryCast(wmfObject, WmfSetTextCharExtra.class);
        if (wmfSetTextCharExtra == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                              {
                                                                  ObjectUtils.getType(this).getName(),
                                                                  " don't write object ",
                                                                  ObjectUtils.getType(wmfObject).getName()
                                                              }));

        // The single field is written back with no size-dependent or reserved data.
        larOut.write(wmfSetTextCharExtra.getCharExtra());
    }
}
