/*
 * Models a single row or column of span cells in which the listed positions hold the secondary
 * value and every other cell holds the primary one. A local index i stands for position i +
 * origin. The window [startIndex, endIndex) covers the positions that fall inside the span, and
 * fillRange recomputes it whenever origin or span changes. Lookups and seeks binary-search that
 * window, and the cursor steps through it. Slicing builds a new run with a shifted origin, and
 * relocate moves the origin in place to follow an anchor row or column.
 */
package com.belvovio.merger.internal.pivot;

import java.util.Arrays;

class RunSequence extends SequenceBase {
    /**
     * Number of cells: rows when vertical, columns otherwise.
     */
    protected final int span;
    /**
     * Added to a local index to give its entry in positions; slicing and relocate shift it.
     */
    protected int origin;
    /**
     * Context row or column the origin is tied to; a negative anchor means the run never
     * relocates.
     */
    protected int anchor;

    RunSequence(int rows, int cols, CellValue primary, CellValue secondary, int[] positions, boolean vertical,
                int origin, int span, int anchor, boolean flag) {
        // Computes the window of positions for the initial origin and span.
        this(rows, cols, primary, secondary, positions, vertical, origin, span, anchor, flag,
                rangeOf(positions, origin, span));
    }

    protected RunSequence(int rows, int cols, CellValue primary, CellValue secondary, int[] positions, boolean vertical,
                          int origin, int span, int anchor, boolean flag, int[] bounds) {
        super(rows, cols, primary, secondary, positions, flag);

        this.span = span;
        this.origin = origin;
        this.anchor = anchor;
        // flag 0x200: the run lies in a single column
        if (vertical) {
            flags |= 0x200;
        }
        applyRange(bounds);
    }

    protected RunSequence(RunSequence source) {
        super(source);

        this.span = source.span;
        this.origin = source.origin;
        this.anchor = source.anchor;
        this.startIndex = source.startIndex;
        this.endIndex = source.endIndex;
    }

    /**
     * Keeps the values and positions of source but takes a new origin, span and window; used by
     * slice.
     */
    protected RunSequence(RunSequence source, int newOrigin, int newSpan, int[] bounds) {
        super(source);

        this.span = newSpan;
        this.origin = newOrigin;
        this.anchor = source.anchor;
        applyRange(bounds);
    }

    protected void refreshRange() {
        applyRange(rangeOf(positions, origin, span));
    }

    protected void applyRange(int[] bounds) {
        startIndex = bounds[0];
        endIndex = bounds[1];
    }

    protected RunSequence slice(int offsetDelta, int newSpan) {
        // Example: origin 4 and slice(2, 3) give origin 6 and span 3, covering positions 6 to 8.
        return new RunSequence(this, origin + offsetDelta, newSpan, rangeOf(positions, origin + offsetDelta, newSpan));
    }

    @Override
    public CellRange copy() {
        return new RunSequence(this);
    }

    @Override
    public CellRange copyFor(EvalContext context) {
        return new RunSequence(this);
    }

    @Override
    public int getRowCount() {
        return (flags & 0x200) != 0 ? span : 1;
    }

    @Override
    public int getColumnCount() {
        return (flags & 0x200) != 0 ? 1 : span;
    }

    @Override
    public int getCellCount() {
        return span;
    }

    @Override
    public boolean isSingleCell() {
        return span == 1;
    }

    @Override
    public boolean isSingleRow() {
        return (flags & 0x200) == 0;
    }

    @Override
    public boolean isSingleColumn() {
        return (flags & 0x200) != 0;
    }

    @Override
    public CellValue getCurrentValue() {
        return secondary;
    }

    @Override
    public int getCurrentRow() {
        return (flags & 0x200) != 0 ? getCurrentIndex() : 0;
    }

    @Override
    public int getCurrentColumn() {
        return (flags & 0x200) != 0 ? 0 : getCurrentIndex();
    }

    @Override
    public CellValue getValue(int x, int y) {
        // Only the coordinate along the run matters; the other one is ignored.
        return getValueAt((flags & 0x200) != 0 ? x : y);
    }

    @Override
    public boolean seek(int x, int y) {
        return seekIndex((flags & 0x200) != 0 ? x : y);
    }

    @Override
    public CellValue getValueAt(int index) {
        if (endIndex == startIndex) {
            return primary;
        }
        // Looks for position index + origin inside the window; the search end equals endIndex.
        // With positions [2, 5, 9, 12], origin 4 and window [1, 3), index 5 finds 9 and yields
        // secondary, while index 4 yields primary.
        return Arrays.binarySearch(positions, startIndex, startIndex + (endIndex - startIndex), index + origin) > -1 ? secondary : primary;
    }

    @Override
    public boolean seekIndex(int index) {
        if (endIndex == startIndex) {
            return false;
        }
        // Leaves the cursor on the first window entry at or after the target, using the insertion
        // point on a miss; returns true while the cursor is still inside the window. An empty
        // window returns false without moving it.
        cursor = Arrays.binarySearch(positions, startIndex, startIndex + (endIndex - startIndex), index + origin);
        if (cursor < 0) {
            cursor = -cursor - 1;
        }
        return cursor < endIndex;
    }

    @Override
    public void reset() {
        // Places the cursor one before the window so the first moveNext lands on startIndex.
        cursor = startIndex - 1;
    }

    @Override
    public boolean moveNext() {
        ++cursor;
        return cursor < endIndex;
    }

    @Override
    public int getCurrentIndex() {
        // Local index of the cursor's entry; only meaningful after moveNext or seekIndex has left
        // the cursor inside the window.
        return positions[cursor] - origin;
    }

