/*
 * Writes the first and second values of a link-pair record, in that order, through one
 * RecordWriter built from the request context. Nothing is masked, and the result is always true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.LinkPairRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class LinkPairWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		// The cast fails with ClassCastException for any other record type.
		LinkPairRecord record = (LinkPairRecord) recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		recordWriter.write(record.getFirst());
		recordWriter.write(record.getSecond());
		return true;
	}
}
