/*
 * Serializes a 16-bit record by writing only its value, masked with 0xffff to its low 16 bits,
 * through a RecordWriter built over the request context.
 */
package com.belvovio.merger.internal.recordwriters;

public class UInt16RecordSerializer extends com.belvovio.merger.internal.thirdparty.shared.graphics.internal.serialization.RecordSerializer {
    @Override
    public boolean serialize(com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.Record record
            , com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RequestContext context) {
        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.UInt16Record value =
                (com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.UInt16Record) record;
        // A value of 70000 is written as 4464, since 70000 - 65536 = 4464.
        new com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RecordWriter(context).
                write(value.getValue()
                        & 0xffff);
        return true;
    }
}
