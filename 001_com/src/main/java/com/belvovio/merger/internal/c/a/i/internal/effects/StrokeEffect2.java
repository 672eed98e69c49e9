/*
 * Paints a stroke onto a block of ARGB pixels. A StrokeMask built from the width and position
 * turns each block into an alpha mask. A solid, texture or shape fill is then rendered over the
 * stroke area and mixed into the pixels, inside or outside the opaque content. process writes the
 * result back into the source array, and processInto writes it into a separate destination array.
 * The mask is shared state: each call runs mask.process first, because the mix step reads its
 * source bounds, stroke bounds and alpha mask.
 */
package com.belvovio.merger.internal.c.a.i.internal.effects;

import com.belvovio.merger.internal.thirdparty.graphics.imaging.Color;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.IPartialArgb32PixelLoader;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.Point;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.Rectangle;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.blending.ColorBlender;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.errors.InvalidDescriptorException;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.canvas.PixelCanvas;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.canvas.SolidFiller;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.fill.FillSettings;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.fill.ShapeFillSettings;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.fill.ShapeFiller;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.fill.SolidFillSettings;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.fill.TextureFillSettings;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.fill.TextureFiller;
import com.belvovio.merger.internal.drawing.internal.cache.IRectangleCallback;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.stroke.StrokePosition;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.util.StringFormatter;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.thirdparty.graphics.imaging.system.EnumExtensions;

public class StrokeEffect2 implements IPartialArgb32PixelLoader
{
    /**
     * Stroke position code; the constructor accepts only 0 for inside and 2 for outside.
     */
    private final short strokePosition;
    /**
     * Holds the per-block state that mask.process sets up and the mix methods then read.
     */
    private final StrokeMask mask;
    private final FillSettings fillSettings;

    public StrokeEffect2(FillSettings fillSettings, short strokePosition, double width)
    {
        this.fillSettings = fillSettings;
        this.strokePosition = strokePosition;
        mask = new StrokeMask(width, strokePosition);
        // only inside (0) and outside (2) strokes are supported
        if ((strokePosition != 0) && (strokePosition != 2)) throw new InvalidDescriptorException(
            "Use combination of Inside and Outside stroke instead of Center Stroke");
    }

    @Override
    public final void process(Rectangle sourceBounds, int[] source, Point cachePos, Point canvasPos)
    {
        // Must run before mixing, because mixInside and mixOutside take their bounds and alpha
        // values from the mask.
        mask.process(sourceBounds, source, cachePos, canvasPos);
        switch (strokePosition)
        {
            case 0:
                mixInside(source, source);
                break;
            case 1:
                throw new InvalidDescriptorException("Use combination of Inside and Outside stroke instead of Center Stroke");
            case 2:
                mixOutside(source, source);
                break;
            default:
                throw new InvalidDescriptorException(
                    StringFormatter.concat(new String[] {"Unsupported value of StrokePosition type: ", StrokePosition.toString(StrokePosition.class, strokePosition)}));
        }
    }

    public final void processInto(Rectangle sourceBounds, int[] source, Point cachePos, Point canvasPos, int[] destination)
    {
        // Unlike process, passes clones of the bounds and points, and sends the result to
        // destination instead of source.
        mask.process(sourceBounds.Clone(), source, cachePos.Clone(), canvasPos.Clone());
        switch (strokePosition)
        {
            case 0:
                mixInside(source, destination);
                break;
            case 1:
                throw new InvalidDescriptorException("Use combination of Inside and Outside stroke instead of Center Stroke");
            case 2:
                mixOutside(source, destination);
                break;
            default:
                throw new InvalidDescriptorException(
                    StringFormatter.concat(new String[] {"Unsupported value of StrokePosition type: ", EnumExtensions.toString(StrokePosition.class, strokePosition)}));
        }
    }

    private void mixInside(int[] source, int[] destination)
    {
        // A one-element array acting as an out parameter: renderFill returns the fill rectangle
        // and stores the fill pixels in slot 0.
        int[][] fillPixels = new int[][] {null};
        Rectangle fillSource = mask.getSourceBounds();
        Rectangle fillDest = renderFill(fillSource, fillPixels);
        int[] fill = fillPixels[0];

        ColorBlender colorBlender = new ColorBlender();

        int startX = fillDest.getX();
        int startY = fillDest.getY();
        // Clips the loops to where the fill rectangle overlaps the mask area. Example: a fill at x
        // = -3 with width 10 over a mask 5 wide gives right = min(7, 5) = 5 and leftSide = 0, so x
        // runs from 0 to 4.
        int right = Math.min(fillDest.getWidth() + startX, fillSource.getWidth());
        int bottom = Math.min(fillDest.getHeight() + startY, fillSource.getHeight());
        int leftSide = Math.max(startX, 0);
        int topSide = Math.max(startY, 0);

        int maskWidth = fillSource.getWidth();
        int fillWidth = fillDest.getWidth();

        byte[] mask = this.mask.getAlphaMask();

        for (int x = leftSide; x < right; x++)
        {
            for (int y = topSide; y < bottom; y++)
            {
                // pos indexes source, mask and destination with the mask's row width. The fill
                // index is shifted by the fill origin, so with startX = -3 the pixel x = 0 reads
                // fill column 3.
                int pos = y * maskWidth + x;
                int alpha = (source[pos] >> 24) & 0xFF;
                // An inside stroke only touches pixels where the source has some coverage.
                if (alpha != 0)
                {
                    int fillArgb = fill[((y - startY) * fillWidth + (x - startX))];
                    int maskA = (mask[pos]) & 0xff;

                    // Where the source is more opaque than the mask, the fill is blended with 0
                    // using the weight maskA*alpha/255 (128 and 200 give about 100). Everywhere
                    // else the fill colour is copied unchanged.
                    if (alpha > maskA)
                    {
                        destination[pos] = colorBlender.blend(0, fillArgb, TypeChecks.toByte((maskA * alpha) / 255.0));
                    }
                    else
                    {
                        destination[pos] = fillArgb; //Hard stroke
                    }
                }
            }
        }
    }


