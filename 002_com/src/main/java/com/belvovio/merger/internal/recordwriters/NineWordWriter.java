/*
 * Writes nine values, each masked to its low 16 bits, followed by a tail payload. The tail is
 * always written, unlike the conditional-tail writers, which check hasTail() first.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.payloads.TailPayloadWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.records.NineWordRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class NineWordWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		NineWordRecord record = (NineWordRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		// Each mask yields an int from 0 to 65535, so a value of -2 is written as 65534.
		recordWriter.write(record.getFirst() & 0xffff);
		recordWriter.write(record.getSecond() & 0xffff);
		recordWriter.write(record.getThird() & 0xffff);
		recordWriter.write(record.getFourth() & 0xffff);
		recordWriter.write(record.getFifth() & 0xffff);
		recordWriter.write(record.getSixth() & 0xffff);
		recordWriter.write(record.getSeventh() & 0xffff);
		recordWriter.write(record.getEighth() & 0xffff);
		recordWriter.write(record.getNinth() & 0xffff);
		// The tail follows the ninth value on the same RecordWriter.
		new TailPayloadWriter().write(recordWriter, record.getTail());
		return true;
	}
}
