/*
 * Supplies ARGB32 pixels of a TGA image region by region and offers no raw-data path.
 * loadPartialArgb32Pixels wraps the caller's partial loader in a PixelRegionLoader, gives it the
 * image's context, and passes it with the full frame and the stored load options to
 * RowProcessor.process as the region processor. Each processed region is read from the owning
 * image through TgaPixelReader and handed straight to the partial loader. The buffer-size methods
 * estimate memory as 4 ARGB bytes per pixel plus the image's own bytes per pixel.
 */
package com.belvovio.merger.internal.tga.pixels;

import com.belvovio.merger.internal.core.shared.imaging.DisposableObject;
import com.belvovio.merger.internal.core.shared.imaging.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.core.shared.imaging.IPartialRawDataLoader;
import com.belvovio.merger.internal.core.shared.imaging.IRasterImageArgb32PixelLoader;
import com.belvovio.merger.internal.core.shared.imaging.LoadOptions;
import com.belvovio.merger.internal.core.shared.imaging.Point;
import com.belvovio.merger.internal.core.shared.imaging.RawDataSettings;
import com.belvovio.merger.internal.core.shared.imaging.Rectangle;
import com.belvovio.merger.internal.core.shared.imaging.fileformats.tga.TgaImage;
import com.belvovio.merger.internal.core.shared.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.merger.internal.vendor.imaging.core.internal.pixels.TgaPixelReader;
import com.belvovio.merger.internal.core.shared.imaging.internal.rastersource.PixelSource;
import com.belvovio.merger.internal.core.shared.imaging.internal.pixelloading.PixelLimits;
import com.belvovio.merger.internal.core.shared.imaging.internal.pixelloading.IRegionProcessor;
import com.belvovio.merger.internal.drawing.internal.cache.RowProcessor;

/**
 * Loads ARGB32 pixels of a Truevision Graphics Adapter (TGA) image.
 */
public class TgaPixelLoader extends DisposableObject implements IRasterImageArgb32PixelLoader {
    /**
     * Returns true if raw data is available.
     */
    @Override
    public final boolean isRawDataAvailable() {
        // Raw data is never offered, so getRawDataSettings returns null and loadRawData throws
        // NotSupportedException.
        return false;
    }

    /**
     * Returns null, raw data is not available.
     */
    @Override
    public final RawDataSettings getRawDataSettings() {
        return null;
    }

    /**
     * Raw data loading is not supported.
     */
    @Override
    public final void loadRawData(Rectangle rectangle, RawDataSettings settings, IPartialRawDataLoader loader) {
        throw new NotSupportedException();
    }

    /**
     * Loads partial ARGB pixels (32 bits per pixel).
     */
    @Override
    public final void loadPartialArgb32Pixels(Rectangle fullFrame, IPartialArgb32PixelLoader partialLoader) {
        PixelRegionLoader loader = new PixelRegionLoader(this, partialLoader);
        // The context is set before RowProcessor.process runs, so regions are read with the
        // image's context.
        loader.setImageContext(this.image.getImageContext());
        RowProcessor.process(fullFrame, loader, this.loadOptions);
    }

    private final TgaImage image;

    private final LoadOptions loadOptions;

    /**
     * Creates a pixel loader for the given TGA image.
     *
     * @param image   The TGA image.
     * @param options Load options.
     */
    public TgaPixelLoader(TgaImage image, LoadOptions options) {
        this.image = image;
        this.loadOptions = options;
    }

    /**
     * Holds the outer loader so nested processors can reach its image without keeping their own
     * reference.
     */
    private static class RasterSourceBase extends PixelSource {
        protected final TgaPixelLoader owner;

        protected RasterSourceBase(TgaPixelLoader owner) {
            this.owner = owner;
        }

        protected final int[] readPixels(Rectangle rectangle)
        {
            // Returns one int per pixel of the rectangle, read from the owner's TGA image.
            return TgaPixelReader.readRegion(this.owner.image, rectangle);
        }
    }

    private static class PixelRegionLoader extends RasterSourceBase
            implements IRegionProcessor {
        private final IPartialArgb32PixelLoader loader;

        public PixelRegionLoader(TgaPixelLoader owner, IPartialArgb32PixelLoader loader)
        {
            super(owner);
            this.loader = loader;
        }

        @Override
        public final void processRegion(Rectangle rectangle) {
            int pixelCount = rectangle.getWidth() * rectangle.getHeight();
            // A limit of zero or less disables the check; otherwise a 2000 x 2000 region
            // (4,000,000 pixels) against a limit of 1,000,000 fails before any pixels are read.
            if (PixelLimits.getMaxPixels() > 0 && pixelCount > PixelLimits.getMaxPixels()) {
                throw new OutOfMemoryError();
            }

            int[] pixels = readPixels(rectangle);
            // The start and end points passed along are the rectangle's top-left corner and its
            // (right, bottom) corner.
            this.loader.process(rectangle, pixels, rectangle.getLocation(), new Point(rectangle.getRight(), rectangle.getBottom()));
        }

        @Override
        public final long getRegionBufferSize(Rectangle rectangle) {
            // Decoded ARGB plus source bytes: a 100 x 10 region at 3 bytes per pixel needs 4000 +
            // 3000 = 7000 bytes.
            long size = 4L * rectangle.getWidth() * rectangle.getHeight();
            size = size + rectangle.getWidth() * rectangle.getHeight() * (long) this.owner.image.getBytesPerPixel();
            return size;
        }

        @Override
        public final long getRowBufferSize(Rectangle rectangle) {
            // The same estimate for one row of the rectangle's width, e.g. 100 pixels at 3 bytes
            // gives 700.
            long size = rectangle.getWidth() * 4L;
            size = size + rectangle.getWidth() * (long) owner.image.getBytesPerPixel();
            return size;
        }

        @Override
        public final long getPixelBufferSize() {
            // Per-pixel cost, e.g. 4 + 3 = 7 bytes for a 24-bit image.
            return 4L + this.owner.image.getBytesPerPixel();
        }
    }
}
