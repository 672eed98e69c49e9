/*
 * Converts a CmxColor to and from a flat binary record: a presence flag, then the color value as
 * an unsigned 32-bit number and the color model as a signed 32-bit number. read must consume the
 * fields in exactly the order that write emits them.
 */
package com.belvovio.merger.internal.cmx.serialization;

import com.belvovio.merger.internal.bundled.lib.imaging.fileformats.cmx.objectmodel.styles.CmxColor;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.serialization.ObjectSerializer;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.io.DataReader;
import com.belvovio.merger.internal.bundled.lib.imaging.internal.io.DataWriter;

public class CmxColorSerializer implements ObjectSerializer {
    // <summary>
    // Serializes the object to writer.
    // </summary>
    // <param name="value">The object.</param>
    // <param name="writer">The writer.</param>
    @Override
    public final void write(Object value, DataWriter writer) {
        // The flag comes first so that read can tell a null color, for which nothing more is
        // written, from a present one.
        writer.writeBoolean(value != null);
        if (value == null) {
            return;
        }
        CmxColor color = (CmxColor) value;
        writer.writeUInt32(color.getValue());
        writer.writeInt32(color.getColorModel());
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

        // readUInt32 returns a long so that values above the int range, up to 4294967295, stay
        // non-negative.
        long value = reader.readUInt32();
        int colorModel = reader.readInt32();

        CmxColor color = new CmxColor();
        color.setValue(value);
        color.setColorModel(colorModel);
        return color;
    }
}
