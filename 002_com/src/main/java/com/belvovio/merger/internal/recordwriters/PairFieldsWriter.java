/*
 * Writes the first and second values of a pair record in that order through one RecordWriter,
 * unmasked, so each getter's type chooses the write overload; the return is always true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.PairRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class PairFieldsWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		PairRecord record = (PairRecord) recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		recordWriter.write(record.getFirst());
		recordWriter.write(record.getSecond());
		return true;
	}
}
