/*
 * Converts a CmxFillStyle to and from binary as a presence flag, the fill type, and then five
 * nested values: two colors, a gradient, an image fill and a transform matrix. Each nested value
 * is handed to whatever serializer SerializerFactory returns for its type, so the stream is those
 * serializers' records laid end to end. read fetches the same serializers in the same sequence and
 * builds a new CmxFillStyle from the results, so the two methods must stay in step field by field.
 */
package com.belvovio.merger.internal.cmx.serialization;

import com.belvovio.merger.internal.bundled.lib.imaging.Matrix;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.styles.CmxColor;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.styles.CmxFillStyle;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.styles.CmxGradient;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.styles.CmxImageFill;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.serialization.ObjectSerializer;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.serialization.SerializerFactory;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.types.TypeChecks;

public class CmxFillStyleSerializer implements ObjectSerializer {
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
        CmxFillStyle fill = (CmxFillStyle) value;
        // The fill type is written first and unconditionally, even when nested parts such as the
        // gradient or the image fill are null.
        writer.writeInt32(fill.getFillType());
        // One color serializer is fetched and reused for both colors. color1 is written before
        // color2 and read assigns them in that same order, so swapping the calls on only one side
        // would swap the colors.
        ObjectSerializer colorSerializer = SerializerFactory.getSerializer(TypeChecks.typeOf(CmxColor.class));
        colorSerializer.write(fill.getColor1(), writer);
        colorSerializer.write(fill.getColor2(), writer);
        SerializerFactory.getSerializer(TypeChecks.typeOf(CmxGradient.class)).write(fill.getGradient(), writer);
        SerializerFactory.getSerializer(TypeChecks.typeOf(CmxImageFill.class)).write(fill.getImageFill(), writer);
        SerializerFactory.getSerializer(TypeChecks.typeOf(Matrix.class)).write(fill.getTransform(), writer);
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

        int fillType = reader.readInt32();
        ObjectSerializer colorSerializer = SerializerFactory.getSerializer(TypeChecks.typeOf(CmxColor.class));
        CmxColor color1 = (CmxColor) colorSerializer.read(reader);
        CmxColor color2 = (CmxColor) colorSerializer.read(reader);
        CmxGradient gradient = (CmxGradient) SerializerFactory.getSerializer(TypeChecks.typeOf(CmxGradient.class)).read(reader);
        CmxImageFill imageFill = (CmxImageFill) SerializerFactory.getSerializer(TypeChecks.typeOf(CmxImageFill.class)).read(reader);
        // The Matrix is read last because write emits the transform after the image fill.
        Matrix transform = (com.belvovio.merger.internal.bundled.lib.imaging.Matrix) SerializerFactory
                .getSerializer(TypeChecks.typeOf(com.belvovio.merger.internal.bundled.lib.imaging.Matrix.class))
                .read(reader);

        // Every part is read before the object is built, so an exception while reading any nested
        // part propagates before a CmxFillStyle is created.
        CmxFillStyle fill = new CmxFillStyle();
        fill.setFillType(fillType);
        fill.setColor1(color1);
        fill.setColor2(color2);
        fill.setGradient(gradient);
        fill.setImageFill(imageFill);
        fill.setTransform(transform);
        return fill;
    }
}
