package com.belvovio.merger.internal.pivot;

import java.util.Arrays;

/**
 * Joins several cursors side by side along the column axis. Combined column c maps to a part and a
 * local column through partEnds, which accumulates part heights. A part whose first value does not
 * match key is read cell by cell. Any other part yields only the cells its own cursor visits.
 */
class ConcatRaster extends IndexedCursorBase {
    private final CellRange[] parts;

    private final CellValue key;

    private final int width;

    private final int height;

    /**
     * Cumulative end column of each part.
     */
    private final int[] partEnds;

    /**
     * Parts whose iteration is finished.
     */
    private final IntBitSet done;

    /**
     * Part holding the current cell. It is -1 once iteration has passed the last row.
     */
    private int partIndex;

    private int curRow = -1;

    private int curCol = -1;

    private int firstRow = -1;

    private int lastRow = -1;

    private int firstCol = -1;

    private int lastCol = -1;

    /**
     * Initializes a new instance of the class.
     *
     * @param w Bands.
     * @param l Lines.
     * @param s Parts.
     * @param key Key.
     */
    ConcatRaster(int w, int l, CellRange[] s, CellValue key) {
        super(w, l);

        this.parts = s;

        this.key = key;

        // s must hold at least one part; the width comes from the first.
        this.width = s[0].getWidth();

        this.partEnds = new int[s.length];
        int last = 0;
        for (int i = 0; i < this.parts.length; i++) {
            last += s[i].getHeight();
            partEnds[i] = last;
        }

        this.height = last;

        done = IntBitSet.create(this.parts.length);
    }

    /**
     * Initializes a new instance of the class.
     *
     * @param other Other instance.
     * @param s Parts.
     */
    private ConcatRaster(ConcatRaster other, CellRange[] s) {
        // Takes position, flags and computed bounds from other. The parts are the caller's array.
        super(other.flags);

        this.parts = s;
        this.done = (IntBitSet) other.done.duplicate();
        this.key = other.key;
        this.width = other.width;
        this.height = other.height;
        this.partEnds = other.partEnds;
        this.partIndex = other.partIndex;
        this.curRow = other.curRow;
        this.curCol = other.curCol;
        this.firstRow = other.firstRow;
        this.lastRow = other.lastRow;
        this.firstCol = other.firstCol;
        this.lastCol = other.lastCol;
    }

    /**
     * Will return exact memberwise copy of this cursor.
     *
     * @return Cursor.
     */
    @Override
    public CellRange copy() {
        CellRange[] s = new CellRange[parts.length];
        // Parts are copied one by one so the copy iterates independently; partEnds is shared.
        for (int i = s.length - 1; i > -1; i--) {
            s[i] = parts[i].copy();
        }

        ConcatRaster cr = new ConcatRaster(this, s);
        return cr;
    }

    /**
     * Will return part or this cursor intersected with given rectangle taken
     * relative to the cursor origin.
     *
     * @param range Rect.
     * @return Cursor.
     */
    @Override
    public CellRange intersect(PivotSource range) {
        CellRange[] s = new CellRange[parts.length];
        for (int i = s.length - 1; i > -1; i--) {
            s[i] = parts[i].intersect(range);
        }

        ConcatRaster cr = new ConcatRaster(this, s);
        return cr;
    }

    /**
     * Will return reflection of this cursor.
     *
     * @return Cursor.
     */
    @Override
    public CellRange reflect() {
        CellRange[] s = new CellRange[parts.length];
        for (int i = s.length - 1; i > -1; i--) {
            // Reflection reverses the part order as well as each part, then the result restarts
            // from the origin.
            s[i] = parts[s.length - i - 1].reflect();
        }

        ConcatRaster cr = new ConcatRaster(this.getBands(), this.getLines(), s, key);
        cr.reset();

        return cr;
    }

    /**
     * Will return transposed cursor.
     *
     * @return Cursor.
     */
    @Override
    public CellRange transpose() {
        CellRange[] s = new CellRange[parts.length];
        for (int i = s.length - 1; i > -1; i--) {
            s[i] = parts[s.length - i - 1].transpose();
        }

        return new CompositeSequence(this.getBands(), this.getLines(), s, key);
    }

