package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

/**
 * The area of a page that remains for content once the margins are
 * subtracted from the page size.
 */
public class ContentArea
{
    private Length width;
    private Length height;

    /**
     * Initializes a new content area.
     *
     * @param width
     *         The width of the content area.
     * @param height
     *         The height of the content area.
     */
    public ContentArea(Length width, Length height)
    {
        // The setters are private and do no null check, so the values are fixed once constructed.
        setWidth(width);
        setHeight(height);
    }

    /**
     * Creates a content area from the page.
     *
     * @param page
     *         The given page.
     * @return The content area, in pixels.
     */
    public static ContentArea fromPage(Page page)
    {
        Length w = page.getSize().getWidth();
        Length h = page.getSize().getHeight();
        // An auto margin is skipped, which has the same effect as a zero margin. This method
        // itself does not clamp, so margins wider than the page are passed on to op_Subtraction
        // unchanged.
        if (!page.getMargin().getLeft().isAuto())
        {
            w = Length.op_Subtraction(w, page.getMargin().getLeft().getLength());
        }
        if (!page.getMargin().getRight().isAuto())
        {
            w = Length.op_Subtraction(w, page.getMargin().getRight().getLength());
        }
        if (!page.getMargin().getTop().isAuto())
        {
            h = Length.op_Subtraction(h, page.getMargin().getTop().getLength());
        }
        if (!page.getMargin().getBottom().isAuto())
        {
            h = Length.op_Subtraction(h, page.getMargin().getBottom().getLength());
        }
        // Whatever units the page and margins use, the result is always expressed in pixels.
        return new ContentArea(Unit.fromPixels(w.getValue(UnitType.PX)), Unit.fromPixels(h.getValue(UnitType.PX)));
    }

    /**
     * Gets the width of the content area.
     */
    public Length getWidth()
    {
        return this.width;
    }

    /**
     * Sets the width of the content area.
     */
    private void setWidth(Length value)
    {
        this.width = value;
    }

    /**
     * Gets the height of the content area.
     */
    public Length getHeight()
    {
        return this.height;
    }

    /**
     * Sets the height of the content area.
     */
    private void setHeight(Length value)
    {
        this.height = value;
    }
}
