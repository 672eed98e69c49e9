/*
 * Writes a conditional-tail record whose layout depends on hasTail(): the eighth value appears
 * only when there is no tail, and the tail payload is appended only when there is one. Values go
 * out in a fixed order that does not follow the getter numbering, with sixth and seventh coming
 * right after first.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.conversion.BitsConverter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.payloads.TailPayloadWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.records.ConditionalTailWordRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class ConditionalTailWordWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		ConditionalTailWordRecord record = (ConditionalTailWordRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		// Masking with 0xffffffffL keeps the low 32 bits as a long, so a BitsConverter.toInt32
		// result of -1 is written as 4294967295.
		recordWriter.write(BitsConverter.toInt32(record.getFirst()) & 0xffffffffL);
		recordWriter.write(record.getSixth());
		recordWriter.write(record.getSeventh());
		recordWriter.write(record.getSecond());
		recordWriter.write(record.getThird());
		// written only when there is no tail payload
		if (!record.hasTail()) {
			recordWriter.write(record.getEighth());
		}
		recordWriter.write(record.getNinth());
		recordWriter.write(record.getTenth());
		recordWriter.write(record.getFourth());
		recordWriter.write(record.getFifth());
		if (record.hasTail()) {
			// The tail payload shares this RecordWriter, so it lands after the fifth value.
			new TailPayloadWriter().write(recordWriter, record.getTail());
		}
		return true;
	}
}
