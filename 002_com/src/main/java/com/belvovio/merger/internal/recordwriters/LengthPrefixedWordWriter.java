/*
 * Writes a length-prefixed word record: the first value masked to 16 bits, followed by the second
 * value only if the size is greater than 4.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.LengthPrefixedWordRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class LengthPrefixedWordWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		LengthPrefixedWordRecord record = (LengthPrefixedWordRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		// Masking keeps the low 16 bits, so -1 is written as 65535.
		recordWriter.write(record.getFirst() & 0xffff);
		// the second value follows only when the size exceeds 4
		if ((record.getSize() & 0xffffffffL) > 4L) {
			// Reached for sizes 5 and up; a negative size reads as a large unsigned number and
			// also reaches here.
			recordWriter.write(record.getSecond());
		}
		return true;
	}
}
