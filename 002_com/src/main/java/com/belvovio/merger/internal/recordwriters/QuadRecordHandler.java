/*
 * Writes the four values of a QuadRecord, each masked to its low 16 bits, in first-to-fourth order
 * through a RecordWriter over the request context.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.QuadRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class QuadRecordHandler extends RecordHandler
{
	@Override
	public boolean handle(BinaryRecord baseRecord, RequestContext context) {
		QuadRecord record = (QuadRecord)baseRecord;
		RecordWriter recordWriter = new RecordWriter(context);
		
		// Every value is masked the same way, so -1 in any slot goes out as 65535, and the four
		// writes keep getter order.
		recordWriter.write(record.getFirst() & 0xffff);
		recordWriter.write(record.getSecond() & 0xffff);
        recordWriter.write(record.getThird() & 0xffff);
        recordWriter.write(record.getFourth() & 0xffff);

		return true;
	}
}
