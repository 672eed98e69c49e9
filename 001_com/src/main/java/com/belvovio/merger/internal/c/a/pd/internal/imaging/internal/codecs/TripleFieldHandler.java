/*
 * Reads and writes a TripleField as an unsigned 16-bit value followed by two unsigned 32-bit
 * values. write repeats the same order and uses writeUInt16 for the first field to match its
 * 16-bit read. Both methods narrow the entity with tryCast. When it is not a TripleField, they
 * throw ArgumentException naming the handler and entity types before any stream access.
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
import com.belvovio.merger.internal.c.a.pd.internal.records.TripleField;

public class TripleFieldHandler extends AbstractFieldHandler {

    @Override
    public void read(BopfSemicolonEntityName entity, DataReader dataReader, BlockContext context) {
        TripleField blockDecoder = TypeHelper.<TripleField>tryCast(entity, TripleField.class);
        if (blockDecoder == null) {
            throw new ArgumentException(StringHelper.concat(new String[]{TypeInfo.of(this).getName(), " don't read object ", TypeInfo.of(entity).getName()}));
        }
        // The field order here (first, second, third) must match write. Changing one side without
        // the other shifts every later field in the stream.
        blockDecoder.setFirst(dataReader.readUInt16());
        blockDecoder.setSecond(dataReader.readUInt32());

        blockDecoder.setThird(dataReader.readUInt32());
    }

    @Override
    public void write(BopfSemicolonEntityName entity, DataWriter dataWriter) {
        TripleField blockDecoder = TypeHelper.<TripleField>tryCast(entity, TripleField.class);
        if (blockDecoder == null) {
            throw new ArgumentException(StringHelper.concat(new String[]{TypeInfo.of(this).getName(), " don't write object ", TypeInfo.of(entity).getName()}));
        }
        // The first field needs the explicit 16-bit writer. The other two go through write
        // overloads chosen by their getters' types.
        dataWriter.writeUInt16(blockDecoder.getFirst());
        dataWriter.write(blockDecoder.getSecond());
        dataWriter.write(blockDecoder.getThird());
    }
}