    @Override
    public CellRange getRow(int x) {
        // Vertical: row x is one cell, wrapped as a ConstantTile of its value. Horizontal: the run
        // itself is the only row.
        if ((flags & 0x200) != 0) {
            return new ConstantTile(getValueAt(x), getOriginRow(), getOriginColumn(), isMarked());
        } else {
            return this;
        }
    }

    @Override
    public CellRange getRowSlice(int parentOrigin, int x, int count, int y, int y1) {
        // parentOrigin picks the cell of a vertical run. For a horizontal run, x and count pick
        // columns: the full span keeps this run, copied and re-originated when (y, y1) differs.
        if ((flags & 0x200) != 0) {
            return new ConstantTile(getValueAt(parentOrigin), y, y1, isMarked());
        } else if (x == 0 && count == this.span) {
            if (isAtOrigin(y, y1)) {
                return this;
            }
            RunSequence result = new RunSequence(this);
            result.setOrigin(y, y1);
            return result;
        } else {
            return slice(x, count);
        }
    }

    @Override
    public CellRange getColumn(int x) {
        if ((flags & 0x200) != 0) {
            return this;
        } else {
            return new ConstantTile(getValueAt(x), getOriginRow(), getOriginColumn(), isMarked());
        }
    }

    @Override
    public CellRange getColumnSlice(int parentOrigin, int x, int cnt, int y, int y1) {
        if ((flags & 0x200) != 0) {
            if (x == 0 && cnt == this.span) {
                if (isAtOrigin(y, y1)) {
                    return this;
                }
                RunSequence result = new RunSequence(this);
                result.setOrigin(y, y1);
                return result;
            } else {
                return slice(x, cnt);
            }
        } else {
            return new ConstantTile(getValueAt(parentOrigin), y, y1, isMarked());
        }
    }

    @Override
    public boolean isRowAnchored() {
        return (flags & 0x200) != 0 && anchor > -1;
    }

    @Override
    public boolean isColumnAnchored() {
        return (flags & 0x200) == 0 && anchor > -1;
    }

    @Override
    public void relocate(EvalContext context) {
        // Example for a vertical run with anchor 10 and origin 4: context row 13 moves origin to 7
        // and anchor to 13, then the window is recomputed. A negative anchor or an unchanged
        // position does nothing.
        if (anchor < 0) {
            return;
        }
        // shift the origin by the distance between the anchor and the context position
        if ((flags & 0x200) != 0) {
            if (context.row == anchor) {
                return;
            }
            origin += context.row - anchor;
            anchor = context.row;
        } else {
            if (context.column == anchor) {
                return;
            }
            origin += context.column - anchor;
            anchor = context.column;
        }
        refreshRange();
    }

    @Override
    public boolean hasBounds() {
        return true;
    }

    @Override
    public int getFirstRow() {
        // An empty window has no bounds (-1); otherwise the bounds follow the orientation, with 0
        // on the fixed axis.
        return startIndex == endIndex ? -1 : (flags & 0x200) != 0 ? getFirstIndex() : 0;
    }

    @Override
    public int getLastRow() {
        return startIndex == endIndex ? -1 : (flags & 0x200) != 0 ? getLastIndex() : 0;
    }

    @Override
    public int getFirstColumn() {
        return startIndex == endIndex ? -1 : (flags & 0x200) != 0 ? 0 : getFirstIndex();
    }

    @Override
    public int getLastColumn() {
        return startIndex == endIndex ? -1 : (flags & 0x200) != 0 ? 0 : getLastIndex();
    }

    @Override
    public int getFirstIndex() {
        // The first and last window entries, made local by subtracting origin.
        return startIndex == endIndex ? -1 : positions[startIndex] - origin;
    }

    @Override
    public int getLastIndex() {
        return startIndex == endIndex ? -1 : positions[endIndex - 1] - origin;
    }

    static int[] rangeOf(int[] positions, int origin, int count) {
        int[] range = new int[2];
        fillRange(positions, origin, count, range);
        return range;
    }

    /**
     * Fills range with the [first, end) indexes of the positions lying in [origin, origin +
     * count).
     */
    protected static void fillRange(int[] positions, int origin, int count, int[] range) {
        int index;
        int targetEnd = origin + count;
        // A negative origin starts at index 0, unless the window ends at or before 0, in which
        // case it is empty.
        if (origin < 0) {
            if (targetEnd < 1) {
                range[0] = 0;
                range[1] = 0;
                return;
            }
            index = 0;
        } else if (origin == 0) {
            index = 0;
        } else {
            // Uses the insertion point on a miss; past the end of the array the window is empty at
            // positions.length.
            index = Arrays.binarySearch(positions, origin);
            if (index < 0) {
                index = -index - 1;
                if (index >= positions.length) {
                    range[0] = index;
                    range[1] = index;
                    return;
                }
            }
        }

        // If the first candidate is already at or past the end, the window is empty.
        if (positions[index] >= targetEnd) {
            range[0] = index;
            range[1] = index;
            return;
        }

        // The end search covers at most targetEnd - positions[index] entries, which is enough when
        // positions are distinct, and never runs beyond the array. Example: positions [2, 5, 9,
        // 12], origin 4, count 6 give index 1, targetEnd 10, limit 3, insertion point 3, so the
        // range is [1, 3).
        int maxLength = Math.min(targetEnd - positions[index], positions.length - index);
        int secondIndex;
        secondIndex = Arrays.binarySearch(positions, index, index + maxLength, targetEnd);
        if (secondIndex < 0) {
            secondIndex = -secondIndex - 1;
        }
        range[0] = index;
        range[1] = secondIndex;
    }
}
