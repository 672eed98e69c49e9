/*
 * Decodes a SingleValue entity from one signed 64-bit integer. The generic entity is narrowed with
 * tryCast first. When the cast fails, an ArgumentException naming this handler and the entity's
 * runtime type is thrown, so no bytes are consumed for an unexpected record. The block context is
 * ignored, because the record is a single fixed-width field.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codecs;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.TypeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.records.BlockContext;
import com.belvovio.merger.internal.c.a.pd.internal.records.BopfSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.records.SingleValue;

public class SingleValueHandler extends AbstractFieldHandler {

    @Override
    public void read(BopfSemicolonEntityName entity, DataReader dataReader, BlockContext context) {
        SingleValue blockDecoder = TypeHelper.<SingleValue>tryCast(entity, SingleValue.class);
        if (blockDecoder == null) {
            throw new ArgumentException(StringHelper.concat(new String[]{TypeInfo.of(this).getName(), " don't read object ", TypeInfo.of(entity).getName()}));
        }
        // The whole eight-byte read lands in one setter call. Nothing is validated, so any 64-bit
        // value is accepted.
        blockDecoder.setValue(dataReader.readInt64());
    }

    @Override
    public void write(BopfSemicolonEntityName entity, DataWriter dataWriter) {
        throw new NotImplementedException();
    }
}
