/*
 * Presents span consecutive grid rows, starting at startRow and read at one column (startCol,
 * minus offsets[r] when offsets are present), as a one-dimensional range laid out down rows when
 * flag 0x1000 is set and across columns otherwise; logical position i is always grid row startRow
 * + i. recompute clips the window after each start change, and computeFirst later narrows
 * minIndex/maxIndex to the first and last cells differing from emptyValue, caching a lone cell in
 * current. resetToStart, seekTo and advance move rowIdx over that window, skipping empty cells,
 * while slicing, bounds and read methods translate between the logical axis and the stored rows.
 */
package com.belvovio.merger.internal.pivot;

/**
 * A cell range backed by a row/column grid. Rows may have different
 * lengths and the starting column can shift per row; an optional offset
 * array adjusts the start for each row.
 *
 * <p>Supports window slicing, swap-axis views, and iterator-style
 * traversal. Uses lazy bounds resolution and tracks which dimension
 * varies.
 */
class RangeCursor extends AbstractReference {
    // -- configuration --
    private final CellGrid cells;
    /**
     * Number of logical positions; below 2 the range is treated as one cell whose value is served
     * from current.
     */
    private final int span;
    /**
     * Per-grid-row amounts subtracted from startCol to get the stored column; read only while flag
     * 0x4000 is set, which the constructor sets only for a non-empty array.
     */
    private final int[] offsets;
    /**
     * recompute treats a startCol at or beyond this limit as outside the grid and marks the range
     * empty.
     */
    private final int colLimit;

    // -- position state --
    private int startRow;
    /**
     * Column as the range addresses it; the stored column for grid row r is startCol - offsets[r]
     * when offsets apply.
     */
    private int startCol;
    /**
     * First grid row still considered; after computeFirst it is the first row whose cell differs
     * from emptyValue, and -1 once the range is empty.
     */
    private int minIndex;
    /**
     * Last grid row still considered, clipped to the grid; after computeFirst the last non-empty
     * row, and -1 when empty.
     */
    private int maxIndex;

    // -- traversal state --
    private CellValue current;
    /**
     * Grid row the cursor stands on; advance pre-increments, so minIndex - 1 means the cursor sits
     * before the first row.
     */
    private int rowIdx;
    /**
     * Stored column used by tryRow; without offsets it keeps the startCol value that recompute
     * assigned.
     */
    private int colIdx;

    public RangeCursor(int r1, int c1, CellGrid grid, int row, int col,
                       int[] offsets, boolean trackColumns, int len,
                       CellValue emptyVal, int maxRows, int maxCols,
                       boolean oobRow, boolean oobCol, int colLimit,
                       boolean slicedRows) {
        super(r1, c1, emptyVal, maxRows, maxCols, oobRow, oobCol);
        // Flags are set before recompute runs because recompute reads bit 0x4000 to decide whether
        // offsets apply.
        if (trackColumns) this.flags |= 0x1000;
        if (offsets != null && offsets.length > 0) this.flags |= 0x4000;
        if (slicedRows) this.flags |= 0x400;
        this.cells = grid;
        this.span = len;
        this.offsets = offsets;
        this.colLimit = colLimit;
        this.startRow = row;
        this.startCol = col;
        recompute();
    }

    // ── copy helpers ──

    private RangeCursor(RangeCursor src, int flags, int len) {
        // Copies all position and traversal state, so the copy resumes at the same cursor
        // position; the grid and offset arrays are shared by reference, and len replaces the span.
        super(src, flags);
        this.span = len;
        this.offsets = src.offsets;
        this.cells = src.cells;
        this.colLimit = src.colLimit;
        this.startRow = src.startRow;
        this.startCol = src.startCol;
        this.minIndex = src.minIndex;
        this.maxIndex = src.maxIndex;
        this.current = src.current;
        this.rowIdx = src.rowIdx;
        this.colIdx = src.colIdx;
    }

    // ── AbstractReference contract ──

    @Override
    public CellRange copy() {
        return new RangeCursor(this, this.flags, this.span);
    }

    @Override
    public CellRange copyFor(EvalContext ctx) {
        return new RangeCursor(this, this.flags, this.span);
    }

    @Override
    public CellRange copyFlipped() {
        // The XOR toggles only the orientation bit; start, span and any resolved bounds carry over
        // unchanged.
        return new RangeCursor(this, this.flags ^ 0x1000, this.span);
    }

