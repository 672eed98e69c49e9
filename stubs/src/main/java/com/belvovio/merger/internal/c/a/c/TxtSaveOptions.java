// Stand-in for the Cells engine's TxtSaveOptions (internal.c.a.c.TxtSaveOptions).
// Selects the delimited-text writer (CSV or TSV) of the POI-backed Workbook.
package com.belvovio.merger.internal.c.a.c;

public class TxtSaveOptions extends SaveOptions {
    public TxtSaveOptions(int saveFormat) {
        super(saveFormat);
    }
}
