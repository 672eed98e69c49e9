/*
 * Carries an ArrayValueAlt record's value between a DataReader and a DataWriter: read fills the
 * record from the reader's next value, and write hands the record's value to the writer. Both
 * methods first narrow the generic structure with TypeHelper.tryCast and reject any other record
 * type with an ArgumentException. In both directions the result of Clone() is passed across
 * instead of the object the other side holds.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codecs;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.ClassInfoHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.records.ArrayValueAlt;
import com.belvovio.merger.internal.c.a.pd.internal.records.BopfSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.records.ReadContext;

public class ArrayCloneAltCodec extends AbstractFieldHandler {
    @Override
    public void read(BopfSemicolonEntityName structure, DataReader dataReader, ReadContext readContext) {
        // tryCast yields null when the structure is not an ArrayValueAlt. The message then joins
        // this codec's class name with the record's actual class name.
        ArrayValueAlt arrayValue = TypeHelper.tryCast(structure, ArrayValueAlt.class);
        if (arrayValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't read object ", ClassInfoHelper.of(structure).getName()}));

        // readContext is not consulted. The amount read is left entirely to readValue, and the
        // record stores what Clone() returns.
        arrayValue.setValue(dataReader.readValue().Clone());
    }

    @Override
    public void write(BopfSemicolonEntityName structure, DataWriter dataWriter) {
        ArrayValueAlt arrayValue = TypeHelper.tryCast(structure, ArrayValueAlt.class);
        if (arrayValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't write object ", ClassInfoHelper.of(structure).getName()}));

        // Mirrors read: the writer receives Clone() of the held value, not the value itself.
        dataWriter.write(arrayValue.getValue().Clone());
    }
}
