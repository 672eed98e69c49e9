/*
 * Reads an IntValue from a single signed 16-bit field and writes its value back through the
 * generic write overload. On both paths the entity is first narrowed with tryCast. When it is not
 * an IntValue, an ArgumentException carrying this handler's and the entity's type names is thrown
 * before the stream is read or written. No context information is needed, since the record has one
 * field.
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
import com.belvovio.merger.internal.c.a.pd.internal.records.IntValue;

public class SingleIntHandler extends AbstractFieldHandler {

    @Override
    public void read(BopfSemicolonEntityName entity, DataReader dataReader, BlockContext context) {
        IntValue blockDecoder = TypeHelper.<IntValue>tryCast(entity, IntValue.class);
        if (blockDecoder == null) {
            throw new ArgumentException(StringHelper.concat(new String[]{TypeInfo.of(this).getName(), " don't read object ", TypeInfo.of(entity).getName()}));
        }
        // readInt16 consumes two bytes. The width written back depends on which write overload the
        // getter's type selects below.
        blockDecoder.setValue(dataReader.readInt16());
    }

    @Override
    public void write(BopfSemicolonEntityName entity, DataWriter dataWriter) {
        IntValue blockDecoder = TypeHelper.<IntValue>tryCast(entity, IntValue.class);
        if (blockDecoder == null) {
            throw new ArgumentException(StringHelper.concat(new String[]{TypeInfo.of(this).getName(), " don't write object ", TypeInfo.of(entity).getName()}));
        }

        dataWriter.write(blockDecoder.getValue());
    }
}
