/*
 * Presents a stack of cell ranges as one taller range, mapping each global row to the part that
 * holds it and a row local to that part through cumulative row counts. The cursor walks the parts
 * in array order. A part whose default value differs from the shared pattern is walked cell by
 * cell. Any other part is walked only through its own cursor, and flag bits 0x100 and 0x200 record
 * which mode is active and whether the part's cursor has run out. Lookups, row slices and column
 * slices binary-search the offsets, while copies, binds and transforms rebuild the composite from
 * its parts. Bounds are computed on first request and cached.
 */
package com.belvovio.merger.internal.pivot;

import java.util.Arrays;

class CompositeSequence extends IndexedCursorBase {
    /**
     * Sub-ranges stacked top to bottom; every walk and lookup reads them in array order.
     */
    private final CellRange[] parts;
    /**
     * Value treated as empty fill: a part whose default matches it is visited only through its own
     * cursor, and it is also what getDefaultValue and getFillValue return.
     */
    private final CellValue pattern;
    private final int stride;
    /**
     * Cumulative row counts: offsets[i] is the number of rows in parts 0..i, so parts with 3, 2
     * and 4 rows give [3, 5, 9]; written only in the constructor and shared by copies.
     */
    private final int[] offsets;
    /**
     * Cursor state: partIndex is the part being walked (-1 once exhausted), rowIndex and colIndex
     * are local to that part, and colIndex -1 means reset.
     */
    private int partIndex = -1;
    private int rowIndex = -1;
    private int colIndex = -1;
    /**
     * Bounds cache filled by computeBounds; -1 means nothing was found.
     */
    private int firstRow = -1;
    private int lastRow = -1;
    private int minCol = -1;
    private int maxCol = -1;

    CompositeSequence(int rows, int cols, CellRange[] parts, CellValue pattern) {
        super(rows, cols);
        this.parts = parts;
        this.pattern = pattern;
        // The width is read from the first part, so parts must be non-empty, and index arithmetic
        // uses this one width for every part.
        stride = parts[0].getColumnCount();
        this.offsets = new int[parts.length];
        int total = 0;
        for (int i = 0; i < parts.length; ++i) {
            total += parts[i].getRowCount();
            offsets[i] = total;
        }
    }

    /**
     * Takes the cursor position, bounds cache and flags from source but uses the given parts, so
     * the new composite resumes where source stood.
     */
    private CompositeSequence(CompositeSequence source, CellRange[] parts) {
        super(source.flags);

        this.parts = parts;
        this.pattern = source.pattern;
        this.stride = source.stride;
        this.offsets = source.offsets;
        this.partIndex = source.partIndex;
        this.rowIndex = source.rowIndex;
        this.colIndex = source.colIndex;
        this.firstRow = source.firstRow;
        this.lastRow = source.lastRow;
        this.minCol = source.minCol;
        this.maxCol = source.maxCol;
    }

    @Override
    public CellRange copy() {
        // Parts are replaced by their copy() results while the offsets array is shared.
        CellRange[] clonedParts = new CellRange[parts.length];
        for (int z = clonedParts.length - 1; z > -1; --z) {
            clonedParts[z] = parts[z].copy();
        }
        return new CompositeSequence(this, clonedParts);
    }

    @Override
    public CellRange copyFor(EvalContext context) {
        CellRange[] clonedParts = new CellRange[parts.length];
        for (int z = clonedParts.length - 1; z > -1; --z) {
            clonedParts[z] = parts[z].copyFor(context);
        }
        return new CompositeSequence(this, clonedParts);
    }

    @Override
    public CellRange flipped() {
        CellRange[] clonedParts = new CellRange[parts.length];
        for (int z = clonedParts.length - 1; z > -1; --z) {
            // Part order is reversed as each part is flipped, so the last part comes first; the
            // result is a fresh, reset composite with no cursor state carried over.
            clonedParts[z] = parts[clonedParts.length - z - 1].flipped();
        }
        CompositeSequence result = new CompositeSequence(getOriginRow(), getOriginColumn(), clonedParts, pattern);
        result.reset();
        return result;
    }

