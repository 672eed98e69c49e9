/*
 * Serializer that writes no bytes for its record, ignoring both the record and the request
 * context, and returns true to report success.
 */
package com.belvovio.merger.internal.recordwriters;

public class NullRecordSerializer extends com.belvovio.merger.internal.thirdparty.shared.graphics.internal.serialization.RecordSerializer {
    @Override
    public boolean serialize(com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.Record record
            , com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RequestContext context) {
        return true;
    }
}
