/*
 * Writes a conditional-tail record with a layout chosen by hasTail(). Without a tail, the sixth
 * value sits after the third. With a tail, the tail payload is appended after the fifth value
 * instead. Every value goes through one RecordWriter built from the context.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.conversion.BitsConverter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.payloads.TailPayloadWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.records.ConditionalTailRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class ConditionalTailWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		ConditionalTailRecord record = (ConditionalTailRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		// The low 32 bits are kept as a long, so a converted value of -1 is written unsigned as
		// 4294967295 rather than as a negative number.
		recordWriter.write(BitsConverter.toInt32(record.getFirst()) & 0xffffffffL);
		recordWriter.write(record.getSecond());
		recordWriter.write(record.getThird());
		// written only when there is no tail payload
		if (!record.hasTail()) {
			recordWriter.write(record.getSixth());
		}
		recordWriter.write(record.getSeventh());
		recordWriter.write(record.getEighth());
		recordWriter.write(record.getFourth());
		recordWriter.write(record.getFifth());
		if (record.hasTail()) {
			new TailPayloadWriter().write(recordWriter, record.getTail());
		}
		return true;
	}
}