    @Override
    public boolean isAnchored() {
        return (flags & 0x400) != 0;
    }

    @Override
    public int getRowSpan() {
        // With the bit set a span of 4 is 4 rows by 1 column; with it clear it is 1 row by 4
        // columns.
        return (flags & 0x1000) != 0 ? span : 1;
    }

    @Override
    public int getColSpan() {
        return (flags & 0x1000) != 0 ? 1 : span;
    }

    @Override
    public int getLength() {
        return span;
    }

    @Override
    public boolean isSingleton() {
        return span < 2;
    }

    @Override
    public boolean isOpenEnded() {
        return span < 2 || (flags & 0x1000) == 0;
    }

    @Override
    public boolean isDirectional() {
        return span < 2 || (flags & 0x1000) != 0;
    }

    @Override
    public CellValue getCell(int row, int col) {
        // Only the coordinate along the range's axis is used; the other one is ignored.
        return cellAt((flags & 0x1000) != 0 ? row : col);
    }

    @Override
    public CellValue cellAt(int idx) {
        // Single-cell ranges keep their value in current, which recompute sets.
        if (span < 2) return current;
        if ((flags & 0x2000) != 0) return emptyValue;
        int r = idx + startRow;
        if (r < minIndex || r > maxIndex) return emptyValue;
        // A window narrowed to one row always has that row's cell cached in current by recompute
        // or computeFirst.
        if (minIndex == maxIndex) return current;

        int rowLen = cells.getRowLength(r);
        if (rowLen <= 0) return emptyValue;
        int c = startCol;
        // Example: startCol 5 and offsets[r] 2 read stored column 3; a negative or too-large
        // result means the row has no cell there.
        if ((flags & 0x4000) != 0) c -= offsets[r];
        if (c <= -1 || c >= rowLen) return emptyValue;
        return cells.get(r, c);
    }

    @Override
    public void resetToStart() {
        if (span < 2 || (flags & 0x2000) != 0) return;
        // Parking one row before minIndex makes the next advance test minIndex first.
        rowIdx = minIndex - 1;
    }

    @Override
    public boolean hasCellAt(int row, int col) {
        return seekTo((flags & 0x1000) != 0 ? row : col);
    }

    @Override
    public boolean seekTo(int idx) {
        // Leaves the cursor on the first non-empty cell at or after idx and returns whether one
        // exists; current then holds that cell.
        if (span < 2 || (flags & 0x2000) != 0) return false;
        int r = idx + startRow;
        if (r <= minIndex) {
            // Once bounds are resolved, minIndex is known to hold a non-empty cell, so the cursor
            // lands there directly and tryRow refreshes current for it.
            if ((flags & 0x800) != 0) {
                rowIdx = minIndex;
                return minIndex == maxIndex || tryRow(rowIdx);
            }
            // Already on the first row from an earlier call, so nothing moves.
            if (rowIdx == minIndex) return true;
            rowIdx = minIndex - 1;
        } else {
            // Asking for the row the cursor already holds returns at once instead of rescanning.
            if (r == rowIdx && rowIdx <= maxIndex) return true;
            // Stepping back one row lets advance test r itself before moving further down.
            rowIdx = r - 1;
        }
        return advance();
    }

    @Override
    public boolean advance() {
        if (span < 2 || (flags & 0x2000) != 0) return false;
        rowIdx++;

        if (rowIdx > maxIndex) return false;
        // With a single resolved row, current is already that cell, so no grid read is needed.
        if (minIndex == maxIndex) return true;

        // check current row, then keep scanning downward
        if (tryRow(rowIdx)) return true;

        // Rows that are missing, too short for the column, or hold the empty value are skipped
        // until one matches or maxIndex is passed.
        while (true) {
            rowIdx++;
            if (rowIdx > maxIndex) return false;
            if (tryRow(rowIdx)) return true;
        }
    }

    /**
     * Try to set current from row r. Returns true if a cell other than
     * the empty value is found, false otherwise.
     */
    private boolean tryRow(int r) {
        int rowLen = cells.getRowLength(r);
        if (rowLen > 0) {
            // Without offsets colIdx is left as recompute set it; the bounds test rejects negative
            // or past-the-row columns before any read.
            if ((flags & 0x4000) != 0) colIdx = startCol - offsets[r];
            if (colIdx > -1 && colIdx < rowLen && !cells.isValue(r, colIdx, emptyValue)) {
                current = cells.get(r, colIdx);
                return true;
            }
        }
        return false;
    }

