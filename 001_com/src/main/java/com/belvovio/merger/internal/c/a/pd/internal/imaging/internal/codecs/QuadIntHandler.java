/*
 * Maps a QuadInt entity to four 32-bit fields: two read as signed values, followed by two read as
 * unsigned ones. read fills the setters in stream order, and write emits the getters in that same
 * order, so data written by one can be read back by the other. Both methods first narrow the
 * generic entity with tryCast. When it is of another class, they throw ArgumentException naming
 * the handler and entity type before touching the stream.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.codecs;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.system.TypeInfo;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.utils.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.records.BlockContext;
import com.belvovio.merger.internal.c.a.pd.internal.records.BopfSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.records.QuadInt;

public class QuadIntHandler extends AbstractFieldHandler {

    @Override
    public void read(BopfSemicolonEntityName entity, DataReader dataReader, BlockContext context) {
        QuadInt blockDecoder = TypeHelper.<QuadInt>tryCast(entity, QuadInt.class);
        if (blockDecoder == null) {
            throw new ArgumentException(StringHelper.concat(new String[]{TypeInfo.of(this).getName(), " don't read object ", TypeInfo.of(entity).getName()}));
        }
        blockDecoder.setFirst(dataReader.readInt32());
        blockDecoder.setSecond(dataReader.readInt32());

        // Unlike the first pair, these two fields are read with readUInt32, so the stream value is
        // taken as unsigned.
        blockDecoder.setThird(dataReader.readUInt32());
        blockDecoder.setFourth(dataReader.readUInt32());
    }

    @Override
    public void write(BopfSemicolonEntityName entity, DataWriter dataWriter) {
        QuadInt blockDecoder = TypeHelper.<QuadInt>tryCast(entity, QuadInt.class);
        if (blockDecoder == null) {
            throw new ArgumentException(StringHelper.concat(new String[]{TypeInfo.of(this).getName(), " don't write object ", TypeInfo.of(entity).getName()}));
        }

        dataWriter.write(blockDecoder.getFirst());
        dataWriter.write(blockDecoder.getSecond());

        dataWriter.write(blockDecoder.getThird());
        dataWriter.write(blockDecoder.getFourth());
    }
}
