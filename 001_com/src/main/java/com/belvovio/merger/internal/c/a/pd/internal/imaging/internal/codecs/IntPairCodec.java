/*
 * Stores two ints in an IntPairValue, in the fixed order value then other. read always takes two
 * readInt calls, and write always issues two write calls in that same order. Unlike the optional
 * codecs, the layout here never depends on readContext. Both methods reject a structure that
 * TypeHelper.tryCast cannot narrow to IntPairValue by throwing ArgumentException before any I/O
 * happens.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codecs;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.ClassInfoHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.records.BopfSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.records.IntPairValue;
import com.belvovio.merger.internal.c.a.pd.internal.records.ReadContext;

public class IntPairCodec extends AbstractFieldHandler {
    @Override
    public void read(BopfSemicolonEntityName structure, DataReader dataReader, ReadContext readContext) {
        // A null from tryCast means another record type. Nothing has been read from dataReader at
        // the point the exception is thrown.
        IntPairValue intValues = TypeHelper.tryCast(structure, IntPairValue.class);
        if (intValues == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't read object ", ClassInfoHelper.of(structure).getName()}));

        intValues.setValue(dataReader.readInt());
        // The second int is read unconditionally, with no length check.
        intValues.setOther(dataReader.readInt());
    }

    @Override
    public void write(BopfSemicolonEntityName structure, DataWriter dataWriter) {
        IntPairValue intValues = TypeHelper.tryCast(structure, IntPairValue.class);
        if (intValues == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't write object ", ClassInfoHelper.of(structure).getName()}));

        dataWriter.write(intValues.getValue());
        // This order must match read, value first and then other. Swapping the two writes would
        // exchange the fields on the next read.
        dataWriter.write(intValues.getOther());
    }
}
