package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.nodeserializers;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serializationhelpers.SerializationHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binaryio.BinaryReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binaryio.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.typehelpers.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.serialization.Serializer;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.nodes.ItemRef;

/**
 * Binary serializer for ItemRef objects.
 */
public class ReferenceSerializer implements Serializer {
    /**
     * Writes ItemRef object to binary writer
     *
     * @param obj Serialized Object
     * @param wt  Binarywriter writing to
     */
    @Override
    public final void write(Object obj, BinaryWriter wt) {
        // A presence flag comes before every record so read can return null. A null object writes
        // only this one boolean.
        wt.writeBoolean(obj != null);
        if (obj == null) {
            return;
        }

        ItemRef item = (ItemRef) obj;

        // The field order is the reference as a 32-bit int, then the bounds rectangle. read
        // consumes them in exactly this order.
        wt.writeInt32(item.getRef());
        
        SerializationHelper.serialize(item.getBounds().Clone(),
                TypeHelper.typeOf(Rectangle2.class), wt);
    }


    /**
     * Reads ItemRef object from binary reader
     *
     * @param wr BinaryReader to read from
     * @return The object of ItemRef containing values
     */
    @Override
    public final Object read(BinaryReader wr) {
        if (!wr.readBoolean())
            return null;
        // This must mirror write. Reading a field out of order shifts the stream for this record
        // and for every record after it.
        int cref = wr.readInt32();

        Rectangle2 rect = TypeHelper.unbox(
                SerializationHelper.deserialize(
                        TypeHelper.typeOf(Rectangle2.class), wr),
                Rectangle2.class).Clone();
        
        return new ItemRef(cref, rect.Clone());
    }
}