    @Override
    public CellValue current() {
        return current;
    }

    @Override
    public int getRowOffset() {
        // Maps the cursor's step onto the axis the range runs along; the crossing axis always
        // reports 0.
        return (flags & 0x1000) != 0 ? rowIdx - startRow : 0;
    }

    @Override
    public int getColOffset() {
        return (flags & 0x1000) != 0 ? 0 : rowIdx - startRow;
    }

    @Override
    public int getStepOffset() {
        return rowIdx - startRow;
    }

    @Override
    public CellRange sliceRows(int idx) {
        // A single cell gives a constant tile of current; a vertical range yields the one cell of
        // row idx; a horizontal range already is one row and is returned as is.
        if (span < 2)
            return new ConstantTile(current, getMinRowOrDefault(), getMaxRowOrDefault(), isAnchored());
        if ((flags & 0x1000) != 0)
            return new ConstantTile(getCell(idx, 0), getMinRowOrDefault(), getMaxRowOrDefault(), isAnchored());
        return this;
    }

    @Override
    public CellRange slice(int idx, int rowOff, int colOff, int nrows, int ncols) {
        if (span < 2)
            return new ConstantTile(current, nrows, ncols, isAnchored());
        if ((flags & 0x1000) != 0)
            return new ConstantTile(getCell(idx, 0), nrows, ncols, isAnchored());

        // Same start and same length: this cursor is reused when hasLimits accepts the new size,
        // otherwise a copy with adjusted flags is made.
        if (rowOff == 0 && colOff == span) {
            if (hasLimits(nrows, ncols)) return this;
            return new RangeCursor(this, resizeFlags(flags, nrows, ncols), colOff);
        }

        int r = rowOff + startRow;
        // r + colOff < 1 means the new window's last row r + colOff - 1 is above grid row 0, e.g.
        // r -5 with colOff 3 ends at row -3; r at or past the row count lies below. Either way the
        // result is a 1 by colOff block of emptyValue.
        if (r + colOff < 1 || r >= cells.getRowCount()) {
            return new BlockKernels(emptyValue, nrows, ncols, 1, colOff);
        }
        // The copy still carries this cursor's bounds, cursor and current, which describe the old
        // start row; they are handed to resetTo with the new sizes.
        RangeCursor result = new RangeCursor(this, this.flags, colOff);
        result.startRow = r;
        result.resetTo(nrows, ncols);
        return result;
    }

    @Override
    public CellRange sliceCols(int idx) {
        if (span < 2)
            return new ConstantTile(current, getMinRowOrDefault(), getMaxRowOrDefault(), isAnchored());
        // Mirror of sliceRows: a vertical range is already one column, while a horizontal one
        // yields the cell at idx.
        if ((flags & 0x1000) != 0) return this;
        return new ConstantTile(getCell(0, idx), getMinRowOrDefault(), getMaxRowOrDefault(), isAnchored());
    }

    @Override
    public CellRange sliceAlt(int idx, int rowOff, int colOff, int nrows, int ncols) {
        if (span < 2)
            return new ConstantTile(current, nrows, ncols, isAnchored());
        // Same logic as slice but for vertical ranges, so the empty block is colOff rows by 1
        // column.
        if ((flags & 0x1000) != 0) {
            if (rowOff == 0 && colOff == span) {
                if (hasLimits(nrows, ncols)) return this;
                return new RangeCursor(this, resizeFlags(flags, nrows, ncols), colOff);
            }
            int r = rowOff + startRow;
            if (r + colOff < 1 || r >= cells.getRowCount()) {
                return new BlockKernels(emptyValue, nrows, ncols, colOff, 1);
            }
            RangeCursor result = new RangeCursor(this, this.flags, colOff);
            result.startRow = r;
            result.resetTo(nrows, ncols);
            return result;
        }
        return new ConstantTile(getCell(0, idx), nrows, ncols, isAnchored());
    }

