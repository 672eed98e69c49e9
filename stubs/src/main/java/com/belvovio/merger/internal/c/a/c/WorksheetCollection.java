// Stand-in for the Cells engine's WorksheetCollection (internal.c.a.c.WorksheetCollection).
// Backed by the sheets of the POI workbook held by the Workbook stand-in.
package com.belvovio.merger.internal.c.a.c;

import java.util.ArrayList;
import java.util.List;

public class WorksheetCollection {
    private final Workbook workbook;
    private final List<Worksheet> sheets = new ArrayList<>();

    WorksheetCollection(Workbook workbook) {
        this.workbook = workbook;
    }

    void rebuild() {
        sheets.clear();
        for (int i = 0; i < workbook.poi.getNumberOfSheets(); i++) {
            sheets.add(new Worksheet(workbook, workbook.poi.getSheetAt(i)));
        }
    }

    void rebind() {
        for (int i = 0; i < sheets.size(); i++) {
            sheets.get(i).sheet = workbook.poi.getSheetAt(i);
        }
    }

    public int getCount() {
        return sheets.size();
    }

    public Worksheet get(int index) {
        return sheets.get(index);
    }

    /** Adds an empty sheet named "SheetN" and returns its index; POI creates only work sheets. */
    public int add(int type) {
        int n = sheets.size() + 1;
        while (workbook.poi.getSheet("Sheet" + n) != null) {
            n++;
        }
        sheets.add(new Worksheet(workbook, workbook.poi.createSheet("Sheet" + n)));
        return sheets.size() - 1;
    }

    void move(Worksheet sheet, int index) {
        workbook.poi.setSheetOrder(sheet.sheet.getSheetName(), index);
        sheets.remove(sheet);
        sheets.add(index, sheet);
    }

    public void removeAt(int index) {
        workbook.poi.removeSheetAt(index);
        sheets.remove(index);
    }

    /** Removes every sheet; the next sheet copied in sets the POI model of the workbook. */
    public void clear() {
        for (int i = workbook.poi.getNumberOfSheets() - 1; i >= 0; i--) {
            workbook.poi.removeSheetAt(i);
        }
        sheets.clear();
        workbook.retypable = true;
    }
}
