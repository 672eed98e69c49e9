/*
 * Writes all eight values of an eight-field record in fixed getter order through one RecordWriter
 * built from the request context, and returns true every time.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.EightFieldRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class EightFieldWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		// The cast throws ClassCastException for any record other than EightFieldRecord, so this
		// writer must only receive that type.
		EightFieldRecord record = (EightFieldRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		recordWriter.write(record.getFirst());
		recordWriter.write(record.getSecond());
		recordWriter.write(record.getThird());
		recordWriter.write(record.getFourth());
		recordWriter.write(record.getFifth());
		recordWriter.write(record.getSixth());
		recordWriter.write(record.getSeventh());
		recordWriter.write(record.getEighth());
		return true;
	}
}
