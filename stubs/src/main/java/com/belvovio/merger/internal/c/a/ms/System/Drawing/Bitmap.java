// Stand-in for the bundled .NET-compat runtime (internal.c.a.ms); backed by java.awt.image.BufferedImage.
package com.belvovio.merger.internal.c.a.ms.System.Drawing;

import java.awt.image.BufferedImage;

/** .NET System.Drawing.Bitmap over a java.awt.image.BufferedImage. */
public class Bitmap {
    private final BufferedImage image;

    private Bitmap(BufferedImage image) {
        this.image = image;
    }

    public static Bitmap fromJava(BufferedImage image) {
        return image == null ? null : new Bitmap(image);
    }

    public static BufferedImage toJava(Bitmap bitmap) {
        return bitmap == null ? null : bitmap.image;
    }
}
