/*
 * Writes both values of a two-field record, first then second, through one RecordWriter built from
 * the context, and returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.records.TwoFieldRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class TwoFieldWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		// Passing any other record type throws ClassCastException here.
		TwoFieldRecord record = (TwoFieldRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		recordWriter.write(record.getFirst());
		recordWriter.write(record.getSecond());
		return true;
	}
}
