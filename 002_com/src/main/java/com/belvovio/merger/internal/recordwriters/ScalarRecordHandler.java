/*
 * Writes a ScalarRecord's value as an unsigned 16-bit number through a RecordWriter made from the
 * request context, then returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.ScalarRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class ScalarRecordHandler extends RecordHandler
{

	@Override
	public boolean handle(BinaryRecord baseRecord, RequestContext context) {
		ScalarRecord record = (ScalarRecord)baseRecord;
		// The mask keeps the low 16 bits, so 70000 is written as 70000 minus 65536, which is 4464.
		new RecordWriter(context).write(record.getValue() & 0xffff);

		return true;
	}
}
