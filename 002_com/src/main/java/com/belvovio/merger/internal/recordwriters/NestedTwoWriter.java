/*
 * Writes a record made solely of a nested payload, using NestedPayloadTwoWriter rather than the
 * NestedPayloadWriter used by the one- and three-part nested writers.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.payloads.NestedPayloadTwoWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.records.NestedTwoRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class NestedTwoWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		NestedTwoRecord record = (NestedTwoRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		// The RecordWriter is passed in, so the payload writer shares the same request context as
		// every other write in this record.
		new NestedPayloadTwoWriter().write(recordWriter, record.getPayload());
		return true;
	}
}
