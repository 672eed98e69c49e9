/*
 * Holds page geometry for rendering: either a default page used for every page or a left/right
 * pair, plus an optional separate first page and several plain settings. The two layouts exclude
 * each other: setAnyPage clears the pair and setLeftRightPage clears the default page, so after
 * any call one side is null. New objects start with an A4 default page and pagination disabled.
 * deepClone copies the settings while giving the copy its own Page objects.
 */
package com.belvovio.merger.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Page;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Size;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Unit;
import com.belvovio.merger.internal.c.a.pd.internal.util.HtmlDtdCatalog;

@Exported
@DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "T:Aspose.Html.Rendering.PageSetup")
@Api
public class PageSetup implements Cloneable {
    /**
     * Optional, null by default, and settable to null; the default/pair switching never touches
     * it.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.PageSetup.firstPage")
    private Page firstPage;
    /**
     * Starts as a 210 by 297 millimetre page, the same size getA4 builds, and becomes null once
     * setLeftRightPage runs.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.PageSetup.anyPage")
    private Page anyPage = new Page(new Size(Unit.fromMillimeters(210.0), Unit.fromMillimeters(297.0)));
    /**
     * leftPage and rightPage are either both null or both set, since setLeftRightPage writes them
     * together and setAnyPage clears them together.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.PageSetup.leftPage")
    private Page leftPage;
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.PageSetup.rightPage")
    private Page rightPage;
    /**
     * Read and written only through PageSetupHelper; the constructor sets it to true, overriding
     * the boolean default of false.
     */
    @Internal
    @DocReference(id = "F:Aspose.Html.Rendering.PageSetup.disablePagination")
    private boolean disablePagination;
    @PropertyMarker
    @ApiType
    @Static
    @DocReference(id = "P:Aspose.Html.Rendering.PageSetup.A4")
    static Page getA4() {
        // Builds a new Page on each call, so each caller gets its own object rather than a shared
        // one.
        return new Page(new Size(Unit.fromMillimeters(210.0), Unit.fromMillimeters(297.0)));
    }
    private boolean auto_AdjustToWidestPage;

