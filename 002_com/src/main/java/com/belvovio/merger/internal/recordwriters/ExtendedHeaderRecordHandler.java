/*
 * Writes the eight values of an ExtendedHeaderRecord, first to eighth, through one RecordWriter
 * over the request context, with no masking, then returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.ExtendedHeaderRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class ExtendedHeaderRecordHandler extends RecordHandler
{
    @Override
    public boolean handle(BinaryRecord baseRecord, RequestContext context)
    {
    	ExtendedHeaderRecord record = (ExtendedHeaderRecord)baseRecord;
        RecordWriter recordWriter = new RecordWriter(context);

        // The blank line splits the writes into two groups of four only visually; all eight go out
        // back to back in getter order, and reordering them changes what the writer receives.
        recordWriter.write(record.getFirst());
        recordWriter.write(record.getSecond());
        recordWriter.write(record.getThird());
        recordWriter.write(record.getFourth());

        recordWriter.write(record.getFifth());
        recordWriter.write(record.getSixth());
        recordWriter.write(record.getSeventh());
        recordWriter.write(record.getEighth());

        return true;
    }
}
