/*
 * Reads and writes a WMF set-DIB-to-device record through a WmfSetDibToDev object. There are seven
 * fixed fields (color usage, scan count, start scan, bitmap position, height, width, destination)
 * in a set order, followed by a bitmap handled by WmfDibCodec. read and write visit the fields in
 * the same order, so the two methods must change together. The bitmap always comes last, because
 * its decoding depends on the color usage read first and on the record size.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfSetDibToDev;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.imaging.internal.io.WmfReader;
import com.belvovio.merger.internal.imaging.internal.io.WmfWriter;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectUtils;
import com.belvovio.merger.internal.c.a.i.internal.system.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.conversion.TypeChecks;

public class WmfSetDibToDevHandler extends WmfRecordCodec
{
    @Override
    public void read(WmfObject wmfObject, WmfReader larIn, WmfRecord record)
    {
        final WmfSetDibToDev wmfSetDibToDev = TypeChecks.tryCast(wmfObject, WmfSetDibToDev.class);
        if (wmfSetDibToDev == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                               {
                                                                   ObjectUtils.getType(this).getName(),
                                                                   " don't read object ", ObjectUtils.getType(wmfObject).getName()
                                                               }));

        // Color usage is read first because it is later passed to WmfDibCodec.read, which gets no
        // other description of how the bitmap's colors are given.
        wmfSetDibToDev.setColorUsage(larIn.readUShort());
        // Each unsigned short below takes one 16-bit word and each point goes through readPoint;
        // moving any line changes which stream bytes land in which field.
        wmfSetDibToDev.setScanCount(larIn.readUShort());
        wmfSetDibToDev.setStartScan(larIn.readUShort());
        wmfSetDibToDev.setDibPos(larIn.readPoint());
        wmfSetDibToDev.setHeight(larIn.readUShort());
        wmfSetDibToDev.setWidth(larIn.readUShort());
        wmfSetDibToDev.setDestPos(larIn.readPoint());
        // The bitmap is decoded into whatever object getDib() already returns rather than a new
        // one being assigned, and the whole record size is handed over as the only length the
        // codec receives.
        WmfDibCodec.read(wmfSetDibToDev.getDib(), larIn, wmfSetDibToDev.getColorUsage(), record.getSize());

    }

    @Override
    public void write(WmfObject wmfObject, WmfWriter larOut)
    {
        final WmfSetDibToDev wmfSetDibToDev = TypeChecks.tryCast(wmfObject, WmfSetDibToDev.class);
        if (wmfSetDibToDev == null)
            throw new ArgumentException(StringFormatter.concat(new String[]
                                                              {
                                                                  ObjectUtils.getType(this).getName(),
                                                                  " don't write object ",
                                                                  ObjectUtils.getType(wmfObject).getName()
                                                              }));

        // The fields go out in exactly the order read() consumed them, so a round trip keeps every
        // value in its place.
        larOut.write(wmfSetDibToDev.getColorUsage());
        larOut.write(wmfSetDibToDev.getScanCount());
        larOut.write(wmfSetDibToDev.getStartScan());
        larOut.write(wmfSetDibToDev.getDibPos());
        larOut.write(wmfSetDibToDev.getHeight());
        larOut.write(wmfSetDibToDev.getWidth());
        larOut.write(wmfSetDibToDev.getDestPos());
        // Unlike read, the write side passes no color usage or size; the bitmap codec writes from
        // the Dib object alone.
        WmfDibCodec.write(wmfSetDibToDev.getDib(), larOut);
    }
}
