/*
 * Enforces evaluation-mode limits on workbooks. A license check sets a status flag bit, and
 * opening a flagged workbook raises a shared static counter that throws once it passes 100.
 * Separately, a styled warning sheet with a unique name can be added and made the active sheet.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.spreadsheet.engine.core.runtime.util.IntegerUtil;
import com.belvovio.merger.internal.spreadsheet.engine.core.runtime.util.StringUtil;

abstract class EvaluationWatermark {
    static void enforceEvaluationLimit(Workbook workbook) {
        if (checkEvaluationFlag(workbook, 1)) {
            // The counter is static, so the limit counts flagged opens across all workbooks in the
            // process, not per workbook.
            EvaluationState.count++;
            if (EvaluationState.count > 100) {
                throw new CellsException(9, "You are using an evaluation copy and have opened files exceeding limitation.");
            }
        }
    }

    private static String uniqueWarningSheetName(WorksheetCollection worksheets) {
        String warningName = "Evaluation Warning";
        int suffix = 0;
        for (int index = 0; index < worksheets.getCount(); index++) {
            // Each name clash raises the suffix and restarts the scan, so the returned name
            // matches no existing sheet.
            if (StringUtil.isEqual(worksheets.get(index).getName(), warningName)) {
                suffix++;
                warningName = "Evaluation Warning (" + IntegerUtil.toLetters(suffix) + ")";
                // Restart the scan from the first sheet with the new candidate name.
                index = -1;
            }
        }
        return warningName;
    }

    static boolean checkEvaluationFlag(Workbook workbook, int expectedStatus) {
        int status = new LicenseCheck().check(workbook, expectedStatus);
        // Only bit 0 of the status decides the result; any other bits are ignored.
        return (status & 1) != 0;
    }

    static void addEvaluationWarningSheet(Workbook workbook, int language) {
        String warning = workbook.licenseInfo.getEvaluationWarning(language);
        // If there is no warning text for the language, no sheet is added.
        if (warning == null) {
            return;
        }

        WorksheetCollection worksheets = workbook.getWorksheets();
        Worksheet warningSheet = worksheets.add(uniqueWarningSheetName(worksheets));
        Style style = new Style(warningSheet.settings);
        style.getFont().setName("Arial");
        style.getFont().setSize(18);
        style.getFont().setColor(Color.getBlue());
        style.getFont().setBold(true);
        style.getFont().setItalic(true);

        Cell cell = warningSheet.getCells().get("A5");
        cell.putValue(warning);
        cell.setStyle(style);
        warningSheet.getCells().setRowHeight(4, 23.25);

        // The bound stops before the last sheet in the collection, so that sheet keeps its
        // selection; the warning sheet is then made active.
        for (int index = 0; index < worksheets.getCount() - 1; index++) {
            worksheets.get(index).setSelected(false);
        }
        worksheets.setActiveSheetIndex(warningSheet.getIndex());
    }
}
