// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.awt.image.BufferedImage.
package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import java.awt.image.BufferedImage;

/** .NET System.Drawing.Bitmap over a java.awt.image.BufferedImage. */
public class Bitmap {
    private final BufferedImage image;

    public Bitmap(int width, int height) {
        this(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
    }

    private Bitmap(BufferedImage image) {
        this.image = image;
    }

    public static Bitmap fromJava(BufferedImage image) {
        return image == null ? null : new Bitmap(image);
    }

    public static BufferedImage toJava(Bitmap bitmap) {
        return bitmap == null ? null : bitmap.image;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public Size getSize() {
        return new Size(image.getWidth(), image.getHeight());
    }
}
