/*
 * Reads an OptionalIntValue whose second int is present only when the field is long enough. read
 * always takes one int into value, and it takes a second into other only when
 * readContext.getLength() exceeds 4. write sends getValue() to the writer. Both methods first
 * narrow the structure with TypeHelper.tryCast and throw ArgumentException for any other record
 * type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codecs;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.ClassInfoHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.records.BopfSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.records.OptionalIntValue;
import com.belvovio.merger.internal.c.a.pd.internal.records.ReadContext;

public class OptionalIntCodec extends AbstractFieldHandler {
    
    @Override
    public void read(BopfSemicolonEntityName structure, DataReader dataReader, ReadContext readContext) {
        // tryCast yields null unless the structure is an OptionalIntValue, and the check below
        // turns that into an ArgumentException.
        OptionalIntValue intValue = TypeHelper.tryCast(structure, OptionalIntValue.class);
        if (intValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't read object ", ClassInfoHelper.of(structure).getName()}));

        intValue.setValue(dataReader.readInt());
        // The test is strictly greater than 4. A length of 4 skips the second read and leaves
        // other as it was; a length of 8 makes a second readInt fill it.
        if (readContext.getLength() > 4) { // Value contains both int values
            intValue.setOther(dataReader.readInt());
        }
    }

    @Override
    public void write(BopfSemicolonEntityName structure, DataWriter dataWriter) {
        OptionalIntValue intValue = TypeHelper.tryCast(structure, OptionalIntValue.class);
        if (intValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't write object ", ClassInfoHelper.of(structure).getName()}));

        // write receives no ReadContext, so no length is available here; it emits getValue().
        dataWriter.write(intValue.getValue());
    }
}
