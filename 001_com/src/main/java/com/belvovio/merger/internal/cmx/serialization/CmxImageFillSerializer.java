/*
 * Converts a CmxImageFill to and from binary. The record is a presence flag, then the raster image
 * array and the procedure, each passed to the serializer SerializerFactory supplies for its type,
 * then the tiling and pattern settings as plain scalars. The procedure is a CmxProcedure, which
 * the element serializer in this package writes as a bound box plus a list of child elements. read
 * takes the same fields in the same order and sets them on a new CmxImageFill.
 */
package com.belvovio.merger.internal.cmx.serialization;

import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.CmxProcedure;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.specs.CmxRasterImage;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.styles.CmxImageFill;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.serialization.ObjectSerializer;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.serialization.SerializerFactory;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.types.TypeChecks;

public class CmxImageFillSerializer implements ObjectSerializer {
    // <summary>
    // Serializes the object to writer.
    // </summary>
    // <param name="value">The object.</param>
    // <param name="writer">The writer.</param>
    @Override
    public final void write(Object value, DataWriter writer) {
        writer.writeBoolean(value != null);
        if (value == null) {
            return;
        }
        CmxImageFill fill = (CmxImageFill) value;
        // The images array is written before the procedure. No value in this record carries a
        // field name, so read depends entirely on this order.
        SerializerFactory.getSerializer(TypeChecks.typeOf(CmxRasterImage[].class)).write(fill.getImages(), writer);
        SerializerFactory.getSerializer(TypeChecks.typeOf(CmxProcedure.class)).write(fill.getProcedure(), writer);
        // The tile offsets, the rcp offset and the pattern sizes are single-precision floats,
        // while the offset type between them is a signed 32-bit int. The sequence float, float,
        // float, int, float, float must be kept the same on both sides.
        writer.writeSingle(fill.getTileOffsetX());
        writer.writeSingle(fill.getTileOffsetY());
        writer.writeSingle(fill.getRcpOffset());
        writer.writeInt32(fill.getOffsetType());
        writer.writeSingle(fill.getPatternWidth());
        writer.writeSingle(fill.getPatternHeight());
        // Two boolean flags close the record, relative before rotate180.
        writer.writeBoolean(fill.isRelative());
        writer.writeBoolean(fill.getRotate180());
    }

    // <summary>
    // Deserializes the object from reader.
    // </summary>
    // <param name="reader">The reader.</param>
    // <returns>The object.</returns>
    @Override
    public final Object read(DataReader reader) {
        if (!reader.readBoolean()) {
            return null;
        }

        // castTo gives the Object returned by the array serializer its CmxRasterImage[] type
        // before setImages stores it.
        CmxRasterImage[] images = TypeChecks.castTo(SerializerFactory.getSerializer(TypeChecks.typeOf(CmxRasterImage[].class))
                .read(reader), CmxRasterImage[].class);
        CmxProcedure procedure = (CmxProcedure) SerializerFactory.getSerializer(TypeChecks.typeOf(CmxProcedure.class)).read(reader);
        float tileOffsetX = reader.readSingle();
        float tileOffsetY = reader.readSingle();
        float rcpOffset = reader.readSingle();
        int offsetType = reader.readInt32();
        float patternWidth = reader.readSingle();
        float patternHeight = reader.readSingle();
        boolean relative = reader.readBoolean();
        boolean rotate180 = reader.readBoolean();

        CmxImageFill fill = new CmxImageFill();
        fill.setImages(images);
        fill.setProcedure(procedure);
        fill.setTileOffsetX(tileOffsetX);
        fill.setTileOffsetY(tileOffsetY);
        fill.setRcpOffset(rcpOffset);
        fill.setOffsetType(offsetType);
        fill.setPatternWidth(patternWidth);
        fill.setPatternHeight(patternHeight);
        fill.setRelative(relative);
        fill.setRotate180(rotate180);
        return fill;
    }
}
