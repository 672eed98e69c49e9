/*
 * Writes the four values of a FourFieldRecord, first to fourth, through a RecordWriter over the
 * request context, unmasked, and always returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.FourFieldRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class FourFieldRecordHandler extends RecordHandler
{
    @Override
    public boolean handle(BinaryRecord baseRecord, RequestContext context)
    {
    	FourFieldRecord record = (FourFieldRecord)baseRecord;
        RecordWriter recordWriter = new RecordWriter(context);

        // The values go out strictly in this order with nothing between them, so the writer
        // receives them in exactly this sequence.
        recordWriter.write(record.getFirst());
        recordWriter.write(record.getSecond());
        recordWriter.write(record.getThird());
        recordWriter.write(record.getFourth());

        return true;
    }
}
