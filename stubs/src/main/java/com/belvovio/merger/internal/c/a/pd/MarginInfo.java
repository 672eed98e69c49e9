// Stand-in for the bundled PDF engine's MarginInfo (page margins used when drawing paragraphs over PDFBox 3.0.8).
package com.belvovio.merger.internal.c.a.pd;

/**
 * Stand-in for the PDF engine's margins, in points (72, one inch, on each side until set).
 */
public final class MarginInfo {
    private double left = 72;
    private double right = 72;
    private double top = 72;
    private double bottom = 72;

    public double getLeft() {
        return left;
    }

    public void setLeft(double value) {
        left = value;
    }

    public double getRight() {
        return right;
    }

    public void setRight(double value) {
        right = value;
    }

    public double getTop() {
        return top;
    }

    public void setTop(double value) {
        top = value;
    }

    public double getBottom() {
        return bottom;
    }

    public void setBottom(double value) {
        bottom = value;
    }
}
