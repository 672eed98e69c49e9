/*
 * Writes four values of a seven-field record, first through fourth, through one RecordWriter made
 * from the context; no other getters of the record are read.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.records.SevenFieldRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class SevenFieldWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		SevenFieldRecord record = (SevenFieldRecord)recordBase;
		// Any record other than SevenFieldRecord fails at the cast above with ClassCastException.
		RecordWriter recordWriter = new RecordWriter(context);
		recordWriter.write(record.getFirst());
		recordWriter.write(record.getSecond());
		recordWriter.write(record.getThird());
		recordWriter.write(record.getFourth());
		return true;
	}
}