    @Override
    public CellRange rotated() {
        CellRange[] transparent = new CellRange[parts.length];
        for (int z = transparent.length - 1; z > -1; --z) {
            // Same reversal as flipped, but the rotated parts are joined by a ConcatRaster rather
            // than by another composite.
            transparent[z] = parts[transparent.length - z - 1].rotated();
        }
        return new ConcatRaster(getOriginRow(), getOriginColumn(), transparent, pattern);
    }

    @Override
    public boolean isMarked() {
        for (CellRange part : parts) {
            if (part.isMarked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getRowCount() {
        // The last cumulative offset is the total row count.
        return offsets[offsets.length - 1];
    }

    @Override
    public int getColumnCount() {
        return stride;
    }

    @Override
    public int getCellCount() {
        return offsets[offsets.length - 1] * stride;
    }

    @Override
    public boolean isSingleCell() {
        return false;
    }

    @Override
    public boolean isSingleRow() {
        return false;
    }

    @Override
    public boolean isSingleColumn() {
        return stride < 2;
    }

    @Override
    public int getCurrentRow() {
        // Converts the part-local row to a global one by adding the rows of earlier parts: with
        // offsets [3, 5], row 1 of part 1 is global row 4.
        return partIndex == 0 ? rowIndex : offsets[partIndex - 1] + rowIndex;
    }

    @Override
    public int getCurrentColumn() {
        return colIndex;
    }

    @Override
    public CellValue getValue(int x, int y) {
        CellValue result;
        // Rows below offsets[0] lie in part 0 and need no search.
        if (x < offsets[0]) {
            result = parts[0].getValue(x, y);
        } else {
            // For x >= offsets[0] a miss returns -(p+1) with p >= 1, so offsets[p-1] exists. With
            // offsets [3, 5, 9], x = 4 gives -2, so part 1 and local row 1; x = 5 hits index 1.
            int index = Arrays.binarySearch(offsets, x);
            if (index < 0) {
                // not an exact offset: -index - 1 is the part containing x
                result = parts[-index - 1].getValue(x - offsets[-index - 2], y);
            } else {
                // An exact hit means x is the first row of the next part.
                result = parts[index + 1].getValue(0, y);
            }
        }
        return result;
    }

    @Override
    public void reset() {
        // Only colIndex is cleared; a negative colIndex tells moveNext to restart from the first
        // part.
        colIndex = -1;
    }

    // flag 0x100: the current part is walked by its own cursor;
    // flag 0x200: the part's own current value has already been passed
    @Override
    public boolean moveNext() {
        // Three states: after reset (colIndex < 0) the walk starts over from part 0, once
        // exhausted (partIndex < 0) it stays false, and otherwise the current part advances.
        boolean result;
        if (colIndex < 0) {
            partIndex = -1;
            result = nextPart();
        } else if (partIndex < 0) {
            result = false;
        } else {
            final CellRange part = parts[partIndex];
            if ((flags & 0x100) == 0) {
                // In a dense walk every cell is visited. When the walk stands on the part's own
                // cursor cell it advances that cursor, so getCurrentValue can tell set cells from
                // defaults. Once the part's cursor runs out, 0x200 stops further advances.
                if ((flags & 0x200) == 0 && colIndex == part.getCurrentColumn() && rowIndex == part.getCurrentRow()
                        && !part.moveNext()) {
                    flags |= 0x200;
                }
                // Row-major step: going past the last column wraps to the next row, and going past
                // the last row moves on to the next part.
                ++colIndex;
                if (colIndex >= stride) {
                    ++rowIndex;
                    if (rowIndex >= part.getRowCount()) {
                        result = nextPart();
                    } else {
                        colIndex = 0;
                        result = true;
                    }
                } else {
                    result = true;
                }
            } else {
                // Sparse walk: jump straight to the part's next cursor cell, skipping cells that
                // hold only the pattern value.
                if (part.moveNext()) {
                    rowIndex = part.getCurrentRow();
                    colIndex = part.getCurrentColumn();
                    result = true;
                } else {
                    result = nextPart();
                }
            }
        }
        return result;
    }

    @Override
    public CellValue getCurrentValue() {
        final CellRange part = parts[partIndex];
        // A cell shows the part's value only when the part's cursor stands on it and has not run
        // out; every other cell shows the part's default.
        if ((flags & 0x200) == 0 && colIndex == part.getCurrentColumn() && rowIndex == part.getCurrentRow()) {
            return part.getCurrentValue();
        }
        return part.getDefaultValue();
    }

    @Override
    public boolean seekIndex(int x) {
        // Splits a flat row-major index: with stride 4, index 13 is row 3, column 1.
        return seek(x / stride, x % stride);
    }

    @Override
    public boolean seek(int x, int y) {
        // Fast path when already on the requested row: the same column needs no work, and the next
        // column is one moveNext.
        if (partIndex > -1 && x == getCurrentRow()) {
            if (y == this.colIndex) {
                return true;
            } else if (y == this.colIndex + 1) {
                return moveNext();
            }
        }

        // not an exact offset: -index - 1 is the part containing x; an exact offset is row 0 of
        // the next part
        int index = Arrays.binarySearch(offsets, x);
        if (index < 0) {
            index = -index - 1;
        } else {
            ++index;
        }

        // Example with offsets [3, 5]: x = 4 gives -2, so part 1 and local row 1; x = 3 hits index
        // 0 and becomes row 0 of part 1.
        partIndex = index;
        if (index > 0) {
            x -= offsets[index - 1];
        }

        CellRange part = parts[index];
        // Dense part: the seek always succeeds because every cell exists. The part's own seek only
        // decides whether its cursor still has a set cell ahead (0x200 cleared) or not (0x200
        // set).
        if (!part.getDefaultValue().matches(pattern)) {
            rowIndex = x;
            colIndex = y;

            if (part.seek(x, y)) {
                flags &= ~0x300;
            } else {
                flags &= ~0x100;
                flags |= 0x200;
            }
            return true;
        }
        // Sparse part: take the position the part's own seek leaves its cursor on, or carry on
        // into later parts if that seek fails.
        if (part.seek(x, y)) {
            flags |= 0x100;
            flags &= ~0x200;
            rowIndex = part.getCurrentRow();
            colIndex = part.getCurrentColumn();
            return true;
        }
        return nextPart();
    }

    private boolean nextPart() {
        // Moves to the next part that enterPart accepts, setting partIndex to -1 and returning
        // false when none is left.
        ++partIndex;
        if (partIndex >= parts.length) {
            partIndex = -1;
            return false;
        }
        if (enterPart()) {
            return true;
        }

        ++partIndex;
        if (partIndex == parts.length) {
            partIndex = -1;
            return false;
        }
        do {
            if (enterPart()) {
                return true;
            }
        } while (++partIndex != parts.length);
        partIndex = -1;
        return false;
    }

    private boolean enterPart() {
        CellRange part = parts[partIndex];
        // The part is reset first so that the moveNext calls below start its cursor over.
        part.reset();
        // A part whose default differs from the pattern is always entered and walked densely from
        // (0, 0). Its cursor moves to its first set cell, or 0x200 marks that it has none.
        if (!part.getDefaultValue().matches(pattern)) {
            rowIndex = 0;
            colIndex = 0;
            if (part.moveNext()) {
                flags &= ~0x300;
            } else {
                flags &= ~0x100;
                flags |= 0x200;
            }
            return true;
        }
        // A part whose default matches the pattern is entered only if its cursor yields a cell;
        // otherwise 0x200 is set and false sends nextPart on to the next part.
        if (part.moveNext()) {
            flags |= 0x100;
            flags &= ~0x200;
            rowIndex = part.getCurrentRow();
            colIndex = part.getCurrentColumn();
            return true;
        }
        flags |= 0x200;
        return false;
    }

    @Override
    public CellValue getDefaultValue() {
        return pattern;
    }

    @Override
    public CellValue getFillValue() {
        return pattern;
    }

    @Override
    public CellRange getRow(int x) {
        // The row is mapped as in getValue, then taken from the part that holds x, with x made
        // local.
        if (x < offsets[0]) {
            return parts[0].getRow(x);
        }

        final int index = Arrays.binarySearch(offsets, x);
        return index < 0
                ? parts[-index - 1].getRow(x - offsets[-index - 2])
                : parts[index + 1].getRow(0);
    }

    @Override
    public CellRange getRowSlice(int x, int x1, int x2, int y, int y1) {
        // A row slice never spans parts: the row is mapped as in getValue and the other arguments
        // pass through unchanged.
        if (x < offsets[0]) {
            return parts[0].getRowSlice(x, x1, x2, y, y1);
        }

        int index = Arrays.binarySearch(offsets, x);
        if (index < 0) {
            return parts[-index - 1].getRowSlice(x - offsets[-index - 2], x1, x2, y, y1);
        }
        return parts[index + 1].getRowSlice(0, x1, x2, y, y1);
    }

    @Override
    public CellRange getColumn(int x) {
        // A single-column composite is already its own column.
        if (stride == 1) {
            return this;
        }
        CellRange[] resultParts = new CellRange[parts.length];
        // Each part keeps its row count; the result is one column wide.
        for (int z = 0; z < resultParts.length; ++z) {
            resultParts[z] = parts[z].getColumn(x);
        }
        // A fresh composite over the per-part columns, reset so its cursor starts from the first
        // part.
        CompositeSequence result = new CompositeSequence(getOriginRow(), getOriginColumn(), resultParts, pattern);
        result.reset();
        return result;
    }

    @Override
    public CellRange getColumnSlice(int x, int x1, int cnt, int y, int y1) {
        // Single column: the whole composite is the slice, copied and re-originated unless it
        // already sits at (y, y1).
        if (stride == 1) {
            if (isAtOrigin(y, y1)) {
                return this;
            }
            CompositeSequence result = (CompositeSequence) copy();
            result.setOrigin(y, y1);
            return result;
        }

        int startIndex, upto;
        // The global row just past the slice, taken before x1 is made local.
        int end = x1 + cnt;
        if (x1 < offsets[0]) {
            startIndex = 0;
        } else {
            // Finds the part holding the first slice row and makes x1 local to it; an exact offset
            // hit means row 0 of the next part.
            int i = Arrays.binarySearch(offsets, x1);
            if (i < 0) {
                startIndex = -i - 1;
                x1 -= offsets[startIndex - 1];
            } else {
                startIndex = i + 1;
                x1 = 0;
            }
        }
        // A slice that fits inside one part is handed to that part whole.
        if (x1 + cnt <= parts[startIndex].getRowCount()) {
            return parts[startIndex].getColumnSlice(x, x1, cnt, y, y1);
        }

        // Only the offsets after the start part are searched; an exact hit means the slice ends
        // exactly at the bottom of that part. Example with offsets [3, 5, 9], x1 = 4, cnt = 4: the
        // start is part 1 at local row 1, and end 8 gives upto 2, so the result takes 1 row from
        // part 1 and 8 - 5 = 3 rows from part 2.
        int i = Arrays.binarySearch(offsets, startIndex + 1, offsets.length, end);
        if (i < 0) {
            upto = -i - 1;
        } else {
            upto = i;
        }
        CellRange[] resultParts = new CellRange[upto - startIndex + 1];
        // The first part contributes from local row x1 to its end, the last part from its top up
        // to end, and any parts in between are taken whole.
        resultParts[0] = parts[startIndex].getColumnSlice(x, x1, parts[startIndex].getRowCount() - x1, y, y1);
        resultParts[resultParts.length - 1] = parts[upto].getColumnSlice(x, 0, end - offsets[upto - 1], y, y1);
        if (startIndex + 1 < upto) {
            for (int z = startIndex + 1; z < upto; ++z) {
                resultParts[z - startIndex] = parts[z].getColumnSlice(x, 0, parts[z].getRowCount(), y, y1);
            }
        }
        return new CompositeSequence(y, y1, resultParts, pattern);
    }

    @Override
    public CellRange bind(EvalContext context) {
        // Copy-on-write: the parts array is cloned only when some part binds to a different
        // object, and the earlier parts are copied in at that point. If nothing changes this
        // instance is returned. Null parts are skipped and stay null.
        CellRange[] clonedParts = null;
        for (int z = 0; z < parts.length; ++z) {
            final CellRange part = parts[z];
            if (part == null) {
                continue;
            }
            CellRange binding = part.bind(context);
            if (binding != part) {
                if (clonedParts == null) {
                    clonedParts = new CellRange[parts.length];
                    if (z > 0) {
                        System.arraycopy(parts, 0, clonedParts, 0, z);
                    }
                }
                clonedParts[z] = binding;
            } else if (clonedParts != null) {
                clonedParts[z] = binding;
            }
        }

        if (clonedParts == null) {
            return this;
        }
        return new CompositeSequence(this, clonedParts);
    }

    @Override
    public boolean isFrozen() {
        // Frozen only when every non-null part is frozen.
        for (int z = 0; z < parts.length; ++z) {
            if (parts[z] != null && !parts[z].isFrozen()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setFrozen(boolean flag) {
        for (int z = 0; z < parts.length; ++z) {
            if (parts[z] != null) {
                parts[z].setFrozen(flag);
            }
        }
    }

    @Override
    public boolean isRowAnchored() {
        for (int z = 0; z < parts.length; ++z) {
            if (parts[z] != null && !parts[z].isRowAnchored()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isColumnAnchored() {
        for (int z = 0; z < parts.length; ++z) {
            if (parts[z] != null && !parts[z].isColumnAnchored()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasBounds() {
        // Reports bit 0x100, which computeBounds sets.
        return (flags & 0x100) != 0;
    }

    @Override
    public int getFirstRow() {
        // Bounds are computed on request while 0x100 is clear; computeBounds sets that bit.
        if ((flags & 0x100) == 0) {
            computeBounds();
        }
        return firstRow;
    }

    @Override
    public int getLastRow() {
        if ((flags & 0x100) == 0) {
            computeBounds();
        }
        return lastRow;
    }

    @Override
    public int getFirstColumn() {
        if ((flags & 0x100) == 0) {
            computeBounds();
        }
        return minCol;
    }

    @Override
    public int getLastColumn() {
        if ((flags & 0x100) == 0) {
            computeBounds();
        }
        return maxCol;
    }

    @Override
    public int getFirstIndex() {
        if ((flags & 0x100) == 0) {
            computeBounds();
        }
        // Flat row-major index of the first bound cell: firstRow 3, minCol 1 and stride 4 give 13;
        // -1 when nothing was found.
        return lastRow < 0 ? -1 : firstRow * stride + minCol;
    }

    @Override
    public int getLastIndex() {
        if ((flags & 0x100) == 0) {
            computeBounds();
        }
        return lastRow < 0 ? -1 : lastRow * stride + maxCol;
    }

    private void computeBounds() {
        flags |= 0x100;
        // minCol starts at stride as a sentinel so Math.min picks up any part's first column; if
        // nothing lowers it, it becomes -1 below.
        minCol = stride;
        for (int z = 0; z < parts.length; ++z) {
            final CellRange part = parts[z];
            final int lastRow = part.getLastRow();
            // A part with no set cell counts only when its default differs from the pattern; then
            // all its rows and the full width fall inside the bounds.
            if (lastRow < 0) {
                CellValue value = part.getDefaultValue();
                if (!value.matches(pattern)) {
                    minCol = 0;
                    maxCol = stride - 1;
                    if (this.firstRow < 0) {
                        this.firstRow = z > 0 ? offsets[z - 1] : 0;
                    }
                    this.lastRow = offsets[z] - 1;
                }
            } else {
                if (this.firstRow < 0) {
                    // firstRow comes from the first contributing part, while each later part
                    // overwrites lastRow. With offsets [3, 5], a part 1 whose cells lie on its row
                    // 0 gives firstRow and lastRow 3.
                    this.firstRow = part.getFirstRow() + (z > 0 ? offsets[z - 1] : 0);
                }
                this.lastRow = lastRow + (z > 0 ? offsets[z - 1] : 0);
                minCol = Math.min(minCol, part.getFirstColumn());
                maxCol = Math.max(maxCol, part.getLastColumn());
            }
        }
        if (minCol == stride) {
            minCol = -1;
        }
    }
}
