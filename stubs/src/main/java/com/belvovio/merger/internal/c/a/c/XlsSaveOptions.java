// Stand-in for the Cells engine's XlsSaveOptions (internal.c.a.c.XlsSaveOptions).
// Selects the BIFF8 (.xls) writer of the POI-backed Workbook (HSSF).
package com.belvovio.merger.internal.c.a.c;

public class XlsSaveOptions extends SaveOptions {
    public XlsSaveOptions() {
        super(SaveFormat.EXCEL_97_TO_2003);
    }

    public XlsSaveOptions(int saveFormat) {
        super(saveFormat);
    }
}
