/*
 * Writes the four values of a four-field record, first to fourth, through one RecordWriter created
 * from the context, and returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.FourFieldRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class FourFieldWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		FourFieldRecord record = (FourFieldRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		// Values go out unmasked, so each getter's static type selects the write overload, and
		// swapping lines changes the layout.
		recordWriter.write(record.getFirst());
		recordWriter.write(record.getSecond());
		recordWriter.write(record.getThird());
		recordWriter.write(record.getFourth());
		return true;
	}
}
