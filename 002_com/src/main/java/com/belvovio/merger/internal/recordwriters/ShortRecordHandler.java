/*
 * Writes a ShortRecord's four values in order: the first masked to 16 bits, the second through a
 * ShortWriter, and the third and fourth unchanged, all through one RecordWriter.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.writers.ShortWriter;
import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.ShortRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class ShortRecordHandler extends RecordHandler
{
	@Override
	
	public boolean handle(BinaryRecord baseRecord, RequestContext context) {
		ShortRecord record = (ShortRecord)baseRecord;
		RecordWriter recordWriter = new RecordWriter(context);

		recordWriter.write(record.getFirst() & 0xffff);
		// ShortWriter is given the same RecordWriter, so whatever it writes lands between the
		// first and third values.
		new ShortWriter().write(recordWriter, record.getSecond());
		recordWriter.write(record.getThird());
		recordWriter.write(record.getFourth());

		return true;
	}
}
