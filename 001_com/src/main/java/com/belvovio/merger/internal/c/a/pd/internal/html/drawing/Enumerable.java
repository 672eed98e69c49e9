/*
 * Holds a viewport's width and height as Length values. Both are set once by the constructor
 * through private setters, so an instance is not changed after construction. The static load
 * method derives the viewport from a page: it takes the page size, subtracts each margin that is
 * not auto, and builds the result in pixel units.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.l49y.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.Static;
import com.belvovio.merger.internal.c.a.pd.internal.l49y.DocReference;

@Exported
@DocReference(value="T:Aspose.Html.Drawing.Viewport")
public class Enumerable
{
    
    private Length height;
    
    /**
     * @return The viewport height.
     */
    @PropertyMarker
    @Exported
    @DocReference(value="P:Aspose.Html.Drawing.Viewport.Height")
    public final Length height()
    {
        return height;
    }
    
    /**
     * @param value The viewport height.
     */
    @PropertyMarker
    @Exported
    @DocReference(value="P:Aspose.Html.Drawing.Viewport.Height")
    private void height(Length value)
    {
        height = value;
    }
    
    private Length width;
    
    /**
     * @return The viewport width.
     */
    @PropertyMarker
    @Exported
    @DocReference(value="P:Aspose.Html.Drawing.Viewport.Width")
    public final Length width()
    {
        return width;
    }
    
    /**
     * @param value The viewport width.
     */
    @PropertyMarker
    @Exported
    @DocReference(value="P:Aspose.Html.Drawing.Viewport.Width")
    private void width(Length value)
    {
        width = value;
    }
    
    @Exported
    @DocReference(value="M:Aspose.Html.Drawing.Viewport.#ctor(Length,Length)")
    public Enumerable(Length width, Length height)
    {
        // These private setters are the only place the fields get assigned, which keeps the
        // viewport fixed once constructed.
        this.width(width);
        this.height(height);
    }
    
    @Exported
    @Static
    @DocReference(value="M:Aspose.Html.Drawing.Viewport.Load(Page)")
    public static Enumerable load(Page page)
    {
        Length width = page.getSize().getWidth();
        Length height = page.getSize().getHeight();
        // Only explicit margins reduce the size; an auto margin leaves the full dimension. For
        // example, an 800px wide page with a 50px left margin and an auto right margin gives a
        // 750px viewport width.
        if (!page.getMargin().getLeft().isAuto())
        {
            width = Length.op_Subtraction(width, page.getMargin().getLeft().getLength());
        }
        
        if (!page.getMargin().getRight().isAuto())
        {
            width = Length.op_Subtraction(width, page.getMargin().getRight().getLength());
        }
        
        if (!page.getMargin().getTop().isAuto())
        {
            height = Length.op_Subtraction(height, page.getMargin().getTop().getLength());
        }
        
        if (!page.getMargin().getBottom().isAuto())
        {
            height = Length.op_Subtraction(height, page.getMargin().getBottom().getLength());
        }
        
        // Both dimensions are read in pixels and rebuilt with Unit.fromPixels, so the viewport is
        // always expressed in pixels whatever units the page used.
        return new Enumerable(Unit.fromPixels(width.getValue(UnitType.PX)), Unit.fromPixels(height.getValue(UnitType.PX)));
    }
}
