/*
 * Writes the single value of a single-field record unmasked, using a RecordWriter created inline
 * and discarded after the one call, then returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.records.SingleFieldRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class SingleFieldWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		SingleFieldRecord record = (SingleFieldRecord)recordBase;
		// The getter's static type picks the write overload.
		new RecordWriter(context).write(record.getValue());
		return true;
	}
}
