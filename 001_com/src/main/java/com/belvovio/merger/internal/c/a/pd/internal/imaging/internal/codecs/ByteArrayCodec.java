/*
 * Moves a ByteArrayValue as two parts: a byte array and one extra byte kept in the record's other
 * field. On read, a one-element array is handed to readBytes as an out-parameter. The returned
 * array becomes the value, and the element left in that holder becomes other. On write, both parts
 * go to a single two-argument write call, so the array and its extra byte stay paired in both
 * directions.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codecs;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.ClassInfoHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.records.BopfSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.records.ByteArrayValue;
import com.belvovio.merger.internal.c.a.pd.internal.records.ReadContext;

public class ByteArrayCodec extends AbstractFieldHandler {

    @Override
    public void read(BopfSemicolonEntityName structure, DataReader dataReader, ReadContext readContext) {
        // tryCast gives null for any record that is not a ByteArrayValue, and the check below
        // turns that into an ArgumentException.
        ByteArrayValue byteArrayValue = TypeHelper.tryCast(structure, ByteArrayValue.class);
        if (byteArrayValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't read object ", ClassInfoHelper.of(structure).getName()}));

        int i = 0;
        // the reader hands back one extra byte through this array
        byte[] trailingByte = {0};
        // readBytes is evaluated before setOther runs, so trailingByte[0] already holds the
        // reader's byte when it is copied out. If the reader leaves the slot untouched, other
        // receives the initial 0.
        byteArrayValue.setValue(dataReader.readBytes(trailingByte));
        // This line must stay after the readBytes call; moving it earlier would store the
        // initialiser's 0 instead of the reader's byte.
        byteArrayValue.setOther(trailingByte[0]);
    }

    @Override
    public void write(BopfSemicolonEntityName structure, DataWriter dataWriter) {
        ByteArrayValue byteArrayValue = TypeHelper.tryCast(structure, ByteArrayValue.class);
        if (byteArrayValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't write object ", ClassInfoHelper.of(structure).getName()}));

        // getValue and getOther travel in one call, matching the two fields filled by read.
        dataWriter.write(byteArrayValue.getValue(), byteArrayValue.getOther());
    }
}
