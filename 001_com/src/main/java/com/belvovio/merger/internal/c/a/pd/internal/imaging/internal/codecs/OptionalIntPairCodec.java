/*
 * Handles an OptionalIntPairValue, whose first int is always present and whose second appears only
 * in longer fields. read takes one readInt into value, then a second into other when
 * readContext.getLength() is greater than 4. write passes getValue() to the writer. As in the
 * other codecs here, a structure that TypeHelper.tryCast cannot narrow to OptionalIntPairValue is
 * rejected with ArgumentException before any I/O. The reading logic matches OptionalIntCodec apart
 * from the record class.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codecs;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.ClassInfoHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.records.BopfSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.records.OptionalIntPairValue;
import com.belvovio.merger.internal.c.a.pd.internal.records.ReadContext;

public class OptionalIntPairCodec extends AbstractFieldHandler {
    
    @Override
    public void read(BopfSemicolonEntityName structure, DataReader dataReader, ReadContext readContext) {
        // A null result means the record is of another type. The message then pairs this codec's
        // class name with that record's class name.
        OptionalIntPairValue intValues = TypeHelper.tryCast(structure, OptionalIntPairValue.class);
        if (intValues == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't read object ", ClassInfoHelper.of(structure).getName()}));

        intValues.setValue(dataReader.readInt());
        // Because the comparison is strict, a length of exactly 4 counts as single-valued. With 4,
        // other is left untouched; with 8, it is read.
        if (readContext.getLength() > 4) { // Value contains both int values
            intValues.setOther(dataReader.readInt());
        }
    }

    @Override
    public void write(BopfSemicolonEntityName structure, DataWriter dataWriter) {
        OptionalIntPairValue intValues = TypeHelper.tryCast(structure, OptionalIntPairValue.class);
        if (intValues == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't write object ", ClassInfoHelper.of(structure).getName()}));

        // Only getValue() is written; write has no readContext to consult.
        dataWriter.write(intValues.getValue());
    }
}
