/*
 * Loads a clipped region of an overlay image and alpha-blends it, block by block, onto a
 * background image. The constructor clips the requested overlay area, rejects an origin outside
 * the background or an empty clipped area, and creates an AlphaBlendPixelLoader over the
 * background. For each background block, process attaches the block's pixels as the blend target,
 * works out the matching overlay rectangle and has the overlay load it with the blender as
 * callback. The blender blends into the block and saves it back to the background.
 */
package com.belvovio.merger.internal.c.a.i.internal.aP;

import com.belvovio.merger.internal.c.a.i.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.c.a.i.Point;
import com.belvovio.merger.internal.c.a.i.RasterImage;
import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.drawing.internal.cache.bn;
import com.belvovio.merger.internal.drawing.internal.cache.m;
import com.belvovio.merger.internal.c.a.i.internal.lA.bC;

/**
 * Loads pixels from an overlay image and applies alpha blending to a background.
 */
public class OverlayPixelLoader implements IPartialArgb32PixelLoader, com.belvovio.merger.internal.c.a.i.internal.iT.b
{
    private final AlphaBlendPixelLoader blender;
    private final RasterImage overlayArea;
    /**
     * Filled once by CloneTo in the constructor and then read by each process call.
     */
    private final Rectangle overlayBounds = new Rectangle();
    private final Point origin = new Point();

    public OverlayPixelLoader(RasterImage background, Point backgroundOrigin,
                               RasterImage overlay, Rectangle overlayArea,
                               byte opacity)
    {
        // The clip is computed before the origin check, but the origin error is thrown first when
        // both apply.
        Rectangle clippedArea = getClippedOverlayArea(background, backgroundOrigin, overlay, overlayArea);

        if (!background.getBounds().contains(backgroundOrigin))
        {
            throw new ArgumentOutOfRangeException("backgroundOrigin");
        }

        // An overlay that misses the background clips to the empty rectangle and is rejected here.
        if (clippedArea.getWidth() * clippedArea.getHeight() == 0)
        {
            throw new ArgumentOutOfRangeException("overlayArea");
        }

        this.blender = new AlphaBlendPixelLoader(background, opacity);
        this.overlayArea = overlay;

        clippedArea.CloneTo(this.overlayBounds);
        backgroundOrigin.CloneTo(this.origin);
    }

    public static Rectangle getClippedOverlayArea(RasterImage background, Point backgroundOrigin,
                                                  RasterImage overlay, Rectangle overlayArea)
    {
        // Background room from the origin: with bounds at (0,0) and size 100x80, origin (30,20)
        // gives (30,20,70,60).
        Rectangle backgroundBounds = Rectangle.intersect(
            new Rectangle(backgroundOrigin, background.getSize()),
            background.getBounds()
        );
        Rectangle overlayBounds = Rectangle.intersect(overlayArea, overlay.getBounds());

        if (backgroundBounds.getWidth() * backgroundBounds.getHeight() == 0
            || overlayBounds.getWidth() * overlayBounds.getHeight() == 0)
        {
            // Either side empty yields Rectangle.getEmpty, which the constructor rejects.
            return Rectangle.getEmpty();
        }

        // Only the size is recomputed through bC.d against the background's remaining extent; X
        // and Y stay those of the clipped overlay.
        overlayBounds.setWidth(bC.d(overlayBounds.getWidth(), backgroundBounds.getWidth()));
        overlayBounds.setHeight(bC.d(overlayBounds.getHeight(), backgroundBounds.getHeight()));
        return overlayBounds;
    }

    /**
     * Uses the same two intersections as getClippedOverlayArea, but unlike the constructor it does
     * not require the origin to lie inside the background.
     */
    public static boolean overlaps(RasterImage background, Point backgroundOrigin,
                                   RasterImage overlay, Rectangle area)
    {
        if (background == null)
        {
            throw new ArgumentNullException("background");
        }

        if (overlay == null)
        {
            throw new ArgumentNullException("overlay");
        }

        Rectangle backgroundBounds = Rectangle.intersect(
            new Rectangle(backgroundOrigin, background.getSize()),
            background.getBounds()
        );
        Rectangle overlayBounds = Rectangle.intersect(area, overlay.getBounds());
        return backgroundBounds.getWidth() * backgroundBounds.getHeight() > 0
            && overlayBounds.getWidth() * overlayBounds.getHeight() > 0;
    }

    @Override
    public final long a(long value)
    {
        // Scales the given value by four, so 10 gives 40.
        return value * 4L;
    }

    @Override
    public final void process(Rectangle imageArea, int[] pixels, Point loadedBlockOrigin,
                              Point projectedBlockOrigin)
    {
        // Attaching also resets the blender's offset, so overlay pixels land from the block's
        // first pixel.
        this.blender.attach(pixels, imageArea);

        // X and width come from the clipped overlay. Y is added to the clipped overlay's Y: a block
        // at Y 120 with origin Y 100 reads 20 rows below it. The size is always the block's own.
        Rectangle adjustedOverlayArea = this.overlayBounds.Clone();
        adjustedOverlayArea.setY(this.overlayBounds.getY() + imageArea.getY() - this.origin.getY());
        adjustedOverlayArea.setSize(imageArea.getSize());

        // Load through the shared bn instance when m accepts the overlay, otherwise load directly.
        RasterImage overlay = this.overlayArea;
        if (m.a(overlay))
        {
            // The overlay is registered with a key made by XOR of the pool's and the overlay's
            // hash codes, then its area is loaded through the pool.
            bn imagePool = bn.a();
            imagePool.a(
                overlay,
                imagePool.hashCode() ^ overlay.hashCode());
            imagePool.a(overlay, adjustedOverlayArea, this.blender);
        }
        else
        {
            // Without the pool, the overlay streams the area straight into the blender.
            overlay.loadPartialArgb32Pixels(adjustedOverlayArea, this.blender);
        }
    }
}
