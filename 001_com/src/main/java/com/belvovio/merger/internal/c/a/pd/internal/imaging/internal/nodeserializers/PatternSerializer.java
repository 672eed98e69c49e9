/*
 * Writes a MatrixItem as a presence marker, cref, order and scale, then its pattern rectangles,
 * two-level segment bitmap and segment chain, and read rebuilds a new MatrixItem from the same
 * sequence. The layout is purely positional, so write and read must change together; nested arrays
 * go through SerializationHelper with explicit array types.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodeserializers;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serializationhelpers.SerializationHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binaryio.BinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binaryio.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.typehelpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.Serializer;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.SegmentData;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.MatrixItem;

/**
 * Binary serializer for MatrixItem objects.
 */
public class PatternSerializer implements Serializer
{
    /**
     * Write matrixItem object to binarywriter.
     *
     * @param obj Serialized Object
     * @param wt  Binarywriter writing to
     */
    @Override
    public final void write(Object obj, BinaryWriter wt)
    {
        // A null item writes only false, and read returns null on that marker without reading
        // further.
        wt.writeBoolean(obj != null);
        if (obj == null)
        {
            return;
        }

        MatrixItem item = (MatrixItem) obj;

        // The primitives precede the arrays: two int32 values and one double.
        wt.writeInt32(item.getCref());
        wt.writeInt32(item.getOrder());
        wt.writeDouble(item.getScale());

        SerializationHelper.serialize(item.getPattern(),
                TypeHelper.typeOf(Rectangle2[].class), wt);

        // bitmap is a two-level array, serialized under the SegmentData[][] type between pattern
        // and chain.
        SerializationHelper.serialize(item.getBitmap(),
                TypeHelper.typeOf(SegmentData[][].class), wt);

        SerializationHelper.serialize(item.getChain(),
                TypeHelper.typeOf(SegmentData[].class), wt);
    }

    /**
     * Reads MatrixItem object from binary reader
     *
     * @param wr BinaryReader to read from
     * @return The object of MatrixItem containing values
     */
    @Override
    public final Object read(BinaryReader wr)
    {
        if (!wr.readBoolean())
        {
            return null;
        }
        // Reads mirror write exactly: cref, order, scale, then pattern, bitmap and chain.
        int cref = wr.readInt32();
        int order = wr.readInt32();
        double scale = wr.readDouble();

        Rectangle2[] pattern = TypeHelper.castAs(
                SerializationHelper.deserialize(
                        TypeHelper.typeOf(Rectangle2[].class), wr),
                Rectangle2[].class);

        SegmentData[][] bitmap = TypeHelper.castAs(
                SerializationHelper.deserialize(
                        TypeHelper.typeOf(SegmentData[][].class), wr),
                SegmentData[][].class);

        SegmentData[] chain = TypeHelper.castAs(
                SerializationHelper.deserialize(
                        TypeHelper.typeOf(SegmentData[].class), wr),
                SegmentData[].class);

        // Every value is read before the item is created, so a failing read leaves no partly
        // filled MatrixItem behind.
        MatrixItem item = new MatrixItem();

        item.setCref(cref);
        item.setOrder(order);
        item.setScale(scale);

        item.setPattern(pattern);
        item.setBitmap(bitmap);
        item.setChain(chain);

        return item;
    }
}
