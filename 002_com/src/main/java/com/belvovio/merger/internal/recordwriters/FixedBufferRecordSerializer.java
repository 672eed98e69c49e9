/*
 * Serializes a fixed-buffer record in a set order through one RecordWriter created over the
 * request context. The embedded object goes first through EmbeddedObjectEncoder, then an 18-byte
 * buffer, then the trailing value.
 */
package com.belvovio.merger.internal.recordwriters;

public class FixedBufferRecordSerializer
        extends com.belvovio.merger.internal.thirdparty.shared.graphics.internal.serialization.RecordSerializer {

    @Override
    public boolean serialize(
            com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.Record record,
            com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RequestContext context) {
        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.FixedBufferRecord bufferRecord =
                (com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.FixedBufferRecord) record;
        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RecordWriter writer =
                new com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RecordWriter(context);
        // The embedded object is encoded first, so the buffer and trailing value land after
        // whatever bytes the encoder emits; reordering these calls changes the layout.
        new com.belvovio.merger.internal.thirdparty.shared.graphics.internal.encoders.EmbeddedObjectEncoder().encode(writer
                , bufferRecord.getEmbeddedObject()
        );

        // The buffer is always written as exactly 18 bytes; zeros stand in for a missing or malformed one
        if (bufferRecord.getBuffer() != null && bufferRecord.getBuffer().length == 18)
            writer.write(bufferRecord.getBuffer());
        else
            writer.write(new byte[18]);

        // Written last, directly after the fixed 18 bytes.
        writer.write(bufferRecord.getTrailingValue());

        return true;
    }
}
