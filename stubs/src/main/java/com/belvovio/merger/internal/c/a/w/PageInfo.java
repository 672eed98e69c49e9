// Stands in for the Words engine's PageInfo (size and orientation of one laid-out page).
// Backed by the w:sectPr page size of the section this stand-in's simple layout (see
// Document) puts on that page.
package com.belvovio.merger.internal.c.a.w;

import java.awt.geom.Point2D;

public class PageInfo {
    private final float width;
    private final float height;
    private final boolean landscape;

    PageInfo(float width, float height, boolean landscape) {
        this.width = width;
        this.height = height;
        this.landscape = landscape;
    }

    /** Width (x) and height (y) of the page in points. */
    public Point2D.Float getSizeInPoints() {
        return new Point2D.Float(width, height);
    }

    public float getWidthInPoints() {
        return width;
    }

    public float getHeightInPoints() {
        return height;
    }

    public boolean getLandscape() {
        return landscape;
    }
}
