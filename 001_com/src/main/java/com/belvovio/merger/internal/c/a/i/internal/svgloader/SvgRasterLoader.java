/*
 * Presents an SVG source as a raster pixel loader: construction measures the source, creates a
 * blank raster of that size through Image.create, and forwards pixel and raw-data requests to it.
 * render draws a freshly built surface from the source into that raster. crop trims the source and
 * then builds a new raster, so width, height and the loader always describe the latest size, and a
 * raster fetched before crop is no longer the one in use.
 */
package com.belvovio.merger.internal.c.a.i.internal.svgloader;

import com.belvovio.merger.internal.c.a.i.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.IPartialRawDataLoader;
import com.belvovio.merger.internal.c.a.i.IRasterImageArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.ImageOptionsBase;
import com.belvovio.merger.internal.c.a.i.LoadOptions;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.RawDataSettings;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.Size;
import com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats.SvgImageException;
import com.belvovio.merger.internal.c.a.i.imageloadoptions.SvgLoadOptions;
import com.belvovio.merger.internal.c.a.i.imageoptions.SvgRasterizationOptions;
import com.belvovio.merger.internal.c.a.i.imageoptions.VectorRasterizationOptions;
import com.belvovio.merger.internal.drawing.internal.cache.X;
import com.belvovio.merger.internal.c.a.i.internal.svgrender.f;
import com.belvovio.merger.internal.c.a.i.internal.kT.D;
import com.belvovio.merger.internal.c.a.i.internal.ky.e;
import com.belvovio.merger.internal.c.a.i.internal.qE.d;
import com.belvovio.merger.internal.c.a.i.sources.StreamSource;

public class SvgRasterLoader implements IRasterImageArgb32PixelLoader {
    /**
     * Only read and written through getSurface and setSurface; render and initImage build their
     * own local surfaces instead.
     */
    private D surface;
    /**
     * Replaced on every initImage call, both in the constructor and in crop.
     */
    private IRasterImageArgb32PixelLoader imageLoader;
    private final LoadOptions loadOptions;
    private final e source;
    private int width;
    private int height;

    /**
     * initImage runs at once, so the source is measured and the raster created during
     * construction, and failures are raised here.
     */
    public SvgRasterLoader(e source, LoadOptions loadOptions) {
        this.loadOptions = loadOptions;
        this.source = source;
        initImage();
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final D getSurface() {
        return this.surface;
    }

    public final void setSurface(D value) {
        this.surface = value;
    }

    /**
     * Throws SvgImageException when d.a yields null for the current loader.
     */
    public RasterImage getRasterImage() {
        RasterImage rasterImage = d.a(this.imageLoader, RasterImage.class);
        if (rasterImage == null) {
            throw new SvgImageException("Failed to cast data loader to rasterImage");
        }
        return rasterImage;
    }

    @Override
    public boolean isRawDataAvailable() {
        return this.imageLoader.isRawDataAvailable();
    }

    @Override
    public com.belvovio.merger.internal.c.a.i.RawDataSettings getRawDataSettings() {
        return this.imageLoader.getRawDataSettings();
    }

    @Override
    public void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader partialArgb32PixelLoader) {
        this.imageLoader.loadPartialArgb32Pixels(rectangle.Clone(), partialArgb32PixelLoader);
    }

    @Override
    public void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader partialRawDataLoader) {
        this.imageLoader.loadRawData(rectangle.Clone(), rawDataSettings, partialRawDataLoader);
    }

    public void render(VectorRasterizationOptions vectorRasterizationOptions) {
        // A new surface is built from the source on every call and disposed of once f.a has drawn
        // it into the raster.
        SvgRasterizationOptions rasterizationOptions = d.a(vectorRasterizationOptions, SvgRasterizationOptions.class);
        D surface = this.createSurface();
        f.a(surface, this.getRasterImage(), rasterizationOptions);
        surface.dispose();
    }

    private void initImage() {
        Size size = f.a(this.source);
        // fall back to the size of the rendered surface when the SVG declares no usable size
        if (size.getWidth() <= 0 || size.getHeight() <= 0) {
            D surface = this.createSurface();
            size = new Size(surface.g(), surface.h());
            surface.dispose();
        }

        this.width = size.getWidth();
        this.height = size.getHeight();
        // Options come from X.a(16L), are passed true through a(), and get an empty StreamSource
        // before the raster is created at the measured size.
        ImageOptionsBase imageOptions = X.a(16L);
        imageOptions.a(true);
        imageOptions.setSource(new StreamSource());
        this.imageLoader = (IRasterImageArgb32PixelLoader) Image.create(imageOptions, size.getWidth(), size.getHeight());
    }

    public final D createSurface() {
        // Default width and height are 0 unless loadOptions is an SvgLoadOptions.
        SvgLoadOptions svgLoadOptions = d.a(this.loadOptions, SvgLoadOptions.class);
        int defaultWidth = svgLoadOptions == null ? 0 : svgLoadOptions.getDefaultWidth();
        int defaultHeight = svgLoadOptions == null ? 0 : svgLoadOptions.getDefaultHeight();
        D canvas = f.a(this.source.e(), defaultWidth, defaultHeight);
        return canvas;
    }

    public final void crop(int marginLeft, int marginRight, int marginTop, int marginBottom) {
        // The margins are applied to the source first, so the rebuilt raster takes the cropped
        // size.
        f.a(this.source, marginLeft, marginRight, marginTop, marginBottom);
        this.initImage();
    }
}