    @Override
    public CellRange resize(int idx, int rowOff, int extra, int nrows, int ncols, int flags) {
        if ((this.flags & 0x1000) != 0)
            return sliceAlt(0, idx, extra, ncols, flags);
        return slice(0, rowOff, nrows, ncols, flags);
    }

    @Override
    public CellRange resizeWith(int idx, int rowOff, boolean flip, int nrows, int ncols) {
        // Here rowOff is the wanted length and flip the wanted orientation; equal start, length
        // and orientation allow reuse.
        if (idx == 0 && rowOff == span && flip == ((flags & 0x1000) != 0)) {
            if (hasLimits(nrows, ncols)) return this;
            return new RangeCursor(this, resizeFlags(flags, nrows, ncols), rowOff);
        }
        int r = idx + startRow;
        if (r + rowOff < 1 || r >= cells.getRowCount()) {
            // The empty block takes the requested shape: rowOff by 1 when vertical, 1 by rowOff
            // otherwise.
            if (flip) {
                return new BlockKernels(emptyValue, nrows, ncols, rowOff, 1);
            }
            return new BlockKernels(emptyValue, nrows, ncols, 1, rowOff);
        }
        RangeCursor result = new RangeCursor(this, this.flags, rowOff);
        // 4096 is 0x1000, so the copy adopts the requested orientation whatever this cursor's was.
        result.setFlag(4096, flip);
        result.startRow = r;
        result.resetTo(nrows, ncols);
        return result;
    }

    @Override
    public boolean matches(CellValue val) {
        // A single cell is compared with its own value; longer ranges are compared with
        // emptyValue.
        return matchesValue(val, span < 2 ? current : emptyValue);
    }

    @Override
    public void refresh(EvalContext ctx) {
        if ((flags & 0x1000) != 0) {
            // When the evaluating cell moved away from the anchor, the start moves by the same
            // amount; e.g. anchorRow 5 and ctx.row 8 add 3 to startRow and make 8 the new anchor.
            if ((flags & 0x100) != 0 && ctx.row != anchorRow) {
                startRow += ctx.row - anchorRow;
                anchorRow = ctx.row;
                if ((flags & 0x200) != 0 && ctx.column != anchorCol) {
                    startCol += ctx.column - anchorCol;
                    anchorCol = ctx.column;
                }
                recompute();
            } else if ((flags & 0x200) != 0 && ctx.column != anchorCol) {
                startCol += ctx.column - anchorCol;
                anchorCol = ctx.column;
                recompute();
            }
        } else {
            // Horizontal ranges store their varying axis as grid rows, so a column move shifts
            // startRow and a row move shifts startCol; the nested branches run recompute once even
            // when both moved.
            if ((flags & 0x200) != 0 && ctx.column != anchorCol) {
                startRow += ctx.column - anchorCol;
                anchorCol = ctx.column;
                if ((flags & 0x100) != 0 && ctx.row != anchorRow) {
                    startCol += ctx.row - anchorRow;
                    anchorRow = ctx.row;
                }
                recompute();
            } else if ((flags & 0x100) != 0 && ctx.row != anchorRow) {
                startCol += ctx.row - anchorRow;
                anchorRow = ctx.row;
                recompute();
            }
        }
    }

    @Override
    public boolean isResolved() {
        return (flags & 0x800) != 0;
    }

    @Override
    public int getMinRow() {
        // Bounds resolve lazily on the first query; computeFirst may instead mark the range empty,
        // which makes the getter return -1.
        if ((flags & 0x800) == 0) computeFirst();
        return (flags & 0x2000) != 0 ? -1
                : (flags & 0x1000) != 0 ? minIndex - startRow : 0;
    }

    @Override
    public int getMaxRow() {
        if ((flags & 0x800) == 0) computeFirst();
        return (flags & 0x2000) != 0 ? -1
                : (flags & 0x1000) != 0 ? maxIndex - startRow : 0;
    }

    @Override
    public int getMinCol() {
        if ((flags & 0x800) == 0) computeFirst();
        return (flags & 0x2000) != 0 ? -1
                : (flags & 0x1000) != 0 ? 0 : minIndex - startRow;
    }

    @Override
    public int getMaxCol() {
        if ((flags & 0x800) == 0) computeFirst();
        return (flags & 0x2000) != 0 ? -1
                : (flags & 0x1000) != 0 ? 0 : maxIndex - startRow;
    }

