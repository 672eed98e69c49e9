/*
 * Creates the BmpPixelLoader subclass that matches a header's bit count, after checking that the
 * compression is code 0, 1, 2 or 3, or DXT. The palette is passed only to the indexed 1-, 4- and
 * 8-bit loaders; the 16-, 24- and 32-bit loaders get none. Any other compression or bit count
 * throws NotSupportedException.
 */
package com.belvovio.merger.internal.c.a.i.internal.bmp.pixelloaders;

import com.belvovio.merger.internal.vendor.graphics.imaging.IColorPalette;
import com.belvovio.merger.internal.vendor.graphics.imaging.LoadOptions;
import com.belvovio.merger.internal.vendor.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.bitdepths.Bmp16BppPixelLoader;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.bitdepths.Bmp1BppPixelLoader;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.bitdepths.Bmp24BppPixelLoader;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.bitdepths.Bmp32BppPixelLoader;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.bitdepths.Bmp4BppPixelLoader;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.bitdepths.Bmp8BppPixelLoader;
import com.belvovio.merger.internal.vendor.graphics.imaging.internal.text.StringFormatter;

public final class BmpPixelLoaderFactory {
    public static BmpPixelLoader create(StreamContainer inputStream, BmpInfoHeader bmpHeader,
                                        IColorPalette colorPalette, LoadOptions loadOptions) {
        // Compression is checked before bit count. For example, compression 4 with 24 bits fails
        // with the compression message.
        if (bmpHeader.getCompression() != 0L && bmpHeader.getCompression() != 3L &&
                bmpHeader.getCompression() != 1L && bmpHeader.getCompression() != 2L
                && !bmpHeader.isDxtCompressed())
            throw new NotSupportedException(
                    "Compression other than RGB or Bitfields or RLE8 or DXT1 currently is not supported.");
        BmpPixelLoader pixelLoader;
        // Only 1, 4, 8, 16, 24 and 32 bits have cases. A 2-bit header reaches the default case and
        // throws.
        switch (bmpHeader.getBitCount()) {
            case 1:
                pixelLoader = new Bmp1BppPixelLoader(bmpHeader, inputStream,
                        colorPalette, loadOptions);
                break;
            case 8:
                pixelLoader = new Bmp8BppPixelLoader(bmpHeader, inputStream,
                        colorPalette, loadOptions);
                break;
            case 4:
                pixelLoader = new Bmp4BppPixelLoader(bmpHeader, inputStream,
                        colorPalette, loadOptions);
                break;
            case 16:
                // The 16-bit loader is the class that getRawDataSettings casts to when it picks
                // the 565 or 555 format.
                pixelLoader = new Bmp16BppPixelLoader(bmpHeader, inputStream,
                        loadOptions);
                break;
            case 24:
                pixelLoader = new Bmp24BppPixelLoader(bmpHeader, inputStream,
                        loadOptions);
                break;
            case 32:
                pixelLoader = new Bmp32BppPixelLoader(bmpHeader, inputStream,
                        loadOptions);
                break;
            default:
                throw new NotSupportedException(
                        StringFormatter.format("The requested {0} bits count is not supported.",
                                new Object[]{bmpHeader.getBitCount()}));
        }
        // The loader is returned without an image. Callers have to call setImage before loading
        // pixels.
        return pixelLoader;
    }

    /**
     * The private constructor means the class is used only through the static create method.
     */
    private BmpPixelLoaderFactory() {
    }
}
