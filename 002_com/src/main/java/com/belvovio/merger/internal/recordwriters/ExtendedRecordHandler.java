/*
 * Writes an ExtendedRecord's four values in getter order through a RecordWriter on the request
 * context and returns true; the body matches the BasicRecord handler except for the cast to
 * ExtendedRecord.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.ExtendedRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class ExtendedRecordHandler extends RecordHandler
{
    @Override
    public boolean handle(BinaryRecord baseRecord, RequestContext context)
    {
        // A record of any other type makes this cast throw ClassCastException before anything is
        // written.
        ExtendedRecord record = (ExtendedRecord)baseRecord;
        RecordWriter recordWriter = new RecordWriter(context);
        
        recordWriter.write(record.getFirst());
        recordWriter.write(record.getSecond());
        recordWriter.write(record.getThird());
        recordWriter.write(record.getFourth());
        
        return true;
    }
}
