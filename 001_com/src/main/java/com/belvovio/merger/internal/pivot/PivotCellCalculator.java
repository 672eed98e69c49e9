/*
 * Derives a pivot table's layout state from its field counts and localization settings, then
 * builds the layout and fills chart series from it. The constructor takes the sheet, cells and
 * workbook from the pivot table and calls initialize. initialize counts fields, sizes the
 * page-field block, chooses compact layout, looks for formula items and works out the row offset.
 * fillChart runs buildLayout under a fresh EvalContext, then fillChartSeries, which reads
 * rowItems, columnItems, layoutMode and the field counts to fill one total series or one series
 * per column key.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.runtime.core.CellStrings;
import com.belvovio.merger.internal.pivot.runtime.core.StringUtil;
import com.belvovio.merger.internal.pivot.runtime.core.collections.CellAreaList;
import com.belvovio.merger.internal.pivot.runtime.util.lookup.AttributeLookup;

import java.util.ArrayList;

class PivotCellCalculator {

    PivotTable pivotTable;
    Cells cells;
    Worksheet worksheet;
    WorksheetCollection worksheets;
    Workbook workbook;
    FieldNode rowRoot;
    FieldNode columnRoot;
    ArrayList records;
    int[][] layoutIndexes;
    private boolean[] fieldFlags;
    /**
     * Copied from pivotTable.k_2.n in initialize; fillTotalSeries tests it against 1 and
     * fillChartSeries against 2 when filtering records.
     */
    int layoutMode = 0;
    int dataFieldIndex = -1;
    private boolean disableAutoSubtotals = false;
    private boolean rowHasFormula = false;
    private boolean columnHasFormula = false;
    /**
     * Index of the last row field, scanning from the end, that holds a formula item; stays -1 when
     * none does or when the formula check is skipped.
     */
    private int columnHiddenLimit = -1;
    /**
     * Index of the first column field holding a formula item, or -1.
     */
    private int formulaColumnField = -1;
    boolean compactLayout;
    boolean tabularLayout;
    boolean hasGrandTotals;
    /**
     * Starts at 1 and gains one for each qualifying row field other than the last; initialize may
     * instead reset it to 0.
     */
    private int offset = 1;
    int rowFieldCount = 0;
    int columnFieldCount = 0;
    int dataFieldCount = 0;
    int pageFieldCount = 0;
    CellArea pageArea;
    CellArea dataArea;
    /**
     * Overwritten in initialize by the workbook's localized empty-data name.
     */
    private String blankLabel = "(blank)";
    private String rowHeaderDefault = "";
    private String columnHeaderDefault = "";
    private String allItemsLabel = "";
    private String multipleItemsLabel = "";
    private String totalLabel = "";
    private int[] basePositions;
    /**
     * Set only while fillChart runs and reset to null at its end.
     */
    Worksheet activeSheet = null;
    /**
     * Created and disposed inside fillChart, so it holds a live context only during that call.
     */
    private EvalContext calcSettings;
    private int[] fieldPositions;
    private Style headerStyle;
    private StyleFlag styleFlag;
    private CellValue[][] cellValues;
    private ArrayList currentItems;
    /**
     * Row keys read in step with data body rows when filling series values; entries with item type
     * 13 or 14, or a level below rowFieldCount, are skipped.
     */
    ArrayList rowItems;
    ArrayList columnItems;
    private int dataIndex = 0;
    int[][] columnSortIndexes;
    int[][] columnLayout;
    ItemCache calcContext = new ItemCache();
    // Item names with a built-in meaning: blank labels, day and month names.
    private static final AttributeLookup RESERVED_ITEM_NAMES = new AttributeLookup("(blank)",
            "(vuoto)", "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT", "SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY",
            "THURSDAY", "FRIDAY", "SATURDAY", "JANUARY", "FEBRUARY", "MARCH", "APRIL", "MAY", "JUNE", "JULY", "AUGUST",
            "SEPTEMBER", "OCTOBER", "NOVEMBER", "DECEMBER", "JAN", "FEB", "MAR", "APR", "JUN", "JUL", "AUG", "SEP",
            "OCT", "NOV", "DEC");

    /**
     * Must run after the constructor has set pivotTable, worksheet and workbook, because every
     * step reads them.
     */
    private void initialize() {
        this.dataArea = CellArea.createCellArea(this.pivotTable.n, this.pivotTable.p, this.pivotTable.o_2,
                this.pivotTable.q);
        GlobalizationSettings localization = this.workbook.getSettings().getGlobalizationSettings();
        this.blankLabel = localization.getEmptyDataName();
        this.rowHeaderDefault = localization.getRowLabelsNameOfPivotTable();
        this.columnHeaderDefault = localization.getColumnLabelsOfPivotTable();
        this.allItemsLabel = localization.getAllName();
        this.multipleItemsLabel = localization.getMultipleItemsName();
        String gtTitle = localization.getPivotGrandTotalName();
        // Only a localized name that differs from the literal "Grand Total" is written back to the
        // table.
        if (!"Grand Total".equals(gtTitle)) {
            this.pivotTable.setGrandTotalName(gtTitle);
        }
        this.totalLabel = localization.getPivotTotalName();
        this.rowFieldCount = this.pivotTable.getRowFields().getCount();
        this.columnFieldCount = this.pivotTable.getColumnFields().getCount();
        this.dataFieldCount = this.pivotTable.getDataFields().getCount();
        this.pageFieldCount = this.pivotTable.getPageFields().getCount();
        this.basePositions = new int[this.pivotTable.getBaseFields().getCount()];
        for (int i = 0; i < this.basePositions.length; i++) {
            this.basePositions[i] = this.pivotTable.getBaseFields().get(i).getPosition();
        }
        // Gives every base field its y from getPosition, after basePositions has taken the same
        // positions.
        this.assignFieldPositions();
        // Clamping the wrap count to the page field count and then replacing 0 with the count
        // keeps the divisions below and in computePageArea from dividing by zero whenever page
        // fields exist.
        this.pivotTable.setPageFieldWrapCount(Math.min(this.pageFieldCount, this.pivotTable.getPageFieldWrapCount()));
        if (this.pageFieldCount > 0) {
            if (this.pivotTable.getPageFieldWrapCount() == 0) {
                this.pivotTable.setPageFieldWrapCount(this.pageFieldCount);
            }
            // j is 1 when the count does not divide evenly, so c + j is the rounded-up quotient.
            // Example: 5 page fields with wrap 2 give j = 1 and c = 2; with order 0, v_2 becomes 3
            // and u becomes 2.
            int j = this.pageFieldCount % this.pivotTable.getPageFieldWrapCount() != 0 ? 1 : 0;
            int c = this.pageFieldCount / this.pivotTable.getPageFieldWrapCount();
            if (this.pivotTable.getPageFieldOrder() == 0) {
                this.pivotTable.v_2 = c + (j != 0 ? 1 : 0);
                this.pivotTable.u = this.pivotTable.getPageFieldWrapCount();
            } else {
                this.pivotTable.u = c + (j != 0 ? 1 : 0);
                this.pivotTable.v_2 = this.pivotTable.getPageFieldWrapCount();
            }
        }
        this.pageArea = this.computePageArea();
        // With no row, column or data fields, both layout flags are set and the method returns
        // early, so hasGrandTotals stays false, offset stays 1 and formula detection, styles and
        // computeOffsets are skipped.
        if (this.columnFieldCount == 0 && this.rowFieldCount == 0 && this.dataFieldCount == 0) {
            this.tabularLayout = true;
            this.compactLayout = true;
            return;
        }
        this.hasGrandTotals = true;
        // Without data fields, grand totals are kept only when immediate items are displayed.
        if (this.dataFieldCount == 0 && !this.pivotTable.getDisplayImmediateItems()) {
            this.hasGrandTotals = false;
        }
        // Compact layout is turned off in one case only: the auto format type is not 1, there is
        // exactly one column field, more than one data field, that column field is the table's
        // data field, and pivotTable.O is true.
        if (this.pivotTable.getAutoFormatType() == 1) {
            this.compactLayout = true;
        } else if (this.columnFieldCount == 0) {
            this.compactLayout = true;
        } else if (this.columnFieldCount == 1) {
            if (this.dataFieldCount > 1
                    && this.pivotTable.getDataField() == this.pivotTable.getColumnFields().get(0)
                    && this.pivotTable.O) {
                this.compactLayout = false;
            } else {
                this.compactLayout = true;
            }
        } else {
            this.compactLayout = true;
        }
        if (this.pivotTable.k_2 != null) {
            // y is refreshed from getPosition before dataFieldIndex copies it.
            this.pivotTable.k_2.y = this.pivotTable.k_2.getPosition();
            this.layoutMode = this.pivotTable.k_2.n;
            this.dataFieldIndex = this.pivotTable.k_2.y;
        }
        // Formula detection runs only when pivotTable.i and i.r exist and i.r is not empty;
        // finding a formula item on either axis turns off automatic subtotals.
        if ((pivotTable.i != null) && (pivotTable.i.r != null) && (pivotTable.i.r.getCount() != 0)) {
            int k = -1;
            for (int j = this.rowFieldCount - 1; j >= 0; j--) {
                PivotField field = this.pivotTable.getRowFields().get(j);
                int n = field.getPivotItems().getCount();
                for (int i = 0; i < n; i++) {
                    if (field.getPivotItems().get(i).isFormula()) {
                        this.columnHiddenLimit = j;
                        this.rowHasFormula = true;
                        break;
                    }
                }
                if (this.rowHasFormula) {
                    break;
                }
            }
            for (int i = 0; i < this.columnFieldCount; i++) {
                PivotField columnField = this.pivotTable.getColumnFields().get(i);
                int itemCount = columnField.getPivotItems().getCount();
                for (k = 0; k < itemCount; k++) {
                    if (columnField.getPivotItems().get(k).isFormula()) {
                        this.formulaColumnField = i;
                        this.columnHasFormula = true;
                        break;
                    }
                }
                if (this.columnHasFormula) {
                    break;
                }
            }
            if (this.rowHasFormula || this.columnHasFormula) {
                this.disableAutoSubtotals = true;
            }
        }
        for (int k = 0; k < this.rowFieldCount; k++) {
            PivotField rowField = this.pivotTable.getRowFields().get(k);
            // By Java precedence this reads (not outline or not compact, and f() false) or (f()
            // true and not both A and C). Example: three row fields that are not in outline form
            // and whose f() is false raise offset from 1 to 3, because the last field never
            // counts.
            if ((!rowField.getShowInOutlineForm() || !rowField.getShowCompact())
                    && !rowField.f() || rowField.f()
                    && (!this.pivotTable.A || !this.pivotTable.C)) {
                if (k != this.rowFieldCount - 1) {
                    this.offset++;
                }
            }
        }
        // With no row fields the loop above adds nothing, so offset is still 1 here; the reset to
        // 0 also needs no grid drop zones, workbook.i() true, and either no data fields or no
        // column fields.
        if (!this.pivotTable.isGridDropZones() && this.rowFieldCount == 0 && this.workbook.i()
                && this.offset == 1 && (this.dataFieldCount == 0 || this.columnFieldCount == 0)) {
            this.offset = 0;
        }
        if (this.pivotTable.getMergeLabels()) {
            this.initStyles();
        }
        // Runs last, after offset and the style setup are settled.
        this.computeOffsets(this.pivotTable.getRowFields());
    }

    /**
     * Returns an empty CellArea when there are no page fields; otherwise it depends on the wrap
     * count already being non-zero.
     */
    private CellArea computePageArea() {
        CellArea pageArea = new CellArea();
        if (this.pageFieldCount > 0) {
            int j = this.pageFieldCount % this.pivotTable.getPageFieldWrapCount() != 0 ? 1 : 0;
            int c = this.pageFieldCount / this.pivotTable.getPageFieldWrapCount();
            if (this.pivotTable.getPageFieldOrder() == 0) {
                // If the computed start row would be negative, pivotTable.n is raised to wrap + 1
                // so the block fits from row 0; this changes n for every later reader.
                pageArea.StartRow = this.pivotTable.n - this.pivotTable.getPageFieldWrapCount() - 1;
                if (pageArea.StartRow < 0) {
                    this.pivotTable.n = this.pivotTable.getPageFieldWrapCount() + 1;
                    pageArea.StartRow = 0;
                }
                pageArea.EndRow = this.pivotTable.n - 1 - 1;
                pageArea.StartColumn = this.pivotTable.p;
                // Example with order 0, 5 page fields, wrap 2: c = 2 and j = 1, so EndColumn = p +
                // 2 + 3 + 2 = p + 7. With 3 fields and wrap 3, c = 1 and j = 0, so EndColumn = p +
                // 1.
                if (c > 1 || c == 1 && j != 0) {
                    pageArea.EndColumn = this.pivotTable.p + 2 + (c - 1) * 3;
                    pageArea.EndColumn += j != 0 ? 2 : -1;
                } else {
                    pageArea.EndColumn = this.pivotTable.p + 1;
                }
            } else {
                // Here the rows hold c + j groups. Example: 5 fields, wrap 2 gives StartRow = n -
                // 1 - 2 - 1 = n - 4, and EndColumn = p + 2 + 3 - 1 = p + 4.
                pageArea.StartRow = this.pivotTable.n - 1 - c;
                pageArea.StartRow += j != 0 ? -1 : 0;
                pageArea.EndRow = this.pivotTable.n - 1 - 1;
                pageArea.StartColumn = this.pivotTable.p;
                pageArea.EndColumn = this.pivotTable.p + 2 + (this.pivotTable.getPageFieldWrapCount() - 1) * 3 - 1;
            }
        }
        return pageArea;
    }

    PivotCellCalculator(PivotTable pivotTable) {
        this.pivotTable = pivotTable;
        this.worksheet = this.pivotTable.a();
        this.worksheets = this.worksheet.d;
        this.cells = this.worksheet.getCells();
        this.workbook = this.worksheet.c();
        this.initialize();
    }

    void assignFieldPositions() {
        int count = this.pivotTable.getBaseFields().getCount();
        for (int i = 0; i < count; i++) {
            PivotField field = this.pivotTable.getBaseFields().get(i);
            field.y = field.getPosition();
        }
    }

    /**
     * Each of the three style helpers creates a new PivotLayoutWriter bound to this calculator and
     * hands it one call.
     */
    void applyStyle(Style cellStyle) {
        PivotLayoutWriter writer = new PivotLayoutWriter(this);
        writer.writeStyle(cellStyle);
    }

    void applyStyleToRange(int row, int column, Style cellStyle) {
        PivotLayoutWriter writer = new PivotLayoutWriter(this);
        writer.writeRangeStyle(row, column, cellStyle);
    }

    void applyStyleToRow(int rowIndex, Style cellStyle) {
        PivotLayoutWriter writer = new PivotLayoutWriter(this);
        writer.writeRowStyle(rowIndex, cellStyle);
    }

    /**
     * The page item indexes are taken first, passing -1, and the layout is written last with the
     * same settings object.
     */
    void buildLayout(EvalContext calculationSettings) {
        this.layoutIndexes = this.getPageItemIndexes(-1);
        this.buildRecords();
        this.computeAutoSortIndexes();
        this.buildPivotGroups(calculationSettings);
        this.writeLayout(calculationSettings);
    }

    /**
     * Returns without touching the chart when pivotTable.i.f() is null. Otherwise it builds the
     * layout with a context created here, sets the table bounds, fills the series, and then
     * disposes the context, clears activeSheet and clears the item caches.
     */
    void fillChart(Chart chart, String dataSource) {
        if (this.pivotTable.i.f() == null) {
            return;
        }
        this.activeSheet = chart.r().a();
        this.calcSettings = new EvalContext(this.worksheet, 3, new CalculationOptions());
        this.buildLayout(this.calcSettings);
        this.calculateTableBounds();
        this.fillChartSeries(chart, dataSource);
        this.calcSettings.dispose();
        this.activeSheet = null;
        this.clearItemCaches();
    }

    /**
     * Fills a single series named "Total". Its values are the whole data body range, and its
     * categories are the data body rows across the row range's columns. Nothing is done when the
     * first row field's e() is true.
     */
    private void fillTotalSeries(Chart chart, String chartDataSource) {

        if ((this.pivotTable.getRowFields().getCount() > 0) && this.pivotTable.getRowFields().get(0).e()) {
            return;
        }

        if (chart.getNSeries().getCount() > 1) {
            chart.getNSeries().a(1, chart.getNSeries().getCount() - 1);
        }

        CellArea dataBodyRange = this.pivotTable.getDataBodyRange();
        int i = dataBodyRange.EndRow;
        CellArea rowRange = this.pivotTable.getRowRange();
        String valuesref = this.buildRangeFormula(true, chartDataSource, dataBodyRange.StartRow, dataBodyRange.StartColumn, i, dataBodyRange.EndColumn);
        Series series = null;
        // With no series the first one is added from the values reference; otherwise series 0 is
        // reused and only its values are replaced.
        if (chart.getNSeries().getCount() < 1) {
            chart.getNSeries().add(valuesref, true);
            series = chart.getNSeries().get(0);
        } else {
            series = chart.getNSeries().get(0);
            series.setValues(valuesref);
        }
        String catref = this.buildRangeFormula(true, chartDataSource, dataBodyRange.StartRow, rowRange.StartColumn, dataBodyRange.EndRow, rowRange.EndColumn);
        series.setXValues(catref);
        series.setName("Total");
        String[] pFormat = new String[1];
        // collectItemLabels returns its format string through the one-element array, which is then
        // passed on to the label settings.
        ArrayList labels = this.collectItemLabels(pFormat);
        series.n().a(labels);
        String labelFormat = pFormat[0];
        series.n().b(labelFormat);
        if (this.dataFieldCount != 0) {
            ArrayList values = new ArrayList();
            for (int j = 0; j < this.rowItems.size(); j++) {
                PivotCacheKey key = (PivotCacheKey) this.rowItems.get(j);
                // Only leaf-level row keys with item type other than 13 and 14 add a value, so
                // values can be shorter than rowItems.
                if (key.getItemType() != 14 && (key.getLevel() == this.rowFieldCount) && key.getItemType() != 13) {
                    PivotField field = this.getDataField(key, null);

                    // The number format is set once, from the first key that reaches this point: a
                    // custom format string wins, otherwise a non-zero built-in number is looked
                    // up.
                    if (StringUtil.isNullOrEmpty(series.l().i())) {
                        if (!StringUtil.isNullOrEmpty(field.getNumberFormat())) {
                            series.l().b(field.getNumberFormat());
                        } else if (field.getNumber() != 0) {
                            series.l().b(this.workbook.getSettings().e().getBuiltInFormat(field.getNumber()));
                        }
                    }

                    // Records are filtered by the row key alone; the flag is true only when
                    // layoutMode is 1. The column index passed on is -1.
                    ArrayList records = this.filterRecords(key.items, key, this.layoutMode == 1, this.pivotTable.getRowFields());
                    if (field != null) {
                        CellAreaList.addItem(values, normalizeValue(this.evaluateValue(records, field, j, -1)).b(this
                                .calcSettings));
                    }
                }
            }

            series.l().a(values);
        }
    }

    private void fillChartSeries(Chart chart, String s) {
        // Dispatch: without data fields, or with row fields but no column fields, fillTotalSeries
        // handles it. With neither rows nor columns there is one total series. The remaining cases
        // fall through to one series per column key.
        if ((this.columnFieldCount == 0) || (this.rowFieldCount == 0)) {
            if (this.dataFieldCount == 0) {
                this.fillTotalSeries(chart, s);
                return;
            }
            if ((this.columnFieldCount == 0) && (this.rowFieldCount == 0)) {
                if (chart.getNSeries().getCount() > 1) {
                    chart.getNSeries().a(1, chart.getNSeries().getCount() - 1);
                }
                Series series = null;

                CellArea dataBodyRange = this.pivotTable.getDataBodyRange();
                String valuesref = this.buildRangeFormula(true, s, dataBodyRange.StartRow, dataBodyRange.StartColumn, dataBodyRange.EndRow, dataBodyRange.EndColumn);
                if (chart.getNSeries().getCount() < 1) {
                    chart.getNSeries().add(valuesref, true);
                    series = chart.getNSeries().get(0);
                } else {
                    series = chart.getNSeries().get(0);
                    series.setValues(valuesref);
                }
                // Categories come from the single row just above the data body.
                String catref = this.buildRangeFormula(true, s, dataBodyRange.StartRow - 1, dataBodyRange.StartColumn, dataBodyRange.StartRow - 1, dataBodyRange.EndColumn);
                series.setXValues(catref);
                series.setName("Total");
                return;
            }

            if (this.columnFieldCount == 0) {
                this.fillTotalSeries(chart, s);
                return;
            }
        }

        CellArea rowRange = this.pivotTable.getRowRange();
        CellArea dataBodyRange = this.pivotTable.getDataBodyRange();
        CellArea columnRange = this.pivotTable.getColumnRange();
        ArrayList list = this.pivotTable.m;
        int seriesIndex = 0;
        int firstColumn = columnRange.StartColumn;
        new ArrayList();
        new ArrayList();
        int seriesCount = 0;
        // One series is needed for each key in pivotTable.m whose indexes[2] is positive and
        // indexes[1] is zero; extra series are removed from the end until the count matches.
        for (int i = 0; i < list.size(); i++) {
            int[] indexes = ((PivotCacheKey) list.get(i)).indexes;
            if ((indexes[2] > 0) && (indexes[1] == 0)) {
                seriesCount++;
            }
        }
        Series series = null;
        while (chart.getNSeries().getCount() > seriesCount) {
            chart.getNSeries().removeAt(chart.getNSeries().getCount() - 1);
        }
        // Taken after trimming, so it lines up with the series that remain and is indexed by
        // seriesIndex, while new series are added past its end.
        ArrayList seriesItems = chart.getNSeries().c();
        for (int i = 0; i < list.size(); i++) {
            ArrayList values = new ArrayList();
            PivotCacheKey key = (PivotCacheKey) list.get(i);
            int[] indexes = key.indexes;
            if ((indexes[2] > 0) && (indexes[1] == 0)) {
                String valuesref = null;
                int endRow = dataBodyRange.EndRow;
                // The data column is that key's position i in pivotTable.m, not seriesIndex, so
                // skipped keys still use up a column. The last data body row is dropped when
                // getColumnGrand is true.
                if (this.pivotTable.getColumnGrand()) {
                    endRow--;
                }
                valuesref = this.buildRangeFormula(true, s, dataBodyRange.StartRow, dataBodyRange.StartColumn + i, endRow, dataBodyRange.StartColumn + i);
                if (seriesIndex >= chart.getNSeries().getCount()) {
                    chart.getNSeries().add(valuesref, true);
                    series = chart.getNSeries().get(seriesIndex);
                } else {
                    series = ((SeriesItem) seriesItems.get(seriesIndex)).getSeries();
                    series.setValues(valuesref);
                }
                if (this.rowFieldCount != 0) {
                    if ((this.columnFieldCount == 1) && (this.pivotTable.getColumnFields().get(0).u == -2)) {
                        valuesref = this.buildRangeFormula(true, s, rowRange.StartRow, rowRange.StartColumn, rowRange.EndRow, rowRange.EndColumn);
                        series.setXValues(valuesref);
                    } else if ((this.rowFieldCount > 0) && (this.pivotTable.getDataField() != null) && (this.pivotTable.getDataField().n == 1)) {
                        valuesref = this.buildRangeFormula(true, s, rowRange.StartRow, rowRange.StartColumn, rowRange.EndRow, rowRange.EndColumn);
                        series.setXValues(valuesref);
                    } else {
                        // The category range starts one row below the row range, but no lower than
                        // the data body's first row. Example: row range at 3 and data body at 5
                        // give 4; both at 5 give 6, clamped to 5.
                        int startRow = rowRange.StartRow + 1;
                        if (startRow > dataBodyRange.StartRow) {
                            startRow = dataBodyRange.StartRow;
                        }
                        valuesref = this.buildRangeFormula(true, s, startRow, rowRange.StartColumn, rowRange.EndRow, rowRange.EndColumn);
                        series.setXValues(valuesref);
                    }
                } else {
                    valuesref = this.buildRangeFormula(true, s, rowRange.StartRow, rowRange.StartColumn, rowRange.EndRow, rowRange.EndColumn);
                    series.setXValues(valuesref);
                }
                String seriesRef = this.buildRangeFormula(true, s, columnRange.StartRow, columnRange.StartColumn + i, columnRange.EndRow, columnRange.StartColumn + i);
                series.setName(seriesRef);
                StringBuilder format = new StringBuilder();
                // Builds the series text from each level's column item, joined by " - ". Example:
                // two levels with values East and North give "East - North". A null value with
                // item.e set and e.u below dataFieldCount adds that data field's display name
                // instead, with no separator.
                for (int j = 0; j < key.getLevel(); j++) {
                    int itemIndex = key.getItemIndex(j);
                    PivotField columnField = this.pivotTable.getColumnFields().get(j);
                    PivotItem item = columnField.getPivotItems().get(itemIndex);
                    Object value = item.getValue();
                    if (value != null) {
                        Style itemStyle = this.getItemStyle(this.pivotTable.getColumnFields().get(j), item);
                        // Dates, and items whose style carries a format string or a non-zero
                        // built-in number, go through ValueFormatter; a non-zero number takes
                        // precedence over the format string.
                        if ((value instanceof DateTime) || !itemStyle.l().equals("") || (itemStyle.getNumber() != 0)) {
                            ParseSettings setting = this.workbook.getSettings().e();
                            format.append(ValueFormatter.format(setting, value, (itemStyle.getNumber() != 0) ? setting.getBuiltInFormat(itemStyle.getNumber()) : itemStyle.l()));
                        } else {
                            format.append(CellStrings.toText(value));
                        }

                        if ((key.getLevel() > 0) && (j != (key.getLevel() - 1))) {
                            format.append(" - ");
                        }
                    } else if ((item.e != null) && (item.e.u < this.dataFieldCount)) {
                        format.append(this.pivotTable.getDataFields().get(item.e.u).getDisplayName());
                    }
                }
                String s2 = CellStrings.toText(format);
                series.f.a(s2, true);
                String[] pFormat = new String[1];
                ArrayList labels = this.collectItemLabels(pFormat);
                series.n().a(labels);
                String labelFormat = pFormat[0];
                series.n().b(labelFormat);

                if (this.rowItems != null) {
                    for (int j = 0; j < this.rowItems.size(); j++) {

                        PivotCacheKey key3 = (PivotCacheKey) this.rowItems.get(j);
                        if (key3.getItemType() != 14 && (key3.getLevel() == this.rowFieldCount) && key3.getItemType() != 13) {

                            // columnItems is read with the same index i as pivotTable.m, so the
                            // two lists are used in step.
                            PivotCacheKey key2 = (PivotCacheKey) this.columnItems.get(i);
                            PivotField field = this.getDataField(key3, key2);
                            if (field != null && StringUtil.isNullOrEmpty(series.l().i())) {
                                if (!StringUtil.isNullOrEmpty(field.getNumberFormat())) {
                                    series.l().b(field.getNumberFormat());
                                } else if (field.getNumber() != 0) {
                                    series.l().b(this.workbook.getSettings().e().getBuiltInFormat(field.getNumber()));
                                }
                            }

                            if (field != null) {
                                // For fields with a non-zero calculation type, the value is taken
                                // from the cell already written at data body row j and column i,
                                // and is added only when the cell's type is 2. Other fields are
                                // recomputed from records filtered by the row key and column key,
                                // with the flag true only when layoutMode is 2.
                                if (field.getShowValuesSetting().getCalculationType() != 0) {
                                    Cell cell = this.cells.get(dataBodyRange.StartRow + j, dataBodyRange.StartColumn + i);
                                    if (cell.getType() == 2) {
                                        CellAreaList.addItem(values, Double.valueOf(cell.getDoubleValue()));
                                    }

                                } else {
                                    ArrayList records = this.filterRecords(key3.items, key2, this.layoutMode == 2, this.pivotTable.getColumnFields());
                                    CellAreaList.addItem(values, normalizeValue(this.evaluateValue(records, field, j, i)).b(this
                                            .calcSettings));

                                }
                            }
                        }
                    }
                }
                series.l().a(values);
                seriesIndex++;
            }
        }
    }
}
