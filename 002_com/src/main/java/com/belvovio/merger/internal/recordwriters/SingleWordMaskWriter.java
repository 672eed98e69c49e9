/*
 * Writes one value of a single-word mask record, masked to its low 16 bits, so -1 is written as
 * 65535 and 65535 stays 65535.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.records.SingleWordMaskRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class SingleWordMaskWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		SingleWordMaskRecord record = (SingleWordMaskRecord)recordBase;
		// The masked result is an int, which fixes the write overload whatever type the getter
		// returns.
		new RecordWriter(context).write(record.getValue() & 0xffff);
		return true;
	}
}
