/*
 * Writes a PairRecordC's two values, first then second and unmasked, through a RecordWriter built
 * on the request context, always returning true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.PairRecordC;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class PairRecordCHandler extends RecordHandler
{
    @Override
    public boolean handle(BinaryRecord baseRecord, RequestContext context)
    {
        // The cast fails with ClassCastException for any other record type, so only PairRecordC
        // instances may be routed here.
        PairRecordC record = (PairRecordC)baseRecord;
        RecordWriter recordWriter = new RecordWriter(context);

        recordWriter.write(record.getFirst());
        recordWriter.write(record.getSecond());

        return true;
    }
}
