/*
 * Writes an ObjectRecord by passing its value to a StringWriter together with a RecordWriter
 * wrapped around the request context, then returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.writers.StringWriter;
import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.ObjectRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class ObjectRecordHandler extends RecordHandler
{

	@Override
	public boolean handle(BinaryRecord baseRecord, RequestContext context) {
		ObjectRecord record = (ObjectRecord)baseRecord;
		RecordWriter recordWriter = new RecordWriter(context);

		// A new StringWriter is made for each record, and the handler does nothing to the value
		// before handing it over.
		new StringWriter().write(recordWriter, record.getValue());

		return true;
	}
}
