/*
 * Writes a PairValueRecord's first and second values unchanged, in that order, through a
 * RecordWriter over the request context, and returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.PairValueRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class PairValueRecordHandler extends RecordHandler
{
    @Override
    public boolean handle(BinaryRecord baseRecord, RequestContext context)
    {
        PairValueRecord record = (PairValueRecord)baseRecord;
        // The RecordWriter is local to this call, so the handler holds nothing from this write
        // after it returns.
        RecordWriter recordWriter = new RecordWriter(context);
        
        recordWriter.write(record.getFirst());
        recordWriter.write(record.getSecond());
        
        return true;
    }
}
