/*
 * Reads and writes an IntPair as two consecutive signed 32-bit integers, first then second. Read
 * and write share the same guard: tryCast narrows the entity, and a mismatch throws
 * ArgumentException naming the handler and entity types before any bytes move. The context
 * argument is not consulted, since the layout has a fixed shape.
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
import com.belvovio.merger.internal.c.a.pd.internal.records.IntPair;

public class PairIntHandler extends AbstractFieldHandler {

    @Override
    public void read(BopfSemicolonEntityName entity, DataReader dataReader, BlockContext context) {
        IntPair blockDecoder = TypeHelper.<IntPair>tryCast(entity, IntPair.class);
        if (blockDecoder == null) {
            throw new ArgumentException(StringHelper.concat(new String[]{TypeInfo.of(this).getName(), " don't read object ", TypeInfo.of(entity).getName()}));
        }
        // Order matters here. Swapping these two reads would silently exchange the fields, because
        // nothing in the data tags which integer is which.
        blockDecoder.setFirst(dataReader.readInt32());
        blockDecoder.setSecond(dataReader.readInt32());
    }

    @Override
    public void write(BopfSemicolonEntityName entity, DataWriter dataWriter) {
        IntPair blockDecoder = TypeHelper.<IntPair>tryCast(entity, IntPair.class);
        if (blockDecoder == null) {
            throw new ArgumentException(StringHelper.concat(new String[]{TypeInfo.of(this).getName(), " don't write object ", TypeInfo.of(entity).getName()}));
        }

        dataWriter.write(blockDecoder.getFirst());
        dataWriter.write(blockDecoder.getSecond());
    }
}
