/*
 * Holds one layer mask record: a bounding rectangle kept as four edges, a default color, flags and
 * image data, plus a record size fixed at construction. Subclasses supply the size and implement
 * save, which starts with saveCommon and then appends their own fields. The shared prefix is the
 * size followed by top, left, bottom, right, default color and flags, in that order.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers;

import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.i.internal.W.x;
import com.belvovio.merger.internal.c.a.i.internal.hp.bC;

public abstract class LayerMaskData
{
    private final int dataSize;
    private int top;
    private int left;
    private int bottom;
    private int right;
    private byte defaultColor;
    private byte flags;
    private byte[] imageData;
    private byte[] imageDataVector;

    protected LayerMaskData(int dataSize)
    {
        // Only record sizes 0, 20 and 36 are accepted. The two subclasses pass 36 and 20, and any
        // other value fails here before a field is set.
        if (dataSize != 0 && dataSize != 20 && dataSize != 36)
        {
            throw new ArgumentOutOfRangeException("dataSize");
        }
        this.dataSize = dataSize;
    }

    public int getDataSize()
    {
        return dataSize;
    }

    public int getTop()
    {
        return top;
    }

    public void setTop(int value)
    {
        top = value;
    }

    public int getLeft()
    {
        return left;
    }

    public void setLeft(int value)
    {
        left = value;
    }

    public int getBottom()
    {
        return bottom;
    }

    public void setBottom(int value)
    {
        bottom = value;
    }

    public int getRight()
    {
        return right;
    }

    public void setRight(int value)
    {
        right = value;
    }

    public byte getDefaultColor()
    {
        return defaultColor;
    }

    public void setDefaultColor(byte value)
    {
        defaultColor = value;
    }

    public byte getFlags()
    {
        return flags;
    }

    public void setFlags(byte value)
    {
        flags = value;
    }

    public byte[] getImageData()
    {
        return imageData;
    }

    public void setImageData(byte[] value)
    {
        imageData = value;
    }

    public void setImageDataVector(byte[] value)
    {
        imageDataVector = value;
    }

    public final int getWidth()
    {
        return bC.a(right - left);
    }

    public final int getHeight()
    {
        return bC.a(bottom - top);
    }

    /**
     * Width and height are the raw edge differences, so left 10 and right 30 give width 20. Unlike
     * getWidth, no bC.a is applied here.
     */
    public final Rectangle getBounds()
    {
        return new Rectangle(left, top, right - left, bottom - top);
    }

    public final void setBounds(Rectangle rectValue)
    {
        left = rectValue.getLeft();
        top = rectValue.getTop();
        right = rectValue.getRight();
        bottom = rectValue.getBottom();
    }

    public abstract void save(StreamContainer container);

    /**
     * This method is package-private, so only same-package subclasses call it. The edges go out as
     * top, left, bottom, right, which is not the Rectangle order used by getBounds. Neither image
     * data array is written here.
     */
    void saveCommon(StreamContainer container)
    {
        container.write(x.a(dataSize));
        container.write(x.a(top));
        container.write(x.a(left));
        container.write(x.a(bottom));
        container.write(x.a(right));
        container.writeByte(defaultColor);
        container.writeByte(flags);
    }
}