    /**
     * Will return true if any part reports it.
     *
     * @return True or False.
     */
    @Override
    public boolean isSingleCell() {
        for (CellRange r : parts) {
            if (r.isSingleCell()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Cursor width.
     *
     * @return Width.
     */
    @Override
    public int getWidth() {
        return width;
    }

    /**
     * Cursor height.
     *
     * @return Height.
     */
    @Override
    public int getHeight() {
        return height;
    }

    /**
     * Cells count in the cursor.
     *
     * @return Count.
     */
    @Override
    public int getCellCount() {
        return width * height;
    }

    /**
     * Is cursor placed exactly on the cell data i.e. no space from the left and from the top.
     *
     * @return True or False.
     */
    @Override
    public boolean isAtDataOrigin() {
        return false;
    }

    /**
     * Is cursor one or zero column wide.
     *
     * @return True or False.
     */
    @Override
    public boolean isSingleColumn() {
        return width < 2;
    }

    /**
     * Is cursor one or zero row height.
     *
     * @return True or False.
     */
    @Override
    public boolean isSingleRow() {
        return false;
    }

    /**
     * Current absolute row.
     *
     * @return Row index.
     */
    @Override
    public int getRow() {
        return curRow;
    }

    /**
     * Current absolute column.
     *
     * @return Col index.
     */
    @Override
    public int getColumn() {
        // Converts the part-local column to a combined column by adding the end of the preceding
        // part.
        return partIndex == 0 ? curCol : (partEnds[partIndex - 1] + curCol);
    }

    /**
     * Will return cell from the given place.
     *
     * @param r Row index.
     * @param c Col index.
     * @return Value.
     */
    @Override
    public CellValue getCell(int r, int c) {
        // Part 0 is handled first, which also keeps the search below from reading partEnds[-1].
        if (c < partEnds[0]) {
            return parts[0].getCell(r, c);
        }

        // A miss returns -(insertion point) - 1, which identifies the part holding c. An exact hit
        // on partEnds[i] is column 0 of part i + 1. With partEnds [3, 5, 9], c = 4 goes to part 1,
        // local column 1, and c = 5 goes to part 2, local column 0.
        int find = Arrays.binarySearch(partEnds, c);
        if (find < 0) {
            return parts[-find - 1].getCell(r, c - partEnds[(-find - 1) - 1]);
        }

        return parts[find + 1].getCell(r, 0);
    }

    /**
     * Go to cursor origin cell. It is left top cell in 0-based representation.
     */
    @Override
    public void reset() {
        // The column and the part are reset. The next moveNext sees a negative column and restarts
        // every part from the first row.
        curCol = -1;
        partIndex = 0;
    }

    /**
     * Will advance to next cell in the cursor.
     *
     * @return True or False.
     */
    @Override
    public boolean moveNext() {
        // A negative partIndex means the last row has been passed.
        if (partIndex < 0) {
            return false;
        }

        // First step: every part is reset and stepped once, and the parts that have no cells are
        // recorded. The search for a valid part then starts before part 0 on row 0.
        if (curCol < 0) {
            for (int i = 0; i < parts.length; i++) {
                parts[i].reset();
                done.set(i, !parts[i].moveNext());
            }

            partIndex = -1;
            curRow = 0;

            return this.advancePart();
        }

        CellRange part = parts[partIndex];
        // With flag 0x100 clear, the part is walked column by column. Its own cursor is stepped
        // only when it sits on the current column, and the walk stays in the part until curCol
        // reaches its height. With the flag set, the part's cursor alone decides, and the walk
        // stays while that cursor remains on the current row.
        if ((this.flags & 0x100) == 0) {
            if (!done.get(partIndex) && this.curCol == part.getColumn() && !part.moveNext()) {
                done.set(partIndex, true);
            }

            curCol++;

            if (curCol < part.getHeight()) {
                return true;
            }
        } else if (!part.moveNext()) {
            done.set(partIndex, true);
        } else if (part.getRow() == curRow) {
            curCol = part.getColumn();
            return true;
        }

        return this.advancePart();
    }

    /**
     * Will return current cell.
     *
     * @return Current cell.
     */
    @Override
    public CellValue current() {
        CellRange part = parts[partIndex];

        // The part's own value is used only when its cursor sits on this exact cell. Any other
        // cell reads as the part's first value.
        return curCol == part.getColumn()
                && curRow == part.getRow() ? part.current() : part.firstValue();
    }

    /**
     * Go to given cell in the cursor window.
     *
     * @param idx Index.
     * @return True or False.
     */
    @Override
    public boolean moveToIndex(int idx) {
        // Row-major split: with width 4, idx 10 gives row 2, column 2.
        return this.moveTo(idx / this.width, idx % this.width);
    }

    /**
     * Go to given cell in the cursor window.
     *
     * @param row Row.
     * @param col Column.
     * @return True or False.
     */
    @Override
    public boolean moveTo(int row, int col) {
        // Fast paths on the current row: the same cell needs no work, and the next column is a
        // single step.
        if (partIndex > -1 && row == curRow) {
            if (col == this.getColumn()) {
                return true;
            }

            if (col == this.getColumn() + 1) {
                return this.moveNext();
            }
        }

        int find = Arrays.binarySearch(partEnds, col);

        int p = find < 0 ? -find - 1 : find + 1;

        partIndex = p;

        if (p > 0) {
            int baseCol = col - partEnds[p - 1];

            for (int i = 0; i < p; i++) {
                // Parts before the target, and likewise parts after it, are moved to the start of
                // the next row, ready for when iteration reaches them there.
                done.set(i, !parts[i].moveTo(row + 1, 0));
            }

            col = baseCol;
        }

        CellRange part = parts[p];
        if (col > 0) {
            done.set(p, !part.moveTo(row, col));
        }

        if (p + 1 < parts.length) {
            for (int i = p + 1; i < parts.length; i++) {
                done.set(i, !parts[i].moveTo(row + 1, 0));
            }
        }

        // A part whose first value does not match key is read cell by cell, so any column is
        // valid. Otherwise the part's cursor must have stopped on this row, and curCol follows
        // that cursor.
        if (!part.firstValue().matches(key)) {
            flags &= ~(0x100);

            curRow = row;
            curCol = col;

            return true;
        }

        if (!done.get(p) && part.getRow() == row) {
            flags |= 0x100;

            curRow = row;
            curCol = part.getColumn();

            return true;
        }

        // If neither holds, the search continues with the following parts.
        return this.advancePart();
    }

    /**
     * Moves to the next part that has a valid current cell, wrapping to the next row.
     *
     * @return True or False.
     */
    private boolean advancePart() {
        // Parts are visited in order within a row. Passing the last part moves to the next row,
        // and iteration ends once curRow reaches width.
        partIndex++;

        if (partIndex >= parts.length) {
            curRow++;
            if (curRow >= width) {
                partIndex = -1;
                return false;
            }

            partIndex = 0;
        }

        if (this.isCurrentValid()) {
            return true;
        }

        do {
            partIndex++;
            if (partIndex == parts.length) {
                curRow++;
                if (curRow >= width) {
                    partIndex = -1;
                    return false;
                }

                partIndex = 0;
            }
        } while (!this.isCurrentValid());

        return true;
    }

    /**
     * Checks whether the current part can provide the current cell.
     *
     * @return True or False.
     */
    private boolean isCurrentValid() {
        CellRange part = parts[partIndex];
        // Same rule as in moveTo; a part read cell by cell starts at column 0.
        if (!part.firstValue().matches(key)) {
            flags &= ~(0x100);

            curCol = 0;

            return true;
        }

        if (!done.get(partIndex) && curRow == part.getRow()) {
            flags |= 0x100;

            curCol = part.getColumn();

            return true;
        }

        return false;
    }

    /**
     * Will return first non-null cell value in the cursor.
     *
     * @return Value.
     */
    @Override
    public CellValue firstValue() {
        return key;
    }

    /**
     * Will return last non-null cell value in the cursor.
     *
     * @return Value.
     */
    @Override
    public CellValue lastValue() {
        return key;
    }

    /**
     * Will return column cursor.
     *
     * @param c Column.
     * @return Cursor.
     */
    @Override
    public CellRange column(int c) {
        // With width 1 the cursor returns itself for any column.
        if (width == 1) {
            return this;
        }

        CellRange[] s = new CellRange[parts.length];
        for (int i = 0; i < s.length; i++) {
            s[i] = parts[i].column(c);
        }

        ConcatRaster cr = new ConcatRaster(this.getBands(), this.getLines(), s, key);
        // The result restarts iteration, since each part is now a different cursor.
        cr.reset();

        return cr;
    }

    /**
     * Will return column sub-cursor.
     *
     * @param r Row.
     * @param c Column.
     * @param n Count.
     * @param rows Rows.
     * @param cols Cols.
     * @return Cursor.
     */
    @Override
    public CellRange columnSubCursor(int r, int c, int n, int rows, int cols) {
        // A one-wide cursor only changes dimensions, and does so on a copy so that this cursor
        // keeps its own.
        if (width == 1) {
            if (this.hasDimensions(rows, cols)) {
                return this;
            }

            ConcatRaster newCr = (ConcatRaster) this.copy();
            newCr.setDimensions(rows, cols);

            return newCr;
        }

        int part = 0;
        int c2 = c;

        // Same mapping as getCell: with partEnds [3, 5, 9], c = 4 is part 1, local column 1, and c
        // = 3 is part 1, local column 0.
        if (c >= partEnds[part]) {
            part = Arrays.binarySearch(partEnds, c);

            if (part < 0) {
                part = -part - 1;
                c2 -= partEnds[part - 1];
            } else {
                c2 = 0;
                part++;
            }
        }

        // A range that fits inside one part is handled by that part alone.
        if (c2 + n <= parts[part].getHeight()) {
            return parts[part].columnSubCursor(r, c2, n, rows, cols);
        }

        int part2 = Arrays.binarySearch(partEnds, part + 1, partEnds.length, c + n);

        if (part2 < 0) {
            part2 = -part2 - 1;
        }

        CellRange[] s = new CellRange[part2 - part + 1];

        s[0] = parts[part].columnSubCursor(r, c2, parts[part].getHeight() - c2, rows, cols);
        s[s.length - 1] = parts[part2].columnSubCursor(r, 0, c + n - partEnds[part2 - 1], rows, cols);

        if (part + 1 < part2) {
            for (int p = part + 1; p < part2; p++) {
                s[p - part] = parts[p].columnSubCursor(r, 0, parts[p].getHeight(), rows, cols);
            }
        }

        return new ConcatRaster(rows, cols, s, key);
    }

    /**
     * Will return row cursor.
     *
     * @param s Index.
     * @return Cursor.
     */
    @Override
    public CellRange row(int s) {
        // Maps the index to a part exactly as getCell maps a column.
        if (s < partEnds[0]) {
            return parts[0].row(s);
        }

        int find = Arrays.binarySearch(partEnds, s);
        if (find < 0) {
            return parts[-find - 1].row(s - partEnds[(-find - 1) - 1]);
        }

        return parts[find + 1].row(0);
    }

    /**
     * Will return row sub-cursor.
     *
     * @param r Row.
     * @param c Column.
     * @param n Count.
     * @param rows Rows.
     * @param cols Cols.
     * @return Cursor.
     */
    @Override
    public CellRange rowSubCursor(int r, int c, int n, int rows, int cols) {
        if (r < partEnds[0]) {
            return parts[0].rowSubCursor(r, c, n, rows, cols);
        }

        int find = Arrays.binarySearch(partEnds, r);
        if (find < 0) {
            return parts[-find - 1].rowSubCursor(r - partEnds[(-find - 1) - 1], c, n, rows, cols);
        }

        return parts[find + 1].rowSubCursor(0, c, n, rows, cols);
    }

    /**
     * Will return cursor limited by given PivotSource and nor bounded to its left top point.
     *
     * @param range Rect.
     * @return Cursor.
     */
    @Override
    public CellRange limitTo(PivotSource range) {
        // Copy-on-write: the array is created at the first part that changes, and the earlier
        // parts are copied into it. If no part changes, this cursor is returned. Null parts are
        // skipped and stay null.
        CellRange[] s = null;
        for (int i = 0; i < parts.length; i++) {
            CellRange p = parts[i];
            if (p == null) {
                continue;
            }

            CellRange n = p.limitTo(range);
            if (n != p) {
                if (s == null) {
                    s = new CellRange[parts.length];

                    if (i > 0) {
                        System.arraycopy(parts, 0, s, 0, i);
                    }
                }

                s[i] = n;
            } else if (s != null) {
                s[i] = n;
            }
        }

        return s == null ? this : new ConcatRaster(this, s);
    }

    /**
     * Will return true if all parts report it.
     *
     * @return True or False.
     */
    @Override
    public boolean isCalculated() {
        // Null parts are ignored; with no non-null part the answer is true.
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] != null && !parts[i].isCalculated()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Passes the value to all parts.
     *
     * @param value Value.
     */
    @Override
    public void setCalculated(boolean value) {
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] != null) {
                parts[i].setCalculated(value);
            }
        }
    }

