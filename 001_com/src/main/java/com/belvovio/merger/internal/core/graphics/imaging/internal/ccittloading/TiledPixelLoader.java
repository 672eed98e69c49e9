/*
 * Decodes CCITT-compressed TIFF tiles into raw data for a requested strip area. process hands the
 * area to a TileIterator built from the image and tile sizes, the partial loader and the stream,
 * with this object as the tile source. For each tile the iterator calls decodeTile. That method
 * points the inherited decoder at a writer sized to the tile, decodes, reverses bits, converts the
 * tile data and passes it through the base raw-data conversion.
 */
package com.belvovio.merger.internal.core.graphics.imaging.internal.ccittloading;

import com.belvovio.merger.internal.core.graphics.imaging.IPartialRawDataLoader;
import com.belvovio.merger.internal.core.graphics.imaging.RawDataSettings;
import com.belvovio.merger.internal.core.graphics.imaging.Rectangle;
import com.belvovio.merger.internal.core.graphics.imaging.fileformats.tiff.filemanagement.TiffStreamReader;
import com.belvovio.merger.internal.core.graphics.imaging.internal.bits.BitUtils;
import com.belvovio.merger.internal.core.graphics.imaging.internal.ccittio.CcittRectangleWriter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.tiffframes.TiffFrameInfo;
import com.belvovio.merger.internal.core.graphics.imaging.internal.tiles.ITileDataSource;
import com.belvovio.merger.internal.core.graphics.imaging.internal.tiles.TileDataConverter;
import com.belvovio.merger.internal.core.graphics.imaging.internal.tiles.TileIterator;

public class TiledPixelLoader extends TiledRawDataLoader implements ITileDataSource {
    private final TiffFrameInfo ifd;

    public TiledPixelLoader(TiffFrameInfo ifd, TiffStreamReader stream, RawDataSettings settings,
                            IPartialRawDataLoader partialRawDataLoader, Rectangle rectangleThread) {
        super(ifd, stream, settings, partialRawDataLoader, rectangleThread);

        this.ifd = ifd;
    }

    @Override
    public void process(Rectangle stripBounds) {
        // adjustedSettings, when set, takes precedence over the original rawDataSettings for the
        // iteration.
        new TileIterator(this.ifd.getImageWidth(), this.ifd.getTileWidth(), this.ifd.getTileHeight(), this.partialLoader, (this.adjustedSettings != null) ? this.adjustedSettings
                : this.rawDataSettings, this.streamReader).iterate(stripBounds, this);
    }

    @Override
    public final byte[] decodeTile(int bitsPerSample, int bitsPerPixel, int rowWidth, Rectangle tileBounds) {
        // Each tile gets a new writer bound to its own bounds and tile width, starting at index 0.
        // Its flag is true when photometric is 0.
        this.decoder.setWriter(new CcittRectangleWriter(tileBounds, this.ifd.getTileWidth(), 0, this.ifd.getTiffOptions().getPhotometric() == 0));
        this.decoder.setPosition(bitsPerSample);
        byte[] bytes = this.decoder.decode(tileBounds);
        BitUtils.reverseBits(bytes, 0, bytes.length);

        // Tile data is converted in place before convertRawData produces the returned bytes.
        TileDataConverter.convert(bytes, tileBounds, this.rawDataSettings, this.ifd);

        return this.convertRawData(bytes, tileBounds);
    }
}
