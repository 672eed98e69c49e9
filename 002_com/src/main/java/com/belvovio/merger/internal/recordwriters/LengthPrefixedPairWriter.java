/*
 * Writes a length-prefixed pair: a 16-bit first value, then the second value only when the
 * record's size is over 4.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.LengthPrefixedPairRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class LengthPrefixedPairWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		LengthPrefixedPairRecord record = (LengthPrefixedPairRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		recordWriter.write(record.getFirst() & 0xffff);
		// the second value follows only when the size exceeds 4
		if ((record.getSize() & 0xffffffffL) > 4L) {
			// The size is compared as unsigned 32 bits. Size 4 skips this write and size 8 reaches
			// it; -1 counts as 4294967295 and reaches it too.
			recordWriter.write(record.getSecond());
		}
		return true;
	}
}
