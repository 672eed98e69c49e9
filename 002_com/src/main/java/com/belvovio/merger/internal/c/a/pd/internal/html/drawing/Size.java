package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.guard.Guard;

/**
 * This class represents the height and width information for
 * the page area of a document.
 */
public class Size implements Cloneable
{
    private Length height;
    private Length width;

    /**
     * Initializes a new instance of the {@link Size} class.
     */
    public Size()
    {
        // The default size is 0 by 0 pixels.
        this(0, 0);
    }

    /**
     * Initializes a new instance of the {@link Size} class.
     *
     * @param width  The width.
     * @param height The height.
     */
    public Size(int width, int height)
    {
        // The integers are read as pixel counts.
        this(Unit.fromPixels(width), Unit.fromPixels(height));
    }

    /**
     * Initializes a new instance of the {@link Size} class.
     *
     * @param width  The width.
     * @param height The height.
     */
    public Size(Length width, Length height)
    {
        // These checks duplicate the ones in the setters. They report the argument names "width"
        // and "height" instead of "value".
        Guard.notNull(width, "width");
        Guard.notNull(height, "height");
        setWidth(width);
        setHeight(height);
    }

    /**
     * Gets the height.
     */
    public Length getHeight()
    {
        return this.height;
    }

    /**
     * Sets the height.
     */
    public void setHeight(Length value)
    {
        Guard.notNull(value, "value");
        this.height = value;
    }

    /**
     * Gets the width.
     */
    public Length getWidth()
    {
        return this.width;
    }

    /**
     * Sets the width.
     */
    public void setWidth(Length value)
    {
        Guard.notNull(value, "value");
        this.width = value;
    }

    /**
     * Creates a deep-clone of the size information.
     *
     * @return The deep clone.
     */
    public Size deepClone()
    {
        // The shallow copy shares both Length objects until they are replaced below.
        Size clone = (Size) memberwiseClone();
        // The copy is rebuilt from the original double and the unit type, so it keeps the same
        // unit. Nothing is converted to another unit here.
        clone.setWidth(new Length(getWidth().getValue(), getWidth().getUnitType()));
        clone.setHeight(new Length(getHeight().getValue(), getHeight().getUnitType()));
        return clone;
    }

    /**
     * Creates a shallow clone.
     *
     * @return The shallow clone.
     */
    protected Object memberwiseClone()
    {
        try
        {
            return clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
