/*
 * Models a row of runs: offsets from positions[i] up to boundaries[i]-1, shifted by rowOffset, are
 * covered by secondary, and all other offsets by primary. computeBounds works out which runs meet
 * the window starting at rowOffset and spanning span, together with the first and last covered
 * offsets. setBounds stores those offsets. reset, advance and seekFlat then walk the covered
 * offsets run by run, with nextBoundary as the exclusive end of the run in progress. valueAt
 * answers random lookups by binary search over positions.
 */
package com.belvovio.merger.internal.pivot;

import java.util.Arrays;

class RangedPageCursor extends RunSequence {
    /**
     * Exclusive end of each run, parallel to positions.
     */
    private final int[] boundaries;
    private int startOffset;
    private int endOffset;
    /**
     * Exclusive end offset of the run being walked; once position reaches it, advance jumps to the
     * next run's start.
     */
    private int nextBoundary;
    private int position;

    public RangedPageCursor(int rowOffset, int colOffset, CellValue secondary, CellValue primary,
                            int[] positions, int[] boundaries, int startIndex, int endIndex,
                            boolean flip, int span, boolean transposed) {
        this(rowOffset, colOffset, secondary, primary, positions, boundaries, startIndex, endIndex, flip, span, transposed,
                computeBounds(positions, boundaries, startIndex, endIndex));
    }

    public RangedPageCursor(int rowOffset, int colOffset, CellValue secondary, CellValue primary,
                            int[] positions, int[] boundaries, int startIndex, int endIndex,
                            boolean flip, int span, boolean transposed, int[] range) {
        super(rowOffset, colOffset, secondary, primary, positions, flip, startIndex, endIndex, span, transposed, range);
        this.boundaries = boundaries;
        this.setBounds(range);
    }

    private RangedPageCursor(RangedPageCursor cursor) {
        super(cursor);
        this.boundaries = cursor.boundaries;
        this.startOffset = cursor.startOffset;
        this.endOffset = cursor.endOffset;
        this.position = cursor.position;
        this.nextBoundary = cursor.nextBoundary;
    }

    private RangedPageCursor(RangedPageCursor cursor, int rowOffset, int span, int[] range) {
        super(cursor, rowOffset, span, range);
        this.boundaries = cursor.boundaries;
        this.setBounds(range);
    }

    @Override
    protected void refreshRange() {
        // Bounds are recomputed for the current window and pushed to both the base class and this
        // class's offsets.
        int[] range = computeBounds(this.positions, this.boundaries, this.rowOffset, this.span);
        this.applyRange(range);
        this.setBounds(range);
    }

    protected void setBounds(int[] range) {
        this.startOffset = range[2];
        this.endOffset = range[3];
        // Leaving cursor at endIndex marks no run as current, so the next seekFlat does a full
        // binary search and advance needs reset first.
        this.cursor = this.endIndex;
        this.nextBoundary = this.endOffset + 1;
    }

    @Override
    protected RunSequence slice(int rowOffset, int span) {
        return new RangedPageCursor(this, this.rowOffset + rowOffset, span,
                computeBounds(this.positions, this.boundaries, this.rowOffset + rowOffset, span));
    }

    @Override
    public CellRange copy() {
        return new RangedPageCursor(this);
    }

    @Override
    public CellRange bindContext(EvalContext context) {
        return new RangedPageCursor(this);
    }

    @Override
    public CellValue valueAt(int position) {
        // endOffset < 0 means no run meets the window, so every offset is primary.
        if (this.endOffset < 0) {
            return this.primary;
        } else {
            if (position >= this.startOffset && position <= this.endOffset) {
                position += this.rowOffset;
                if (this.startIndex + 1 == this.endIndex) {
                    return this.secondary;
                } else {
                    // Runs are found by binary search, so positions must be ascending between
                    // startIndex and endIndex.
                    int index = Arrays.binarySearch(this.positions, this.startIndex,
                            this.startIndex + (this.endIndex - this.startIndex), position);
                    if (index > -1) {
                        return this.secondary;
                    } else {
                        // Insertion point: the run before it covers position if its boundary is
                        // above it. Example: positions {2, 10}, boundaries {5, 14}, rowOffset 0:
                        // position 4 gives insertion 1 and 5 > 4, so secondary; position 7 gives 5
                        // > 7 false, so primary.
                        index = -index - 1;
                        return index > this.startIndex && this.boundaries[index - 1] > position
                                ? this.secondary : this.primary;
                    }
                }
            } else {
                return this.primary;
            }
        }
    }

    public void reset() {
        this.cursor = this.startIndex;
        if (this.endOffset < 0) {
            this.position = 0;
        } else {
            // One before startOffset, so the first advance lands on the first covered offset.
            this.position = this.startOffset - 1;
            if (this.startIndex + 1 < this.endIndex) {
                this.nextBoundary = this.boundaries[this.startIndex] - this.rowOffset;
            }
        }

    }

    /**
     * Steps within the current run; at its boundary it jumps to the next run's start, skipping the
     * uncovered gap.
     */
    public boolean advance() {
        ++this.position;
        if (this.position < this.nextBoundary) {
            return true;
        } else {
            ++this.cursor;
            if (this.cursor >= this.endIndex) {
                return false;
            } else {
                this.position = this.positions[this.cursor] - this.rowOffset;
                this.nextBoundary = this.boundaries[this.cursor] - this.rowOffset;
                return true;
            }
        }
    }

