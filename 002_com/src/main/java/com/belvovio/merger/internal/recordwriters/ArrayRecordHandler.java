/*
 * Writes an ArrayRecord by handing its value to a ByteWriter, which writes through a RecordWriter
 * wrapped around the request context; the handler then returns true in every case.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.writers.ByteWriter;
import com.belvovio.merger.internal.c.a.s.internal.records.ArrayRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class ArrayRecordHandler extends RecordHandler
{

	@Override
	public boolean handle(BinaryRecord baseRecord, RequestContext context) {
		// The cast throws ClassCastException if any other record type is passed in, before
		// anything is written.
		ArrayRecord record = (ArrayRecord)baseRecord;
		RecordWriter recordWriter = new RecordWriter(context);
		new ByteWriter().write(recordWriter, record.getValue());

		return true;
	}
}
