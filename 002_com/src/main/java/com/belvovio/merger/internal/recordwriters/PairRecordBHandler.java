/*
 * Writes a PairRecordB's first and second values, in that order and without masking, through a
 * RecordWriter over the request context, and returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.PairRecordB;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class PairRecordBHandler extends RecordHandler
{
    @Override
    public boolean handle(BinaryRecord baseRecord, RequestContext context)
    {
    	PairRecordB record = (PairRecordB)baseRecord;
        RecordWriter recordWriter = new RecordWriter(context);

        // Unlike PairRecordHandler, this handler applies no 16-bit mask, so the values reach the
        // writer exactly as the getters return them.
        recordWriter.write(record.getFirst());
        recordWriter.write(record.getSecond());

        return true;
    }
}
