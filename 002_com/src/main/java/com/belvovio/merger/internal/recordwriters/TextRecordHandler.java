/*
 * Writes a TextRecord's value as an unsigned 16-bit number through a RecordWriter over the request
 * context, then returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.TextRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class TextRecordHandler extends RecordHandler
{
    @Override
    public boolean handle(BinaryRecord baseRecord, RequestContext context)
    {
        TextRecord record = (TextRecord)baseRecord;
        // Masking keeps the low 16 bits, so -32768 is written as 32768 while 255 stays 255.
        new RecordWriter(context).write(record.getValue() & 0xffff);

        return true;
    }
}
