/*
 * Reads and writes a WMF text-alignment record for a WmfSetTextAlign object. read takes an
 * unsigned 16-bit alignment value and, when the record is longer than 4 words, a reserved word
 * after it. write emits only the alignment value, so the reserved field has no effect on the
 * output.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetTextAlign;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.imaging.internal.io.WmfReader;
import com.belvovio.merger.internal.imaging.internal.io.WmfWriter;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.system.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.conversion.TypeChecks;

public class WmfSetTextAlignHandler extends WmfRecordCodec
{
    @Override
    public void read(WmfObject wmfObject, WmfReader larIn, WmfRecord record)
    {
        // A null from tryCast marks a mismatched record object, and it is reported with both class
        // names before any data is read.
        final WmfSetTextAlign wmfSetTextAlign = TypeChecks.tryCast(wmfObject, WmfSetTextAlign.class);
        if (wmfSetTextAlign == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                               {
                                                                   ObjectUtils.getType(this).getName(),
                                                                   " don't read object ", ObjectUtils.getType(wmfObject).getName()
                                                               }));

        // The alignment is read as unsigned 16-bit, so the bits come through unchanged as a value
        // from 0 to 65535, and it must come before the optional reserved word.
        wmfSetTextAlign.setTextAlign(larIn.readUShort());
        // Sizes count 16-bit words including a 3-word header, so a size of 5 carries the extra
        // reserved word and a size of 4 does not.
        if (record.getSize() > 4)
            wmfSetTextAlign.setReserved(larIn.readUShort());
    }

    @Override
    public void write(WmfObject wmfObject, WmfWriter larOut)
    {
        // The same guard as read, raised before any output is produced.
        final WmfSetTextAlign wmfSetTextAlign = TypeChecks.tryCast(wmfObject, WmfSetTextAlign.class);
        if (wmfSetTextAlign == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                              {
                                                                  ObjectUtils.getType(this).getName(),
                                                                  " don't write object ",
                                                                  ObjectUtils.getType(wmfObject).getName()
                                                              }));

        // Only the alignment is written, and the reserved field is left out.
        larOut.write(wmfSetTextAlign.getTextAlign());
    }
}
