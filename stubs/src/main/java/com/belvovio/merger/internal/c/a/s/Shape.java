// Stand-in for the Slides engine's Shape (internal.c.a.s.Shape).
// Wraps a POI sl.usermodel Shape (XSLF or HSLF).
package com.belvovio.merger.internal.c.a.s;

public class Shape implements IShape {
    final org.apache.poi.sl.usermodel.Shape<?, ?> shape;

    Shape(org.apache.poi.sl.usermodel.Shape<?, ?> shape) {
        this.shape = shape;
    }
}
