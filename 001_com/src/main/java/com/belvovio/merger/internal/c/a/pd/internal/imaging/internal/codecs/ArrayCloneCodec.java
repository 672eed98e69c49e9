/*
 * Transfers an ArrayValue record's value to and from the stream. read takes the reader's next
 * value and write takes the record's value. Each method narrows the structure with
 * TypeHelper.tryCast and throws ArgumentException for any other record type before touching the
 * reader or writer. Read and write both send the result of Clone() across, so the record and the
 * stream side are never handed the same reference directly.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codecs;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.ClassInfoHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.records.ArrayValue;
import com.belvovio.merger.internal.c.a.pd.internal.records.BopfSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.records.ReadContext;

public class ArrayCloneCodec extends AbstractFieldHandler {

    @Override
    public void read(BopfSemicolonEntityName structure, DataReader dataReader, ReadContext readContext) {
        // A null from tryCast means the structure is some other record type. The exception text
        // names this codec and that record's class.
        ArrayValue arrayValue = TypeHelper.tryCast(structure, ArrayValue.class);
        if (arrayValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't read object ", ClassInfoHelper.of(structure).getName()}));

        // The field length in readContext plays no part here; readValue alone decides how much is
        // consumed.
        arrayValue.setValue(dataReader.readValue().Clone());
    }

    @Override
    public void write(BopfSemicolonEntityName structure, DataWriter dataWriter) {
        ArrayValue arrayValue = TypeHelper.tryCast(structure, ArrayValue.class);
        if (arrayValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't write object ", ClassInfoHelper.of(structure).getName()}));

        // Clone() is taken on the way out too, matching read.
        dataWriter.write(arrayValue.getValue().Clone());
    }
}
