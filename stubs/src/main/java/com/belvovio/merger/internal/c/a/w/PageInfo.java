// Stands in for the Words engine's PageInfo (size of one laid-out page).
// Backed by the w:sectPr page size of the section this stand-in's simple layout (see
// Document) puts on that page.
package com.belvovio.merger.internal.c.a.w;

import java.awt.geom.Point2D;

public class PageInfo {
    private final float width;
    private final float height;

    PageInfo(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Width (x) and height (y) of the page in points. */
    public Point2D.Float getSizeInPoints() {
        return new Point2D.Float(width, height);
    }
}
