/*
 * Writes a conditional-flags record through one RecordWriter built from the request context. It
 * writes three leading values, the flags, an optional payload, a trailing value and an optional
 * child record, in that order. The order of these writes is the layout, so moving any line changes
 * the output.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.payloads.OptionalPayloadWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.records.ConditionalFlagsRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.RecordDispatcher;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class ConditionalFlagsWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		ConditionalFlagsRecord record = (ConditionalFlagsRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		recordWriter.write(record.getFirst());
		recordWriter.write(record.getSecond());
		recordWriter.write(record.getThird());
		// Only the low 16 bits of the flags are written, but the test below reads the full value.
		// Flags of 6 emit the payload and flags of 1 do not; flags of -2 are written as 65534 and,
		// because the 4 bit is set, still emit the payload.
		recordWriter.write(record.getFlags() & 0xffff);
		// the payload is present when flag 4 or flag 2 is set
		if ((record.getFlags() & 4) == 4 || (record.getFlags() & 2) == 2) {
			new OptionalPayloadWriter().write(recordWriter, record.getPayload());
		}
		recordWriter.write(record.getTrailingValue());
		// The child goes through RecordDispatcher on the same RecordWriter, so its output follows
		// the trailing value; a null child adds nothing.
		if (record.getChild() != null) {
			RecordDispatcher.write(record.getChild(), recordWriter);
		}
		return true;
	}
}
