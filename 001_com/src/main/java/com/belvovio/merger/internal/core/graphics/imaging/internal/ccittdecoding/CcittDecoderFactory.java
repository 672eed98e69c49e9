/*
 * Picks the CCITT decoder for a TIFF frame from its compression value. Value 2 gives a
 * ModifiedHuffmanDecoder, 3 gives a one- or two-dimensional Fax3 decoder chosen from the frame's
 * T4 option bits, and 4 gives a Fax4Decoder. Any other value throws a TiffImageException. Every
 * decoder gets the same row width, code reader, run writer and load options, plus a clone of the
 * tile bounds.
 */
package com.belvovio.merger.internal.core.graphics.imaging.internal.ccittdecoding;

import com.belvovio.merger.internal.core.graphics.imaging.Rectangle;
import com.belvovio.merger.internal.core.graphics.imaging.coreexceptions.imageformats.TiffImageException;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.tiff.enums.TiffCompressions;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittdecoders.CcittDecoder;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittdecoders.Fax3OneDimensionalDecoder;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittdecoders.Fax3TwoDimensionalDecoder;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittdecoders.Fax4Decoder;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittdecoders.ModifiedHuffmanDecoder;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittio.CcittCodeReader;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittio.CcittRunWriter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.text.StringFormatter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.tiffframes.TiffFrameInfo;
import com.belvovio.merger.internal.core.graphics.imaging.system.EnumExtensions;

public final class CcittDecoderFactory {
    private CcittDecoderFactory() {
    }

    public static CcittDecoder createDecoder(TiffFrameInfo ifd, CcittCodeReader codeReader, Rectangle tileBounds, CcittRunWriter bitsReverseReader) {
        // Tiled frames are decoded one tile at a time, so a row is only as wide as a tile. Strip
        // frames use the full image width.
        final int width = ifd.isTiled() ? ifd.getTileWidth() : ifd.getImageWidth();
        switch (ifd.getCompression()) {
            case 2:
                return new ModifiedHuffmanDecoder(width, codeReader, bitsReverseReader, ifd.getLoadOptions(), tileBounds.Clone());
            case 3:
                // Bit value 2 of the T4 options marks uncompressed mode, which is rejected. Bit
                // value 1 selects two-dimensional coding. For example, options 0 give the 1D
                // decoder, 1 gives the 2D decoder, and 3 throws because bit 2 is checked first.
                long fax3Opts = ifd.getTiffOptions().getFaxT4Options();
                boolean uncompressedMode = ((fax3Opts & 2) == 2);
                if (uncompressedMode) {
                    throw new TiffImageException("Uncompressed mode is not supported for CcittFax3.");
                }

                boolean twoD = ((fax3Opts & 1) == 1);
                if (twoD) {
                    return new Fax3TwoDimensionalDecoder(width, codeReader, bitsReverseReader, ifd.getLoadOptions(), tileBounds.Clone());
                } else {
                    return new Fax3OneDimensionalDecoder(width, codeReader, bitsReverseReader, ifd.getLoadOptions(), tileBounds.Clone());
                }
            case 4:
                return new Fax4Decoder(width, codeReader, bitsReverseReader, ifd.getLoadOptions(), tileBounds.Clone());
        }

        // Reached for any compression value the switch did not return for. The message names the
        // value through its TiffCompressions enum text.
        throw new TiffImageException(StringFormatter.concat(new String[]{"The compression ",
                EnumExtensions.toString(TiffCompressions.class, ifd.getCompression()), " is not supported"}));
    }
}
