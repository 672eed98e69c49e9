/*
 * Renders a rectangular area of a render context tile by tile, converting each tile's pixels into
 * a target raw-data layout and handing them to a callback. renderRegion enforces a memory cap,
 * then clears and prepares the context's current render target for the area. processTiles builds
 * one converter and walks every tile of the context, and endRender follows once all tiles are
 * done. createConverter picks the converter from the convertFormat flag and the source pixel
 * format code. Every converter shares the same one-byte buffer and the fill value taken from the
 * load options.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.OutOfMemoryException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.ArrayFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.TypedArray;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.ColorSettings;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.DefaultStreams;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.MemoryLimit;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.RegionProcessor;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.common.ResourceHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.context.RenderContext;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.DirectPixelConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.IndexedPixelConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.PixelConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.PixelConverterFactory;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.conversion.RawPixelConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tiles.Tile;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.tiles.TileCollection;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.typing.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.RawDataCallback;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.LoadOptions2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.PixelDataFormat;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Rectangle2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.RawDataSettings2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.SegmentData;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.BinaryWriter;
import com.belvovio.merger.internal.c.a.pd.internal.system.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.io.JavaStream;

import java.util.Arrays;
import java.util.Iterator;

public class RegionRenderer implements RegionProcessor {

    private final RenderContext source;
    private final RawDataCallback processor;
    private final RawDataSettings2 targetFormat;
    private final ColorSettings options;
    private final TypedArray<Byte> buffer;
    /**
     * True only when a target format was given and its pixel format differs from the source's;
     * false sends every tile through the raw converter.
     */
    private final boolean convertFormat;
    /**
     * Stays null when the constructor gets no load options; otherwise it holds whatever fill value
     * those options return.
     */
    private Object fillValue;

    public RegionRenderer(RenderContext source, RawDataCallback processor, RawDataSettings2 targetFormat, ColorSettings options, LoadOptions2 loadOptions) {
        this.source = source;
        this.processor = processor;
        this.options = options;
        // A null target format makes the output keep the source's own raw-data settings, so no
        // format conversion is done.
        if (targetFormat == null) {
            this.targetFormat = this.source.getRawDataSettings();
            this.convertFormat = false;
        } else {
            this.targetFormat = targetFormat;
            this.convertFormat = this.source.getRawDataSettings().getPixelDataFormat().getPixelFormat() != targetFormat.getPixelDataFormat().getPixelFormat();
        }

        if (loadOptions != null) {
            this.applyContext(loadOptions);
        }

        // One shared one-element byte array, handed to every ScanlineConverter this instance
        // creates.
        this.buffer = ArrayFactory.create(byte.class, 1);
    }

    @Override
    public void renderRegion(Rectangle2 area) {
        // The estimate is four bytes per pixel, computed in int arithmetic: a 1000 by 1000 area
        // gives 4,000,000, which is compared with the limit. A limit of zero or less turns the
        // check off.
        if (MemoryLimit.getLimit() > 0 && area.getWidth() * area.getHeight() * 4 > MemoryLimit.getLimit()) {
            throw new OutOfMemoryException();
        } else {
            this.source.getCurrentState().getRenderTarget().clear();
            this.source.prepare(this.source.getCurrentState().getRenderTarget(), area);
            // The same rectangle is passed as both area and origin, so the relative area built in
            // createConverter starts at (0, 0).
            this.processTiles(this.source.getTiles(), this.source.getTileScale(), area, area);
            this.source.endRender();
        }
    }

    private void applyContext(LoadOptions2 loadOptions) {
        this.fillValue = loadOptions.getFillValue();
    }

    /**
     * A single converter is created up front and reused for every tile in the collection.
     */
    private void processTiles(TileCollection tileCollection, int scale, Rectangle2 area, Rectangle2 origin) {
        ScanlineConverter converter = this.createConverter(area, origin);
        Iterator iterator = tileCollection.tiles(true).iterator();

        try {
            while (iterator.hasNext()) {
                Tile tile = (Tile) iterator.next();
                // The tile rectangle is moved by the area's top-left, and only its width is
                // divided by the scale. Example: area left 100, tile left 64, width 128 and scale
                // 2 give x = 164 and width 64.
                Rectangle2 tileArea = new Rectangle2(area.getLeft() + tile.bounds.getLeft(), area.getTop() + tile.bounds.getTop(), tile.bounds.getWidth() / scale, tile.bounds.getHeight());
                // The converter gets a rectangle with the tile's size at the empty location, while
                // the callback below gets the placed rectangle.
                byte[] data = converter.convert(tile.getData(), new Rectangle2(SegmentData.getEmpty(), tileArea.getSize()));
                // The end segment is built from the tile area's right and bottom edges.
                this.processor.process(tileArea, data, tileArea.getLocation(), new SegmentData(tileArea.getRight(), tileArea.getBottom()));
            }
        } finally {
            // This is in a finally block, so a disposable iterator is released even when
            // conversion or the callback throws.
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    private ScanlineConverter createConverter(Rectangle2 area, Rectangle2 origin) {
        // The area is cloned so the offset below leaves the caller's rectangle unchanged.
        Rectangle2 relativeArea = area.Clone();
        relativeArea.offset(-origin.getX(), -origin.getY());
        PixelDataFormat sourceFormat = this.source.getRawDataSettings().getPixelDataFormat();
        PixelDataFormat destinationFormat = this.targetFormat.getPixelDataFormat();
        // One entry per source channel, each set to 8 bits.
        int[] channelBits = new int[sourceFormat.getChannelsCount()];
        Arrays.fill(channelBits, 8);
        // Source format with every channel widened to 8 bits.
        PixelDataFormat expandedFormat = PixelDataFormat.create(channelBits, sourceFormat.getPixelFormat(), sourceFormat.getCaption());
        PixelConverter pixelConverter;
        // When the formats match, the else branch configures a RawPixelConverter with the same
        // arguments.
        if (this.convertFormat) {
            // expandedFormat keeps the source's pixel format, so this branch is taken for source
            // format code 4 and builds an indexed converter.
            if (expandedFormat.getPixelFormat() == 4) {
                // Each stream comes from the ambient colour options only when that value is
                // present and ambientColorName() is false; otherwise the matching default stream
                // is used.
                JavaStream colorStream = this.options.ambientColorRgb() != null && !this.options.ambientColorName() ? this.options.ambientColorRgb().toStream() : DefaultStreams.primary().toStream();
                JavaStream indexStream = this.options.ambientColorIndex() != null && !this.options.ambientColorName() ? this.options.ambientColorIndex().toStream() : DefaultStreams.secondary().toStream();
                BinaryWriter colorWriter = new BinaryWriter(colorStream);
                BinaryWriter indexWriter = new BinaryWriter(indexStream);

                try {
                    IndexedPixelConverter indexedConverter = new IndexedPixelConverter();
                    // The source stride is origin width times expanded channel count, and the
                    // destination stride is relative width times destination channel count.
                    // Example: origin width 256 with 3 channels gives 768.
                    indexedConverter.configure(origin.getWidth(), origin.getHeight(), origin.getWidth() * expandedFormat.getChannelsCount(), null, expandedFormat, relativeArea, null, destinationFormat, relativeArea.getWidth() * destinationFormat.getChannelsCount(), 0, null, null, 0, this.fillValue);
                    indexedConverter.setOutput(colorWriter, indexWriter, true, true);
                    ScanlineConverter result = new ScanlineConverter(indexedConverter, destinationFormat.getChannelsCount(), origin.getWidth(), this.buffer);
                    return result;
                } finally {
                    // Both writers are released in finally, after configure and setOutput, whether
                    // or not building the converter succeeded.
                    ResourceHelper.release(colorWriter);
                    ResourceHelper.release(indexWriter);
                }
            }

            // Source format code 5 takes the same stream setup as above but builds a
            // DirectPixelConverter instead.
            if (this.source.getRawDataSettings().getPixelDataFormat().getPixelFormat() == 5) {
                JavaStream colorStream = this.options.ambientColorRgb() != null && !this.options.ambientColorName() ? this.options.ambientColorRgb().toStream() : DefaultStreams.primary().toStream();
                JavaStream indexStream = this.options.ambientColorIndex() != null && !this.options.ambientColorName() ? this.options.ambientColorIndex().toStream() : DefaultStreams.secondary().toStream();
                BinaryWriter colorWriter = new BinaryWriter(colorStream);
                BinaryWriter indexWriter = new BinaryWriter(indexStream);

                try {
                    DirectPixelConverter directConverter = new DirectPixelConverter();
                    directConverter.configure(origin.getWidth(), origin.getHeight(), origin.getWidth() * expandedFormat.getChannelsCount(), null, expandedFormat, relativeArea, null, destinationFormat, relativeArea.getWidth() * destinationFormat.getChannelsCount(), 0, null, null, 0, this.fillValue);
                    directConverter.setOutput(colorWriter, indexWriter, true, true);
                    ScanlineConverter result = new ScanlineConverter(directConverter, destinationFormat.getChannelsCount(), origin.getWidth(), this.buffer);
                    return result;
                } finally {
                    ResourceHelper.release(colorWriter);
                    ResourceHelper.release(indexWriter);
                }
            }

            // This is the only path that passes the target's colour palette; the factory chooses
            // the converter for every other pixel format code.
            pixelConverter = PixelConverterFactory.create(origin.getWidth(), origin.getHeight(), expandedFormat.getChannelsCount() * origin.getWidth(), null, expandedFormat, relativeArea, this.targetFormat.getColorPalette(), destinationFormat, relativeArea.getWidth() * destinationFormat.getChannelsCount(), 0, null, null, 0, this.fillValue);
        } else {
            pixelConverter = new RawPixelConverter();
            pixelConverter.configure(origin.getWidth(), origin.getHeight(), origin.getWidth() * expandedFormat.getChannelsCount(), null, expandedFormat, relativeArea, null, destinationFormat, relativeArea.getWidth() * destinationFormat.getChannelsCount(), 0, null, null, 0, this.fillValue);
        }

        // The converter is wrapped with the destination channel count and the origin width, which
        // match the row layout the strides above assume.
        return new ScanlineConverter(pixelConverter, destinationFormat.getChannelsCount(), origin.getWidth(), this.buffer);
    }
}
