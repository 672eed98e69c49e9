/*
 * Resolves page margins when the page setup already holds separate left and right pages. Each
 * side's declared margins are merged into that side's own page margin on the inherited
 * clonedOptions, and then a first-page step produces the returned options. The CSS-priority and
 * options-priority methods differ only in which inherited merge helper and first-page step they
 * call, and percentages on each side are measured against that side's page.
 */
package com.belvovio.merger.internal.c.a.pd.internal.styles;

import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Page;
import com.belvovio.merger.internal.html.rendering.RenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.porting.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.porting.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.porting.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Exported;

@ApiType
@DocReference(value = "T:Aspose.Html.Model.Styles.LeftRightPageStyleResolver")
public class LeftRightPageStyleResolver extends PageStyleResolver {
    @Exported
    @DocReference(value = "M:Aspose.Html.Model.Styles.LeftRightPageStyleResolver.#ctor(RenderingOptions)")
    public LeftRightPageStyleResolver(RenderingOptions options) {
        super(options);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Model.Styles.LeftRightPageStyleResolver.GetLeftPagePercentBase()")
    protected Page getLeftPagePercentBase() {
        return clonedOptions.getPageSetup().getLeftPage();
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Model.Styles.LeftRightPageStyleResolver.GetRightPagePercentBase()")
    protected Page getRightPagePercentBase() {
        return clonedOptions.getPageSetup().getRightPage();
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Model.Styles.LeftRightPageStyleResolver.ResolveCssPriority()")
    public RenderingOptions resolveCssPriority() {
        // Each side is merged only if it declared a margin, and a side without one keeps its page
        // margin untouched. The merge's return value is not stored back, so the page keeps the
        // margin object it already held.
        if (getLeft3().getHasMargin()) {
            resolveMarginCssPriority(clonedOptions.getPageSetup().getLeftPage().getMargin(), getLeft3());
        }
        if (getRight2().getHasMargin()) {
            resolveMarginCssPriority(clonedOptions.getPageSetup().getRightPage().getMargin(), getRight2());
        }
        // Runs even when no margin was merged, and its result is what callers receive.
        return firstPageProcessCss();
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Model.Styles.LeftRightPageStyleResolver.ResolveOptionsPriority()")
    public RenderingOptions resolveOptionsPriority() {
        // Mirrors resolveCssPriority step for step, using the options-priority merge so the values
        // already in the options win.
        if (getLeft3().getHasMargin()) {
            resolveMarginOptionsPriority(clonedOptions.getPageSetup().getLeftPage().getMargin(), getLeft3());
        }
        if (getRight2().getHasMargin()) {
            resolveMarginOptionsPriority(clonedOptions.getPageSetup().getRightPage().getMargin(), getRight2());
        }
        return firstPageProcess();
    }
}
