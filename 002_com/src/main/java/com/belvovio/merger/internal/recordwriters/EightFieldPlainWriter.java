/*
 * Writes the eight values of an eight-field record, first through eighth, in getter order through
 * one RecordWriter, with no masking or conditions.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.core.format.serialization.internal.io.RecordWriter;
import com.belvovio.merger.internal.core.format.serialization.internal.io.RequestContext;
import com.belvovio.merger.internal.core.format.serialization.internal.records.EightFieldPlainRecord;
import com.belvovio.merger.internal.core.format.serialization.internal.records.Record;
import com.belvovio.merger.internal.core.format.serialization.internal.writers.StructureWriter;

public class EightFieldPlainWriter extends StructureWriter
{
	@Override
	public boolean write(Record recordBase, RequestContext context)
	{
		EightFieldPlainRecord record = (EightFieldPlainRecord)recordBase;
		RecordWriter recordWriter = new RecordWriter(context);
		// No value is masked, so the static type each getter returns decides which
		// RecordWriter.write overload runs, and changing a getter's type can change which overload
		// is used.
		recordWriter.write(record.getFirst());
		recordWriter.write(record.getSecond());
		recordWriter.write(record.getThird());
		recordWriter.write(record.getFourth());
		recordWriter.write(record.getFifth());
		recordWriter.write(record.getSixth());
		recordWriter.write(record.getSeventh());
		recordWriter.write(record.getEighth());
		return true;
	}
}