    @Override
    public int getRowLower() {
        if ((flags & 0x800) == 0) computeFirst();
        // Unlike getMinRow and getMinCol, these give the first and last non-empty offsets along
        // the range regardless of orientation.
        return (flags & 0x2000) != 0 ? -1 : minIndex - startRow;
    }

    @Override
    public int getRowUpper() {
        if ((flags & 0x800) == 0) computeFirst();
        return (flags & 0x2000) != 0 ? -1 : maxIndex - startRow;
    }

    @Override
    public boolean getBounds(EvalContext ctx, int[] bounds) {
        // Without relative shifting the resolved window gives [first row, first column, last row,
        // last column] as offsets from the start, with the crossing axis fixed at 0.
        if ((flags & 0x100) == 0 && (flags & 0x200) == 0) {
            if ((flags & 0x800) == 0) computeFirst();
            if ((flags & 0x2000) != 0) return false;
            if ((flags & 0x1000) != 0) {
                bounds[0] = minIndex - startRow;
                bounds[1] = 0;
                bounds[2] = maxIndex - startRow;
                bounds[3] = 0;
            } else {
                bounds[0] = 0;
                bounds[1] = minIndex - startRow;
                bounds[2] = 0;
                bounds[3] = maxIndex - startRow;
            }
            return true;
        }
        // With relative shifting the search covers every window the range takes over ctx.range:
        // count is its row count plus span - 1, e.g. span 3 over 4 rows covers 6 grid rows, and
        // width counts the start columns swept.
        if ((flags & 0x1000) != 0) {
            int first;
            int count;
            if ((flags & 0x100) != 0) {
                first = startRow + ctx.range.StartRow - anchorRow;
                count = ctx.range.getRowCount() + span - 1;
            } else {
                first = startRow;
                count = span;
            }
            int col;
            int width;
            if ((flags & 0x200) != 0) {
                col = startCol + ctx.range.StartColumn - anchorCol;
                width = ctx.range.getColumnCount();
            } else {
                col = startCol;
                width = 1;
            }
            return RangeBounds.find(cells, first, col, offsets, count, width, emptyValue, bounds);
        }
        int first;
        int count;
        if ((flags & 0x200) != 0) {
            first = startRow + ctx.range.StartColumn - anchorCol;
            count = ctx.range.getColumnCount() + span - 1;
        } else {
            first = startRow;
            count = span;
        }
        int col;
        int height;
        if ((flags & 0x100) != 0) {
            col = startCol + ctx.range.StartRow - anchorRow;
            height = ctx.range.getRowCount();
        } else {
            col = startCol;
            height = 1;
        }
        if (RangeBounds.find(cells, first, col, offsets, count, height, emptyValue, bounds)) {
            // the range runs along a row, so swap the row and column parts
            int tmp = bounds[0];
            bounds[0] = bounds[1];
            bounds[1] = tmp;
            int tmp2 = bounds[2];
            bounds[2] = bounds[3];
            bounds[3] = tmp2;
            return true;
        }
        return false;
    }

    @Override
    public boolean getLinearBounds(EvalContext ctx, int[] bounds) {
        if ((flags & 0x100) == 0 && (flags & 0x200) == 0) {
            if ((flags & 0x800) == 0) computeFirst();
            // markEmpty leaves maxIndex at -1, so this detects an empty range.
            if (maxIndex < 0) return false;
            bounds[0] = minIndex - startRow;
            bounds[1] = maxIndex - startRow;
            return true;
        }
        int[] area = new int[4];
        int first;
        int count;
        int col;
        int width;
        if ((flags & 0x1000) != 0) {
            if ((flags & 0x100) != 0) {
                first = startRow + ctx.range.StartRow - anchorRow;
                count = ctx.range.getRowCount() + span - 1;
            } else {
                first = startRow;
                count = span;
            }
            if ((flags & 0x200) != 0) {
                col = startCol + ctx.range.StartColumn - anchorCol;
                width = ctx.range.getColumnCount();
            } else {
                col = startCol;
                width = 1;
            }
        } else {
            if ((flags & 0x200) != 0) {
                first = startRow + ctx.range.StartColumn - anchorCol;
                count = ctx.range.getColumnCount() + span - 1;
            } else {
                first = startRow;
                count = span;
            }
            if ((flags & 0x100) != 0) {
                col = startCol + ctx.range.StartRow - anchorRow;
                width = ctx.range.getRowCount();
            } else {
                col = startCol;
                width = 1;
            }
        }
        if (RangeBounds.find(cells, first, col, offsets, count, width, emptyValue, area)) {
            // flatten the two-dimensional bounds into linear positions
            if ((flags & 0x1000) != 0) {
                // Vertical ranges flatten row-major with width as the stride, e.g. width 2 and
                // area [1, 0, 3, 1] give bounds 2 and 7.
                bounds[0] = area[0] * width + area[1];
                bounds[1] = area[2] * width + area[3];
            } else {
                // Horizontal ranges keep logical columns as grid rows, so count is the stride and
                // the column part of area is the major index.
                bounds[0] = area[1] * count + area[0];
                bounds[1] = area[3] * count + area[2];
            }
            return true;
        }
        return false;
    }

