/*
 * Records margins from CSS page rules for first, left and right pages and merges them into a
 * rendering options object. The merge either lets CSS override the options or lets the options
 * keep any side they already set. The public setMargin maps a side keyword to one of three
 * MarginContainer slots and converts each CSS value to an absolute Length. Percentages are
 * resolved against a page from the options or from a subclass. The first-page helpers then apply
 * the first slot to clonedOptions' page setup, change it in place and return that same object.
 * Subclasses supply the two resolve entry points and the two percentage base pages.
 */
package com.belvovio.merger.internal.c.a.pd.internal.styles;

import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Margin.MarginHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Size.SizeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Length;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.LengthOrAuto;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Margin;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Page;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Unit;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.html.rendering.RenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.util.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * PageStyleResolver class used to solve CSS and RenderingOptions priority.
 *
 */
@com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker()
@com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType()
@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "T:Aspose.Html.Model.Styles.PageStyleResolver")
public abstract class PageStyleResolver
{
    /**
     * Margins collected for the first page. The constructor creates it empty and only the private
     * setter replaces it, so it is not null after construction.
     */
    private MarginContainer first;

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Model.Styles.PageStyleResolver.First")
    public final MarginContainer getFirst()
    {
        return first;
    }

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Model.Styles.PageStyleResolver.First")
    private void setFirst(MarginContainer value)
    {
        first = value;
    }

    /**
     * Margins collected for left pages, read through getLeft3.
     */
    private MarginContainer left;

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Model.Styles.PageStyleResolver.Left")
    public final MarginContainer getLeft3()
    {
        return left;
    }

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Model.Styles.PageStyleResolver.Left")
    private void setLeft(MarginContainer value)
    {
        left = value;
    }

    /**
     * Margins collected for right pages, read through getRight2.
     */
    private MarginContainer right;

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Model.Styles.PageStyleResolver.Right")
    public final MarginContainer getRight2()
    {
        return right;
    }

    @PropertyMarker()
    @Exported()
    @DocReference(name = "P:Aspose.Html.Model.Styles.PageStyleResolver.Right")
    private void setRight(MarginContainer value)
    {
        right = value;
    }

    /**
     * A keyword's position in this list is the case number in the public setMargin: first is 0,
     * left is 1, right is 2.
     */
    private static final KeywordList sideKeywords = new KeywordList("first", "left", "right");

    /**
     * Options object the resolver writes into. The first-page helpers change its page setup and
     * return this same instance.
     */
    @DisposeMarker
    @DocReference(name = "F:Aspose.Html.Model.Styles.PageStyleResolver.ClonedOptions")
    protected RenderingOptions clonedOptions;

    @AbstractMarker()
    @Exported()
    @DocReference(name = "M:Aspose.Html.Model.Styles.PageStyleResolver.ResolveCssPriority()")
    public abstract RenderingOptions resolveCssPriority();

    @AbstractMarker()
    @Exported()
    @DocReference(name = "M:Aspose.Html.Model.Styles.PageStyleResolver.ResolveOptionsPriority()")
    public abstract RenderingOptions resolveOptionsPriority();

    /**
     * Its page size is the 100% base for left-page percentage margins, and it is consulted on each
     * left-side setMargin call.
     */
    @AbstractMarker()
    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Model.Styles.PageStyleResolver.GetLeftPagePercentBase()")
    protected abstract Page getLeftPagePercentBase();

