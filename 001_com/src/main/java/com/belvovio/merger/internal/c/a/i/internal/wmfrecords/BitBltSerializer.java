/*
 * Decodes and encodes a bit-block-transfer record held in a WmfBitBlt, whose layout has two forms:
 * one with a reserved 16-bit field and no bitmap, and one with an embedded WmfBitmap16 in place of
 * that field. read picks the form from the record header, while write picks it from whether the
 * object holds a non-empty bitmap. Both keep the same field order so the two stay in step. Bitmap
 * bytes are handed to WmfBitmap16Codec.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfBitBlt;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfBitmap16;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.c.a.i.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.i.internal.system.ObjectExtensions;
import com.belvovio.merger.internal.c.a.i.internal.system.StringExtensions;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfReader;
import com.belvovio.merger.internal.c.a.i.internal.wmfio.WmfWriter;

public class BitBltSerializer extends WmfRecordCodec
{
    @Override
    public void read(WmfObject o, WmfReader reader, WmfRecord record)
    {
        boolean includeBitmap;
        WmfBitBlt bitBlt = TypeChecks.tryCast(o, WmfBitBlt.class);
        if (bitBlt == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't read object ",
                        ObjectExtensions.getType(o).getName()}));
        // A record whose size differs from (type >> 8) + 3 carries a bitmap instead of the reserved field
        if (record.getSize() != (record.getRecordType() >> 8) + 3)
            includeBitmap = true;
        else
            includeBitmap = false;
        bitBlt.setRasterOperation(reader.readInt32());
        bitBlt.setSrcHeight(reader.readInt16());
        bitBlt.setSrcWidth(reader.readInt16());
        bitBlt.setSrcPosition(reader.readPoint());
        if (!includeBitmap)
            bitBlt.setReserved(reader.readInt16());
        bitBlt.setDestHeight(reader.readInt16());
        bitBlt.setDestWidth(reader.readInt16());
        bitBlt.setDstPosition(reader.readPoint());
        if (includeBitmap)
        {
            // The bitmap is the last part of the record, so it is read only after the destination
            // point, into a fresh WmfBitmap16 that replaces any bitmap already on the object.
            bitBlt.setBitmap(new WmfBitmap16());
            WmfBitmap16Codec.readBitmap(bitBlt.getBitmap(), reader, false);
        }
    }

    @Override
    public void write(WmfObject o, WmfWriter writer)
    {
        WmfBitBlt bitBlt = TypeChecks.tryCast(o, WmfBitBlt.class);
        if (bitBlt == null)
            throw new ArgumentException(StringExtensions
                .concat(new String[] {ObjectExtensions.getType(this).getName(), " don't write object ",
                        ObjectExtensions.getType(o).getName()}));
        writer.write(bitBlt.getRasterOperation());
        writer.write(bitBlt.getSrcHeight());
        writer.write(bitBlt.getSrcWidth());
        writer.write(bitBlt.getSrcPosition());
        // A bitmap that is null or has zero bits counts as absent, so the reserved field is
        // written instead. This test must stay the exact opposite of the one before writeBitmap,
        // or a part would be written twice or dropped.
        if (bitBlt.getBitmap() == null || bitBlt.getBitmap().getBits().length == 0)
            writer.write(bitBlt.getReserved());
        writer.write(bitBlt.getDestHeight());
        writer.write(bitBlt.getDestWidth());
        writer.write(bitBlt.getDstPosition());
        if (bitBlt.getBitmap() != null && bitBlt.getBitmap().getBits().length != 0)
            WmfBitmap16Codec.writeBitmap(bitBlt.getBitmap(), writer);
    }
}
