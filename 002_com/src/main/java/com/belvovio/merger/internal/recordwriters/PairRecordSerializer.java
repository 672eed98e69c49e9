/*
 * Serializes a pair record as its first value followed by its second, written in that order
 * through one RecordWriter created over the request context.
 */
package com.belvovio.merger.internal.recordwriters;

public class PairRecordSerializer extends com.belvovio.merger.internal.thirdparty.shared.graphics.internal.serialization.RecordSerializer {
    @Override
    public boolean serialize(com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.Record record
            , com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RequestContext context) {
        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.PairRecord pairRecord =
                (com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.PairRecord) record;
        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RecordWriter writer =
                new com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RecordWriter(
                        context);
        // The first value is written before the second; swapping these two calls swaps their
        // positions in the output, since no tag is written between them.
        writer.write(pairRecord.getFirst());
        writer.write(pairRecord.getSecond());

        return true;
    }
}
