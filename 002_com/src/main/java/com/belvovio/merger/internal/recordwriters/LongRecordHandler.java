/*
 * Writes a LongRecord's value as an unsigned 32-bit number through a RecordWriter made from the
 * request context.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.LongRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class LongRecordHandler extends RecordHandler
{
	@Override
	public boolean handle(BinaryRecord baseRecord, RequestContext context) {
        LongRecord record = (LongRecord)baseRecord;
        // The long mask keeps the low 32 bits as a non-negative long, so -1 is written as
        // 4294967295.
        new RecordWriter(context).write(record.getValue() & 0xffffffffL);
        
        return true;
	}
}
