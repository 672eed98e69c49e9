/*
 * Writes a RecordWithDataBlock as ten leading values followed by its data block. The first value
 * passes through UnsignedConverter and is then cut to 32 bits, the second is cut to 16 bits, and
 * the third to tenth go out unchanged. StructWriter then writes the data through the same
 * RecordWriter.
 */
package com.belvovio.merger.internal.recordwriters;

import com.belvovio.merger.internal.c.a.s.internal.conversion.UnsignedConverter;
import com.belvovio.merger.internal.c.a.s.internal.writers.StructWriter;
import com.belvovio.merger.internal.c.a.s.internal.records.BinaryRecord;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordWithDataBlock;
import com.belvovio.merger.internal.c.a.s.internal.io.RecordWriter;
import com.belvovio.merger.internal.c.a.s.internal.io.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.handlers.RecordHandler;

public class RecordWithDataBlockHandler extends RecordHandler
{
	@Override
	public boolean handle(BinaryRecord baseRecord, RequestContext context)
	{
        RecordWithDataBlock record = (RecordWithDataBlock)baseRecord;
        RecordWriter recordWriter = new RecordWriter(context);
        
        // The long mask keeps the low 32 bits of the converted result, so a result of -1 becomes
        // 4294967295.
        recordWriter.write(UnsignedConverter.convert(record.getFirst()) & 0xffffffffL);
        recordWriter.write((record.getSecond() & 0xffff));
        recordWriter.write(record.getThird());
        recordWriter.write(record.getFourth());

        recordWriter.write(record.getFifth());
        recordWriter.write(record.getSixth());
        recordWriter.write(record.getSeventh());
        recordWriter.write(record.getEighth());

        recordWriter.write(record.getNinth());
        recordWriter.write(record.getTenth());

        // The data block is written last, after all ten values, because the one RecordWriter
        // receives calls in the order they are made.
        StructWriter writer = new StructWriter();
        writer.write(recordWriter, record.getData());
        
        return true;
	}
}
