// Stands in for the Note engine's Page. Plain: no served package reads OneNote files; this
// stand-in's page holds only its layout size (US Letter unless set).
package com.belvovio.merger.internal.c.a.n;

import java.awt.geom.Dimension2D;

public class Page {
    Document document;
    private double width = 612;
    private double height = 792;

    public Page() {}

    /**
     * cloneChildren is ignored here: the copy always gets only this page's width and height, and
     * its document field stays null, since pages in this stub hold no content to clone.
     */
    public Page deepClone(boolean cloneChildren) {
        Page copy = new Page();
        copy.width = width;
        copy.height = height;
        return copy;
    }

    /**
     * Each call returns a new Dimension2D holding copies of the width and height, so calling
     * setSize on the result changes only that object and never this page's layout size.
     */
    public Dimension2D getPageLayoutSize() {
        final double w = width;
        final double h = height;
        return new Dimension2D() {
            private double dw = w;
            private double dh = h;

            @Override
            public double getWidth() {
                return dw;
            }

            @Override
            public double getHeight() {
                return dh;
            }

            @Override
            public void setSize(double width, double height) {
                dw = width;
                dh = height;
            }
        };
    }
}
