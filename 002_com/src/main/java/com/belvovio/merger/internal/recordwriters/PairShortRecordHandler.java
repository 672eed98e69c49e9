/*
 * Writes the two values of a PairShortRecord, each cut to its low 16 bits, in first-then-second
 * order through a RecordWriter over the request context.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.PairShortRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class PairShortRecordHandler extends RecordHandler
{
    @Override
    public boolean handle(BinaryRecord baseRecord, RequestContext context)
    {
        PairShortRecord record = (PairShortRecord)baseRecord;
        RecordWriter recordWriter = new RecordWriter(context);
        
        // Masking maps the signed range onto 0 to 65535; for example, -32768 is written as 32768
        // and 100 stays 100.
        recordWriter.write(record.getFirst() & 0xffff);
        recordWriter.write(record.getSecond() & 0xffff);

        return true;
    }
}
