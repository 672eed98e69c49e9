// Stand-in for the bundled PDF engine's PageInfo; the size is the page's PDFBox 3.0.8 media box.
package com.belvovio.merger.internal.c.a.pd;

/**
 * Stand-in for the PDF engine's page info: page width and height (points, the media box) and the
 * margins used when paragraphs are drawn.
 */
public final class PageInfo {
    private final Page page;
    private final MarginInfo margin = new MarginInfo();

    PageInfo(Page page) {
        this.page = page;
    }

    public double getWidth() {
        return page.getMediaBox().getWidth();
    }

    public void setWidth(double value) {
        page.setPageSize(value, getHeight());
    }

    public double getHeight() {
        return page.getMediaBox().getHeight();
    }

    public void setHeight(double value) {
        page.setPageSize(getWidth(), value);
    }

    public MarginInfo getMargin() {
        return margin;
    }
}
