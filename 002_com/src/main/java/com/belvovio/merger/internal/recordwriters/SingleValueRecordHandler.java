/*
 * Writes a SingleValueRecord's value by giving it to a ShortWriter along with a RecordWriter over
 * the request context, then returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.writers.ShortWriter;
import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.SingleValueRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class SingleValueRecordHandler extends RecordHandler
{

	@Override
	public boolean handle(BinaryRecord baseRecord, RequestContext context) {
		SingleValueRecord record = (SingleValueRecord)baseRecord;
		RecordWriter recordWriter = new RecordWriter(context);

		// Unlike the handlers that mask to 16 bits, this one applies no mask, so the value goes to
		// ShortWriter as the record holds it.
		new ShortWriter().write(recordWriter, record.getValue());

		return true;
	}
}
