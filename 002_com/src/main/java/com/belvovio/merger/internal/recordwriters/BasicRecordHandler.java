/*
 * Writes the four values of a BasicRecord, first through fourth, to a RecordWriter built on the
 * request context, and then returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BasicRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class BasicRecordHandler extends RecordHandler
{
    @Override
    public boolean handle(BinaryRecord baseRecord, RequestContext context)
    {
        BasicRecord basicRecord = (BasicRecord)baseRecord;
        RecordWriter recordWriter = new RecordWriter(context);
        
        // The four writes run in getter order and nothing is masked or converted first; swapping
        // two lines changes the order in which the values reach the writer.
        recordWriter.write(basicRecord.getFirst());
        recordWriter.write(basicRecord.getSecond());
        recordWriter.write(basicRecord.getThird());
        recordWriter.write(basicRecord.getFourth());
        
        return true;
    }
}