    @Api
    @PropertyMarker
    @Exported
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "P:Aspose.Html.Rendering.PageSetup.AdjustToWidestPage")
    public final boolean getAdjustToWidestPage() {
        return auto_AdjustToWidestPage;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "P:Aspose.Html.Rendering.PageSetup.AdjustToWidestPage")
    public final void setAdjustToWidestPage(boolean value) {
        auto_AdjustToWidestPage = value;
    }

    private int auto_AtPagePriority;

    @Api
    @PropertyMarker
    @Exported
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "P:Aspose.Html.Rendering.PageSetup.AnyPage")
    public final Page getAnyPage() {
        return this.anyPage;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "P:Aspose.Html.Rendering.PageSetup.AnyPage")
    public final void setAnyPage(Page value) {
        // The check runs before the three writes, so no field changes until the argument has
        // passed it.
        HtmlDtdCatalog.checkNotNull(value, "value");
        // A single page setup replaces any left/right pair
        this.anyPage = value;
        this.leftPage = null;
        this.rightPage = null;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "P:Aspose.Html.Rendering.PageSetup.AtPagePriority")
    public final int getAtPagePriority() {
        return auto_AtPagePriority;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "P:Aspose.Html.Rendering.PageSetup.AtPagePriority")
    public final void setAtPagePriority(int value) {
        auto_AtPagePriority = value;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "P:Aspose.Html.Rendering.PageSetup.FirstPage")
    public final Page getFirstPage() {
        // May return null, since firstPage has no default and setFirstPage stores whatever it is
        // given.
        return this.firstPage;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "P:Aspose.Html.Rendering.PageSetup.FirstPage")
    public final void setFirstPage(Page value) {
        this.firstPage = value;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "P:Aspose.Html.Rendering.PageSetup.LeftPage")
    public final Page getLeftPage() {
        // Null unless setLeftRightPage has run since the last setAnyPage.
        return this.leftPage;
    }

    private int auto_PageLayoutOptions;

    @Api
    @PropertyMarker
    @Exported
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "P:Aspose.Html.Rendering.PageSetup.PageLayoutOptions")
    public final int getPageLayoutOptions() {
        return auto_PageLayoutOptions;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "P:Aspose.Html.Rendering.PageSetup.PageLayoutOptions")
    public final void setPageLayoutOptions(int value) {
        auto_PageLayoutOptions = value;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(publicApi = true, matchStatus = "origin", remark = "", idWithParamCount = "", idWithoutParams = "", idWithParamTypes = "", id = "P:Aspose.Html.Rendering.PageSetup.RightPage")
    public final Page getRightPage() {
        // Set and cleared together with the left page, so it is null exactly when getLeftPage is
        // null.
        return this.rightPage;
    }

    @ApiType
    @DocReference(id = "M:Aspose.Html.Rendering.PageSetup.#ctor()")
    public PageSetup() {
        // This stores 0, which the field already holds, so the priority stays at its default.
        setAtPagePriority(0);
        // New setups start with pagination disabled; only PageSetupHelper.setDisablePagination can
        // change it.
        disablePagination = true;
    }

    @ApiType
    @DocReference(id = "M:Aspose.Html.Rendering.PageSetup.Clone()")
    final PageSetup deepClone() {
        // Starts from a shallow copy: primitive settings are duplicated, but the four Page
        // references still point at this object's pages until they are replaced below.
        Object temp = memberwiseClone();
        PageSetup pageSetup = (PageSetup) temp;
        // Each page is cloned only if present, because anyPage or the left/right pair is null
        // depending on which setter ran last, and firstPage may be null.
        if (firstPage != null) {
            pageSetup.firstPage = firstPage.deepClone();
        }
        if (anyPage != null) {
            pageSetup.anyPage = anyPage.deepClone();
        }
        if (leftPage != null) {
            pageSetup.leftPage = leftPage.deepClone();
        }
        if (rightPage != null) {
            pageSetup.rightPage = rightPage.deepClone();
        }

        return pageSetup;
    }

    @Api
    @Exported
    @DocReference(publicApi = true, matchStatus = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", remark = "", idWithParamCount = "M:Aspose.Html.Rendering.PageSetup.SetLeftRightPage(#2)", idWithoutParams = "M:Aspose.Html.Rendering.PageSetup.SetLeftRightPage", idWithParamTypes = "M:Aspose.Html.Rendering.PageSetup.SetLeftRightPage(Page,Page)", id = "M:Aspose.Html.Rendering.PageSetup.SetLeftRightPage(Page,Page)")
    public final void setLeftRightPage(Page leftPage, Page rightPage) {
        // Both arguments are checked before either field is written, so a call that fails the
        // second check has not yet replaced the left page.
        HtmlDtdCatalog.checkNotNull(leftPage, "leftPage");
        HtmlDtdCatalog.checkNotNull(rightPage, "rightPage");
        // A left/right pair replaces the single page setup
        this.leftPage = leftPage;
        this.rightPage = rightPage;
        this.anyPage = null;
    }

    /**
     * Uses Object.clone, which copies every field without running a constructor. Because the class
     * implements Cloneable, the checked exception cannot occur here, and it is rethrown unchecked
     * so callers need no throws clause.
     */
    protected Object memberwiseClone() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Static accessors for disablePagination, which has no instance getter or setter. Both
     * dereference setup directly, so a null argument throws NullPointerException.
     */
    @Exported
    @Static
    @DocReference(id = "T:Aspose.Html.Rendering.PageSetup.PageSetupHelper")
    public static class PageSetupHelper {

        @Exported
        @Static
        @DocReference(id = "M:Aspose.Html.Rendering.PageSetup.PageSetupHelper.GetDisablePagination(PageSetup)")
        public static boolean getDisablePagination(PageSetup setup) {
            return setup.disablePagination;
        }

        @Exported
        @Static
        @DocReference(id = "M:Aspose.Html.Rendering.PageSetup.PageSetupHelper.SetDisablePagination(PageSetup,bool)")
        public static void setDisablePagination(PageSetup setup, boolean value) {
            setup.disablePagination = value;
        }
    }
}
