/*
 * Reads a binary table of integer rectangles into a RectRegion, and turns a region back into path
 * shapes. The header is four unsigned 32-bit words: version, format, record count and one unused
 * word. After the header come one skipped record and then count records of four 32-bit ints each.
 * For example, a count of 2 consumes 16 + 16 × 3 = 64 bytes.
 */
package com.belvovio.merger.internal.drawing.fonts;

import com.belvovio.merger.internal.core.api.impl.internal.files.BinaryReader;
import com.belvovio.merger.internal.core.api.impl.internal.geometry.RectangleList;
import com.belvovio.merger.internal.core.api.impl.internal.geometry.TransformMatrix;
import com.belvovio.merger.internal.core.api.impl.internal.shapes.PathBuilder;
import com.belvovio.merger.internal.core.api.impl.internal.shapes.ShapeConverter;
import com.belvovio.merger.internal.core.api.impl.internal.units.FloatRect;
import com.belvovio.merger.internal.core.api.impl.internal.units.RectRegion;

public final class FontTableReader {

    public static RectRegion readFontTable(BinaryReader reader) {
        long version = reader.readUInt32();
        // Both asserts are checked only when assertions are enabled. Without them, any version and
        // format values are accepted.
        assert version == 32;

        long format = reader.readUInt32();
        assert format == 1;

        long tablesCount = reader.readUInt32();
        // The fourth header word is read only to move past it.
        reader.readUInt32();

        // the first record is read and skipped
        readTableRecord(reader);

        RectangleList records = new RectangleList();

        for (int i = 0; i < tablesCount; i++) {
            records.add(readTableRecord(reader));
        }
        return new RectRegion(records);
    }

    private static FloatRect readTableRecord(BinaryReader reader) {
        // Reads four signed 32-bit ints in stream order and passes them straight to
        // FloatRect.create.
        return FloatRect.create(reader.readInt32(), reader.readInt32(), reader.readInt32(), reader.readInt32());
    }

    public static PathBuilder toFontTable(RectRegion table) {
        PathBuilder builder = new PathBuilder();
        // A null region gives an empty builder. Otherwise each scan rectangle, taken under the
        // default matrix, becomes one shape.
        if (table != null) {
            FloatRect[] records = table.getScans(TransformMatrix.DEFAULT);
            for (FloatRect record : records) {
                builder.add(ShapeConverter.fromRect(record));
            }
        }
        return builder;
    }

    private FontTableReader() {
    }
}
