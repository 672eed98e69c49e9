/*
 * Provides raw-data loading for CCITT-compressed TIFF frames through a single decoder built at
 * construction. The constructor creates a code reader over the frame's strips and finds the strip
 * index for the top of the thread's rectangle. It then asks CcittDecoderFactory for a decoder that
 * writes into a writer covering that rectangle at full image width. readTileBytes decodes a region
 * with it and passes the result through BitUtils.reverseBits.
 */
package com.belvovio.merger.internal.core.graphics.imaging.internal.ccittloading;

import com.belvovio.merger.internal.core.graphics.imaging.IPartialRawDataLoader;
import com.belvovio.merger.internal.core.graphics.imaging.RawDataSettings;
import com.belvovio.merger.internal.core.graphics.imaging.Rectangle;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.tiff.filemanagement.TiffStreamReader;
import com.belvovio.merger.internal.core.graphics.imaging.internal.bits.BitUtils;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittdecoders.CcittDecoder;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittdecoding.CcittDecoderFactory;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittio.CcittCodeReader;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittio.CcittRectangleWriter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.rawloading.TiffRawDataLoaderBase;
import com.belvovio.merger.internal.core.graphics.imaging.internal.tiffframes.TiffFrameInfo;

public class TiledRawDataLoader extends TiffRawDataLoaderBase {
    /**
     * Shared with subclasses, which may replace its writer and position before each decode.
     */
    protected final CcittDecoder decoder;

    public TiledRawDataLoader(TiffFrameInfo ifd, TiffStreamReader stream, RawDataSettings settings, IPartialRawDataLoader partialRawDataLoader, Rectangle rectangleThread) {
        super(stream, settings, partialRawDataLoader, ifd);
        // Fill order is passed to the code reader, which uses it when reading bits from the
        // stream.
        int fillOrder = ifd.getFillOrder();
        CcittCodeReader reader = new CcittCodeReader(stream, ifd.getTiffOptions(), ifd.getRowsPerStrip(), ifd.getStripOffsets(), ifd.getStripByteCounts(), fillOrder);
        // Decoding starts at the strip that holds the rectangle's top row, not at the frame start.
        int startTile = reader.getStartIndex(rectangleThread.getY());
        // Photometric is compared to 1 here, so the writer's flag is true for every photometric
        // value except 1.
        this.decoder = CcittDecoderFactory.createDecoder(ifd, reader, rectangleThread, new CcittRectangleWriter(rectangleThread, ifd.getImageWidth(), startTile, ifd.getTiffOptions().getPhotometric() != 1));
    }

    @Override
    public long getSampleSize() {
        // Reports a sample size of 8 bits.
        return 8;
    }

    @Override
    protected byte[] readTileBytes(Rectangle tileBounds) {
        byte[] bytes = this.decoder.decode(tileBounds);
        // Runs over the whole buffer, from offset 0 to its length.
        BitUtils.reverseBits(bytes, 0, bytes.length);

        return bytes;
    }
}
