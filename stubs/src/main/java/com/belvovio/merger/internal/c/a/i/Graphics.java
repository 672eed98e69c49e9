// Stand-in for the Imaging engine's Graphics (internal.c.a.i.Graphics).
// Backed by a java.awt Graphics2D on the image's pixels (a TIFF's active frame).
package com.belvovio.merger.internal.c.a.i;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Graphics {
    private final Image image;

    public Graphics(Image image) {
        this.image = image;
    }

    /** Fills the whole image with the color (alpha included, replacing what is there). */
    public void clear(Color color) {
        BufferedImage target = image.raster();
        Graphics2D g = target.createGraphics();
        try {
            g.setComposite(AlphaComposite.Src);
            g.setColor(color.toAwt());
            g.fillRect(0, 0, target.getWidth(), target.getHeight());
        } finally {
            g.dispose();
        }
    }

    public void drawImage(Image sourceImage, Point point) {
        Graphics2D g = image.raster().createGraphics();
        try {
            g.drawImage(sourceImage.raster(), point.getX(), point.getY(), null);
        } finally {
            g.dispose();
        }
    }
}
