/*
 * Reads and writes the value of an ArrayValueExt record. read stores Clone() of
 * dataReader.readValue(), and write passes Clone() of the record's value to dataWriter.write.
 * Before any I/O, both methods narrow the structure with TypeHelper.tryCast and raise
 * ArgumentException for a record of another type. They follow the same pattern as the ArrayValue
 * and ArrayValueAlt codecs, differing only in the record class accepted.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codecs;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.ClassInfoHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.records.ArrayValueExt;
import com.belvovio.merger.internal.c.a.pd.internal.records.BopfSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.records.ReadContext;

public class ArrayCloneCodecExt extends AbstractFieldHandler {

    @Override
    public void read(BopfSemicolonEntityName structure, DataReader dataReader, ReadContext readContext) {
        // tryCast returns null for anything that is not an ArrayValueExt, and that null triggers
        // the exception below.
        ArrayValueExt arrayValue = TypeHelper.tryCast(structure, ArrayValueExt.class);
        if (arrayValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't read object ", ClassInfoHelper.of(structure).getName()}));

        // readContext is ignored. The stored value is whatever Clone() returns on the reader's
        // result.
        arrayValue.setValue(dataReader.readValue().Clone());
    }

    @Override
    public void write(BopfSemicolonEntityName structure, DataWriter dataWriter) {
        ArrayValueExt arrayValue = TypeHelper.tryCast(structure, ArrayValueExt.class);
        if (arrayValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't write object ", ClassInfoHelper.of(structure).getName()}));

        // The writer gets Clone() of the held value, keeping write symmetric with read.
        dataWriter.write(arrayValue.getValue().Clone());
    }
}