    public boolean seekFlat(int columnOffset) {
        if (columnOffset > this.endOffset) {
            this.cursor = this.endIndex;
            return false;
        } else if (this.startIndex + 1 == this.endIndex) {
            this.cursor = this.startIndex;
            this.position = Math.max(this.startOffset, columnOffset);
            return true;
        } else if (columnOffset <= this.startOffset) {
            this.cursor = this.startIndex;
            this.position = this.startOffset;
            this.nextBoundary = this.boundaries[this.cursor] - this.rowOffset;
            return true;
        } else {
            if (this.cursor < this.endIndex) {
                if (columnOffset < this.nextBoundary) {
                    if (columnOffset >= this.positions[this.cursor] - this.rowOffset) {
                        this.position = columnOffset;
                        return true;
                    }

                    // The offset lies before the current run's start: if it is also before the
                    // previous run's end, earlier runs are searched; otherwise it is in a gap, so
                    // the cursor lands on the current run's start.
                    if (this.cursor != this.startIndex && columnOffset < this.boundaries[this.cursor - 1] - this.rowOffset) {
                        this.cursor = Arrays.binarySearch(this.positions, this.startIndex,
                                this.startIndex + (this.cursor - this.startIndex), columnOffset + this.rowOffset);
                    } else {
                        this.position = this.positions[this.cursor] - this.rowOffset;
                        return true;
                    }
                } else if (columnOffset == this.nextBoundary) {
                    ++this.cursor;
                    if (this.cursor >= this.endIndex) {
                        return false;
                    }

                    this.position = this.positions[this.cursor] - this.rowOffset;
                    this.nextBoundary = this.boundaries[this.cursor] - this.rowOffset;
                    return true;
                } else {
                    // Further ahead, so only later runs are searched.
                    ++this.cursor;
                    if (this.cursor == this.endIndex) {
                        return false;
                    }

                    this.cursor = Arrays.binarySearch(this.positions, this.cursor,
                            this.cursor + (this.endIndex - this.cursor), columnOffset + this.rowOffset);
                }
            } else {
                this.cursor = Arrays.binarySearch(this.positions, this.startIndex,
                        this.startIndex + (this.endIndex - this.startIndex), columnOffset + this.rowOffset);
            }

            if (this.cursor > -1) {
                this.position = this.positions[this.cursor] - this.rowOffset;
                this.nextBoundary = this.boundaries[this.cursor] - this.rowOffset;
            } else {
                // Not a run start: inside the preceding run if that run's boundary is above the
                // offset, otherwise the cursor lands at the start of the run at the insertion
                // point.
                this.cursor = -this.cursor - 1;
                this.nextBoundary = this.boundaries[this.cursor - 1] - this.rowOffset;
                if (this.nextBoundary > columnOffset) {
                    --this.cursor;
                    this.position = columnOffset;
                } else {
                    this.position = this.positions[this.cursor] - this.rowOffset;
                    this.nextBoundary = this.boundaries[this.cursor] - this.rowOffset;
                }
            }

            return true;
        }
    }

    public int flatIndex() {
        return this.position;
    }

    public int lowFlat() {
        return this.startOffset;
    }

    public int highFlat() {
        return this.endOffset;
    }

    /**
     * Result layout: [0] and [1] a run-index span, [2] and [3] the first and last covered offsets
     * within the window, or -1 for both when nothing is covered.
     */
    static int[] computeBounds(int[] positions, int[] boundaries, int startIndex, int endIndex) {
        int[] range = new int[4];
        fillBounds(positions, boundaries, startIndex, endIndex, range);
        return range;
    }

    /**
     * startIndex here is the window start and endIndex the window length. range[0] and range[1]
     * come from fillRange and are used as a half-open span of run indexes. A run starting before
     * the window but ending inside it is pulled in at offset 0. Example: positions {2, 10},
     * boundaries {5, 14}, window start 3, length 8, and fillRange giving [1, 2): range[3] =
     * min(14-3, 8)-1 = 7; boundaries[0] = 5 > 3, so range[0] becomes 0 and range[2] becomes 0.
     */
    static void fillBounds(int[] positions, int[] boundaries, int startIndex, int endIndex, int[] range) {
        fillRange(positions, startIndex, endIndex, range);
        int start = range[0];
        // No run starts in the window; only a run straddling its start can still cover part of it.
        if (start == range[1]) {
            if (start > 0 && boundaries[start - 1] > startIndex) {
                --start;
                --range[0];
                range[2] = 0;
                range[3] = Math.min(boundaries[start] - startIndex, endIndex) - 1;
            } else {
                range[2] = -1;
                range[3] = -1;
            }
        } else {
            range[3] = Math.min(boundaries[range[1] - 1] - startIndex, endIndex) - 1;
            if (start > 0 && boundaries[start - 1] > startIndex) {
                --range[0];
                range[2] = 0;
            } else {
                range[2] = positions[start] - startIndex;
            }
        }

    }
}
