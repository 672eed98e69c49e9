/*
 * Writes only the first and second values of a three-field record through one RecordWriter,
 * unmasked, and returns true; no third value is read.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.records.ThreeFieldRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class ThreeFieldWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		ThreeFieldRecord record = (ThreeFieldRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		// Each getter's static type picks the RecordWriter.write overload used.
		recordWriter.write(record.getFirst());
		recordWriter.write(record.getSecond());
		return true;
	}
}
