// Stands in for the Diagram engine's PageProps (page size cells of a page sheet, in inches).
// Backed by Apache POI XDGF's page size.
package com.belvovio.merger.internal.c.a.d;

public class PageProps {
    private final Page page;

    PageProps(Page page) {
        this.page = page;
    }

    public DoubleValue getPageWidth() {
        return new DoubleValue(page.width);
    }

    public DoubleValue getPageHeight() {
        return new DoubleValue(page.height);
    }
}
