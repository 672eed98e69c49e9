/*
 * Stores a binary selection mask as packed bits, 32 pixels to an int, with each row padded up to a
 * whole number of words so that row y starts at word wordsPerRow*y. Single pixels go through
 * get_Item and setMaskPixel. crop and the static operators move whole words through readWord,
 * which zeroes the padding bits of a row's last word and returns 0 outside the mask. inflate and
 * crop change this mask in place and return it, while the operators, fromMask and deepClone build
 * new masks that carry over the source image.
 */
package com.belvovio.merger.internal.shaded.imaging.core.magicwand.imagemasks;

import com.belvovio.merger.internal.shaded.imaging.core.RasterImage;
import com.belvovio.merger.internal.shaded.imaging.core.Rectangle;
import com.belvovio.merger.internal.shaded.imaging.core.internal.lang.TypeChecks;

public class ImageBitMask extends ImageMask
{
    private static final int BITS_PER_WORD = 32;
    private int wordsPerRow;
    /**
     * Row-major bit store: pixel (x, y) is bit x % 32 of word wordsPerRow*y + x/32, and any bits
     * past the width in a row's last word are padding.
     */
    private int[] words;

    @Override
    public Rectangle getSelectionBounds()
    {
        // The extremes start at the opposite corners so the first non-transparent pixel found
        // overwrites all four; e.g. pixels at (3,2) and (5,4) end with left 3, top 2, right 5,
        // bottom 4, giving Rectangle(3, 2, 3, 3).
        int left = getWidth() - 1;
        int top = getHeight() - 1;
        int right = 0;
        int bottom = 0;

        for (int y = 0; y < getHeight(); y++)
        {
            for (int x = 0; x < getWidth(); x++)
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

        // When no pixel passed the transparency test, right and left still hold their starting
        // values and an empty rectangle is returned.
        if (right == 0 && left == getWidth() - 1)
        {
            return new Rectangle(0, 0, 0, 0);
        }

        return new Rectangle(left, top, right - left + 1, bottom - top + 1);
    }

    @Override
    public boolean get_Item(int x, int y)
    {
        int wordIdx = wordIndex(x, y);
        // The word is shifted right so the pixel's bit lands at position 0; e.g. x = 37 reads bit
        // 5 of the row's word 1.
        return (((words[wordIdx] >> (x % BITS_PER_WORD)) & 1) == 1);
    }

    public ImageBitMask(int width, int height)
    {
        super(width, height);
        // Rounds up so partial words still get storage; e.g. width 70 gives 64 != 70, so 3 words
        // per row, and height 10 gives 30 ints.
        wordsPerRow = width / BITS_PER_WORD;
        if (wordsPerRow * BITS_PER_WORD != width)
        {
            wordsPerRow++;
        }
        words = new int[wordsPerRow * height];
    }

    private ImageBitMask(ImageMask mask)
    {
        this(mask.getWidth(), mask.getHeight());

        // Another ImageBitMask copies its full bounds, while other mask types copy only their
        // selection bounds; the new words start at zero, so every pixel outside that rectangle
        // ends up clear.
        Rectangle bound = TypeChecks.isInstance(mask, ImageBitMask.class)
            ? mask.getBounds()
            : mask.getSelectionBounds();

        bound = bound.Clone();
        for (int x = bound.getLeft(); x < bound.getRight(); x++)
        {
            for (int y = bound.getTop(); y < bound.getBottom(); y++)
            {
                setMaskPixel(x, y, mask.get_Item(x, y));
            }
        }

        setSource(mask.getSource());
    }


    public ImageBitMask(RasterImage image)
    {
        this(image.getWidth(), image.getHeight());
        setSource(image);
    }

    @Override
    public ImageMask inflate(int amount)
    {
        // Positive amounts grow the set region by that many pixels, negative amounts shrink it,
        // and zero leaves it unchanged; every branch returns this same mask.
        if (amount == 0)
        {
            return this;
        }

        if (amount > 0)
        {
            dilate(amount);
        }
        else
        {
            erode(-1 * amount);
        }

        return this;
    }

    @Override
    public ImageMask crop(Rectangle inRect)
    {
        // The result is built in a temporary mask of the rectangle's size; rectangle parts outside
        // this mask are never written and stay clear.
        ImageBitMask newMask = new ImageBitMask(inRect.getWidth(), inRect.getHeight());
        for (int y = inRect.getY(); y < inRect.getBottom() && y < getHeight(); y++)
        {
            // A negative start is moved to row 0, and dstY then stays offset by the rectangle's
            // negative Y.
            if (y < 0)
            {
                y = 0;
            }

            int dstY = y - inRect.getY();
            // When the rectangle's left edge falls on a word boundary, whole words are copied;
            // e.g. X = 64 starts at source word 2 and writes it to destination word 0. Otherwise
            // pixels are copied one by one.
            if (inRect.getX() % BITS_PER_WORD == 0)
            {
                for (int xw = inRect.getX() / BITS_PER_WORD; (xw < wordsPerRow) && (xw < (inRect.getX() / BITS_PER_WORD) + newMask.wordsPerRow); xw++)
                {
                    if (xw < 0)
                    {
                        xw = 0;
                    }

                    newMask.writeWord(xw - inRect.getX() / BITS_PER_WORD, dstY, readWord(xw, y));
                }
            }
            else
            {
                for (int x = inRect.getX(); x < inRect.getRight() && x < getWidth(); x++)
                {
                    if (x < 0)
                    {
                        x = 0;
                    }

                    newMask.setMaskPixel(x - inRect.getX(), dstY, get_Item(x, y));
                }
            }
        }

        // Crop is in place: this mask takes the new size, recomputes its rounded-up row length the
        // same way as the constructor, and adopts the temporary mask's words.
        setWidth(inRect.getWidth());
        setHeight(inRect.getHeight());
        wordsPerRow = getWidth() / BITS_PER_WORD;
        if (wordsPerRow * BITS_PER_WORD != getWidth())
        {
            wordsPerRow++;
        }

        words = newMask.words;
        return this;
    }

    @Override
    public Object deepClone()
    {
        ImageBitMask clone = new ImageBitMask(getWidth(), getHeight());
        clone.setSource(getSource());
        // The copy is exact because the clone has the same width and therefore the same words
        // array length.
        System.arraycopy(words, 0, clone.words, 0, words.length);
        return clone;
    }

    public final void setMaskPixel(int x, int y, boolean value)
    {
        int wordIdx = wordIndex(x, y);
        // Clears the target bit, then ORs in the new value; e.g. x = 33 with true uses mask 2 and
        // sets bit 1 of the row's second word.
        int mask = 1 << (x % BITS_PER_WORD);
        int one = (value ? 1 : 0) << (x % BITS_PER_WORD);
        words[wordIdx] = (words[wordIdx] & ~mask) | one;
    }

    public static ImageBitMask fromMask(ImageMask mask)
    {
        return new ImageBitMask(mask);
    }

    public static ImageBitMask createEmptyLike(ImageMask mask)
    {
        ImageBitMask result = new ImageBitMask(mask.getWidth(), mask.getHeight());
        // Returns an all-clear mask with the other mask's size and source image.
        result.setSource(mask.getSource());
        return result;
    }


    /*
     * Although image masks are pixel-by-pixel entities,
     * the operators below work on whole words with bitwise operations.
     */

    public static ImageBitMask op_LogicalNot(ImageBitMask leftMask)
    {
        return mapUnary(leftMask, new BitwiseUnaryOperation()
        {
            @Override
            public int apply(int w)
            {
                return ~w;
            }
        });
    }

    /**
     * Union: a pixel is set when it is set in either mask.
     */
    public static ImageBitMask op_Addition(ImageBitMask leftMask, ImageBitMask rightMask)
    {
        return combine(leftMask, rightMask, new BitwiseBinaryOperation()
        {
            @Override
            public int apply(int lw, int rw)
            {
                return lw | rw;
            }
        });
    }

    public static ImageBitMask op_Subtraction(ImageBitMask leftMask, ImageBitMask rightMask)
    {
        return combine(leftMask, rightMask, new BitwiseBinaryOperation()
        {
            @Override
            public int apply(int lw, int rw)
            {
                return lw & ~rw;
            }
        });
    }

    public static ImageBitMask op_Multiply(ImageBitMask leftMask, ImageBitMask rightMask)
    {
        return combine(leftMask, rightMask, new BitwiseBinaryOperation()
        {
            @Override
            public int apply(int lw, int rw)
            {
                return lw & rw;
            }
        });
    }

    public static ImageBitMask op_ExclusiveOr(ImageBitMask leftMask, ImageBitMask rightMask)
    {
        return combine(leftMask, rightMask, new BitwiseBinaryOperation()
        {
            @Override
            public int apply(int lw, int rw)
            {
                return lw ^ rw;
            }
        });
    }

    private int wordIndex(int x, int y)
    {
        // Integer division picks the word within the row; e.g. wordsPerRow 3, x = 70, y = 4 gives
        // index 14.
        return wordsPerRow * y + x / BITS_PER_WORD;
    }

    private int readWord(int xw, int y)
    {
        // Rows and words beyond this mask read as 0, which lets combine treat a smaller mask as
        // clear over the larger result.
        if (y >= getHeight())
        {
            return 0;
        }

        if (xw >= wordsPerRow)
        {
            return 0;
        }

        long ulMask;
        int wordIdx = wordsPerRow * y + xw;

        // if last word than we should take in account width to filter out unwanted bits
        if (xw == wordsPerRow - 1)
        {
            ulMask = 0xffffffffL;
            // The shift drops the padding bits of the last word; e.g. width 70 and xw 2 shift by
            // 26, keeping the low 6 bits for pixels 64 to 69, and width 64 shifts by 0, keeping
            // all 32. The long value 0xffffffffL is positive, so the right shift fills with zeros.
            ulMask >>= (xw * BITS_PER_WORD - getWidth() + BITS_PER_WORD);
            ulMask &= 0xffffffffL;
            return (words[wordIdx] & (int) ulMask);
        }

        return words[wordIdx];
    }

    private void writeWord(int xw, int y, int word)
    {
        int wordIdx = wordsPerRow * y + xw;
        words[wordIdx] = word;
    }

    private void dilate(int distance)
    {
        // Writes go to a separate copy while reads use the current words, so each pass grows by
        // exactly one pixel; e.g. distance 2 turns one set pixel into a 13-pixel diamond.
        ImageBitMask source = TypeChecks.cast(deepClone(), ImageBitMask.class);
        for (int i = 0; i < distance; i++)
        {
            for (int y = 0; y < getHeight(); y++)
            {
                for (int x = 0; x < getWidth(); x++)
                {
                    if (get_Item(x, y))
                    {
                        continue;
                    }

                    // Only the four edge neighbours count, and the bounds checks skip neighbours
                    // that fall outside the image.
                    if ((x < getWidth() - 1 && get_Item(x + 1, y)) ||
                        (x > 0 && get_Item(x - 1, y)) ||
                        (y < getHeight() - 1 && get_Item(x, y + 1)) ||
                        (y > 0 && get_Item(x, y - 1)))
                    {
                        source.setMaskPixel(x, y, true);
                    }
                }
            }

            // A copy is adopted so later writes into source cannot change the state the next pass
            // reads.
            words = (int[]) source.words.clone();
        }
    }

    private void erode(int distance)
    {
        ImageBitMask source = TypeChecks.cast(deepClone(), ImageBitMask.class);
        for (int i = 0; i < distance; i++)
        {


            for (int y = 0; y < getHeight(); y++)
            {
                for (int x = 0; x < getWidth(); x++)
                {
                    if (!get_Item(x, y))
                    {
                        continue;
                    }

                    // A set pixel is cleared when any in-image edge neighbour is clear; neighbours
                    // outside the image are ignored, so the image border does not erode pixels by
                    // itself.
                    if ((x < getWidth() - 1 && !get_Item(x + 1, y)) ||
                        (x > 0 && !get_Item(x - 1, y)) ||
                        (y < getHeight() - 1 && !get_Item(x, y + 1)) ||
                        (y > 0 && !get_Item(x, y - 1)))
                    {
                        source.setMaskPixel(x, y, false);
                    }
                }
            }

            words = (int[]) source.words.clone();
        }
    }

    private static ImageBitMask mapUnary(ImageBitMask leftMask, BitwiseUnaryOperation operation)
    {
        int maxWidth = leftMask.getWidth();
        int maxHeight = leftMask.getHeight();

        ImageBitMask result = new ImageBitMask(maxWidth, maxHeight);
        result.setSource(leftMask.getSource());
        for (int y = 0; y < maxHeight; y++)
        {
            // The result has the same width, so its row length matches the operand's and every
            // word is mapped, with padding masked by readWord before the operation.
            for (int x = 0; x < leftMask.wordsPerRow; x++)
            {
                result.writeWord(x, y, operation.apply(leftMask.readWord(x, y)));
            }
        }

        return result;
    }

    private static ImageBitMask combine(ImageBitMask leftMask, ImageBitMask rightMask, BitwiseBinaryOperation operation)
    {
        // The result covers both operands; wherever a mask is smaller, readWord supplies 0, so
        // that area acts as unset.
        int maxWidth = Math.max(leftMask.getWidth(), rightMask.getWidth());
        int maxHeight = Math.max(leftMask.getHeight(), rightMask.getHeight());

        ImageBitMask result = new ImageBitMask(maxWidth, maxHeight);
        result.setSource(leftMask.getSource());
        for (int y = 0; y < maxHeight; y++)
        {
            for (int x = 0; x < result.wordsPerRow; x++)
            {
                result.writeWord(x, y, operation.apply(leftMask.readWord(x, y), rightMask.readWord(x, y)));
            }
        }
        return result;
    }

    private interface BitwiseUnaryOperation
    {
        int apply(int w);
    }

    private interface BitwiseBinaryOperation
    {
        int apply(int a, int b);
    }
}
