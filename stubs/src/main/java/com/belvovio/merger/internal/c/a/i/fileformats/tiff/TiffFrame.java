// Stand-in for the Imaging engine's TiffFrame (internal.c.a.i.fileformats.tiff.TiffFrame).
// One TIFF page as a java.awt BufferedImage plus its options (Orientation tag).
package com.belvovio.merger.internal.c.a.i.fileformats.tiff;

import com.belvovio.merger.internal.c.a.i.ImageIoSupport;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.imageoptions.TiffOptions;

import java.awt.image.BufferedImage;

public class TiffFrame extends RasterImage {
    private final TiffOptions frameOptions;

    public TiffFrame(BufferedImage image, TiffOptions frameOptions) {
        super(image, "tiff");
        this.frameOptions = frameOptions;
    }

    public TiffOptions getFrameOptions() {
        return frameOptions;
    }

    /** A deep copy (pixels and options) that can be added to another TIFF image. */
    public static TiffFrame copyFrame(TiffFrame frame) {
        TiffOptions options = new TiffOptions();
        options.setOrientation(frame.getFrameOptions().getOrientation());
        return new TiffFrame(ImageIoSupport.copy(frame.raster()), options);
    }

    BufferedImage pixels() {
        return raster();
    }
}
