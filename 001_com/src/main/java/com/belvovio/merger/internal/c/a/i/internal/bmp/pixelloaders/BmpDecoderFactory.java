/*
 * Picks the pixel handler for a bitmap from its info header: the compression is checked first,
 * then the bit count chooses one of six BmpPixelDecoder subclasses. Bit counts 1, 4 and 8 also
 * receive the colour palette, while 16, 24 and 32 are built from the header and stream only. Any
 * other bit count, or a rejected compression, ends in NotSupportedException, so a returned decoder
 * is never null.
 */
package com.belvovio.merger.internal.c.a.i.internal.bmp.pixelloaders;

import com.belvovio.merger.internal.shared.graphics.imaging.IColorPalette;
import com.belvovio.merger.internal.shared.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.shared.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.shared.graphics.imaging.internal.text.StringFormatter;

public final class BmpDecoderFactory {
    public static BmpPixelDecoder createDecoder(StreamContainer stream, BmpInfoHeader bmpInfo, IColorPalette palette) {
        BmpPixelDecoder decoder = null;
        long compression = bmpInfo.getCompression();
        // Only compression codes 0 and 3, or a header reporting RLE or DXT compression, pass; the
        // check runs before the bit count, so a bad compression is rejected even when the bit
        // count is valid.
        if (compression != 0L
                && !bmpInfo.isRleCompressed()
                && compression != 3L
                && !bmpInfo.isDxtCompressed()) {
            throw new NotSupportedException("Compression other than RGB, RLE4, Bitfields, RLE8 and DXT1 currently is not supported at the moment.");
        }

        // The bit count alone selects the class, so an RLE or DXT header reaches the same class as
        // an uncompressed one of equal depth.
        switch (bmpInfo.getBitCount()) {
            case 1:
                decoder = new com.belvovio.merger.internal.shared.graphics.imaging.internal.decoders.Bmp1BitDecoder(bmpInfo, stream, palette);
                break;
            case 4:
                decoder = new com.belvovio.merger.internal.shared.graphics.imaging.internal.decoders.Bmp4BitDecoder(bmpInfo, stream, palette);
                break;
            case 8:
                decoder = new com.belvovio.merger.internal.shared.graphics.imaging.internal.decoders.Bmp8BitDecoder(bmpInfo, stream, palette);
                break;
            case 16:
                decoder = new com.belvovio.merger.internal.shared.graphics.imaging.internal.decoders.Bmp16BitDecoder(bmpInfo, stream);
                break;
            case 24:
                decoder = new com.belvovio.merger.internal.shared.graphics.imaging.internal.decoders.Bmp24BitDecoder(bmpInfo, stream);
                break;
            case 32:
                decoder = new com.belvovio.merger.internal.shared.graphics.imaging.internal.decoders.Bmp32BitDecoder(bmpInfo, stream);
                break;
            default:
                throw new NotSupportedException(StringFormatter.format("The requested {0} bits count is not supported.",
                        new Object[]{Integer.valueOf(bmpInfo.getBitCount())}));
        }

        return decoder;
    }

    private BmpDecoderFactory() {
    }
}
