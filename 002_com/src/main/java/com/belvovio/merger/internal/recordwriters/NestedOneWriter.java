/*
 * Writes a record made only of a nested payload, which goes to NestedPayloadWriter along with a
 * RecordWriter made from the request context; nothing else is emitted.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.payloads.NestedPayloadWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.records.NestedOneRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class NestedOneWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		NestedOneRecord record = (NestedOneRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		// NestedThreeWriter uses the same payload writer and then adds two values, so changes to
		// NestedPayloadWriter affect both.
		new NestedPayloadWriter().write(recordWriter, record.getPayload());
		return true;
	}
}
