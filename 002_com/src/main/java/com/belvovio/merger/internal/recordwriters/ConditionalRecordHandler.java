/*
 * Writes a ConditionalRecord: its first value as an unsigned 16-bit number and, only when its size
 * read as unsigned 32 bits is above four, its second value as well.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.ConditionalRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class ConditionalRecordHandler extends RecordHandler
{
	@Override
	public boolean handle(BinaryRecord baseRecord, RequestContext context) {
		ConditionalRecord record = (ConditionalRecord)baseRecord;
		RecordWriter recordWriter = new RecordWriter(context);

		// The mask keeps the low 16 bits, so a first value of -1 is written as 65535.
		recordWriter.write(record.getFirst() & 0xffff);

		// The second value is only written when the unsigned size exceeds four
		if ((record.getSize() & 0xffffffffL) > 4)
			recordWriter.write(record.getSecond());

		return true;
	}
}
