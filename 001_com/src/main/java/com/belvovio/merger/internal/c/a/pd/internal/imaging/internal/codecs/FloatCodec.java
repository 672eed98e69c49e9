/*
 * Copies the value of an Internal record from the records package to and from the stream. read
 * narrows the structure with TypeHelper.tryCast, throws ArgumentException for any other record
 * type, and stores dataReader.readValue(). write repeats the same check and passes getValue() to
 * the writer. Unlike the ArrayValue codecs, neither direction calls Clone(); the reader's result
 * is stored as returned.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codecs;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.ClassInfoHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.records.BopfSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.records.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.records.ReadContext;

public class FloatCodec extends AbstractFieldHandler {

    @Override
    public void read(BopfSemicolonEntityName structure, DataReader dataReader, ReadContext readContext) {
        // The fully qualified name is the same records Internal type that is imported. A null from
        // tryCast means a different record type and leads to the exception below.
        com.belvovio.merger.internal.c.a.pd.internal.records.Internal floatValue = TypeHelper.tryCast(structure, Internal.class);
        if (floatValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't read object ", ClassInfoHelper.of(structure).getName()}));

        // readContext is not used, so how much is consumed depends on readValue alone and not on
        // the field length.
        floatValue.setValue(dataReader.readValue());
    }

    @Override
    public void write(BopfSemicolonEntityName structure, DataWriter dataWriter) {
        com.belvovio.merger.internal.c.a.pd.internal.records.Internal floatValue = TypeHelper.tryCast(structure, Internal.class);
        if (floatValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't write object ", ClassInfoHelper.of(structure).getName()}));

        // The same kind of type check guards write, so a mismatched record fails before anything
        // reaches the writer.
        dataWriter.write(floatValue.getValue());
    }
}
