/*
 * Holds one set of four page margin lengths and a flag that says whether any margin was recorded.
 * It is a plain mutable holder with no checks: each setter stores its argument as given, null
 * included, and each getter returns the stored reference. PageStyleResolver fills these slots from
 * CSS page rules and later merges them into rendering options. In that merge a null side is
 * skipped rather than written.
 */
package com.belvovio.merger.internal.c.a.pd.internal.styles;

import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Length;

/**
 * MarginContainer class used to hold margins' options.
 *
 */
@com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType()
@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "T:Aspose.Html.Model.Styles.MarginContainer")
public class MarginContainer
{

    /**
     * Bottom margin length. It is null until set, and the resolver's merge steps leave the
     * option's side alone while it stays null.
     */
    private Length bottom;

    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Model.Styles.MarginContainer.Bottom")
    public final Length getBottom()
    {
        return bottom;
    }
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Model.Styles.MarginContainer.Bottom")
    public final void setBottom(Length value)
    {
        // Stores the reference as given, with no validation, so passing null clears the side
        // again.
        bottom = value;
    }

    /**
     * False on construction. The resolver sets it to true for every margin it records, even for a
     * property it maps to no side, so it can be true while all four lengths are still null.
     */
    private boolean hasMargin;

    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Model.Styles.MarginContainer.HasMargin")
    public final boolean getHasMargin()
    {
        return hasMargin;
    }

    /**
     * Can be set apart from the four lengths. The first-page merges in the resolver check only
     * this flag before they act.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Model.Styles.MarginContainer.HasMargin")
    public final void setHasMargin(boolean value)
    {
        hasMargin = value;
    }

    /**
     * Left margin length. When filled by the resolver it is already absolute, because a CSS
     * percentage is converted against the page width before it is stored.
     */
    private Length left;

    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Model.Styles.MarginContainer.Left")
    public final Length getLeft()
    {
        return left;
    }

    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Model.Styles.MarginContainer.Left")
    public final void setLeft(Length value)
    {
        left = value;
    }

    /**
     * Right margin length. Like the left side, a percentage is resolved against the page width
     * before it is stored.
     */
    private Length right;

    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Model.Styles.MarginContainer.Right")
    public final Length getRight()
    {
        return right;
    }

    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Model.Styles.MarginContainer.Right")
    public final void setRight(Length value)
    {
        right = value;
    }

    /**
     * Top margin length. Percentages for top and bottom are resolved against the page height
     * rather than the width before they reach this slot.
     */
    private Length top;

    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Model.Styles.MarginContainer.Top")
    public final Length getTop()
    {
        return top;
    }

    @com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported()
    @com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Model.Styles.MarginContainer.Top")
    public final void setTop(Length value)
    {
        top = value;
    }

}
