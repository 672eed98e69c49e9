// Stand-in for the Imaging engine's VectorRasterizationOptions (internal.c.a.i.imageoptions.VectorRasterizationOptions).
// Plain holder: no served package rasterizes vector images (SVG/EMF/WMF), so nothing reads it.
package com.belvovio.merger.internal.c.a.i.imageoptions;

public class VectorRasterizationOptions {
    private float pageWidth;
    private float pageHeight;

    public void setPageWidth(float pageWidth) {
        this.pageWidth = pageWidth;
    }

    public void setPageHeight(float pageHeight) {
        this.pageHeight = pageHeight;
    }
}
