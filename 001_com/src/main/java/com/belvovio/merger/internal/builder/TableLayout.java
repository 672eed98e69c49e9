/*
 * Collects per-row cell layout data from a table and computes a column width. The constructor
 * walks each row's cells up to the end mark and records a CellInfo with its x offset and clamped
 * min and max widths. Rows with margins get extra CellInfo entries for those margins.
 * calculateColumnWidth uses the preferred table width, or falls back to computeTableWidth, which
 * reads the first row's width spec.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.internal.CollectionUtil;

import java.util.ArrayList;

final class TableLayout {
    private Table table;
    private ArrayList<RowInfo> rows;
    private ColumnInfo[] columns;
    PreferredWidth preferredWidth;
    int columnStart;
    int cellMinWidth;
    int cellMaxWidth;
    ArrayList<CellInfo> cells;
    boolean autoFit;

    TableLayout(Table table) throws Exception {
        this.rows = new ArrayList<RowInfo>();
        this.table = table;
        this.preferredWidth = this.table.getTableFormat().getPreferredWidth();
        this.columnStart = 0;
        // countColumns returns a width total rather than a cell count, and the constructor creates
        // that many ColumnInfo entries.
        int columnCount = countColumns(this.table);
        int rowIndex = 0;

        Row row = (Row)table.getFirstChild();

        while (row != null) {
            RowInfo info = new RowInfo();
            CollectionUtil.add(this.rows, info);
            // margin starts at the row's left margin and grows by each cell's width, so it is each
            // cell's x offset.
            int margin = row.getLeftMargin();
            if (0 < row.getLeftMargin()) {
                // A positive left margin adds a leading entry for the first cell at offset 0,
                // tagged -1.
                info.addCell(new CellInfo((Cell)row.getFirstChild(), 0, rowIndex, -1));
            }

            Cell cell = (Cell)row.getFirstChild();
            while (cell != null && !cell.isEndMark()) {
                CellInfo ci = new CellInfo(cell, margin, rowIndex, 0);
                // Auto layout widens min and max to the content widths; otherwise a set, positive
                // preferred width fixes both.
                if (this.table.getTableFormat().isUsingAutoLayout()) {
                    ci.cellMinWidth = Math.max(ci.cellMinWidth, cell.getMinContentWidth());
                    ci.cellMaxWidth = Math.max(ci.cellMaxWidth, cell.getMaxContentWidth());
                } else if (((Format)cell.getFormat()).getPreferredWidth().isSet() && 0 < ((Format)cell.getFormat()).getPreferredWidth().getPointValue()) {
                    ci.cellMinWidth = ci.cellMaxWidth = ((Format)cell.getFormat()).getPreferredWidth().getPointValue();
                }
                // Clamps the widths: a max of 0 becomes 1440, min is raised to at least 20, and
                // max to at least min. For example, a preferred width of 10 gives min = max = 20.
                if (ci.cellMaxWidth == 0) {
                    ci.cellMaxWidth = 1440;
                }

                ci.cellMinWidth = Math.max(ci.cellMinWidth, 20);
                ci.cellMaxWidth = Math.max(ci.cellMaxWidth, ci.cellMinWidth);
                info.addCell(ci);
                margin += cell.getWidth();
                cell = (Cell)cell.getNextSibling();
            }

            if (0 < row.getRightMargin()) {
                // A positive right margin adds an entry tagged 1 for the sibling before the row's
                // last child, placed at the offset after all cells.
                info.addCell(new CellInfo((Cell)((Cell)row.getLastChild()).getPreviousSibling(), margin, rowIndex, 1));
            }

            ++rowIndex;
            row = (Row)row.getNextSibling();
        }

        this.columns = new ColumnInfo[columnCount];

        while (0 < columnCount--) {
            this.columns[columnCount] = new ColumnInfo();
        }

    }

    final CellInfo getCell(int row, int col) {
        return this.rows.get(row).getCellInfo(col);
    }

    final ColumnInfo getColumn(int col) {
        return this.columns[col];
    }

    final int getRowCount() {
        return this.rows.size();
    }

    final int getColumnsCount() {
        return this.columns.length;
    }

    /**
     * A fixed preferred width wins. Otherwise mw is the table width divided by 50, scaled by the
     * percent value or capped at pageWidth, and the result is never below minWidth. For example, a
     * width of 5000 gives mw 100, 50 percent gives 50, and a minWidth of 80 yields 80.
     */
    final int calculateColumnWidth(int minWidth, int pageWidth) throws Exception {
        int val;
        if (this.preferredWidth.isSet() && this.preferredWidth.isFixed()) {
            val = this.preferredWidth.getFixedValue();
        } else {
            int tw = this.computeTableWidth();
            int mw = tw / 50;
            if (this.preferredWidth.isPercent()) {
                val = (int)(mw * this.preferredWidth.getValue() / 100.0D);
            } else {
                val = Math.min(mw, pageWidth);
            }
        }
        return Math.max(val, minWidth);
    }

    /**
     * Type 2 takes the smallest of the spec width and the grid widths when there is more than one
     * non-uniform column, then adds the leading width. Type 16 subtracts left and right from its
     * width; types 1024 and 2048 add the leading width; 16384 uses the base spec. Any other type
     * throws. The left indent is then subtracted, with a floor of 0.
     */
    private int computeTableWidth() throws Exception {
        Row firstRow = (Row)this.table.getFirstChild();
        WidthSpec spec = firstRow.getRowFormat().getWidthSpec();
        int width;
        switch (spec.getType()) {
            case 2:
                TableGrid gridWidths = (TableGrid)((GridColumns)((PercentWidthSpec)spec).getGridColumns()).getGrid();
                int minGridWidth = ((PercentWidthSpec)spec).getWidth();
                if (1 < gridWidths.getColumnWidths().length && !gridWidths.isUniform()) {
                    for (int i = 0; i < gridWidths.getColumnWidths().length; ++i) {
                        minGridWidth = Math.min(minGridWidth, gridWidths.getColumnWidths()[i]);
                    }
                }

                width = minGridWidth + this.computeLeadingWidth();
                break;
            case 16:
                width = ((CellPadding)spec).getWidth() - (((CellPadding)spec).getLeft() + ((CellPadding)spec).getRight());
                break;
            case 1024:
            case 2048:
                width = spec.getWidth() + this.computeLeadingWidth();
                break;
            case 16384:
                width = spec.getBaseSpec().getWidth();
                break;
            default:
                throw new UnsupportedOperationException("Cannot compute width of " + spec.toString());
        }
        return Math.max(0, width - this.table.getTableFormat().getLeftIndent());
    }

    /**
     * Adds the first cell's left padding and half its border, plus the right padding and half the
     * border of the cell before the last child. Integer division turns a border of 3 into 1.
     */
    private int computeLeadingWidth() {
        Row firstRow = (Row)this.table.getFirstChild();
        return ((Format)((Cell)firstRow.getFirstChild()).getFormat()).getLeftPadding() + CellRefUtil
                .getBorderWidth((Cell)((Row)this.table.getFirstChild()).getFirstChild(), 1) / 2 + ((Format)((Cell)((Cell)((Row)this.table
                .getFirstChild()).getLastChild()).getPreviousSibling()).getFormat()).getRightPadding() + CellRefUtil
                .getBorderWidth((Cell)((Cell)((Row)this.table.getFirstChild()).getLastChild()).getPreviousSibling(), 2) / 2;
    }

    /**
     * Sums the left margin, right margin and cell widths of each row and keeps the largest; a
     * table without rows gives 0.
     */
    static int countColumns(Table table) {
        int columns = 0;

        Row row = (Row)table.getFirstChild();
        while (row != null) {
            int sum = row.getLeftMargin() + row.getRightMargin();

            Cell cell = (Cell)row.getFirstChild();
            while (cell != null && !cell.isEndMark()) {
                sum += cell.getWidth();
                cell = (Cell)cell.getNextSibling();
            }

            columns = Math.max(columns, sum);
            row = (Row)row.getNextSibling();
        }

        return columns;
    }
}
