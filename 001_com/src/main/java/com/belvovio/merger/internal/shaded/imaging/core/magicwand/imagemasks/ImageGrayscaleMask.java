/*
 * Holds a mask of per-pixel opacities, one byte each in an array indexed pixels[x][y], read as
 * unsigned values from 0 to 255, where 255 counts as opaque and 0 as transparent. Masks are built
 * empty, from an image, or from an ImageMask whose opaque pixels become 255. crop replaces this
 * mask's contents in place, while invert, union, subtract, intersect and exclusiveDisjunction
 * return new masks through mapUnary and combine. apply and applyTo pass the mask with an image to
 * RasterImageExtension.applyMask.
 */
package com.belvovio.merger.internal.shaded.imaging.core.magicwand.imagemasks;

import com.belvovio.merger.internal.shaded.imaging.core.RasterImage;
import com.belvovio.merger.internal.shaded.imaging.core.Rectangle;
import com.belvovio.merger.internal.shaded.imaging.core.Size;
import com.belvovio.merger.internal.shaded.imaging.core.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shaded.imaging.core.internal.Exceptions.NullReferenceException;
import com.belvovio.merger.internal.shaded.imaging.core.internal.math.MathHelper;
import com.belvovio.merger.internal.shaded.imaging.core.magicwand.RasterImageExtension;

public class ImageGrayscaleMask implements IImageMask
{
    /**
     * Indexed x first, then y, so each inner array holds one column of height bytes; Java bytes
     * are signed, so readers mask them with 0xff.
     */
    private byte[][] pixels;
    private RasterImage source;

    private int width;
    @Override
    public final RasterImage getSource()
    {
        return source;
    }

    private int height;
    @Override
    public final int getWidth()
    {
        return width;
    }
    @Override
    public final int getHeight()
    {
        return height;
    }

    @Override
    public final Rectangle getBounds()
    {
        return new Rectangle(0, 0, width, height);
    }

