/*
 * Writes a ListRecord as its value followed by its points. The value goes directly through the
 * RecordWriter, and the points go through the static PointListWriter using that same writer.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.ListRecord;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.PointListWriter;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class ListRecordHandler extends RecordHandler
{

	@Override
	public boolean handle(BinaryRecord baseRecord, RequestContext context) {
        ListRecord record = (ListRecord)baseRecord;
        RecordWriter recordWriter = new RecordWriter(context);
        recordWriter.write(record.getValue());

        // The points must come after the value because both share the one RecordWriter, and the
        // order of calls sets the order in which they reach it.
        PointListWriter.write(recordWriter, record.getPoints());

        return true;
	}
}
