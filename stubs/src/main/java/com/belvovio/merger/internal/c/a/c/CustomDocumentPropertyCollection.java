// Stand-in for the Cells engine's CustomDocumentPropertyCollection (internal.c.a.c.CustomDocumentPropertyCollection).
// Backed by POI: custom properties of the OOXML package (XSSF) or the DocumentSummaryInformation (HSSF).
package com.belvovio.merger.internal.c.a.c;

public class CustomDocumentPropertyCollection {
    private final Workbook workbook;

    CustomDocumentPropertyCollection(Workbook workbook) {
        this.workbook = workbook;
    }

    public void clear() {
        workbook.clearCustomProperties();
    }
}
