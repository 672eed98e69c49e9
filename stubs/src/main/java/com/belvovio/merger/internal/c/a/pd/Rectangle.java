// Stand-in for the bundled PDF engine's Rectangle, built from PDFBox 3.0.8 page boxes (PDRectangle).
package com.belvovio.merger.internal.c.a.pd;

/**
 * Stand-in for the PDF engine's rectangle (points, lower-left and upper-right corners).
 */
public final class Rectangle {
    private final double llx;
    private final double lly;
    private final double urx;
    private final double ury;

    public Rectangle(double llx, double lly, double urx, double ury) {
        this.llx = Math.min(llx, urx);
        this.lly = Math.min(lly, ury);
        this.urx = Math.max(llx, urx);
        this.ury = Math.max(lly, ury);
    }

    public double getWidth() {
        return urx - llx;
    }

    public double getHeight() {
        return ury - lly;
    }

    @Override
    public String toString() {
        return llx + "," + lly + "," + urx + "," + ury;
    }
}
