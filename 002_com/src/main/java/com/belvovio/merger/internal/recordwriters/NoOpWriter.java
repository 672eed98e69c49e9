/*
 * Accepts any record and writes nothing: there is no cast and no RecordWriter, and the result is
 * always true.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class NoOpWriter extends StructureWriter {
	@Override
	public boolean write(Record recordBase, RequestContext context) {
		return true;
	}
}