    @Override
    public CellValue readNumbers(double[] values, EvalContext ctx, ValueOptions options) {
        // Only a multi-cell range with stored cells reads through the superclass; otherwise, when
        // empty cells are rejected, just a count is returned: SINGLE for one cell, else
        // CountedValue(span).
        if (span >= 2 && (flags & 0x2000) == 0) {
            return super.readNumbers(values, ctx, options);
        }
        if (!options.acceptsEmpty()) {
            return span < 2 ? CountedValue.SINGLE : new CountedValue(span);
        }
        return fillFromValue(values, emptyValue, ctx, options, span);
    }

    @Override
    public ErrorValue readNumberMatrix(double[][] values, EvalContext ctx, ValueOptions options) {
        // A vertical range reads into a temporary array capped at both values.length and span,
        // then copies it into column 0 of each row; a horizontal one reads straight into the first
        // row.
        double[] column = (flags & 0x1000) != 0 ? new double[Math.min(values.length, span)] : values[0];
        CellValue result;
        if (options.isEnabled()) {
            // The option is switched off for the nested read and switched back on afterwards, so
            // the caller's setting is restored.
            options.setEnabled(false);
            result = readNumbers(column, ctx, options);
            options.setEnabled(true);
        } else {
            result = readNumbers(column, ctx, options);
        }
        // An error value is returned as is; null signals success.
        if (result.isError()) {
            return (ErrorValue) result;
        }
        if ((flags & 0x1000) != 0) {
            for (int i = 0; i < column.length; i++) {
                values[i][0] = column[i];
            }
        }
        return null;
    }

    @Override
    public int findIndex(EvalContext ctx, boolean isInert) {
        // Returns the offset of the first position whose value evaluates to an error, or -1 when
        // there is none.
        if (span < 2)
            return current.evaluate(ctx).isError() ? 0 : -1;
        if ((flags & 0x2000) != 0)
            return emptyValue.evaluate(ctx).isError() ? 0 : -1;

        // cells before the first stored row hold the empty value
        boolean maybeEmpty = true;
        // Positions between startRow and minIndex hold emptyValue, so a single check covers them
        // all; maybeEmpty then turns false so the empty value is never evaluated twice.
        if (minIndex > startRow) {
            if (emptyValue.evaluate(ctx).isError()) return 0;
            maybeEmpty = false;
        }
        for (int i = minIndex; i <= maxIndex; i++) {
            int rowLen = cells.getRowLength(i);
            if (rowLen > 0) {
                int c = startCol;
                if ((flags & 0x4000) != 0) c -= offsets[i];
                if (c > -1 && c < rowLen) {
                    int tag = cells.getRowType(i);
                    // Only rows tagged 4 or 3 are evaluated; any other stored cell is passed over.
                    if ((tag == 4 || tag == 3)
                            && cells.get(i, c).evaluate(ctx).isError()) {
                        return i - startRow;
                    }
                    continue;
                }
            }
            // A missing or out-of-range cell reads as emptyValue, which is evaluated only the
            // first time one is met.
            if (maybeEmpty) {
                if (emptyValue.evaluate(ctx).isError()) {
                    return i - startRow;
                }
                maybeEmpty = false;
            }
        }

        // Positions after maxIndex up to span - 1 are empty too; e.g. span 5 with maxIndex -
        // startRow at 2 leaves positions 3 and 4, so 3 is returned if emptyValue errors.
        if (maybeEmpty && maxIndex - startRow + 1 < span
                && emptyValue.evaluate(ctx).isError()) {
            return maxIndex - startRow + 1;
        }
        return -1;
    }

