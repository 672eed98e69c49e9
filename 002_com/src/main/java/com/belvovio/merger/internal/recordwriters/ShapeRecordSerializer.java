/*
 * Serializes a shape record field by field through one RecordWriter over the request context: the
 * operation code, the source rectangle, a reserved field, the target rectangle and an embedded
 * object. hasEmbeddedObject decides whether the reserved field or the trailing embedded object is
 * written, so exactly one of the two appears.
 */
package com.belvovio.merger.internal.recordwriters;

public class ShapeRecordSerializer extends com.belvovio.merger.internal.thirdparty.shared.graphics.internal.serialization.RecordSerializer {
    @Override
    public boolean serialize(com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.Record record
            , com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RequestContext context) {
        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.ShapeRecord shapeRecord =
                (com.belvovio.merger.internal.thirdparty.shared.graphics.internal.records.ShapeRecord) record;
        com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RecordWriter writer
                = new com.belvovio.merger.internal.thirdparty.shared.graphics.internal.io.RecordWriter(context);
        // The operation is converted to an int and widened with 0xffffffffL, so it is written as
        // an unsigned 32-bit value; -1 becomes 4294967295.
        writer.write(com.belvovio.merger.internal.thirdparty.shared.graphics.internal.conversion.IntConverter.toInt(shapeRecord.getOperation())
                & 0xffffffffL);

        // Each rectangle is written as height, width, y, then x.
        writer.write(shapeRecord.getSourceHeight());
        writer.write(shapeRecord.getSourceWidth());
        writer.write(shapeRecord.getSourceY());
        writer.write(shapeRecord.getSourceX());

        // The reserved field is only present when no embedded object follows
        if (!shapeRecord.hasEmbeddedObject())
            writer.write(shapeRecord.getReserved());

        writer.write(shapeRecord.getTargetHeight());
        writer.write(shapeRecord.getTargetWidth());
        writer.write(shapeRecord.getTargetY());
        writer.write(shapeRecord.getTargetX());

        // When present, the embedded object goes last, after the target rectangle.
        if (shapeRecord.hasEmbeddedObject())
            new com.belvovio.merger.internal.thirdparty.shared.graphics.internal.encoders.EmbeddedObjectEncoder().encode(writer
                    , (com.belvovio.merger.internal.thirdparty.shared.graphics.internal.objects.EmbeddedObject) shapeRecord.getEmbeddedObject());

        return true;
    }
}
