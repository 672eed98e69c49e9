// Stand-in for the bundled PDF engine's save formats; the PDFBox 3.0.8 backed Document saves Pdf, DocX and Pptx.
package com.belvovio.merger.internal.c.a.pd;

/**
 * Stand-in for the PDF engine's save formats. The Document stand-in writes PDF (PDFBox), and DocX
 * (page text) and Pptx (page images) through POI: saving to any other format raises the engine's
 * NotSupportedException.
 */
public enum SaveFormat {
    Pdf,
    Doc,
    DocX,
    Xps,
    Html,
    TeX,
    Svg,
    Excel,
    Epub,
    Pptx,
    Ps
}
