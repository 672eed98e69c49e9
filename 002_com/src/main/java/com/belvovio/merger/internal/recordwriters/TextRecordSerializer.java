/*
 * Serializes a text record through one RecordWriter over the request context. It writes the
 * operation code, a source point, a reserved field or nothing, then height, width and the target
 * point, with the embedded object last when present. The same hasEmbeddedObject check guards both
 * the reserved field and the embedded object, so only one of them is written.
 */
package com.belvovio.merger.internal.recordwriters;

public class TextRecordSerializer extends com.belvovio.merger.internal.thirdparty.shared.graphics.internal.serialization.RecordSerializer {
    @Override
    public boolean serialize(com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.Record record
            , com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RequestContext context) {
        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.TextRecord textreRecord =
                (com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.TextRecord) record;

        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RecordWriter writer
                = new com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RecordWriter(context);
        // Converting the operation to an int and masking with 0xffffffffL writes it as an unsigned
        // 32-bit value; for example, -2 becomes 4294967294.
        writer.write(com.belvovio.merger.internal.thirdparty.shared.graphics.internal.conversion.IntConverter.toInt(textreRecord
                .getOperation()) & 0xffffffffL);
        // Only a source point is written, y before x; no source size goes out.
        writer.write(textreRecord.getSourceY());
        writer.write(textreRecord.getSourceX());

        // The reserved field is only present when no embedded object follows
        if (!textreRecord.hasEmbeddedObject())
            writer.write(textreRecord.getReserved());

        writer.write(textreRecord.getHeight());
        writer.write(textreRecord.getWidth());
        writer.write(textreRecord.getTargetY());
        writer.write(textreRecord.getTargetX());

        if (textreRecord.hasEmbeddedObject()) {
            new com.belvovio.merger.internal.thirdparty.shared.graphics.internal.encoders.EmbeddedObjectEncoder().encode(writer
                    , (com.belvovio.merger.internal.thirdparty.shared.graphics.internal.objects.EmbeddedObject) textreRecord.getEmbeddedObject());
        }

        return true;
    }
}
