package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodeserializers;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serializationhelpers.SerializationHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binaryio.BinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binaryio.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.typehelpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.Serializer;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.ShapeData;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.WrapperItem;

/**
 * Binary serializer for WrapperItem objects.
 */
public class WrapperSerializer implements Serializer
{
    /**
     * Writes WrapperItem object to binarywriter.
     * @param obj Serialized Object
     * @param wt Binarywriter writing to
     */
    @Override
    public final void write(Object obj, BinaryWriter wt)
    {
        // A presence flag comes first. For null, only false is written, and read returns null
        // without reading a shape.
        wt.writeBoolean(obj != null);
        if (obj == null)
        {
            return;
        }

        WrapperItem item = (WrapperItem) obj;
        
        // Only the shape is written. read creates a new WrapperItem and restores just this one
        // field.
        SerializationHelper.serialize(item.getShape(),
                TypeHelper.typeOf(ShapeData.class), wt);
    }

    /**
     * Reads WrapperItem object from binary reader.
     * @param wr BinaryReader to read from
     * @return The object of WrapperItem containing values
     */
    @Override
    public final Object read(BinaryReader wr)
    {
        if (!wr.readBoolean())
        {
            return null;
        }

        WrapperItem item = new WrapperItem();
        // This must consume exactly what write emitted for the shape, so the enclosing record
        // continues at the right position.
        ShapeData wobject = 
                (ShapeData)SerializationHelper.deserialize(
                        TypeHelper.typeOf(ShapeData.class), wr);
        item.setShape(wobject);
        return item;        
    }
}
