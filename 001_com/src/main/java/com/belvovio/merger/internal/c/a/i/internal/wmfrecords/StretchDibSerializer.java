/*
 * Reads and writes a stretch-DIB record held in WmfStretchDib. The record is a fixed header of
 * raster operation, colour usage and source and destination rectangles, followed by a
 * device-independent bitmap handled by WmfDibCodec. The header fields are moved one by one in the
 * same order in both directions, and the bitmap always comes last. Any other object type is
 * rejected with an ArgumentException.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfStretchDib;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectExtensions;
import com.belvovio.merger.internal.c.a.i.internal.system.StringExtensions;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfReader;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfWriter;

public class StretchDibSerializer extends WmfRecordCodec
{
    @Override
    public void read(WmfObject o, WmfReader reader, WmfRecord record)
    {
        WmfStretchDib stretchDib = TypeChecks.tryCast(o, WmfStretchDib.class);
        if (stretchDib == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't read object ",
                        ObjectExtensions.getType(o).getName()}));
        // The raster operation goes through the unsigned 32-bit routines on both sides, readUInt32
        // here and writeUInt32 in write.
        stretchDib.setRasterOperation(reader.readUInt32());
        stretchDib.setColorUsage(reader.readUInt16());
        stretchDib.setSrcHeight(reader.readInt16());
        stretchDib.setSrcWidth(reader.readInt16());
        // Each coordinate pair is stored y before x, for the source here and the destination
        // below, so the setters are called in that order rather than x first.
        stretchDib.setYSrc(reader.readInt16());
        stretchDib.setXSrc(reader.readInt16());
        stretchDib.setDestHeight(reader.readInt16());
        stretchDib.setDestWidth(reader.readInt16());
        stretchDib.setYDest(reader.readInt16());
        stretchDib.setXDest(reader.readInt16());
        // The DIB is decoded into whatever getSourceBitmap returns rather than a newly created
        // bitmap, and the record size is passed through to the DIB codec.
        WmfDibCodec.readDib(stretchDib.getSourceBitmap(), reader, 0, record.getSize());
    }

    @Override
    public void write(WmfObject o, WmfWriter writer)
    {
        WmfStretchDib stretchDib = TypeChecks.tryCast(o, WmfStretchDib.class);
        if (stretchDib == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't write object ",
                        ObjectExtensions.getType(o).getName()}));
        writer.writeUInt32(stretchDib.getRasterOperation());
        writer.write(stretchDib.getColorUsage());
        writer.write(stretchDib.getSrcHeight());
        writer.write(stretchDib.getSrcWidth());
        writer.write(stretchDib.getYSrc());
        writer.write(stretchDib.getXSrc());
        writer.write(stretchDib.getDestHeight());
        writer.write(stretchDib.getDestWidth());
        writer.write(stretchDib.getYDest());
        writer.write(stretchDib.getXDest());
        WmfDibCodec.writeDib(stretchDib.getSourceBitmap(), writer);
    }
}
