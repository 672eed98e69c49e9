// Stand-in for the Cells engine's Worksheet (internal.c.a.c.Worksheet).
// Backed by a POI Sheet (HSSF or XSSF); copy() goes through SheetCopier (values, formulas,
// styles, sizes, merged regions, print setup, pictures; charts and comments are not copied).
package com.belvovio.merger.internal.c.a.c;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFChartSheet;
import org.apache.poi.xssf.usermodel.XSSFDialogsheet;

import java.util.ArrayList;
import java.util.List;

public class Worksheet {
    final Workbook workbook;
    Sheet sheet;
    private final List<OleObject> oleObjects = new ArrayList<>();

    Worksheet(Workbook workbook, Sheet sheet) {
        this.workbook = workbook;
        this.sheet = sheet;
    }

    public int getType() {
        if (sheet instanceof XSSFChartSheet) {
            return SheetType.CHART;
        }
        if (sheet instanceof XSSFDialogsheet) {
            return SheetType.DIALOG;
        }
        return SheetType.WORKSHEET;
    }

    /**
     * Copies content and formats of the source sheet into this one. The source's name is taken
     * over when no other sheet of this workbook has it.
     */
    public void copy(Worksheet source) {
        // The first copy after WorksheetCollection.clear switches the whole POI workbook to the
        // source's HSSF or XSSF model, and later copies keep that model; the engine's copy leaves
        // the workbook's format as it is.
        if (workbook.retypable) {
            boolean binary = source.sheet.getWorkbook() instanceof HSSFWorkbook;
            if (binary != (workbook.poi instanceof HSSFWorkbook)) {
                workbook.retype(binary);
            }
        }
        workbook.retypable = false;
        SheetCopier.copy(source.sheet, sheet);
        String name = source.sheet.getSheetName();
        int idx = workbook.poi.getSheetIndex(sheet);
        if (!name.equals(sheet.getSheetName()) && workbook.poi.getSheet(name) == null) {
            workbook.poi.setSheetName(idx, name);
        }
    }

    /** Moves this sheet to the given position in the workbook. */
    public void moveTo(int index) {
        workbook.getWorksheets().move(this, index);
    }

    public Cells getCells() {
        return new Cells(sheet);
    }

    public PageSetup getPageSetup() {
        return new PageSetup(sheet);
    }

    public OleObjectCollection getOleObjects() {
        return new OleObjectCollection(sheet, oleObjects);
    }
}
