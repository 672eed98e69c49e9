/*
 * Writes a SimpleRecord's single value, cut to its low 16 bits, through a RecordWriter made from
 * the request context, and returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.SimpleRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class SimpleRecordHandler extends RecordHandler
{

	@Override
	public boolean handle(BinaryRecord baseRecord, RequestContext context) {
		SimpleRecord record = (SimpleRecord)baseRecord;
		// For example, 65535 stays 65535, while 65536 has none of its low 16 bits set and is
		// written as 0.
		new RecordWriter(context).write(record.getValue() & 0xffff);

		return true;
	}
}
