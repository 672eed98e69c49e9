/*
 * Writes seven unsigned values of a field-set record. Unlike the other writers here, it is not a
 * StructureWriter and takes the typed record directly.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.FieldSetRecord;

public class FieldSetWriter
{
	public final boolean write(FieldSetRecord record, RequestContext context) {
		RecordWriter recordWriter = new RecordWriter(context);
		recordWriter.write(record.getFirst() & 0xffff);
		recordWriter.write(record.getSecond() & 0xffff);
		recordWriter.write(record.getThird() & 0xffff);
		// The fourth and sixth values keep 32 bits as longs, while the rest keep 16 bits as ints,
		// which selects different write overloads.
		recordWriter.write(record.getFourth() & 0xffffffffL);
		recordWriter.write(record.getFifth() & 0xffff);
		recordWriter.write(record.getSixth() & 0xffffffffL);
		recordWriter.write(record.getSeventh() & 0xffff);
		return true;
	}
}
