/*
 * Maps an IntValue record to a single int in the stream. read fills the value with one readInt,
 * and write passes getValue() to the writer. Both methods first narrow the structure with
 * TypeHelper.tryCast and throw ArgumentException when the record is of another type. Together they
 * form the single-int layout, while the optional and pair codecs in this package read a second
 * number.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codecs;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.ClassInfoHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.records.BopfSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.records.IntValue;
import com.belvovio.merger.internal.c.a.pd.internal.records.ReadContext;

public class IntCodec extends AbstractFieldHandler {
    
    @Override
    public void read(BopfSemicolonEntityName structure, DataReader dataReader, ReadContext readContext) {
        // tryCast returns null for anything other than an IntValue, and the exception message
        // names both classes involved.
        IntValue intValue = TypeHelper.tryCast(structure, IntValue.class);
        if (intValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't read object ", ClassInfoHelper.of(structure).getName()}));

        // Exactly one readInt happens whatever readContext.getLength() reports. OptionalIntCodec,
        // by contrast, reads a second int once the length exceeds 4.
        intValue.setValue(dataReader.readInt());
    }

    @Override
    public void write(BopfSemicolonEntityName structure, DataWriter dataWriter) {
        IntValue intValue = TypeHelper.tryCast(structure, IntValue.class);
        if (intValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't write object ", ClassInfoHelper.of(structure).getName()}));

        // Write is the inverse of read: one value, taken from getValue.
        dataWriter.write(intValue.getValue());
    }
}
