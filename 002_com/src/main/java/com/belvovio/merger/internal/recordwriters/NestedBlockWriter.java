/*
 * Delegates the whole record body to BlockPayloadWriter, handing it the RecordWriter made from the
 * context, so this record writes nothing of its own before or after the payload.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.payloads.BlockPayloadWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.records.NestedBlockRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class NestedBlockWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		NestedBlockRecord record = (NestedBlockRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		// A fresh BlockPayloadWriter is made on every call, and this writer keeps no fields of its
		// own between records.
		new BlockPayloadWriter().write(recordWriter, record.getPayload());
		return true;
	}
}
