// Stand-in for the Cells engine's SaveFormat constants (internal.c.a.c.SaveFormat).
// Plain int constants read by the POI-backed Workbook.save.
package com.belvovio.merger.internal.c.a.c;

public final class SaveFormat {
    public static final int AUTO = 0;
    public static final int CSV = 1;
    public static final int EXCEL_97_TO_2003 = 5;
    public static final int XLSX = 6;
    public static final int XLSM = 7;
    public static final int XLTX = 8;
    public static final int XLTM = 9;
    public static final int XLAM = 10;
    public static final int TSV = 11;
    public static final int HTML = 12;
    public static final int PDF = 13;
    public static final int ODS = 14;
    public static final int XLSB = 16;

    private SaveFormat() {
    }
}
