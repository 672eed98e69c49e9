/*
 * Renders a set of worksheets page by page. renderSheets walks the chosen sheets in index-table
 * order, and renderArea splits a cell area into pages at its row and column breaks. The page total
 * lives in the inherited pageCount. It is raised up front by the size of the page grid and lowered
 * as each page renders. At the end it is copied into pageState, which callers read through
 * getPageState.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.spreadsheet.engine.core.runtime.util.drawing.Rectangle;
import java.util.ArrayList;

class SheetPageRenderer extends PageRendererBase {
    private PageState pageState = new PageState();

    SheetPageRenderer(Workbook workbook, PageContext pageContext, ImageOrPrintOptions imageOrPrintOptions) {
        super(workbook, pageContext, imageOrPrintOptions);
    }

    @Override
    public void renderSheets(SheetSet sheetSet) throws Exception {
        ItemIndexTable itemIndexTable = sheetSet.toIndexTable(workbook.getWorksheets());

        for (int i = 0; i < itemIndexTable.getCount(); i++) {
            int sheetIndex = itemIndexTable.getIndex(i);
            Worksheet worksheet = workbook.getWorksheets().get(sheetIndex);
            // A false result from renderWorksheet skips all remaining sheets.
            if (!renderWorksheet(worksheet)) {
                break;
            }
        }
        pageState.pageCount = pageCount;
    }

    @Override
    protected void renderArea(CellArea cellArea, boolean isFallback, int baseIndex) throws Exception {
        CellArea ca = adjustArea(cellArea, isFallback);
        PageSetup ps = currentSheet.getPageSetup();
        ArrayList<Integer> horBreaks = new ArrayList<Integer>();
        ArrayList<Integer> verBreaks = new ArrayList<Integer>();

        // The Rectangle takes column and row as x and y, and inclusive counts as width and height;
        // for example, columns 2..5 give width 4.
        Rectangle bounds = new Rectangle(ca.StartColumn, ca.StartRow, ca.EndColumn - ca.StartColumn + 1,
                ca.EndRow - ca.StartRow + 1);
        collectHorizontalBreaks(availableHeight, horBreaks, bounds);
        collectVerticalBreaks(availableWidth, verBreaks, bounds);
        // Breaks are collected against the full available size before the page offsets are
        // subtracted.
        availableWidth -= pageMetrics.getHorizontalOffset() * offsetMultipliers[0];
        availableHeight -= pageMetrics.getVerticalOffset() * offsetMultipliers[1];

        updateLayout();

        PageBounds currentBounds = new PageBounds();
        if (horBreaks.size() > 0 && verBreaks.size() > 0) {
            // The page count is raised for the whole grid before any page renders, even if
            // shouldRender then declines.
            n(horBreaks, verBreaks);
            if (shouldRender(isFallback)) {
                // Pages are walked backwards; renderPage returns true to stop rendering.
                if (ps.getOrder() == 1) {
                    for (int hIdx = horBreaks.size() - 1; hIdx > 0; hIdx--) {
                        // Each page runs from one break up to one less than the next; with row
                        // breaks [0, 20, 40] the pages cover rows 20..39 and then 0..19.
                        currentBounds.endRow = (horBreaks.get(hIdx) - 1);
                        currentBounds.startRow = horBreaks.get(hIdx - 1);
                        for (int vIdx = verBreaks.size() - 1; vIdx > 0; vIdx--) {
                            currentBounds.endColumn = (verBreaks.get(vIdx) - 1);
                            currentBounds.startColumn = verBreaks.get(vIdx - 1);

                            // currentBounds is a single object reused for every page, so
                            // renderPage sees its fields rewritten between calls.
                            PageBounds pd = currentBounds;
                            if (renderPage(pd, false, false)) {
                                // An early return leaves the pages not yet rendered still counted
                                // in pageCount.
                                return;
                            }
                            pageCount--;
                        }
                    }
                } else {
                    for (int vIdx = verBreaks.size() - 1; vIdx > 0; vIdx--) {
                        currentBounds.endColumn = (verBreaks.get(vIdx) - 1);
                        currentBounds.startColumn = verBreaks.get(vIdx - 1);
                        for (int hIdx = horBreaks.size() - 1; hIdx > 0; hIdx--) {
                            currentBounds.endRow = (horBreaks.get(hIdx) - 1);
                            currentBounds.startRow = horBreaks.get(hIdx - 1);

                            PageBounds pd = currentBounds;
                            if (renderPage(pd, false, false)) {
                                return;
                            }
                            pageCount--;
                        }
                    }
                }
            }
        } else {
            // Unless there are breaks in both directions, the area counts as one page and nothing
            // is rendered here.
            pageCount++;
        }
    }

    private void n(ArrayList<Integer> horBreaks, ArrayList<Integer> verBreaks) {
        // Adds one page per grid cell; for example, 3 row breaks and 2 column breaks give
        // (3-1)*(2-1) = 2 pages.
        pageCount += (horBreaks.size() - 1) * (verBreaks.size() - 1);
    }

    PageState getPageState() {
        return this.pageState;
    }
}
