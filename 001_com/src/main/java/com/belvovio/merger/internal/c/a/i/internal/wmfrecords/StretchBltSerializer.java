/*
 * Decodes and encodes a stretch-blit record held in WmfStretchBlt. Like the bit-block record, it
 * comes in two forms: one with a reserved word and no bitmap, and one that ends with an embedded
 * WmfBitmap16. read picks the form from the record size and type, write picks it from whether the
 * object holds a bitmap at all, and both walk the fields in the same order.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfBitmap16;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfStretchBlt;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectExtensions;
import com.belvovio.merger.internal.c.a.i.internal.system.StringExtensions;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfReader;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfWriter;

public class StretchBltSerializer extends WmfRecordCodec
{
    @Override
    public void read(WmfObject o, WmfReader reader, WmfRecord record)
    {
        boolean includeBitmap;
        WmfStretchBlt stretchBlt = TypeChecks.tryCast(o, WmfStretchBlt.class);
        if (stretchBlt == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't read object ",
                        ObjectExtensions.getType(o).getName()}));
        // A record whose size differs from (type >> 8) + 3 carries a bitmap instead of the reserved field
        if (record.getSize() != (record.getRecordType() >> 8) + 3)
            includeBitmap = true;
        else
            includeBitmap = false;
        // The raster operation is built from two unsigned 16-bit reads, low word first. Java
        // evaluates the left operand first, so words 0x0001 then 0x0002 give 0x00020001.
        stretchBlt.setRasterOperation(reader.readUInt16() | (reader.readUInt16() << 16));
        stretchBlt.setSrcHeight(reader.readInt16());
        stretchBlt.setSrcWidth(reader.readInt16());
        stretchBlt.setSrcPosition(reader.readPoint());
        if (!includeBitmap)
            stretchBlt.setReserved(reader.readInt16());
        stretchBlt.setDestHeight(reader.readInt16());
        stretchBlt.setDestWidth(reader.readInt16());
        stretchBlt.setDstPosition(reader.readPoint());
        if (includeBitmap)
        {
            stretchBlt.setBitmap(new WmfBitmap16());
            WmfBitmap16Codec.readBitmap(stretchBlt.getBitmap(), reader, false);
        }
    }

    @Override
    public void write(WmfObject o, WmfWriter writer)
    {
        WmfStretchBlt stretchBlt = TypeChecks.tryCast(o, WmfStretchBlt.class);
        if (stretchBlt == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't write object ",
                        ObjectExtensions.getType(o).getName()}));
        writer.write(stretchBlt.getRasterOperation());
        writer.write(stretchBlt.getSrcHeight());
        writer.write(stretchBlt.getSrcWidth());
        writer.write(stretchBlt.getSrcPosition());
        // Only a null bitmap selects the reserved-field form here, and an attached bitmap is
        // written even when it holds no bits. This test and the one before writeBitmap must stay
        // opposite so exactly one of the two parts is emitted.
        if (stretchBlt.getBitmap() == null)
            writer.write(stretchBlt.getReserved());
        writer.write(stretchBlt.getDestHeight());
        writer.write(stretchBlt.getDestWidth());
        writer.write(stretchBlt.getDstPosition());
        if (stretchBlt.getBitmap() != null)
            WmfBitmap16Codec.writeBitmap(stretchBlt.getBitmap(), writer);
    }
}
