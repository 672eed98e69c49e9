/*
 * Serializes an extended record by casting the generic record and writing through a RecordWriter
 * built on the request context. It writes the value cut to 16 bits, then the optional value, but
 * only when the record size exceeds 4 when read as an unsigned 32-bit number.
 */
package com.belvovio.merger.internal.recordwriters;

public class ExtendedRecordSerializer extends com.belvovio.merger.internal.thirdparty.shared.graphics.internal.serialization.RecordSerializer {
    @Override
    public boolean serialize(com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.Record record
            , com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RequestContext context) {
        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.ExtendedRecord extendedRecord =
                (com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.ExtendedRecord) record;
        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RecordWriter writer =
                new com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RecordWriter(
                        context);

        // Masking with 0xffff keeps the low 16 bits, so a value of 0x12345 is written as 0x2345.
        writer.write(extendedRecord.getValue() & 0xffff);

        // The optional value is only written for records larger than 4
        if ((extendedRecord.getRecordSize() & 0xffffffffL) > 4)
            writer.write(extendedRecord.getOptionalValue());

        return true;
    }
}
