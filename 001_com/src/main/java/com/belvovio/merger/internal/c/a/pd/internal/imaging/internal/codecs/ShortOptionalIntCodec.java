/*
 * Reads a ShortOptionalIntValue made of a short, optionally followed by an int. read stores
 * readShort() in value and, when readContext.getLength() exceeds 4, stores a following readInt()
 * in other. write casts getValue() to short before handing it to the writer. Both methods first
 * narrow the structure with TypeHelper.tryCast and throw ArgumentException for a record of any
 * other type.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codecs;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.ClassInfoHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.util.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.records.BopfSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.records.ReadContext;
import com.belvovio.merger.internal.c.a.pd.internal.records.ShortOptionalIntValue;

public class ShortOptionalIntCodec extends AbstractFieldHandler {

    @Override
    public void read(BopfSemicolonEntityName structure, DataReader dataReader, ReadContext readContext) {
        // tryCast returns null for a structure that is not a ShortOptionalIntValue, and the check
        // turns that into an exception naming both classes.
        ShortOptionalIntValue shortOctalValue = TypeHelper.tryCast(structure, ShortOptionalIntValue.class);
        if (shortOctalValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't read object ", ClassInfoHelper.of(structure).getName()}));

        shortOctalValue.setValue(dataReader.readShort());
        // Strictly greater than 4: a length of 4 reads only the short, while a length of 8 also
        // reads the int into other.
        if (readContext.getLength() > 4) { // Value contains both short and int values
            shortOctalValue.setOther(dataReader.readInt());
        }
    }

    @Override
    public void write(BopfSemicolonEntityName structure, DataWriter dataWriter) {
        ShortOptionalIntValue shortOctalValue = TypeHelper.tryCast(structure, ShortOptionalIntValue.class);
        if (shortOctalValue == null)
            throw new ArgumentException(StringHelper.concat(new String[]{
                ClassInfoHelper.of(this).getName(), " don't write object ", ClassInfoHelper.of(structure).getName()}));

        // The cast selects the writer's short overload, matching readShort on the read side. If
        // getValue() returns a wider integer, narrowing keeps only the low 16 bits, so 70000 would
        // be written as 4464.
        dataWriter.write((short) shortOctalValue.getValue());
    }
}
