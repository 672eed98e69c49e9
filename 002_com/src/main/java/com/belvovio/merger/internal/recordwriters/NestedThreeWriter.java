/*
 * Writes a nested payload through NestedPayloadWriter, then the second and third values. All three
 * use one RecordWriter, so the values follow the payload output.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.payloads.NestedPayloadWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.records.NestedThreeRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class NestedThreeWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		NestedThreeRecord record = (NestedThreeRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		// The payload must go first, because moving the two value writes above it reorders the
		// output.
		new NestedPayloadWriter().write(recordWriter, record.getPayload());
		recordWriter.write(record.getSecond());
		recordWriter.write(record.getThird());
		return true;
	}
}
