/*
 * Writes a PairRecord's two values as unsigned 16-bit numbers, first then second, through a
 * RecordWriter over the request context.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.PairRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class PairRecordHandler extends RecordHandler
{
	@Override
	public boolean handle(BinaryRecord baseRecord, RequestContext context) {
		PairRecord record = (PairRecord)baseRecord;
		RecordWriter recordWriter = new RecordWriter(context);

		// Each mask keeps the low 16 bits, so a value of -2 is written as 65534 and 0x12345 as
		// 0x2345, which is 9029.
		recordWriter.write(record.getFirst() & 0xffff);
		recordWriter.write(record.getSecond() & 0xffff);

		return true;
	}
}
