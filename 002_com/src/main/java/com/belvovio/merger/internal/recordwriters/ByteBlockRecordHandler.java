/*
 * Writes a ByteBlockRecord's single value with a LongWriter over a RecordWriter created from the
 * request context, then returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.writers.LongWriter;
import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.ByteBlockRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class ByteBlockRecordHandler extends RecordHandler
{

	@Override
	public boolean handle(BinaryRecord baseRecord, RequestContext context) {
        ByteBlockRecord record = (ByteBlockRecord)baseRecord;
        RecordWriter recordWriter = new RecordWriter(context);

        // No masking happens here, so the value goes to LongWriter exactly as the record holds it.
        new LongWriter().write(recordWriter, record.getValue());

        return true;
	}
}
