/*
 * Turns pixel data stored as one byte per pixel, with padding bytes at the end of each row, into a
 * packed int array and writes it into either a raster or an image. Both fill overrides go through
 * unpackSamples and differ only in its flag and the destination. fillRaster passes false and
 * stores the bare byte values as samples. fillImage passes true, maps each value through
 * ColorTables.defaultColors and stores the results as RGB pixels. The target rectangle, the row
 * padding and the source bytes all come from inherited members.
 */
package com.belvovio.merger.internal.c.a.pd.internal.raster;

import com.belvovio.merger.internal.c.a.pd.internal.drawing.Bitmap2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ColorTables;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.ImageSettings;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.Token;

@Deprecated
public class IndexedPaletteImage extends RasterImage {
    private static final Color2[] palette = {
            Color2.fromArgb(0xFF000000), Color2.fromArgb(0xFF800000), Color2.fromArgb(0xFF008000), Color2.fromArgb(0xFF808000),
            Color2.fromArgb(0xFF000080), Color2.fromArgb(0xFF800080), Color2.fromArgb(0xFF008080), Color2.fromArgb(0xFF808080),
            Color2.fromArgb(0xFFC0C0C0), Color2.fromArgb(0xFFFF0000), Color2.fromArgb(0xFF00FF00), Color2.fromArgb(0xFFFFFF00),
            Color2.fromArgb(0xFF0000FF), Color2.fromArgb(0xFFFF00FF), Color2.fromArgb(0xFF00FFFF), Color2.fromArgb(0xFFFFFFFF),
            Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0),
            Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0),
            Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0),
            Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0xFF000000), Color2.fromArgb(0xFF000033), Color2.fromArgb(0xFF000066),
            Color2.fromArgb(0xFF000099), Color2.fromArgb(0xFF0000CC), Color2.fromArgb(0xFF0000FF), Color2.fromArgb(0xFF003300),
            Color2.fromArgb(0xFF003333), Color2.fromArgb(0xFF003366), Color2.fromArgb(0xFF003399), Color2.fromArgb(0xFF0033CC),
            Color2.fromArgb(0xFF0033FF), Color2.fromArgb(0xFF006600), Color2.fromArgb(0xFF006633), Color2.fromArgb(0xFF006666),
            Color2.fromArgb(0xFF006699), Color2.fromArgb(0xFF0066CC), Color2.fromArgb(0xFF0066FF), Color2.fromArgb(0xFF009900),
            Color2.fromArgb(0xFF009933), Color2.fromArgb(0xFF009966), Color2.fromArgb(0xFF009999), Color2.fromArgb(0xFF0099CC),
            Color2.fromArgb(0xFF0099FF), Color2.fromArgb(0xFF00CC00), Color2.fromArgb(0xFF00CC33), Color2.fromArgb(0xFF00CC66),
            Color2.fromArgb(0xFF00CC99), Color2.fromArgb(0xFF00CCCC), Color2.fromArgb(0xFF00CCFF), Color2.fromArgb(0xFF00FF00),
            Color2.fromArgb(0xFF00FF33), Color2.fromArgb(0xFF00FF66), Color2.fromArgb(0xFF00FF99), Color2.fromArgb(0xFF00FFCC),
            Color2.fromArgb(0xFF00FFFF), Color2.fromArgb(0xFF330000), Color2.fromArgb(0xFF330033), Color2.fromArgb(0xFF330066),
            Color2.fromArgb(0xFF330099), Color2.fromArgb(0xFF3300CC), Color2.fromArgb(0xFF3300FF), Color2.fromArgb(0xFF333300),
            Color2.fromArgb(0xFF333333), Color2.fromArgb(0xFF333366), Color2.fromArgb(0xFF333399), Color2.fromArgb(0xFF3333CC),
            Color2.fromArgb(0xFF3333FF), Color2.fromArgb(0xFF336600), Color2.fromArgb(0xFF336633), Color2.fromArgb(0xFF336666),
            Color2.fromArgb(0xFF336699), Color2.fromArgb(0xFF3366CC), Color2.fromArgb(0xFF3366FF), Color2.fromArgb(0xFF339900),
            Color2.fromArgb(0xFF339933), Color2.fromArgb(0xFF339966), Color2.fromArgb(0xFF339999), Color2.fromArgb(0xFF3399CC),
            Color2.fromArgb(0xFF3399FF), Color2.fromArgb(0xFF33CC00), Color2.fromArgb(0xFF33CC33), Color2.fromArgb(0xFF33CC66),
            Color2.fromArgb(0xFF33CC99), Color2.fromArgb(0xFF33CCCC), Color2.fromArgb(0xFF33CCFF), Color2.fromArgb(0xFF33FF00),
            Color2.fromArgb(0xFF33FF33), Color2.fromArgb(0xFF33FF66), Color2.fromArgb(0xFF33FF99), Color2.fromArgb(0xFF33FFCC),
            Color2.fromArgb(0xFF33FFFF), Color2.fromArgb(0xFF660000), Color2.fromArgb(0xFF660033), Color2.fromArgb(0xFF660066),
            Color2.fromArgb(0xFF660099), Color2.fromArgb(0xFF6600CC), Color2.fromArgb(0xFF6600FF), Color2.fromArgb(0xFF663300),
            Color2.fromArgb(0xFF663333), Color2.fromArgb(0xFF663366), Color2.fromArgb(0xFF663399), Color2.fromArgb(0xFF6633CC),
            Color2.fromArgb(0xFF6633FF), Color2.fromArgb(0xFF666600), Color2.fromArgb(0xFF666633), Color2.fromArgb(0xFF666666),
            Color2.fromArgb(0xFF666699), Color2.fromArgb(0xFF6666CC), Color2.fromArgb(0xFF6666FF), Color2.fromArgb(0xFF669900),
            Color2.fromArgb(0xFF669933), Color2.fromArgb(0xFF669966), Color2.fromArgb(0xFF669999), Color2.fromArgb(0xFF6699CC),
            Color2.fromArgb(0xFF6699FF), Color2.fromArgb(0xFF66CC00), Color2.fromArgb(0xFF66CC33), Color2.fromArgb(0xFF66CC66),
            Color2.fromArgb(0xFF66CC99), Color2.fromArgb(0xFF66CCCC), Color2.fromArgb(0xFF66CCFF), Color2.fromArgb(0xFF66FF00),
            Color2.fromArgb(0xFF66FF33), Color2.fromArgb(0xFF66FF66), Color2.fromArgb(0xFF66FF99), Color2.fromArgb(0xFF66FFCC),
            Color2.fromArgb(0xFF66FFFF), Color2.fromArgb(0xFF990000), Color2.fromArgb(0xFF990033), Color2.fromArgb(0xFF990066),
            Color2.fromArgb(0xFF990099), Color2.fromArgb(0xFF9900CC), Color2.fromArgb(0xFF9900FF), Color2.fromArgb(0xFF993300),
            Color2.fromArgb(0xFF993333), Color2.fromArgb(0xFF993366), Color2.fromArgb(0xFF993399), Color2.fromArgb(0xFF9933CC),
            Color2.fromArgb(0xFF9933FF), Color2.fromArgb(0xFF996600), Color2.fromArgb(0xFF996633), Color2.fromArgb(0xFF996666),
            Color2.fromArgb(0xFF996699), Color2.fromArgb(0xFF9966CC), Color2.fromArgb(0xFF9966FF), Color2.fromArgb(0xFF99CC00),
            Color2.fromArgb(0xFF99CC33), Color2.fromArgb(0xFF99CC66), Color2.fromArgb(0xFF99CC99), Color2.fromArgb(0xFF99CCCC),
            Color2.fromArgb(0xFF99CCFF), Color2.fromArgb(0xFF99FF00), Color2.fromArgb(0xFF99FF33), Color2.fromArgb(0xFF99FF66),
            Color2.fromArgb(0xFF99FF99), Color2.fromArgb(0xFF99FFCC), Color2.fromArgb(0xFF99FFFF), Color2.fromArgb(0xFFCC0000),
            Color2.fromArgb(0xFFCC0033), Color2.fromArgb(0xFFCC0066), Color2.fromArgb(0xFFCC0099), Color2.fromArgb(0xFFCC00CC),
            Color2.fromArgb(0xFFCC00FF), Color2.fromArgb(0xFFCC3300), Color2.fromArgb(0xFFCC3333), Color2.fromArgb(0xFFCC3366),
            Color2.fromArgb(0xFFCC3399), Color2.fromArgb(0xFFCC33CC), Color2.fromArgb(0xFFCC33FF), Color2.fromArgb(0xFFCC6600),
            Color2.fromArgb(0xFFCC6633), Color2.fromArgb(0xFFCC6666), Color2.fromArgb(0xFFCC6699), Color2.fromArgb(0xFFCC66CC),
            Color2.fromArgb(0xFFCC66FF), Color2.fromArgb(0xFFCC9900), Color2.fromArgb(0xFFCC9933), Color2.fromArgb(0xFFCC9966),
            Color2.fromArgb(0xFFCC9999), Color2.fromArgb(0xFFCC99CC), Color2.fromArgb(0xFFCC99FF), Color2.fromArgb(0xFFCCCC00),
            Color2.fromArgb(0xFFCCCC33), Color2.fromArgb(0xFFCCCC66), Color2.fromArgb(0xFFCCCC99), Color2.fromArgb(0xFFCCCCCC),
            Color2.fromArgb(0xFFCCCCFF), Color2.fromArgb(0xFFCCFF00), Color2.fromArgb(0xFFCCFF33), Color2.fromArgb(0xFFCCFF66),
            Color2.fromArgb(0xFFCCFF99), Color2.fromArgb(0xFFCCFFCC), Color2.fromArgb(0xFFCCFFFF), Color2.fromArgb(0xFFFF0000),
            Color2.fromArgb(0xFFFF0033), Color2.fromArgb(0xFFFF0066), Color2.fromArgb(0xFFFF0099), Color2.fromArgb(0xFFFF00CC),
            Color2.fromArgb(0xFFFF00FF), Color2.fromArgb(0xFFFF3300), Color2.fromArgb(0xFFFF3333), Color2.fromArgb(0xFFFF3366),
            Color2.fromArgb(0xFFFF3399), Color2.fromArgb(0xFFFF33CC), Color2.fromArgb(0xFFFF33FF), Color2.fromArgb(0xFFFF6600),
            Color2.fromArgb(0xFFFF6633), Color2.fromArgb(0xFFFF6666), Color2.fromArgb(0xFFFF6699), Color2.fromArgb(0xFFFF66CC),
            Color2.fromArgb(0xFFFF66FF), Color2.fromArgb(0xFFFF9900), Color2.fromArgb(0xFFFF9933), Color2.fromArgb(0xFFFF9966),
            Color2.fromArgb(0xFFFF9999), Color2.fromArgb(0xFFFF99CC), Color2.fromArgb(0xFFFF99FF), Color2.fromArgb(0xFFFFCC00),
            Color2.fromArgb(0xFFFFCC33), Color2.fromArgb(0xFFFFCC66), Color2.fromArgb(0xFFFFCC99), Color2.fromArgb(0xFFFFCCCC),
            Color2.fromArgb(0xFFFFCCFF), Color2.fromArgb(0xFFFFFF00), Color2.fromArgb(0xFFFFFF33), Color2.fromArgb(0xFFFFFF66),
            Color2.fromArgb(0xFFFFFF99), Color2.fromArgb(0xFFFFFFCC), Color2.fromArgb(0xFFFFFFFF)
    };

    /**
     * Adds no state of its own; all construction is passed to the superclass unchanged.
     */
    public IndexedPaletteImage(Bitmap2 bitmap, Token token, ImageSettings settings) {
        super(bitmap, token, settings);
    }

    @Override
    protected void fillRaster() {
        // Passes false, so each entry stays the unsigned byte value from the data rather than a
        // looked-up color.
        int[] indexes = unpackSamples(false);

        // Writes the values into band 0 over the width by height rectangle whose corner is (x, y).
        // The array is row-major with no gaps, which is the order this call reads it in.
        getRaster().setSamples(x, y, width, height, 0, indexes);
    }

    @Override
    protected void fillImage() {
        // Passes true, so each entry is already a color from ColorTables.defaultColors when it
        // reaches the image.
        int[] indexes = unpackSamples(true);

        // Offset 0 and scansize width fit because unpackSamples has already dropped the row
        // padding. For example, with width 3 the pixel at column 1 of row 1 is at 1*3+1 = 4.
        getImage().setRGB(x, y, width, height, indexes, 0, width);
    }

    /**
     * Walks the source bytes with their own cursor, separate from the output position, so padding
     * can be skipped while the output stays packed. For the last row only width bytes are read, so
     * the data needs at least (width+rowPadding)*(height-1)+width bytes; fewer throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] unpackSamples(boolean shouldLookupColor) {
        byte[] data = getData();
        // Byte position in getData(). It runs ahead of i by rowPadding after each completed row.
        int index = 0;
        // When width or height is zero the array is empty and the loop never runs. The modulo by
        // width below is therefore never reached with width 0.
        int[] indexes = new int[width * height];

        for (int i = 0; i < indexes.length; i++) {
            // Java bytes are signed, so the mask keeps values in 0–255. A stored byte of 0xC8
            // reads as -56 without it and as 200 with it, which also keeps lookupColor from
            // getting a negative index.
            indexes[i] = data[index] & 0xFF;

            if (shouldLookupColor) {
                // Overwrites the raw value in place, so each array slot holds either an index or a
                // color, never both.
                indexes[i] = lookupColor(indexes[i]);
            }

            // at the end of each row, skip the row padding bytes
            if ((i + 1) % width == 0) {
                // A row ends when i+1 is a multiple of width. The cursor then moves past the last
                // pixel and the padding together. With width 3 and rowPadding 1, bytes 0, 1 and 2
                // are read, index jumps from 2 to 4, and row 1 reads bytes 4, 5 and 6.
                index += rowPadding + 1;
            } else {
                // Inside a row the pixel bytes are contiguous, so the cursor just advances by one.
                index++;
            }
        }

        return indexes;
    }

    /**
     * The index is already in 0–255 because of the mask in unpackSamples. An index past the end of
     * ColorTables.defaultColors would throw ArrayIndexOutOfBoundsException rather than fall back
     * to any default.
     */
    private int lookupColor(int index) {
        return ColorTables.defaultColors[index];
    }
}
