/*
 * Writes a ReferenceRecord as two unsigned 16-bit values followed by its reference.
 * ByteUtils.isOfType picks the writer: ObjectWriter when the check against ReferenceType passes,
 * otherwise StructWriter. In the StructWriter branch the reference is cast to ReferenceValue, so a
 * reference of neither kind throws ClassCastException there.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.util.ByteUtils;
import com.belvovio.merger.internal.c.a.s.internal.writers.ObjectWriter;
import com.belvovio.merger.internal.c.a.s.internal.writers.StructWriter;
import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.ReferenceRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.references.ReferenceType;
import com.belvovio.merger.internal.c.a.s.internal.references.ReferenceValue;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class ReferenceRecordHandler extends RecordHandler
{
    @Override
    public boolean handle(BinaryRecord baseRecord, RequestContext context)
    {
        ReferenceRecord record = (ReferenceRecord)baseRecord;
        RecordWriter recordWriter = new RecordWriter(context);

        // Both masks keep the low 16 bits, so -1 becomes 65535, and both values are written before
        // the reference.
        recordWriter.write(record.getFirst() & 0xffff);
        recordWriter.write(record.getSecond() & 0xffff);

        // The reference is written by a different writer depending on its runtime type
        if (ByteUtils.isOfType(record.getReference(), ReferenceType.class))
            new ObjectWriter().write(recordWriter, record.getReference());
        else
            new StructWriter().write(recordWriter, (ReferenceValue)record.getReference());

        return true;
    }
}
