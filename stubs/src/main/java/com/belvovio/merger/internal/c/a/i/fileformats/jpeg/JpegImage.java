// Stand-in for the Imaging engine's JpegImage (internal.c.a.i.fileformats.jpeg.JpegImage).
// A javax.imageio-decoded JPEG with its EXIF orientation (null when the file has no EXIF).
package com.belvovio.merger.internal.c.a.i.fileformats.jpeg;

import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.exif.JpegExifData;

import java.awt.image.BufferedImage;

public class JpegImage extends RasterImage {
    private final JpegExifData exifData;

    public JpegImage(BufferedImage image, JpegExifData exifData) {
        super(image, "jpeg");
        this.exifData = exifData;
    }

    public JpegExifData getExifData() {
        return exifData;
    }
}
