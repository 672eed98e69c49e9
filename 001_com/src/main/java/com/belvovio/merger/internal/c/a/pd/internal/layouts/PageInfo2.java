/*
 * Pairs a page name with a CSS page-break value. The break value can only be set by the
 * constructor, since its setter is private. The page name can be replaced later through the public
 * setPage.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layouts;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;

@ApiType
@DocReference(name="T:Aspose.Web.Sandbox.Rendering.Layouts.PageInfo")
public class PageInfo2
{
    private String page;
    /**
     * Holds whatever CSSValue the constructor receives, null included, because no check is made.
     */
    private CSSValue pageBreak;

    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Web.Sandbox.Rendering.Layouts.PageInfo.Break")
    public final CSSValue getPageBreak()
    {
        return this.pageBreak;
    }

    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Web.Sandbox.Rendering.Layouts.PageInfo.Break")
    private void setPageBreak(CSSValue pageBreak)
    {
        this.pageBreak = pageBreak;
    }

    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Web.Sandbox.Rendering.Layouts.PageInfo.Page")
    public final String getPage()
    {
        return this.page;
    }

    /**
     * No check is made, so null is stored as well.
     */
    @PropertyMarker
    @Exported
    @DocReference(name="P:Aspose.Web.Sandbox.Rendering.Layouts.PageInfo.Page")
    public final void setPage(String page)
    {
        this.page = page;
    }

    /**
     * Takes the break first and the name second, which is the reverse of the order in which the
     * fields are declared.
     */
    @Exported
    @DocReference(name="M:Aspose.Web.Sandbox.Rendering.Layouts.PageInfo.#ctor(CSSValue,string)")
    public PageInfo2(CSSValue breakingProperty, String name)
    {
        setPageBreak(breakingProperty);
        setPage(name);
    }
}
