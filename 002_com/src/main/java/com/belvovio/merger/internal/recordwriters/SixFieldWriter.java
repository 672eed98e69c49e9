/*
 * Writes all six values of a six-field record, first through sixth, unmasked and unconditionally,
 * through one RecordWriter built from the request context.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.records.SixFieldRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class SixFieldWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		SixFieldRecord record = (SixFieldRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		// The line order is the output order, so a new value must be written at the position the
		// layout requires.
		recordWriter.write(record.getFirst());
		recordWriter.write(record.getSecond());
		recordWriter.write(record.getThird());
		recordWriter.write(record.getFourth());
		recordWriter.write(record.getFifth());
		recordWriter.write(record.getSixth());
		return true;
	}
}
