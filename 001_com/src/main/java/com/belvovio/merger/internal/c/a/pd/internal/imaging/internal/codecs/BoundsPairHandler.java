/*
 * Decodes and encodes a ClampType entity as four fields in a fixed order: a signed 32-bit value,
 * an unsigned 16-bit value, and two unsigned 32-bit values. Both read and write first narrow the
 * generic entity with tryCast. When the entity is not a ClampType, they throw ArgumentException
 * naming this handler and the entity's type, so a mis-registered handler fails before any bytes
 * move. write emits the fields in the same order read consumes them, which keeps a round trip
 * aligned.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codecs;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.TypeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.records.BlockContext;
import com.belvovio.merger.internal.c.a.pd.internal.records.BopfSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.records.ClampType;

public class BoundsPairHandler extends AbstractFieldHandler {

    @Override
    public void read(BopfSemicolonEntityName entity, DataReader dataReader, BlockContext context) {
        ClampType blockDecoder = TypeHelper.<ClampType>tryCast(entity, ClampType.class);
        if (blockDecoder == null) {
            // The reader position is untouched when this throws, because no field has been read
            // yet.
            throw new ArgumentException(StringHelper.concat(new String[]{TypeInfo.of(this).getName(), " don't read object ", TypeInfo.of(entity).getName()}));
        }
        blockDecoder.setFirst(dataReader.readInt32());
        blockDecoder.setSecond(dataReader.readUInt16());

        blockDecoder.setThird(dataReader.readUInt32());
        blockDecoder.setFourth(dataReader.readUInt32());
    }

    @Override
    public void write(BopfSemicolonEntityName entity, DataWriter dataWriter) {
        ClampType blockDecoder = TypeHelper.<ClampType>tryCast(entity, ClampType.class);
        if (blockDecoder == null) {
            throw new ArgumentException(StringHelper.concat(new String[]{TypeInfo.of(this).getName(), " don't write object ", TypeInfo.of(entity).getName()}));
        }

        dataWriter.write(blockDecoder.getFirst());
        // writeUInt16 is called explicitly so the second field takes the two bytes that readUInt16
        // consumed. The other fields go through write overloads, which are resolved by each
        // getter's Java type.
        dataWriter.writeUInt16(blockDecoder.getSecond());

        dataWriter.write(blockDecoder.getThird());
        dataWriter.write(blockDecoder.getFourth());
    }
}
