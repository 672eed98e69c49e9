/*
 * Carries the Excel conversion settings alongside the inherited input and output lists.
 * PdfConverter reads the two flags and the format when it builds its save options. The constructor
 * sets both flags to false and the format to XLSX.
 */
package com.belvovio.merger.internal.c.a.pd.internal.convert;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

public final class ExcelOptions extends ConverterBase {

    private boolean minimizeWorksheets;
    private boolean insertBlankColumn;
    /**
     * Holds one of the ExcelFormat int constants. The setter accepts any int, and PdfConverter
     * maps a value it does not list to the xlsx extension.
     */
    private int format;

    public ExcelOptions() {
        setMinimizeWorksheets(false);
        setInsertBlankColumn(false);
        setFormat(ExcelFormat.XLSX);
    }

    public final boolean isMinimizeWorksheets() {
        return minimizeWorksheets;
    }

    public final void setMinimizeWorksheets(boolean value) {
        minimizeWorksheets = value;
    }

    public final boolean isInsertBlankColumn() {
        return insertBlankColumn;
    }

    public final void setInsertBlankColumn(boolean value) {
        insertBlankColumn = value;
    }

    public final int getFormat() {
        return format;
    }

    public final void setFormat(int value) {
        format = value;
    }

    public static final class ExcelFormat extends EnumBase {
        public static final int XML_SPREADSHEET_2003 = 0;
        public static final int XLSX = 1;
        public static final int CSV = 2;
        public static final int XLSM = 3;
        public static final int ODS = 4;

        static {
            // Registers the constant names and values with EnumBase, so EnumHelper.toObject can
            // turn the stored int into a member of this type when PdfConverter maps the format.
            EnumBase.register(new EnumBase.EnumMember(ExcelFormat.class, Integer.class) {
                {
                    addValue("XMLSpreadSheet2003", 0L);
                    addValue("XLSX", 1L);
                    addValue("CSV", 2L);
                    addValue("XLSM", 3L);
                    addValue("ODS", 4L);
                }
            });
        }

        private ExcelFormat() {
        }
    }
}
