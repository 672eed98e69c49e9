package com.belvovio.merger.internal.c.a.i.internal.aP;

import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.i.internal.lA.aV;

/**
 * A helper structure, designed to hold a 32bit per pixel buffer along with
 * associated <see cref="T:AsposeImaging.RasterImage">RasterImage</see> and buffer bounds.
 */
public class PixelBuffer
{
    private final RasterImage image;
    private final Rectangle bounds = new Rectangle();
    /**
     * Null until assign is called.
     */
    private int[] pixels;

    public PixelBuffer(RasterImage image)
    {
        this.image = image;
    }

    /**
     * Get associated image object
     */
    public final RasterImage getImage()
    {
        return this.image;
    }

    /**
     * Get buffer pixels
     */
    public final int[] getPixels()
    {
        return this.pixels;
    }

    /**
     * Get buffered pixels area coordinates
     */
    public final Rectangle getBounds()
    {
        // The internal instance is returned, so changes made by a caller alter the buffer's
        // bounds.
        return this.bounds;
    }

    private void setBounds(Rectangle value)
    {
        value.CloneTo(this.bounds);
    }

    public final void assign(int[] pixels, Rectangle pixelArea)
    {
        // The array must hold exactly one int per pixel of the area; a 10x4 area needs 40 entries.
        if (pixels.length != pixelArea.getWidth() * pixelArea.getHeight())
        {
            throw new ArgumentOutOfRangeException(
                aV.a(new String[]{"pixels"}), " size != ", "pixelArea");
        }

        // The array is kept by reference, so later writes by the caller show up here.
        this.pixels = pixels;
        this.setBounds(pixelArea);
    }
}