    private void mixOutside(int[] source, int[] destination)
    {
        ColorBlender colorBlender = new ColorBlender();

        int[][] fillPixels = new int[][] {null};
        Rectangle fillDest = renderFill(mask.getSourceBounds(), fillPixels);
        int[] fill = fillPixels[0];

        int right = Math.min(fillDest.getWidth() + fillDest.getX(), mask.getSourceBounds().getWidth());
        int bottom = Math.min(fillDest.getHeight() + fillDest.getY(), mask.getSourceBounds().getHeight());
        int leftSide = Math.max(fillDest.getX(), 0);
        int topSide = Math.max(fillDest.getY(), 0);

        for (int x = leftSide; x < right; x++)
        {
            for (int y = topSide; y < bottom; y++)
            {
                int pos = y * mask.getSourceBounds().getWidth() + x;
                byte maskA = mask.getAlphaMask()[pos];
                int srcAlpha = (source[pos] >> 24) & 0xFF;
                // only pixels covered by the mask and not fully opaque in the source get the stroke
                if ((maskA != 0) && (srcAlpha != 255))
                {
                    int fillArgb = fill[((y - fillDest.getY()) * fillDest.getWidth() + (x - fillDest.getX()))];
                    int fillAlpha = (fillArgb >> 24) & 0xFF;

                    // A mask alpha below the fill's alpha replaces the fill's alpha and keeps its
                    // colour: fill 0xFF336699 with maskA 0x80 becomes 0x80336699.
                    if ((maskA & 0xff) < fillAlpha)
                    {
                        fillArgb = (fillArgb & 0xFFFFFF) | ((maskA & 0xff) << 24);
                    }
                    else
                    {
                        // Otherwise, when the source is less opaque than the fill, the fill is
                        // blended with 0 using the weight 255 - maskA*srcAlpha/255, taken modulo
                        // 256. maskA 255 and srcAlpha 100 give 155.
                        if (srcAlpha < fillAlpha)
                        {
                            fillArgb = colorBlender.blend(
                                0,
                                fillArgb,
                                (byte)(255 - (byte)((maskA & 0xff) * srcAlpha / 255) & 0xff)
                            );
                        }
                    }

                    // Pixels outside the mask or already fully opaque in the source are left as
                    // they were in destination.
                    destination[pos] = fillArgb;
                }
            }
        }
    }

    private Rectangle renderFill(Rectangle offset, int[][] canvasOffsetPixels)
    {
        int type = fillSettings.getFillType();

        // The fill area starts as the mask's stroke bounds. For texture fills, aligned textures
        // keep the stroke bounds, while unaligned ones take the values of offset, the mask's
        // source bounds.
        Rectangle fillOffset = mask.getStrokeBounds();
        if(TypeChecks.tryCast(fillSettings, TextureFillSettings.class) != null)
        {
            if(((TextureFillSettings)fillSettings).isAligned())
                mask.getStrokeBounds().CloneTo(fillOffset);
            else
                offset.CloneTo(fillOffset);
        }

        // The canvas is only as large as the fill area. Callers place its pixels with the x and y
        // of the returned rectangle.
        PixelCanvas fillCanvas = new PixelCanvas(null, fillOffset.getWidth(), fillOffset.getHeight());
        try
        {
            IRectangleCallback callback;

            // Type codes: 0 solid, 1 texture, 2 shape, and anything else raises
            // ArgumentOutOfRangeException. A settings object whose class does not match its code
            // fails its cast with ClassCastException.
            switch (type)
            {
                case 0:
                    Color fillColor = ((SolidFillSettings) fillSettings).getColor();
                    callback = new SolidFiller(fillCanvas, fillColor.toArgb());
                    break;
                case 1:
                    callback = new TextureFiller(fillCanvas, fillOffset, (TextureFillSettings) fillSettings);
                    break;
                case 2:
                    // Shape fills are laid out over offset rather than over fillOffset.
                    callback = new ShapeFiller(fillCanvas, offset, (ShapeFillSettings) fillSettings);
                    break;
                default:
                    throw new ArgumentOutOfRangeException("FillSettings.FillType");
            }

            callback.apply(fillCanvas.getBounds());
            // The pixels are read out before the finally block closes the canvas. The canvas is
            // also closed when a filler throws.
            canvasOffsetPixels[0] = fillCanvas.loadArgb32Pixels(fillCanvas.getBounds());
        }
        finally
        {
            fillCanvas.close();
        }

        return fillOffset;
    }
}
