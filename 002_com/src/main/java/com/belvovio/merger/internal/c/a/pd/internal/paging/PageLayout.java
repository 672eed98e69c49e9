/*
 * Base for turning a content span into layout pages backed by one shared, growing page list.
 * create chooses a subclass from the page setup. Subclasses answer getPages and decide through
 * getPage which Page each index uses. ensurePage fills the list lazily so that earlier indices
 * always exist before a later one.
 */
package com.belvovio.merger.internal.c.a.pd.internal.paging;

import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Page;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.pages.LayoutPage;
import com.belvovio.merger.internal.c.a.pd.internal.pages.PageList;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Matrix2;

public abstract class PageLayout {
    /**
     * Shared with the caller and only ever appended to here.
     */
    private final PageList pageList;
    protected RenderingOptions options;

    protected PageLayout(RenderingOptions options, PageList pageList) {
        this.options = options;
        this.pageList = pageList;
    }

    public static PageLayout create(RenderingOptions options, PageList pageList) {
        // Any setup that defines an any-page is laid out by MultiPageLayout.
        if (options.getPageSetup().getAnyPage() == null) {
            return new OddEvenLayout(options, pageList);
        }

        return new MultiPageLayout(options, pageList);
    }

    public abstract LayoutPage[] getPages(Matrix2 matrix);

    // Appends pages to the list until the requested index exists.
    protected LayoutPage ensurePage(int num) {
        // Pages already in the list are never rebuilt; with a count of 2 and num 4, indices 2, 3
        // and 4 are added in that order.
        for (int i = pageList.getCount(); i < num + 1; i++) {
            pageList.add(new LayoutPage(getPage(i)));
        }

        return pageList.get(num);
    }

    protected abstract Page getPage(int pageNumber);
}
