// Stands in for the Diagram engine's DoubleValue (a numeric ShapeSheet cell). Backed by the
// value read from the page's sheet (Apache POI XDGF / the page's XML).
package com.belvovio.merger.internal.c.a.d;

public class DoubleValue {
    private double value;

    DoubleValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