    /**
     * Will return true if any part is not empty.
     *
     * @return True or False.
     */
    @Override
    public boolean isEmpty() {
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] != null && !parts[i].isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Will return true if any part is not blank.
     *
     * @return True or False.
     */
    @Override
    public boolean isBlank() {
        for (int i = 0; i < parts.length; i++) {
            if (parts[i] != null && !parts[i].isBlank()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Whether the data bounds have been computed.
     *
     * @return True or False.
     */
    @Override
    public boolean isBoundsCalculated() {
        return (this.flags & 0x80) != 0;
    }

    /**
     * First row holding data.
     *
     * @return Row.
     */
    @Override
    public int getFirstRow() {
        // Bounds are computed on first request. Flag 0x80 records that, and copies carry the flag.
        if ((this.flags & 0x80) == 0) {
            computeBounds();
        }

        return firstRow;
    }

    /**
     * Last row holding data.
     *
     * @return Row.
     */
    @Override
    public int getLastRow() {
        if ((this.flags & 0x80) == 0) {
            computeBounds();
        }

        return lastRow;
    }

    /**
     * First column holding data.
     *
     * @return Col.
     */
    @Override
    public int getFirstColumn() {
        if ((this.flags & 0x80) == 0) {
            computeBounds();
        }

        return firstCol;
    }

    /**
     * Last column holding data.
     *
     * @return Col.
     */
    @Override
    public int getLastColumn() {
        if ((this.flags & 0x80) == 0) {
            computeBounds();
        }

        return lastCol;
    }

    /**
     * Index of the first cell holding data, or -1.
     *
     * @return Index.
     */
    @Override
    public int getFirstIndex() {
        if ((this.flags & 0x80) == 0) {
            computeBounds();
        }

        // Row-major index, or -1 when no row holds data. With width 4, firstRow 1 and firstCol 2
        // it is 6.
        return lastRow < 0 ? -1 : (firstRow * width + firstCol);
    }

    /**
     * Index of the last cell holding data, or -1.
     *
     * @return Index.
     */
    @Override
    public int getLastIndex() {
        if ((this.flags & 0x80) == 0) {
            computeBounds();
        }

        return lastRow < 0 ? -1 : (lastRow * width + lastCol);
    }

    /**
     * Computes the data bounds over all parts and marks them as computed.
     */
    private void computeBounds() {
        // The flag is set before scanning, so the bounds are computed only once per cursor.
        flags |= 0x80;

        // width is a sentinel above any row. It becomes -1 if no part contributes a row.
        firstRow = width;

        for (int i = 0; i < parts.length; i++) {
            CellRange part = parts[i];
            if (part.getLastRow() < 0) {
                // A part without data rows whose first value does not match key counts as filling
                // every row across its whole column span.
                if (!part.firstValue().matches(key)) {
                    firstRow = 0;
                    lastRow = width - 1;
                    if (firstCol < 0) {
                        firstCol = i > 0 ? partEnds[i - 1] : 0;
                    }

                    lastCol = partEnds[i] - 1;
                }

                continue;
            }

            // Parts are in column order, so the first contributing part fixes firstCol and the
            // last one fixes lastCol. Part columns are shifted by the end of the preceding part.
            if (firstCol < 0) {
                firstCol = part.getFirstColumn() + (i > 0 ? partEnds[i - 1] : 0);
            }

            lastCol = part.getLastColumn() + (i > 0 ? partEnds[i - 1] : 0);

            firstRow = Math.min(firstRow, part.getFirstRow());
            lastRow = Math.max(lastRow, part.getLastRow());
        }

        if (firstRow == width) {
            firstRow = -1;
        }
    }
}
