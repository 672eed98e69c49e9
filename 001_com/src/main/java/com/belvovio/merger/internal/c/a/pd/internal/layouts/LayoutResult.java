/*
 * Holds five layout values together: a box, an index selector, a page info, a list of layout units
 * and a boolean. The constructor sets each one once through private setters, and only the getters
 * are public. Callers therefore get a bundle whose fields are not reassigned after construction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layouts;

import com.belvovio.merger.internal.c.a.pd.internal.boxes.Box2;
import com.belvovio.merger.internal.c.a.pd.internal.layout.IndexSelector;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutUnit;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.shared.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.shared.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.shared.PropertyMarker;

@ApiType
@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Layouts.LayoutResult")
public class LayoutResult {

    /**
     * Stored as given. Nothing in this class checks this field or the other object fields for
     * null.
     */
    private Box2 box;
    private IndexSelector resumeAt;
    private PageInfo2 nextPage;
    /**
     * The constructor keeps this list reference without copying it. Any later change made to the
     * list through that reference shows up through getAdjoiningMargins.
     */
    private List2<LayoutUnit> adjoiningMargins;
    private boolean collapsingThrough;

    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.LayoutResult.AdjoiningMargins")
    @PropertyMarker
    public final List2<LayoutUnit> getAdjoiningMargins() {
        return adjoiningMargins;
    }

    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.LayoutResult.AdjoiningMargins")
    @PropertyMarker
    private void setAdjoiningMargins(List2<LayoutUnit> value) {
        adjoiningMargins = value;
    }

    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.LayoutResult.Box")
    @PropertyMarker
    public final Box2 getBox() {
        return box;
    }

    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.LayoutResult.Box")
    @PropertyMarker
    private void setBox(Box2 value) {
        box = value;
    }

    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.LayoutResult.CollapsingThrough")
    @PropertyMarker
    public final boolean getCollapsingThrough() {
        return collapsingThrough;
    }

    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.LayoutResult.CollapsingThrough")
    @PropertyMarker
    private void setCollapsingThrough(boolean value) {
        collapsingThrough = value;
    }

    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.LayoutResult.NextPage")
    @PropertyMarker
    public final PageInfo2 getNextPage() {
        return nextPage;
    }

    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.LayoutResult.NextPage")
    @PropertyMarker
    private void setNextPage(PageInfo2 value) {
        nextPage = value;
    }

    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.LayoutResult.ResumeAt")
    @PropertyMarker
    public final IndexSelector getResumeAt() {
        return resumeAt;
    }

    @Exported
    @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Layouts.LayoutResult.ResumeAt")
    @PropertyMarker
    private void setResumeAt(IndexSelector value) {
        resumeAt = value;
    }

    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Layouts.LayoutResult.#ctor(IBox,IndexSelector,PageInfo,List<LayoutUnit>,bool)")
    public LayoutResult (Box2 box, IndexSelector resumeAt, PageInfo2 nextPage, List2<LayoutUnit> adjoiningMargins, boolean collapsingThrough) {
        setBox(box);
        setResumeAt(resumeAt);
        setNextPage(nextPage);
        setAdjoiningMargins(adjoiningMargins);
        setCollapsingThrough(collapsingThrough);
    }
}
