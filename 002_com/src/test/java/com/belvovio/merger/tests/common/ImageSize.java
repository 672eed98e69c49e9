/*
 * Holds pixel dimensions, either given directly or read by decoding an image join item's image
 * with ImageIO.
 */
package com.belvovio.merger.tests.common;

import com.belvovio.merger.legacy.domain.ImageJoinItem;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.InputStream;

/**
 * Size of a joined image: Width and Height.
 */
public class ImageSize {
    public int Width;
    public int Height;

    public ImageSize(int width, int height) {
        this.Width = width;
        this.Height = height;
    }

    /** The size of the image the item holds. */
    public ImageSize(ImageJoinItem item) throws Exception {
        BufferedImage image = read(item);
        this.Width = image.getWidth();
        this.Height = image.getHeight();
    }

    /**
     * The item's stream, when present, is set back to position 0 before the image stream is taken.
     */
    static BufferedImage read(ImageJoinItem item) throws Exception {
        if (item.getStream() != null) {
            item.getStream().setPosition(0);
        }
        InputStream in = item.getImageStream();
        BufferedImage image = ImageIO.read(in);
        // ImageIO.read returns null when no installed reader recognises the data; the exception
        // replaces a later NullPointerException with a clear message.
        if (image == null) {
            throw new IllegalStateException("Not an image the test can read");
        }
        return image;
    }
}
