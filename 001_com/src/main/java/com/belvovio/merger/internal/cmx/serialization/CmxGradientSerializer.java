/*
 * Converts a CmxGradient to and from binary as a presence flag followed by its fields in a fixed
 * order: angle, the two center offsets, the color array, edge offset, mode, the offset array, rate
 * method, rate value, screen, steps and type. Scalars go straight to the DataWriter, each with its
 * own width. The two arrays go to the serializers that SerializerFactory supplies for CmxColor[]
 * and float[]. read consumes the same sequence and sets each value on a new CmxGradient.
 */
package com.belvovio.merger.internal.cmx.serialization;

import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.styles.CmxColor;
import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.styles.CmxGradient;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.serialization.ObjectSerializer;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.serialization.SerializerFactory;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.io.DataWriter;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.types.TypeChecks;

public class CmxGradientSerializer implements ObjectSerializer {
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

        CmxGradient gradient = (CmxGradient) value;
        writer.writeSingle(gradient.getAngle());
        // The center offsets use unsigned 32-bit writes. read keeps them in long variables because
        // a value such as 4294967295 does not fit in a signed int.
        writer.writeUInt32(gradient.getCenterXOffset());
        writer.writeUInt32(gradient.getCenterYOffset());
        SerializerFactory.getSerializer(TypeChecks.typeOf(CmxColor[].class))
                .write(gradient.getColors(), writer);
        // Edge offset and mode, and later rate method, rate value, screen and steps, are unsigned
        // 16-bit values. read holds them in int, which covers their range of 0 to 65535.
        writer.writeUInt16(gradient.getEdgeOffset());
        writer.writeUInt16(gradient.getMode());
        SerializerFactory.getSerializer(TypeChecks.typeOf(float[].class))
                .write(gradient.getOffsets(), writer);
        writer.writeUInt16(gradient.getRateMethod());
        writer.writeUInt16(gradient.getRateValue());
        writer.writeUInt16(gradient.getScreen());
        writer.writeUInt16(gradient.getSteps());
        // The type is the one scalar written as a signed 32-bit value, and it is the last field of
        // the record.
        writer.writeInt32(gradient.getType());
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

        float angle = reader.readSingle();
        long centerXOffset = reader.readUInt32();
        long centerYOffset = reader.readUInt32();
        // The array serializer returns Object, so castTo gives it the CmxColor[] type that
        // setColors expects.
        CmxColor[] colors = TypeChecks.castTo(
                SerializerFactory.getSerializer(TypeChecks.typeOf(CmxColor[].class))
                        .read(reader), CmxColor[].class);
        int edgeOffset = reader.readUInt16();
        int mode = reader.readUInt16();
        float[] offsets = TypeChecks
                .castTo(SerializerFactory.getSerializer(TypeChecks.typeOf(float[].class))
                        .read(reader), float[].class);
        int rateMethod = reader.readUInt16();
        int rateValue = reader.readUInt16();
        int screen = reader.readUInt16();
        int steps = reader.readUInt16();
        int type = reader.readInt32();

        CmxGradient gradient = new CmxGradient();
        gradient.setAngle(angle);
        gradient.setCenterXOffset(centerXOffset);
        gradient.setCenterYOffset(centerYOffset);
        gradient.setColors(colors);
        gradient.setEdgeOffset(edgeOffset);
        gradient.setMode(mode);
        gradient.setOffsets(offsets);
        gradient.setRateMethod(rateMethod);
        gradient.setRateValue(rateValue);
        gradient.setScreen(screen);
        gradient.setSteps(steps);
        gradient.setType(type);
        return gradient;
    }
}
