/*
 * Writes the single value of a single-word record as an int between 0 and 65535 by keeping its low
 * 16 bits, then returns true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.records.SingleWordRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class SingleWordWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		SingleWordRecord record = (SingleWordRecord)recordBase;
		// For example, -32768 is written as 32768.
		new RecordWriter(context).write(record.getValue() & 0xffff);
		return true;
	}
}
