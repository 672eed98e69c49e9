/*
 * Writes a region of interleaved 8-bit pixel bytes back into the per-channel sample planes of a
 * tile, padding each row to the layout's stride. The traversal goes row, column, channel, and
 * samples narrower than 8 bits are first reduced by the image's sample rounding mode. A region on
 * the tile's bottom edge also fills the remaining rows up to the layout's row count. When a region
 * touches both the right and bottom bounds, finishRegion may write the palette from the source map
 * and then ends the tile.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.context.TileData;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout.LayoutMath;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.settings.RoundingSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tiles.Channel;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tiles.ChannelUtils;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.RawDataCallback;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.LoadOptions2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.PixelDataFormat;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.SegmentData;

public class ScanlineRowWriter implements RawDataCallback {

    private final PixelMap sourceMap;
    private final PixelDataFormat pixelFormat;
    private final TileData tileData;

    public ScanlineRowWriter(PixelMap sourceMap, PixelDataFormat pixelFormat, TileData tileData) {
        this.sourceMap = sourceMap;
        this.pixelFormat = pixelFormat;
        this.tileData = tileData;
    }

    @Override
    public void process(Rectangle2 area, byte[] data, SegmentData start, SegmentData end, LoadOptions2 loadOptions) {
        throw new NotImplementedException();
    }

    @Override
    public void process(Rectangle2 area, byte[] data, SegmentData start, SegmentData end) {
        int channelsCount = this.pixelFormat.getChannelsCount();
        boolean multiChannel = channelsCount > 1;
        // For multi-channel formats the stride comes from LayoutMath using the X step, read as an
        // unsigned 16-bit value, and the X subsampling; a single channel uses the step directly.
        int rowStride = multiChannel ? LayoutMath.computeStride(this.tileData.getImageInfo().getPixelLayout().getStepX() & '\uffff', this.tileData.getImageInfo().getPixelLayout().getSubsampleX()) : this.tileData.getImageInfo().getPixelLayout().getStepX() & '\uffff';
        // The row count is derived the same way from the Y step and the Y subsampling.
        int rowCount = multiChannel ? LayoutMath.computeStride(this.tileData.getImageInfo().getPixelLayout().getStepY() & '\uffff', this.tileData.getImageInfo().getPixelLayout().getSubsampleY()) : this.tileData.getImageInfo().getPixelLayout().getStepY() & '\uffff';
        int rowOffset = area.getTop() - this.tileData.getBounds().getTop();
        // The region's first sample position counts rows from the tile top times the stride, plus
        // columns from the tile left. Example: top 16, left 32, tile at (0, 0) and stride 64 give
        // 16 * 64 + 32 = 1056.
        int offset = rowOffset * rowStride + area.getLeft() - this.tileData.getBounds().getLeft();
        // Index into the interleaved input, advanced once per channel sample.
        int index = 0;
        int roundingMode = this.tileData.getImageInfo().getRounding().getSampleRoundingMode();
        int width = area.getWidth();
        int height = area.getHeight();
        Channel[] channels = this.tileData.getChannels();

        for (int row = 0; row < height; ++row) {
            for (int column = 0; column < width; ++column) {
                for (int channel = 0; channel < channelsCount; ++channel) {
                    int bits = this.pixelFormat.getChannelBits()[channel];
                    Channel target = channels[channel];
                    byte sample = data[index];
                    // Mode 0 keeps the high bits and mode 1 the low bits; any other mode throws.
                    // Example with 4 bits: 0xB7 becomes 0x0B in mode 0 and 0x07 in mode 1. Samples
                    // of 8 or more bits pass through unchanged.
                    if (bits < 8) {
                        switch (roundingMode) {
                            case 0:
                                sample = (byte) ((sample & 255) >> (8 - bits));
                                break;
                            case 1:
                                int mask = 1;
                                mask <<= bits;
                                mask = mask - 1 & 255;
                                sample &= (byte) mask;
                                break;
                            default:
                                throw new ArgumentOutOfRangeException();
                        }
                    }

                    // Each channel has its own plane, so every channel of a pixel is written at
                    // the same position.
                    int position = offset + column;
                    // The sample is stored as an unsigned value from 0 to 255.
                    target.setSample(position, (short) (sample & 255));
                    ++index;
                }
            }

            // Repeat the last pixel of the row up to the row stride.
            int lastColumn = offset + (width - 1);
            // Example: width 30 and stride 32 fill columns 30 and 31 with column 29. When the
            // width already equals the stride, nothing is copied.
            for (int column = width; column < rowStride; ++column) {
                for (int channel = 0; channel < channelsCount; ++channel) {
                    Channel target = channels[channel];
                    target.setSample(offset + column, target.getSample(lastColumn));
                }
            }

            // Moves the offset to the start of the next row within the planes.
            offset += rowStride;
        }

        // On the bottom edge, repeat the last row up to the row count.
        if (area.getBottom() == this.tileData.getBounds().getBottom()) {
            // sourceRow is the start of the region's last row, and targetRow is the start of the
            // row just below it.
            int sourceRow = (area.getBottom() - 1 - this.tileData.getBounds().getTop()) * rowStride;
            int targetRow = (area.getBottom() - this.tileData.getBounds().getTop()) * rowStride;
            int row = height + area.getTop() - this.tileData.getBounds().getTop();

            // Each pass copies one full stride from the same source row. Example: with the region
            // ending 30 rows below the tile top and a row count of 32, rows 30 and 31 both receive
            // row 29.
            while (row < rowCount) {
                for (int channel = 0; channel < channelsCount; ++channel) {
                    Channel target = channels[channel];
                    ChannelUtils.copyRow(target, sourceRow, target, targetRow, rowStride);
                }

                targetRow += rowStride;
                ++row;
            }
        }

        // The tile is finished only by a region whose right and bottom edges both match the tile
        // bounds.
        if (area.getRight() == this.tileData.getBounds().getRight() && area.getBottom() == this.tileData.getBounds().getBottom()) {
            this.finishRegion();
        }

    }

    private void finishRegion() {
        RoundingSettings rounding = this.tileData.getImageInfo().getRounding();
        // This uses the rounding settings' general mode, not the sample rounding mode used above.
        // The palette is written only for modes 0 and 1, while endTile runs in every case.
        if (rounding.getMode() == 0 || rounding.getMode() == 1) {
            PaletteWriter.write(this.sourceMap, this.tileData.getImageInfo().getPixelLayout());
        }

        this.tileData.endTile();
    }
}
