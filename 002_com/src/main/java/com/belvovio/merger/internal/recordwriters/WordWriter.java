/*
 * Writes one word-record value, keeping only its low 16 bits, so the output is an int from 0 to
 * 65535; -1 becomes 65535.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.records.WordRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class WordWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		WordRecord record = (WordRecord)recordBase;
		// The RecordWriter is created for this call and dropped afterward.
		new RecordWriter(context).write(record.getValue() & 0xffff);
		return true;
	}
}
