/*
 * Writes both values of a DoubleValueRecord, first then second, to a RecordWriter over the request
 * context, with no masking, and returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.DoubleValueRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class DoubleValueRecordHandler extends RecordHandler
{
    @Override
    public boolean handle(BinaryRecord baseRecord, RequestContext context)
    {
        DoubleValueRecord record = (DoubleValueRecord)baseRecord;
        // A new RecordWriter wraps the context on every call, and the handler holds no fields, so
        // one instance can serve any number of records.
        RecordWriter recordWriter = new RecordWriter(context);
        
        recordWriter.write(record.getFirst());
        recordWriter.write(record.getSecond());
        
        return true;
    }
}
