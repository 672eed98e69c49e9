// Stand-in for the Imaging engine's TiffImage (internal.c.a.i.fileformats.tiff.TiffImage).
// Backed by javax.imageio's TIFF plugin (JDK 9+): every page is a TiffFrame; save writes all
// frames as one multi-page TIFF (LZW). Width, height and drawing use the active frame.
package com.belvovio.merger.internal.c.a.i.fileformats.tiff;

import com.belvovio.merger.internal.c.a.i.IMultipageImage;
import com.belvovio.merger.internal.c.a.i.Image;
import com.belvovio.merger.internal.c.a.i.ImageIoSupport;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.Rectangle;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TiffImage extends RasterImage implements IMultipageImage {
    private final List<TiffFrame> frames;
    private TiffFrame activeFrame;

    public TiffImage(List<TiffFrame> frames) {
        super(frames.get(0).pixels(), "tiff");
        this.frames = new ArrayList<>(frames);
        this.activeFrame = this.frames.get(0);
    }

    public TiffFrame[] getFrames() {
        return frames.toArray(new TiffFrame[0]);
    }

    @Override
    public Image[] getPages() {
        return frames.toArray(new Image[0]);
    }

    public void setActiveFrame(TiffFrame frame) {
        if (!frames.contains(frame)) {
            throw new IllegalArgumentException("The frame does not belong to this image.");
        }
        activeFrame = frame;
    }

    public void addFrame(TiffFrame frame) {
        frames.add(frame);
    }

    public void removeFrame(int index) {
        if (frames.size() == 1) {
            throw new IllegalStateException("The last frame of a TIFF image cannot be removed.");
        }
        TiffFrame removed = frames.remove(index);
        if (removed == activeFrame) {
            activeFrame = frames.get(0);
        }
    }

    public TiffFrame replaceFrame(int index, TiffFrame frame) {
        TiffFrame old = frames.set(index, frame);
        if (old == activeFrame) {
            activeFrame = frame;
        }
        return old;
    }

    @Override
    protected BufferedImage raster() {
        return activeFrame.pixels();
    }

    /** TIFF output holds all frames; other formats get the active frame. */
    @Override
    protected void write(OutputStream stream, String format, Rectangle bounds) {
        if ("tiff".equals(format) && bounds == null) {
            List<BufferedImage> pages = new ArrayList<>();
            for (TiffFrame f : frames) {
                pages.add(f.pixels());
            }
            ImageIoSupport.writeTiff(stream, pages);
            return;
        }
        super.write(stream, format, bounds);
    }
}
