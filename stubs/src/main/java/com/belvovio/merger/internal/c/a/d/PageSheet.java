// Stands in for the Diagram engine's PageSheet (the ShapeSheet of a page). Backed by the page's
// sheet as read through Apache POI XDGF and the page's XML.
package com.belvovio.merger.internal.c.a.d;

public class PageSheet {
    private final Page page;

    PageSheet(Page page) {
        this.page = page;
    }

    public PageProps getPageProps() {
        return new PageProps(page);
    }

    public PrintProps getPrintProps() {
        return new PrintProps(page);
    }
}