    // ── internal helpers ──

    private void computeFirst() {
        // Without offsets c stays startCol throughout; with them it is recomputed for each row
        // examined.
        int c = startCol;
        do {
            int rowLen = cells.getRowLength(minIndex);
            // continue in a do-while jumps to the minIndex <= maxIndex test, so the scan stops
            // once every row has been rejected.
            if (rowLen <= 0) {
                minIndex++;
                continue;
            }
            if ((flags & 0x4000) != 0) c = startCol - offsets[minIndex];
            if (c <= -1 || c >= rowLen) {
                minIndex++;
                continue;
            }
            if (cells.isValue(minIndex, c, emptyValue)) {
                minIndex++;
                continue;
            }

            // With rows left below the first hit, maxIndex is walked up to the last non-empty
            // cell; current is not cached here because several rows remain.
            if (maxIndex > minIndex) {
                do {
                    rowLen = cells.getRowLength(maxIndex);
                    if (rowLen > 0) {
                        if ((flags & 0x4000) != 0) c = startCol - offsets[maxIndex];
                        if (c > -1 && c < rowLen) {
                            if (!cells.isValue(maxIndex, c, emptyValue)) {
                                flags |= 0x800;
                                return;
                            }
                        }
                    }
                    // Reaching minIndex means the first hit is the only non-empty row.
                    maxIndex--;
                } while (maxIndex != minIndex);

                // c was last computed for a lower row, so it is recomputed for minIndex before
                // caching current.
                if ((flags & 0x4000) != 0) c = startCol - offsets[minIndex];
                current = cells.get(minIndex, c);
            } else {
                current = cells.get(minIndex, c);
            }
            flags |= 0x800;
            return;
        } while (minIndex <= maxIndex);

        // No row held a cell other than emptyValue.
        markEmpty();
    }

    private void markEmpty() {
        // 0x2800 sets the resolved and empty bits together, so getters skip computeFirst, and the
        // -1 bounds make getLinearBounds report nothing.
        flags |= 0x2800;
        minIndex = -1;
        maxIndex = -1;
    }

    private void recompute() {
        // Both cursor fields restart as if before the first row.
        rowIdx = startRow - 1;
        colIdx = startCol;

        // Example: startRow -3 with span 3 ends at row -1, wholly above the grid.
        if (startCol >= colLimit || startCol < 0 || startRow <= -span || startRow >= cells.getRowCount()) {
            markEmpty();
            return;
        }

        // Only one grid row can be visible: a single cell, a window starting on the last grid row,
        // or one ending exactly at row 0, e.g. startRow -2 with span 3.
        if (span < 2 || startRow == cells.getRowCount() - 1) {
            rowIdx = startRow;
        } else if (startRow + span == 1) {
            rowIdx = 0;
        }

        // rowIdx is at or past startRow only when one of those single-row cases set it.
        if (rowIdx >= startRow) {
            if ((flags & 0x4000) != 0) colIdx -= offsets[rowIdx];

            if (colIdx < 0 || colIdx >= cells.getRowLength(rowIdx)) {
                markEmpty();
                return;
            }

            // The range is flagged empty, yet current holds the cell, which cellAt and the slicing
            // methods return for span < 2.
            if (span < 2) {
                markEmpty();
                current = cells.get(rowIdx, colIdx);
            } else if (cells.isValue(rowIdx, colIdx, emptyValue)) {
                current = emptyValue;
                markEmpty();
            } else {
                // A one-row range with a value resolves immediately: minIndex and maxIndex both
                // name that row and current caches its cell.
                flags |= 0x800;
                flags &= ~0x2000;
                current = cells.get(rowIdx, colIdx);
                minIndex = rowIdx;
                maxIndex = rowIdx;
            }
        } else {
            // Several rows are visible: the window is clipped to the grid, e.g. startRow -2, span
            // 5 and 10 rows give minIndex 0 and maxIndex 2, and stays unresolved until
            // computeFirst.
            flags &= ~0x2800;
            minIndex = Math.max(0, startRow);
            maxIndex = Math.min(startRow + span, cells.getRowCount()) - 1;
        }
    }
}
