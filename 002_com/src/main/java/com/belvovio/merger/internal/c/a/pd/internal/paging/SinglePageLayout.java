/*
 * Lays out content on exactly one page of a given size. That page is built and appended to the
 * shared page list when the object is constructed. getPages returns it for any matrix.
 */
package com.belvovio.merger.internal.c.a.pd.internal.paging;

import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Page;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Size;
import com.belvovio.merger.internal.c.a.pd.internal.pages.LayoutPage;
import com.belvovio.merger.internal.c.a.pd.internal.pages.PageList;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;

public class SinglePageLayout extends PageLayout {
    private final LayoutPage page;

    public SinglePageLayout(Size size, PageList pageList) {
        // No rendering options exist here, so getPage must not rely on options.
        super(null, pageList);

        page = new LayoutPage(size);
        pageList.add(page);
    }

    @Override
    public LayoutPage[] getPages(Matrix2 matrix) {
        return new LayoutPage[]{ page };
    }

    @Override
    protected Page getPage(int number) {
        // Only index 0 is valid, and its Page is null because the size was given directly.
        if (number == 0) {
            return null;
        }

        throw new ArgumentException2("Invalid page numbers");
    }
}
