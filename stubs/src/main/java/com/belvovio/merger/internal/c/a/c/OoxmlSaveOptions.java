// Stand-in for the Cells engine's OoxmlSaveOptions (internal.c.a.c.OoxmlSaveOptions).
// Selects the OOXML writer of the POI-backed Workbook (XSSF): XLSX, XLSM, XLTX, XLTM, XLAM.
package com.belvovio.merger.internal.c.a.c;

public class OoxmlSaveOptions extends SaveOptions {
    public OoxmlSaveOptions(int saveFormat) {
        super(saveFormat);
    }
}
