package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.guard.Guard;

/**
 * Describes the page of a document including the page size as well as the
 * margins.
 */
public class Page implements Cloneable
{
    private Margin margin;
    private Size size;

    /**
     * Initializes a new instance of the {@link Page} class.
     *
     * @param size
     *         The page size.
     * @param margin
     *         The page margins.
     */
    public Page(Size size, Margin margin)
    {
        // Both setters reject null, so a constructed Page always has a size and a margin.
        setSize(size);
        setMargin(margin);
    }

    /**
     * Initializes a new instance of the {@link Page} class.
     *
     * @param size
     *         The page size.
     */
    public Page(Size size)
    {
        // When no margin is given, all four margin sides are auto.
        this(size, new Margin());
    }

    /**
     * Initializes a new instance of the {@link Page} class.
     *
     * @param margin
     *         The default margin.
     */
    public Page(Margin margin)
    {
        this(getA4(), margin);
    }

    /**
     * Initializes a new instance of the {@link Page} class.
     */
    public Page()
    {
        this(getA4(), new Margin());
    }

    /**
     * This gives A4 at 210 by 297 millimetres. A new Size is built on every call, so default pages
     * never share one instance.
     */
    private static Size getA4()
    {
        return new Size(Unit.fromMillimeters(210), Unit.fromMillimeters(297));
    }

    /**
     * Gets the size of the page.
     */
    public Size getSize()
    {
        return this.size;
    }

    /**
     * Sets the size of the page.
     */
    public void setSize(Size value)
    {
        Guard.notNull(value, "value");
        this.size = value;
    }

    /**
     * Gets the margin of the page.
     */
    public Margin getMargin()
    {
        return this.margin;
    }

    /**
     * Sets the margin of the page.
     */
    public void setMargin(Margin value)
    {
        Guard.notNull(value, "value");
        this.margin = value;
    }

    /**
     * Creates a deep-clone of the page information.
     *
     * @return The deep clone.
     */
    public Page deepClone()
    {
        // The shallow copy shares size and margin with this page. Both are replaced by deep copies
        // before the clone is returned.
        Page clone = (Page) memberwiseClone();
        clone.setSize(getSize().deepClone());
        clone.setMargin(getMargin().deepClone());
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
