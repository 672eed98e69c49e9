/*
 * Moves a WMF set-pixel record between a WmfSetPixel object and the stream: a color reference
 * followed by a point. read and write use matching color and point calls in the same
 * color-then-point order, so the byte layout is the same in both directions, and the record size
 * is not consulted.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetPixel;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.imaging.internal.io.WmfReader;
import com.belvovio.merger.internal.imaging.internal.io.WmfWriter;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.system.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.conversion.TypeChecks;

public class WmfSetPixelHandler extends WmfRecordCodec
{
    @Override
    public void read(WmfObject wmfObject, WmfReader larIn, WmfRecord record)
    {
        // A null from tryCast means the wrong object type was supplied; the exception names both
        // this handler and that type.
        final WmfSetPixel wmfSetPixel = TypeChecks.tryCast(wmfObject, WmfSetPixel.class);
        if (wmfSetPixel == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                               {
                                                                   ObjectUtils.getType(this).getName(),
                                                                   " don't read object ", ObjectUtils.getType(wmfObject).getName()
                                                               }));

        // The color precedes the point in the stream, so swapping these two lines would misread
        // both fields.
        wmfSetPixel.setColorRef(larIn.readColorRef());
        wmfSetPixel.setPoint(larIn.readPoint());
    }

    @Override
    public void write(WmfObject wmfObject, WmfWriter larOut)
    {
        // The same type guard as read, raised before any byte is written.
        final WmfSetPixel wmfSetPixel = TypeChecks.tryCast(wmfObject, WmfSetPixel.class);
        if (wmfSetPixel == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                              {
                                                                  ObjectUtils.getType(this).getName(),
                                                                  " don't write object ",
                                                                  ObjectUtils.getType(wmfObject).getName()
                                                              }));

        // writeColorRef and write(point) are the counterparts of readColorRef and readPoint, and
        // are kept in the same color-then-point order.
        larOut.writeColorRef(wmfSetPixel.getColorRef());
        larOut.write(wmfSetPixel.getPoint());
    }
}
