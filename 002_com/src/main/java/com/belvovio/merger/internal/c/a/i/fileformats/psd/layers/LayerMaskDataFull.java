/*
 * Mask record of size 36 that adds real flags, a background color and a second rectangle of
 * enclosing edges to the common fields; save writes them after the shared prefix.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers;

import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.internal.W.x;

public final class LayerMaskDataFull extends LayerMaskData
{
    private int enclosingTop;
    private int enclosingLeft;
    private int enclosingBottom;
    private int enclosingRight;
    private byte backgroundColor;
    private byte realFlags;

    public LayerMaskDataFull()
    {
        super(36);
    }

    public byte getBackgroundColor()
    {
        return backgroundColor;
    }

    public void setBackgroundColor(byte value)
    {
        backgroundColor = value;
    }

    public void setRealFlags(byte value)
    {
        realFlags = value;
    }

    public int getEnclosingTop()
    {
        return enclosingTop;
    }

    public void setEnclosingTop(int value)
    {
        enclosingTop = value;
    }

    public int getEnclosingLeft()
    {
        return enclosingLeft;
    }

    public void setEnclosingLeft(int value)
    {
        enclosingLeft = value;
    }

    public int getEnclosingBottom()
    {
        return enclosingBottom;
    }

    public void setEnclosingBottom(int value)
    {
        enclosingBottom = value;
    }

    public int getEnclosingRight()
    {
        return enclosingRight;
    }

    public void setEnclosingRight(int value)
    {
        enclosingRight = value;
    }

    /**
     * After saveCommon the order is real flags, then background color, then enclosing top, left,
     * bottom and right, and changing it changes the layout. realFlags has only a setter and is
     * written as zero if it was never set.
     */
    @Override
    public void save(StreamContainer container)
    {
        saveCommon(container);
        container.writeByte(realFlags);
        container.writeByte(backgroundColor);
        container.write(x.a(enclosingTop));
        container.write(x.a(enclosingLeft));
        container.write(x.a(enclosingBottom));
        container.write(x.a(enclosingRight));
    }
}