    @Override
    public final Rectangle getSelectionBounds()
    {
        // The extremes start outside the image so any non-transparent pixel replaces all four; if
        // none is found, right stays -1 and stays below left.
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;

        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                if (isTransparent(x, y))
                {
                    continue;
                }

                if (x < left)
                {
                    left = x;
                }

                if (x > right)
                {
                    right = x;
                }

                if (y > bottom)
                {
                    bottom = y;
                }

                if (y < top)
                {
                    top = y;
                }
            }
        }

        if (right < left)
        {
            return new Rectangle(0, 0, 0, 0);
        }

        // E.g. non-transparent pixels at (2,1) and (4,6) give Rectangle(2, 1, 3, 6).
        return new Rectangle(left, top, right - left + 1, bottom - top + 1);
    }

    public final byte get_Item(int x, int y) { return pixels[x][y]; }
    public final void set_Item(int x, int y, byte value) { pixels[x][y] = value;}

    public ImageGrayscaleMask(int width, int height)
    {
        this.width = width;
        this.height = height;
        pixels = new byte[width][height];
    }

    private ImageGrayscaleMask(ImageMask mask)
    {
        this(mask.getWidth(), mask.getHeight());

        int maxWidth = mask.getWidth();
        int maxHeight = mask.getHeight();
        for (int x = 0; x < maxWidth; x++)
        {
            for (int y = 0; y < maxHeight; y++)
            {
                // Only fully opaque source pixels become 255; every other pixel keeps the initial
                // 0, so the copy is binary.
                if (mask.isOpaque(x, y))
                {
                    pixels[x][y] = (byte) 0xff;
                }
            }
        }

        source = mask.getSource();
    }

    public ImageGrayscaleMask(RasterImage image)
    {
        this(image.getWidth(), image.getHeight());
        source = image;
    }

    @Override
    public final boolean isOpaque(int x, int y)
    {
        // Masking turns the signed byte into 0 to 255, so stored (byte) 0xff, which reads as -1,
        // compares equal to 0xff.
        return (get_Item(x, y) & 0xff) == 0xff;
    }

    @Override
    public final boolean isTransparent(int x, int y)
    {
        return (get_Item(x, y) & 0xff) == 0;
    }

    // Obtains byte opacity for the pixel.
    @Override
    public final byte getByteOpacity(int x, int y)
    {
        return get_Item(x, y);
    }

    @Override
    public final Object deepClone()
    {
        ImageGrayscaleMask mask = new ImageGrayscaleMask(getWidth(), getHeight());
        mask.source = source;

        for (int x = 0; x < width; x++)
        {
            System.arraycopy(pixels[x], 0, mask.pixels[x], 0, height);
        }

        return mask;
    }

    public final void apply()
    {
        if (source == null)
        {
            // A mask made by the width-and-height constructor or by the operators has no source,
            // so this throws for it; applyTo takes the image explicitly.
            throw new NullReferenceException("Mask is not associated to any image.", new NullReferenceException("Source"));
        }

        RasterImageExtension.applyMask(source, this);
    }
    public final void applyTo(RasterImage image)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        RasterImageExtension.applyMask(image, this);
    }

    public final ImageGrayscaleMask crop(Size size)
    {
        // Both overloads keep the top-left region of the given size.
        return crop(new Rectangle(0, 0, size.getWidth(), size.getHeight()));
    }

    public final ImageGrayscaleMask crop(int width, int height)
    {
        return crop(new Rectangle(0, 0, width, height));
    }
    public final ImageGrayscaleMask crop(Rectangle inRect)
    {
        // Pixels of the rectangle that lie outside this mask are never written and stay 0 in the
        // result.
        ImageGrayscaleMask newMask = new ImageGrayscaleMask(inRect.getWidth(), inRect.getHeight());
        int inRectBottom = inRect.getBottom();
        int inRectX = inRect.getX();
        int inRectRight = inRect.getRight();
        int inRectY = inRect.getY();

        for (int y = inRectY; y < inRectBottom && y < height; y++)
        {
            // Negative starts are clamped to 0, and the destination index keeps the rectangle's
            // offset; e.g. Y = -2 copies source row 0 to destination row 2.
            if (y < 0)
            {
                y = 0;
            }

            for (int x = inRectX; x < inRectRight && x < width; x++)
            {
                if (x < 0)
                {
                    x = 0;
                }

                newMask.set_Item(x - inRectX, y - inRectY, get_Item(x, y));
            }
        }

        // Crop is in place: this mask takes the rectangle's size and the new array, while the
        // source stays the same.
        width = inRect.getWidth();
        height = inRect.getHeight();
        pixels = newMask.pixels;

        return this;
    }
    /**
     * Unlike crop, this and the following set operations leave this mask unchanged and return a
     * new mask without a source.
     */
    public final ImageGrayscaleMask invert()
    {
        return op_LogicalNot(this);
    }
    public final ImageGrayscaleMask union(ImageGrayscaleMask otherMask)
    {
        return op_Addition(this, otherMask);
    }
    public final ImageGrayscaleMask subtract(ImageGrayscaleMask otherMask)
    {
        return op_Subtraction(this, otherMask);
    }
    public final ImageGrayscaleMask intersect(ImageGrayscaleMask otherMask)
    {
        return op_Multiply(this, otherMask);
    }
    public final ImageGrayscaleMask exclusiveDisjunction(ImageGrayscaleMask otherMask)
    {
        return op_ExclusiveOr(this, otherMask);
    }

    public static ImageGrayscaleMask fromMask(ImageMask mask)
    {
        return new ImageGrayscaleMask(mask);
    }

    public static ImageGrayscaleMask createEmptyLike(IImageMask mask)
    {
        ImageGrayscaleMask result = new ImageGrayscaleMask(mask.getWidth(), mask.getHeight());
        // The result is all zero, fully transparent, with the same size and source as the given
        // mask.
        result.source = mask.getSource();
        return result;
    }

    public static ImageGrayscaleMask op_LogicalNot(ImageGrayscaleMask mask)
    {
        return mapUnary(mask, new ByteUnaryOperation()
        {
            @Override
            public byte apply(byte b)
            {
                return invertOpacity(b);
            }
        });
    }

    public static ImageGrayscaleMask op_Addition(ImageGrayscaleMask left, ImageGrayscaleMask right)
    {
        return combine(left, right, new ByteBinaryOperation()
        {
            @Override
            public byte apply(byte lw, byte rw)
            {
                return max(lw, rw);
            }
        });
    }

    public static ImageGrayscaleMask op_Subtraction(ImageGrayscaleMask left, ImageGrayscaleMask right)
    {
        return combine(left, right, new ByteBinaryOperation()
        {
            @Override
            public byte apply(byte lw, byte rw)
            {
                // Subtraction stops at zero instead of wrapping; e.g. 200 minus 50 gives 150, and
                // 100 minus 180 gives 0.
                return saturatingSubtract(lw, rw);
            }
        });
    }

    public static ImageGrayscaleMask op_Multiply(ImageGrayscaleMask left, ImageGrayscaleMask right)
    {
        return combine(left, right, new ByteBinaryOperation()
        {
            @Override
            public byte apply(byte lw, byte rw)
            {
                return min(lw, rw);
            }
        });
    }

    public static ImageGrayscaleMask op_ExclusiveOr(ImageGrayscaleMask left, ImageGrayscaleMask right)
    {
        return combine(left, right, new ByteBinaryOperation()
        {
            @Override
            public byte apply(byte lw, byte rw)
            {
                // Yields the gap between the two opacities; e.g. 200 and 50 give 150, 255 and 255
                // give 0, and 255 and 0 give 255.
                return clampDifference(lw, rw);
            }
        });
    }

    private static byte invertOpacity(byte b)
    {
        // E.g. 64 becomes 191, 0 becomes 255 and 255 becomes 0.
        return (byte) (0xff - (b & 0xff));
    }

    private static byte max(byte a, byte b)
    {
        // Compares unsigned values, so stored 200, which reads as -56, still beats 100.
        return ((a & 0xff) > (b & 0xff) ? a : b);
    }

    private static byte min(byte a, byte b)
    {
        return ((a & 0xff) > (b & 0xff) ? b : a);
    }

    private static byte clampDifference(byte a, byte b)
    {
        return (byte) MathHelper.abs((a & 0xff) - (b & 0xff));
    }

    private static byte saturatingSubtract(byte a, byte b)
    {
        // The comparison on unsigned values keeps the result between 0 and the first value.
        return (byte) ((a & 0xff) < (b & 0xff) ? 0 : (a & 0xff) - (b & 0xff));
    }
    private static ImageGrayscaleMask mapUnary(ImageGrayscaleMask src, ByteUnaryOperation operation)
    {
        int w = src.width;
        int h = src.height;

        // The result has the same size as the input and gets no source.
        ImageGrayscaleMask result = new ImageGrayscaleMask(w, h);
        for (int y = 0; y < h; y++)
        {
            for (int x = 0; x < w; x++)
            {
                result.set_Item(x, y, operation.apply(src.get_Item(x, y)));
            }
        }

        return result;
    }

    private static ImageGrayscaleMask combine(ImageGrayscaleMask first, ImageGrayscaleMask second, ByteBinaryOperation operation)
    {
        // The result covers both inputs, and a pixel outside either input is read as 0, fully
        // transparent.
        int maxWidth = Math.max(first.width, second.width);
        int maxHeight = Math.max(first.height, second.height);

        ImageGrayscaleMask result = new ImageGrayscaleMask(maxWidth, maxHeight);
        for (int y = 0; y < maxHeight; y++)
        {
            for (int x = 0; x < maxWidth; x++)
            {
                byte firstPx = (x < first.width && y < first.height) ? first.get_Item(x, y) : 0;
                byte secndPx = (x < second.width && y < second.height) ? second.get_Item(x, y) : 0;
                result.set_Item(x, y, operation.apply(firstPx, secndPx));
            }
        }

        return result;
    }


    private interface ByteUnaryOperation
    {
        byte apply(byte b);
    }

    private interface ByteBinaryOperation
    {
        byte apply(byte a, byte b);
    }
}
