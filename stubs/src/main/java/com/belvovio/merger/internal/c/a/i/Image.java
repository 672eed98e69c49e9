// Stand-in for the Imaging engine's Image base (internal.c.a.i.Image).
// Backed by javax.imageio and java.awt: load() reads PNG, JPEG, BMP, GIF (first frame) and TIFF
// (all frames) into BufferedImages; save() writes PNG, JPEG, BMP, GIF and TIFF.
// Not served: DNG raw decoding and vector images (SVG, EMF, WMF) -> ImageException on load,
// UnsupportedOperationException on save to a vector format.
package com.belvovio.merger.internal.c.a.i;

import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.i.coreexceptions.ImageException;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class Image implements IDisposable {

    public static Image load(InputStream stream) {
        try {
            return ImageIoSupport.read(stream.readAllBytes());
        } catch (IOException e) {
            throw new ImageException("Image loading failed: " + e.getMessage(), e);
        }
    }

    /** A new blank (transparent, or white for formats without alpha) image in the options' format. */
    public static Image create(ImageOptionsBase options, int width, int height) {
        return ImageIoSupport.create(options.formatName(), width, height);
    }

    public int getWidth() {
        return raster().getWidth();
    }

    public int getHeight() {
        return raster().getHeight();
    }

    /** The pixels drawn by Graphics and written by save (for a TIFF, its active frame). */
    protected abstract BufferedImage raster();

    /** The javax.imageio format this image was read in or created for. */
    protected abstract String formatName();

    /** Saves in the image's own format. */
    public void save(OutputStream stream) {
        write(stream, formatName(), null);
    }

    public void save(OutputStream stream, ImageOptionsBase options) {
        write(stream, options.formatName(), null);
    }

    public void save(OutputStream stream, ImageOptionsBase options, Rectangle bounds) {
        write(stream, options.formatName(), bounds);
    }

    protected void write(OutputStream stream, String format, Rectangle bounds) {
        ImageIoSupport.write(stream, format, ImageIoSupport.crop(raster(), bounds));
    }

    @Override
    public void dispose() {
    }
}
