/*
 * Reads a ShortValue from one signed 32-bit field and writes it back through the write overload
 * chosen by the getter's type. Both directions start by narrowing the generic entity with tryCast.
 * A mismatch throws ArgumentException, whose message joins this handler's type name, a fixed
 * phrase and the entity's type name. Nothing else is read or written, so the record contributes a
 * single field to the stream.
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
import com.belvovio.merger.internal.c.a.pd.internal.records.ShortValue;

public class SingleShortHandler extends AbstractFieldHandler {

    @Override
    public void read(BopfSemicolonEntityName entity, DataReader dataReader, BlockContext context) {
        ShortValue blockDecoder = TypeHelper.<ShortValue>tryCast(entity, ShortValue.class);
        if (blockDecoder == null) {
            throw new ArgumentException(StringHelper.concat(new String[]{TypeInfo.of(this).getName(), " don't read object ", TypeInfo.of(entity).getName()}));
        }
        // readInt32 consumes four bytes here, so the reader lands on the next record only if the
        // stream holds that width.
        blockDecoder.setValue(dataReader.readInt32());
    }

    @Override
    public void write(BopfSemicolonEntityName entity, DataWriter dataWriter) {
        ShortValue blockDecoder = TypeHelper.<ShortValue>tryCast(entity, ShortValue.class);
        if (blockDecoder == null) {
            throw new ArgumentException(StringHelper.concat(new String[]{TypeInfo.of(this).getName(), " don't write object ", TypeInfo.of(entity).getName()}));
        }

        dataWriter.write(blockDecoder.getValue());
    }
}
