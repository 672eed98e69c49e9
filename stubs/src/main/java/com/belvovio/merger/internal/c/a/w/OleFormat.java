// Stands in for the Words engine's OleFormat (the OLE data of a shape). Backed by the embedded
// part of the .docx package that DocumentBuilder wrote.
package com.belvovio.merger.internal.c.a.w;

public class OleFormat {
    private final Shape shape;

    OleFormat(Shape shape) {
        this.shape = shape;
    }

    public OlePackage getOlePackage() {
        // Never null here, unlike the engine for non-Package objects.
        return new OlePackage(shape);
    }
}
