/*
 * Writes a ShortValueRecord's value as an unsigned 16-bit number through a RecordWriter over the
 * request context, and returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.ShortValueRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class ShortValueRecordHandler extends RecordHandler
{

	@Override
	public boolean handle(BinaryRecord baseRecord, RequestContext context) {
		ShortValueRecord record = (ShortValueRecord)baseRecord;
		// Masking keeps the low 16 bits, so a value of -100 is written as 65436.
		new RecordWriter(context).write(record.getValue() & 0xffff);

		return true;
	}
}
