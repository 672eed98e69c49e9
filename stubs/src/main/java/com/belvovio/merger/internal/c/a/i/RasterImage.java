// Stand-in for the Imaging engine's RasterImage (internal.c.a.i.RasterImage).
// Backed by a java.awt BufferedImage; rotateFlip uses the .NET RotateFlipType numbering
// (0-3: rotate 0/90/180/270 degrees clockwise, 4-7: the same followed by a horizontal flip).
package com.belvovio.merger.internal.c.a.i;

import java.awt.image.BufferedImage;

public class RasterImage extends Image {
    private BufferedImage image;
    private final String format;

    public RasterImage(BufferedImage image, String format) {
        this.image = image;
        this.format = format;
    }

    @Override
    protected BufferedImage raster() {
        return image;
    }

    @Override
    protected String formatName() {
        return format;
    }

    public void rotateFlip(int rotateFlipType) {
        image = ImageIoSupport.rotateFlip(image, rotateFlipType);
    }
}
