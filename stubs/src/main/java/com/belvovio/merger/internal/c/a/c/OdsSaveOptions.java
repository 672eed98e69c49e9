// Stand-in for the Cells engine's OdsSaveOptions (internal.c.a.c.OdsSaveOptions).
// Plain: no served package writes ODS, so Workbook.save with it throws a CellsException.
package com.belvovio.merger.internal.c.a.c;

public class OdsSaveOptions extends SaveOptions {
    public OdsSaveOptions(int saveFormat) {
        super(saveFormat);
    }
}