    /**
     * Also serves as the fallback percentage base for the first page when the options define no
     * first page.
     */
    @AbstractMarker()
    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Model.Styles.PageStyleResolver.GetRightPagePercentBase()")
    protected abstract Page getRightPagePercentBase();

    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Model.Styles.PageStyleResolver.#ctor(RenderingOptions)")
    protected PageStyleResolver(RenderingOptions clonedOptions)
    {
        // Keeps the given options as they are and creates three empty containers, so later
        // setMargin calls always have a container to write into.
        this.clonedOptions = clonedOptions;
        setFirst(new MarginContainer());
        setLeft(new MarginContainer());
        setRight(new MarginContainer());
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.Model.Styles.PageStyleResolver.ConvertMarginToNumeric(CSSPrimitiveValue,Page,bool)")
    private Length convertMarginToNumeric(CSSPrimitiveValue parameter, Page page, boolean isTopOrBottom)
    {
        Length result;

        if (parameter.getPrimitiveType() == CSSPrimitiveValue.CSS_PERCENTAGE)
        {
            // percentages resolve against the page height for top/bottom and the page width for left/right
            float percent = parameter.getFloatValue(CSSPrimitiveValue.CSS_PERCENTAGE) / 100f;
            // For example, 10% on a top margin with a page height of 842pt gives 10 / 100 = 0.1,
            // then 842 × 0.1 = 84.2, stored as Unit.fromPoints(84.2).
            result = Unit.fromPoints(((isTopOrBottom) ? page.getSize().getHeight().getValue(UnitType.Pt) : page.getSize().getWidth().getValue(UnitType.Pt)) * percent);
        }
        else
        {
            // Non-percentage values need no page size and are converted by their unit alone.
            result = convertPrimitiveTypeToNumericUnit(parameter);
        }

        return result;
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.Model.Styles.PageStyleResolver.ConvertPrimitiveTypeToNumericUnit(CSSPrimitiveValue)")
    private Length convertPrimitiveTypeToNumericUnit(CSSPrimitiveValue parameter)
    {
        Length result;
        // Reads the number in its own unit, so the switch only has to pick the matching factory.
        // For example, 12 with CSS_MM becomes Unit.fromMillimeters(12).
        float value = parameter.getFloatValue(parameter.getPrimitiveType());

        switch (parameter.getPrimitiveType())
        {
            case CSSPrimitiveValue.CSS_PT:
                result = Unit.fromPoints(value);
                break;
            case CSSPrimitiveValue.CSS_PX:
                result = Unit.fromPixels(value);
                break;
            case CSSPrimitiveValue.CSS_MM:
                result = Unit.fromMillimeters(value);
                break;
            case CSSPrimitiveValue.CSS_CM:
                result = Unit.fromCentimeters(value);
                break;
            case CSSPrimitiveValue.CSS_IN:
                result = Unit.fromInches(value);
                break;
            // Any other primitive type, including relative or unitless kinds, has its number taken
            // as pixels.
            default:
                result = Unit.fromPixels(value);
                break;
        }

        return result;
    }

    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Model.Styles.PageStyleResolver.FirstPageProcess()")
    protected final RenderingOptions firstPageProcess()
    {
        // Options take priority here: CSS margins only fill the sides the first page left as auto.
        // Nothing changes unless the options define a first page and CSS recorded a first-page
        // margin.
        if (clonedOptions.getPageSetup().getFirstPage() != null && getFirst().getHasMargin())
        {
            resolveMarginOptionsPriority(clonedOptions.getPageSetup().getFirstPage().getMargin(), getFirst());

            return clonedOptions;
        }

        return clonedOptions;
    }

    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Model.Styles.PageStyleResolver.FirstPageProcessCss()")
    protected final RenderingOptions firstPageProcessCss()
    {
        Page page;
        Margin margin;

        // CSS takes priority here. With no recorded first-page margin the options come back
        // unchanged.
        if (getFirst().getHasMargin())
        {
            // With no first page in the options, one is built from the generic page, or from the
            // right page when no generic page is set, but only if CSS differs on some side.
            if (clonedOptions.getPageSetup().getFirstPage() == null)
            {
                page = clonedOptions.getPageSetup().getAnyPage();

                if (page == null)
                {
                    page = clonedOptions.getPageSetup().getRightPage();
                }

                // One differing side is enough to create a first page. When all four lengths match
                // the source page's current lengths, no first page is added.
                if (Length.op_Inequality(getFirst().getRight(), page.getMargin().getRight().getLength()) ||
                    Length.op_Inequality(getFirst().getLeft(), page.getMargin().getLeft().getLength()) ||
                    Length.op_Inequality(getFirst().getTop(), page.getMargin().getTop().getLength()) ||
                    Length.op_Inequality(getFirst().getBottom(), page.getMargin().getBottom().getLength()))
                {
                    // The new first page is built from the results of MarginHelper.clone and
                    // SizeHelper.cloneSize rather than from the source page's own margin and size
                    // objects.
                    margin = MarginHelper.clone(page.getMargin());
                    margin = resolveMarginCssPriority(margin, getFirst());
                    clonedOptions.getPageSetup().setFirstPage(
                        new Page(SizeHelper.cloneSize(page.getSize()), margin));
                }
            }
            else
            {
                // An existing first page has its margin overwritten in place for each side that
                // CSS set.
                resolveMarginCssPriority(clonedOptions.getPageSetup().getFirstPage().getMargin(), getFirst());
            }

            return clonedOptions;
        }

        return clonedOptions;
    }

    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Model.Styles.PageStyleResolver.LeftAndRightMarginsAreSame()")
    protected final boolean leftAndRightMarginsAreSame()
    {
        // Each side of the left container is compared with the same side of the right container
        // using Length.op_Equality. The hasMargin flags play no part.
        return Length.op_Equality(getLeft3().getBottom(), getRight2().getBottom()) &&
            Length.op_Equality(getLeft3().getTop(), getRight2().getTop()) &&
            Length.op_Equality(getLeft3().getLeft(), getRight2().getLeft()) &&
            Length.op_Equality(getLeft3().getRight(), getRight2().getRight());
    }

    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Model.Styles.PageStyleResolver.ResolveMarginCssPriority(Margin,MarginContainer)")
    protected final Margin resolveMarginCssPriority(Margin optionMargin, MarginContainer containerMargin)
    {
        // Each non-null CSS side overwrites the option's length through setLength on the existing
        // side object, so optionMargin itself is changed and then returned. Null sides keep the
        // option's value.
        if (containerMargin.getLeft() != null)
        {
            optionMargin.getLeft().setLength(containerMargin.getLeft());
        }

        if (containerMargin.getRight() != null)
        {
            optionMargin.getRight().setLength(containerMargin.getRight());
        }

        if (containerMargin.getTop() != null)
        {
            optionMargin.getTop().setLength(containerMargin.getTop());
        }

        if (containerMargin.getBottom() != null)
        {
            optionMargin.getBottom().setLength(containerMargin.getBottom());
        }

        return optionMargin;
    }

    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Model.Styles.PageStyleResolver.ResolveMarginOptionsPriority(LengthOrAuto,Length)")
    protected final LengthOrAuto resolveMarginOptionsPriority(LengthOrAuto optionMargin, Length containerMargin)
    {
        // The option wins unless it is auto and CSS gave a length. Option auto with CSS 10pt
        // yields 10pt, option 20pt with CSS 10pt stays 20pt, and option auto with no CSS stays
        // auto.
        if (containerMargin != null && optionMargin.isAuto())
        {
            return LengthOrAuto.to_LengthOrAuto(containerMargin);
        }

        return optionMargin;
    }

    @DisposeMarker
    @DocReference(name = "M:Aspose.Html.Model.Styles.PageStyleResolver.ResolveMarginOptionsPriority(Margin,MarginContainer)")
    protected final Margin resolveMarginOptionsPriority(Margin optionMargin, MarginContainer containerMargin)
    {
        // Each side is replaced by its merged value through the setter, so the returned object is
        // the same optionMargin that was passed in.
        optionMargin.setLeft(resolveMarginOptionsPriority(optionMargin.getLeft(), containerMargin.getLeft()));
        optionMargin.setTop(resolveMarginOptionsPriority(optionMargin.getTop(), containerMargin.getTop()));
        optionMargin.setRight(resolveMarginOptionsPriority(optionMargin.getRight(), containerMargin.getRight()));
        optionMargin.setBottom(resolveMarginOptionsPriority(optionMargin.getBottom(), containerMargin.getBottom()));

        return optionMargin;
    }

    @Internal2
    @DocReference(name = "M:Aspose.Html.Model.Styles.PageStyleResolver.SetMargin(CssPropertyType,CSSPrimitiveValue,MarginContainer,Page)")
    private void setMargin(CssPropertyType property, CSSPrimitiveValue parameter, MarginContainer store, Page page)
    {
        // The flag is set before the switch, so even a property outside the four handled values
        // marks the container as having a margin.
        store.setHasMargin(true);

        // The property is matched by its raw numeric value: 163 fills bottom, 164 left, 165 right
        // and 166 top. Top and bottom pass true so percentages use the page height, while left and
        // right use the width.
        switch ((int)property.get_Value())
        {
            case 163:
                store.setBottom(convertMarginToNumeric(parameter, page, true));
                break;
            case 164:
                store.setLeft(convertMarginToNumeric(parameter, page, false));
                break;
            case 165:
                store.setRight(convertMarginToNumeric(parameter, page, false));
                break;
            case 166:
                store.setTop(convertMarginToNumeric(parameter, page, true));
                break;
            default:
                break;
        }
    }

    @Exported()
    @DocReference(name = "M:Aspose.Html.Model.Styles.PageStyleResolver.SetMargin(CssPropertyType,CSSPrimitiveValue,string)")
    public final void setMargin(CssPropertyType property, CSSPrimitiveValue parameter, String side)
    {
        // The side keyword's position in sideKeywords picks the container and the percentage base.
        // Any index other than 0, 1 or 2 leaves all state untouched.
        int index = sideKeywords.indexOf(side);

        switch (index)
        {
            case 0: // first
                MarginContainer stored = getFirst();
                Page firstPage = clonedOptions.getPageSetup().getFirstPage();
                // First-page percentages use the options' own first page when there is one, and
                // otherwise the subclass's right-page base.
                firstPage = (firstPage != null ? firstPage : getRightPagePercentBase());
                setMargin(property, parameter, stored, firstPage);
                break;
            case 1: // left
                setMargin(property, parameter, getLeft3(), getLeftPagePercentBase());
                break;
            case 2: // right
                setMargin(property, parameter, getRight2(), getRightPagePercentBase());
                break;
            default:
                break;
        }
    }

}
