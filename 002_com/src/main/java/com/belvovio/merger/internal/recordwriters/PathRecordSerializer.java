/*
 * Serializes a path record by handing its path to a new PathEncoder, which writes into a
 * RecordWriter built over the request context. The method adds no other fields and returns true.
 */
package com.belvovio.merger.internal.recordwriters;

public class PathRecordSerializer extends com.belvovio.merger.internal.thirdparty.shared.graphics.internal.serialization.RecordSerializer {
    @Override
    public boolean serialize(com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.Record record
            , com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RequestContext context) {
        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.PathRecord pathRecord =
                (com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.PathRecord) record;
        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RecordWriter writer
                = new com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RecordWriter(context);

        // All output for this record comes from the encoder, so any change to how the path is laid
        // out belongs in PathEncoder.
        new com.belvovio.merger.internal.thirdparty.shared.graphics.internal.encoders.PathEncoder().encode(writer
                , pathRecord.getPath());

        return true;
    }
}
