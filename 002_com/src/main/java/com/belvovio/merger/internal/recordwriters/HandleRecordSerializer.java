/*
 * Serializes a handle record by writing its handle and then its point list, both through a single
 * RecordWriter wrapped around the request context, and returns true.
 */
package com.belvovio.merger.internal.recordwriters;

public class HandleRecordSerializer extends com.belvovio.merger.internal.thirdparty.shared.graphics.internal.serialization.RecordSerializer {
    @Override
    public boolean serialize(com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.Record record
            , com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RequestContext context) {
        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.HandleRecord handleRecord =
                (com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.HandleRecord) record;
        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RecordWriter writer =
                new com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RecordWriter(context);
        writer.write(handleRecord.getHandle());
        // PointListWriter is given the same writer, so the points follow the handle directly in
        // the output; the handle must be written first.
        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.serialization.PointListWriter.write(writer
                , handleRecord.getPoints());

        return true;
    }
}
