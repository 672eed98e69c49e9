/*
 * Supplies per-index pages for a setup that has no any-page, which is when PageLayout.create
 * chooses this class. getPage gives index 0 the first page if one is set. Every other index gets
 * the right page when PageParity.isOdd accepts it, or the left page otherwise.
 */
package com.belvovio.merger.internal.c.a.pd.internal.paging;

import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Page;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.common.PageParity;
import com.belvovio.merger.internal.c.a.pd.internal.pages.LayoutPage;
import com.belvovio.merger.internal.c.a.pd.internal.pages.PageList;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;

public class OddEvenLayout extends PageLayout {
    public OddEvenLayout(RenderingOptions options, PageList pageList) {
        super(options, pageList);
    }

    @Override
    public LayoutPage[] getPages(Matrix2 matrix) {
        GenericList<LayoutPage> pages = new GenericList<LayoutPage>();

        return pages.toArray(new LayoutPage[0]);
    }

    @Override
    protected Page getPage(int pageNumber) {
        // Without a first page, index 0 goes through the parity check like any other index.
        if (options.getPageSetup().getFirstPage() != null && pageNumber == 0) {
            return options.getPageSetup().getFirstPage();
        }

        return PageParity.isOdd(pageNumber) ? options.getPageSetup().getRightPage() : options.getPageSetup().getLeftPage();
    }
}
