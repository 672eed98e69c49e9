/*
 * Picks the layout pages that a vertical span of content touches when every page after an optional
 * first page has one size. getPages converts the first-page and any-page heights to pixels,
 * compares them with the matrix top and bottom, and turns the span into page indices. It then
 * calls the inherited ensurePage for each index, so missing pages are built through getPage and
 * appended to the shared page list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.paging;

import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Page;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.UnitType;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.pages.LayoutPage;
import com.belvovio.merger.internal.c.a.pd.internal.pages.PageList;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.typing.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;

public class MultiPageLayout extends PageLayout {
    public MultiPageLayout(RenderingOptions options, PageList pageList) {
        super(options, pageList);
    }

    @Override
    public LayoutPage[] getPages(Matrix2 matrix) {
        GenericList<LayoutPage> pages = new GenericList<LayoutPage>();

        double pageTop = 0;
        int firstPageOffset = 0;
        if (options.getPageSetup().getFirstPage() != null) {
            // The first page is taken only when the span starts no lower than its height, whatever
            // the bottom is.
            if (options.getPageSetup().getFirstPage().getSize().getHeight().getValue(UnitType.PX) >= matrix.getTop()) {
                pages.addItem(ensurePage(0));
            }

            pageTop = options.getPageSetup().getFirstPage().getSize().getHeight().getValue(UnitType.PX);
            // Later indices shift by one because index 0 of the page list belongs to the first
            // page.
            firstPageOffset = 1;
        }

        // Indices are counted from where the first page ends; with a 1000 px first page, 800 px
        // other pages, top 1000 and bottom 2600, start is 0 and end is 2, so pages 1 to 3 are
        // fetched.
        int startPage = Math.max(0, TypeConverter.round((matrix.getTop() - pageTop) / options.getPageSetup().getAnyPage().getSize().getHeight().getValue(UnitType.PX), 14));
        int endPage = TypeConverter.round((matrix.getBottom() - pageTop) / options.getPageSetup().getAnyPage().getSize().getHeight().getValue(UnitType.PX), 14);

        // endPage is inclusive, hence the + 1.
        for (int i = startPage; i < endPage + 1; i++) {
            pages.addItem(ensurePage(i + firstPageOffset));
        }

        return pages.toArray(new LayoutPage[pages.size()]);
    }

    @Override
    protected Page getPage(int pageNumber) {
        if (options.getPageSetup().getFirstPage() != null && pageNumber == 0) {
            return options.getPageSetup().getFirstPage();
        }

        return options.getPageSetup().getAnyPage();
    }
}
