/*
 * Resolves page margins when the page setup has one shared any-page entry, writing the outcome
 * into the inherited clonedOptions. If either the left or the right side declared a margin, the
 * declared values are merged either once into the shared page's margin, when both sides agree, or
 * into separate margins that become a new left and right page pair. The CSS-priority and
 * options-priority methods take the same decision path and differ only in which inherited merge
 * helper and first-page step they call. The result of that first-page step is what each method
 * returns.
 */
package com.belvovio.merger.internal.c.a.pd.internal.styles;

import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Margin;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Page;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Size;
import com.belvovio.merger.internal.html.rendering.RenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.porting.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.porting.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.porting.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.porting.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.porting.Exported;

@ApiType
@DocReference(value = "T:Aspose.Html.Model.Styles.AnyPageStyleResolver")
public class AnyPageStyleResolver extends PageStyleResolver {
    @Exported
    @DocReference(value = "M:Aspose.Html.Model.Styles.AnyPageStyleResolver.#ctor(RenderingOptions)")
    public AnyPageStyleResolver(RenderingOptions options) {
        super(options);
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Model.Styles.AnyPageStyleResolver.GetLeftPagePercentBase()")
    protected Page getLeftPagePercentBase() {
        return clonedOptions.getPageSetup().getAnyPage();
    }

    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Model.Styles.AnyPageStyleResolver.GetRightPagePercentBase()")
    protected Page getRightPagePercentBase() {
        return clonedOptions.getPageSetup().getAnyPage();
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Model.Styles.AnyPageStyleResolver.ResolveCssPriority()")
    public RenderingOptions resolveCssPriority() {
        // When neither side declared a margin, the page setup is left as it is and only the
        // first-page step runs.
        if (getLeft3().getHasMargin() || getRight2().getHasMargin()) {
            // With equal left and right margins, a single merge of the right side's values into
            // the shared page's margin serves both sides, and no page split happens.
            if (leftAndRightMarginsAreSame()) {
                resolveMarginCssPriority(clonedOptions.getPageSetup().getAnyPage().getMargin(), getRight2());
            } else {
                // The left margin starts as a deep copy so that merging left values cannot touch
                // the shared margin, which the right side keeps using directly.
                Margin leftMargin = Margin.MarginHelper.deepClone(clonedOptions.getPageSetup().getAnyPage().getMargin());
                Margin rightMargin = clonedOptions.getPageSetup().getAnyPage().getMargin();
                if (getLeft3().getHasMargin()) {
                    leftMargin = resolveMarginCssPriority(leftMargin, getLeft3());
                }
                if (getRight2().getHasMargin()) {
                    rightMargin = resolveMarginCssPriority(rightMargin, getRight2());
                }
                // Splits the shared page into left and right pages. The left page reuses the
                // shared Size object and the right page gets a cloned size, so the two pages never
                // share one Size instance.
                clonedOptions.getPageSetup().setLeftRightPage(new Page(clonedOptions.getPageSetup().getAnyPage().getSize(), leftMargin), new Page(Size.SizeHelper.cloneSize(clonedOptions.getPageSetup().getAnyPage().getSize()), rightMargin));
            }
        }
        // Runs whether or not any margins changed, and its result is the method's result.
        return firstPageProcessCss();
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Html.Model.Styles.AnyPageStyleResolver.ResolveOptionsPriority()")
    public RenderingOptions resolveOptionsPriority() {
        // Same path as resolveCssPriority, but it merges with the options-priority helper and ends
        // with the options first-page step, so a change to one method usually belongs in the other
        // too.
        if (getLeft3().getHasMargin() || getRight2().getHasMargin()) {
            if (leftAndRightMarginsAreSame()) {
                resolveMarginOptionsPriority(clonedOptions.getPageSetup().getAnyPage().getMargin(), getRight2());
            } else {
                Margin leftMargin = Margin.MarginHelper.deepClone(clonedOptions.getPageSetup().getAnyPage().getMargin());
                Margin rightMargin = clonedOptions.getPageSetup().getAnyPage().getMargin();
                if (getLeft3().getHasMargin()) {
                    leftMargin = resolveMarginOptionsPriority(leftMargin, getLeft3());
                }
                if (getRight2().getHasMargin()) {
                    rightMargin = resolveMarginOptionsPriority(rightMargin, getRight2());
                }
                clonedOptions.getPageSetup().setLeftRightPage(new Page(clonedOptions.getPageSetup().getAnyPage().getSize(), leftMargin), new Page(Size.SizeHelper.cloneSize(clonedOptions.getPageSetup().getAnyPage().getSize()), rightMargin));
            }
        }
        return firstPageProcess();
    }
}
