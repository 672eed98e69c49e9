/*
 * A one-dimensional view over rows firstIndex..lastIndex of a single sheet column, read through
 * the worksheet's RowTable and shown as a column, or as a single row when flag 1024 is set. A
 * relative index maps to an absolute row by adding firstIndex, or by mirroring from lastIndex when
 * flag 2048 is set. The bound lookups run computeRange once to find the first and last rows
 * holding a non-empty cell (minIndex/maxIndex, marked by flag 512), and later reads outside that
 * span return blank or null without a lookup. Walking uses reset, moveTo or moveToIndex to set up
 * a RowIterator, and moveNext then skips rows whose cell in the column is missing or of kind 0.
 * Slicing methods return narrowed LinearCellRange copies that share the row table, or blank
 * constant ranges once the bounds show no used cells.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.util.arrays.ArrayFill;

// Flags: 512 = used bounds computed, 1024 = laid out as a single row, 2048 = indexed in reverse order.
class LinearCellRange extends CellRangeBase {

    /**
     * Row storage of the worksheet; copies share this same table rather than re-reading it from
     * the sheet.
     */
    private final RowTable rows;
    /**
     * Carries the column number and is passed to findCell and readCell as the lookup key, so each
     * instance builds its own rather than sharing one with the copy it came from.
     */
    private final CellRecord probeKey;
    /**
     * Absolute inclusive row bounds; for example rows 5..9 give a cell count of 5.
     */
    private final int firstIndex;
    private final int lastIndex;
    /**
     * Absolute rows of the first and last non-empty cells in the column; they hold -1 until
     * computed or when there are none, and they are only consulted while flag 512 is set.
     */
    private int minIndex;
    private int maxIndex;
    /**
     * Stays null before any walk and is set back to null by computeRange when the used span is a
     * single row, which moves the walk onto the single-row path in moveNext.
     */
    private RowIterator rowIterator;
    /**
     * Absolute row of the current cell, or -1 before the first successful move.
     */
    private int currentIndex;

    public LinearCellRange(EvalContext context, Worksheet worksheet, int column, int low, int high) {
        super(context, worksheet);
        this.minIndex = -1;
        this.maxIndex = -1;
        this.currentIndex = -1;
        this.probeKey = new CellRecord();
        this.rows = worksheet.getCells().getRows().rowTable;
        this.probeKey.column = (short) column;
        this.firstIndex = low;
        this.lastIndex = high;
    }

    /**
     * Builds a copy with the given flags and bounds. If flag 512 is set, it inherits the used span
     * and builds a fresh iterator over it in the copy's own direction.
     */
    private LinearCellRange(LinearCellRange source, int flags, int firstIndex, int lastIndex) {
        super(source, flags);
        this.minIndex = -1;
        this.maxIndex = -1;
        this.currentIndex = -1;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.rows = source.rows;
        this.probeKey = new CellRecord();
        this.probeKey.column = source.probeKey.column;
        // The position is carried over as an absolute row, while the iterator built below starts
        // fresh over the used span.
        this.currentIndex = source.currentIndex;
        if ((flags & 512) != 0) {
            this.minIndex = source.minIndex;
            this.maxIndex = source.maxIndex;
            if (this.maxIndex > -1) {
                this.rowIterator = this.rows.iterateRows(this.minIndex, this.maxIndex, (this.flags & 2048) != 0);
            }
        }

    }

    @Override
    public CellRange copy() {
        return new LinearCellRange(this, this.flags, this.firstIndex, this.lastIndex);
    }

    @Override
    public CellRange copyFor(EvalContext context) {
        return new LinearCellRange(this, this.flags, this.firstIndex, this.lastIndex);
    }

    @Override
    public CellRange transpose() {
        // Toggling 1024 swaps column and row layout. The order of the cells is unchanged.
        return new LinearCellRange(this, this.flags ^ 1024, this.firstIndex, this.lastIndex);
    }

    @Override
    public CellRange reverse() {
        // Toggling 2048 mirrors the relative indices, so relative 0 now maps to lastIndex.
        return new LinearCellRange(this, this.flags ^ 2048, this.firstIndex, this.lastIndex);
    }

    @Override
    public boolean isFastReadEnabled() {
        return (this.flags & 256) != 0;
    }

    @Override
    public void setFastReadEnabled(boolean enableFastReads) {
        this.setFlag(256, enableFastReads);
    }

    @Override
    public int getRowCount() {
        // For rows 5..9, column layout reports 5 rows and row layout reports 1.
        return (this.flags & 1024) != 0 ? 1 : this.lastIndex - this.firstIndex + 1;
    }

    @Override
    public int getColumnCount() {
        return (this.flags & 1024) != 0 ? this.lastIndex - this.firstIndex + 1 : 1;
    }

    @Override
    public int getCellCount() {
        return this.lastIndex - this.firstIndex + 1;
    }

    @Override
    public boolean isScalar() {
        return false;
    }

    @Override
    public boolean isSingleRow() {
        return (this.flags & 1024) != 0;
    }

    @Override
    public boolean isSingleColumn() {
        return (this.flags & 1024) == 0;
    }

    /**
     * Only the coordinate along the layout axis is used. For example, with rows 5..9, column
     * layout and reverse set, row 1 becomes 9 - 1 = 8; without reverse it becomes 1 + 5 = 6.
     */
    public CellRecord getCell(int row, int column) {
        int index;
        if ((this.flags & 1024) != 0) {
            index = column;
        } else {
            index = row;
        }

        if ((this.flags & 2048) != 0) {
            index = this.lastIndex - index;
        } else {
            index += this.firstIndex;
        }

        // With known bounds, rows outside the used span are empty without a lookup. A one-row span
        // returns the cachedRecord filled by computeRange or moveNext.
        if ((this.flags & 512) != 0) {
            if (index < this.minIndex || index > this.maxIndex) {
                return null;
            }

            if (this.minIndex == this.maxIndex) {
                return this.cachedRecord;
            }
        }

        return this.rows.findCell(index, this.probeKey, this.readMode);
    }

    @Override
    public CellValue getValue(int row, int column) {
        int index;
        if ((this.flags & 1024) != 0) {
            index = column;
        } else {
            index = row;
        }

        return this.getValueAt(index);
    }

    /**
     * Lookups here use read mode 4 rather than readMode. A one-row span reads its value once
     * through readSingleValue and keeps it in cachedValue.
     */
    @Override
    public CellValue getValueAt(int relativeIndex) {
        int index;
        if ((this.flags & 2048) != 0) {
            index = this.lastIndex - relativeIndex;
        } else {
            index = relativeIndex + this.firstIndex;
        }

        if ((this.flags & 512) != 0) {
            if (index < this.minIndex || index > this.maxIndex) {
                return BlankValue.INSTANCE;
            }

            if (this.minIndex == this.maxIndex) {
                if (this.cachedValue != null) {
                    return this.cachedValue;
                }

                return this.cachedValue = this.readSingleValue();
            }
        }

        CellRecord cell = this.rows.findCell(index, this.probeKey, 4);
        return cell == null ? BlankValue.INSTANCE : this.toValue(cell);
    }

    /**
     * Restarts an existing iterator. For a known one-row span it only clears currentIndex, so that
     * the next moveNext yields that row once. When iterateRows returns null, flag 512 is set, so
     * later calls take the bounds-checked paths instead of building an iterator.
     */
    @Override
    public void reset() {
        if (this.rowIterator != null) {
            this.rowIterator.reset();
        } else {
            if ((this.flags & 512) != 0 && this.maxIndex == this.minIndex) {
                this.currentIndex = -1;
                return;
            }

            this.rowIterator = this.rows.iterateRows(this.firstIndex, this.lastIndex, (this.flags & 2048) != 0);
            if (this.rowIterator == null) {
                this.flags |= 512;
            }
        }

    }

    @Override
    public boolean moveTo(int row, int column) {
        int index;
        if ((this.flags & 1024) != 0) {
            index = column;
        } else {
            index = row;
        }

        return this.moveToIndex(index);
    }

    /**
     * Lands on the first non-empty cell at or after the index in iteration order. An index past
     * the last used row in iteration order fails; one before the first used row starts there.
     */
    @Override
    public boolean moveToIndex(int relativeIndex) {
        int index;
        if ((this.flags & 2048) != 0) {
            index = this.lastIndex - relativeIndex;
        } else {
            index = relativeIndex + this.firstIndex;
        }

        if ((this.flags & 512) != 0) {
            // Fails when the column has no used cells, or when the target lies beyond the used
            // span in iteration order: above maxIndex going forward, or below minIndex going in
            // reverse.
            if (this.maxIndex < 0 || ((this.flags & 2048) != 0 ? index < this.minIndex : index > this.maxIndex)) {
                return false;
            }

            // A one-row span with no iterator lands straight on its only used row.
            if (this.minIndex == this.maxIndex && this.rowIterator == null) {
                this.currentIndex = this.minIndex;
                return true;
            }

            // A target before the used span in iteration order is clamped to the span's start. For
            // example, forward with minIndex 7 and a target of row 5, the search starts at row 7.
            if ((this.flags & 2048) == 0 && index < this.minIndex) {
                index = this.minIndex;
            } else if ((this.flags & 2048) != 0 && index > this.maxIndex) {
                index = this.maxIndex;
            }

            if (this.rowIterator == null) {
                this.rowIterator = this.rows.iterateRows(this.minIndex, this.maxIndex, (this.flags & 2048) != 0);
            }
        } else if (this.rowIterator == null) {
            this.rowIterator = this.rows.iterateRows(this.firstIndex, this.lastIndex, (this.flags & 2048) != 0);
            if (this.rowIterator == null) {
                this.flags |= 512;
                return false;
            }
        }

        // Seeking then calling moveNext makes the landing row the first one, from the target on,
        // whose cell in the column is non-empty.
        this.rowIterator.seek(index);
        return this.moveNext();
    }

    /**
     * Without an iterator, only the one-row case advances. The first call moves currentIndex up to
     * minIndex and a second call fails. When both bounds are still -1, currentIndex -1 is not
     * below minIndex, so the call returns false. With an iterator, rows with no cell in the
     * column, or a cell of kind 0, are skipped. The found record is read with readMode, and the
     * cachedValue left over from the previous cell is dropped.
     */
    @Override
    public boolean moveNext() {
        if (this.rowIterator == null) {
            if (this.minIndex == this.maxIndex && this.currentIndex < this.minIndex) {
                this.currentIndex = this.minIndex;
                return true;
            } else {
                return false;
            }
        } else {
            while (this.rowIterator.moveNext()) {
                RowCells row = this.rowIterator.current();
                int location = row.indexOfColumn(this.probeKey.column);
                if (location > -1 && row.getCellKind(location) != 0) {
                    this.currentIndex = row.getRowIndex();
                    this.cachedRecord = row.readCell(location, this.probeKey, this.readMode);
                    this.cachedValue = null;
                    return true;
                }
            }

            this.cachedRecord = null;
            return false;
        }
    }

    @Override
    public int getCurrentRow() {
        // Converts the absolute currentIndex back to a relative one. With rows 5..9 and
        // currentIndex 6, this gives 1 going forward and 3 in reverse; row layout always reports
        // row 0.
        return (this.flags & 1024) != 0 ? 0 : ((this.flags & 2048) != 0 ? this.lastIndex - this.currentIndex : this.currentIndex - this.firstIndex);
    }

    @Override
    public int getCurrentColumn() {
        return (this.flags & 1024) != 0 ? ((this.flags & 2048) != 0 ? this.lastIndex - this.currentIndex : this.currentIndex - this.firstIndex) : 0;
    }

    @Override
    public int getCurrentIndex() {
        return (this.flags & 2048) != 0 ? this.lastIndex - this.currentIndex : this.currentIndex - this.firstIndex;
    }

    /**
     * When the bounds show no used cells, the result is a blank row of full width in row layout,
     * or one blank cell in column layout. Otherwise, row layout is itself the only row, and column
     * layout wraps the single cell at that row through rangeForCell.
     */
    @Override
    public CellRange getRow(int index) {
        if ((this.flags & 512) != 0 && this.maxIndex < 0) {
            if ((this.flags & 1024) != 0) {
                return new RangeSlice(BlankValue.INSTANCE, this.getArgumentRow(), this.getArgumentColumn(), 1, this.lastIndex - this.firstIndex + 1);
            } else {
                return new ConstantTile(BlankValue.INSTANCE, this.getArgumentRow(), this.getArgumentColumn(), false);
            }
        } else {
            return (this.flags & 1024) != 0 ? this : this.rangeForCell(this.getCell(index, 0), this.getArgumentRow(), this.getArgumentColumn());
        }
    }

    /**
     * In row layout, takes length cells starting at relative position outsideIndex. For example,
     * forward with rows 5..9, outsideIndex 2 and length 3 give rows 7..9; in reverse, relative 2
     * is row 7, so the slice is rows 5..7 and keeps flag 2048. When bounds are known and the slice
     * misses the used span, a blank slice of the same length is returned instead.
     */
    @Override
    public CellRange getRowPart(int relativeIndex, int outsideIndex, int length, int argumentRow, int argumentColumn) {
        if ((this.flags & 512) != 0 && this.maxIndex < 0) {
            if ((this.flags & 1024) != 0) {
                return new RangeSlice(BlankValue.INSTANCE, argumentRow, argumentColumn, 1, length);
            } else {
                return new ConstantTile(BlankValue.INSTANCE, argumentRow, argumentColumn, false);
            }
        } else if ((this.flags & 1024) != 0) {
            // Asking for the whole width from offset 0 returns this range itself.
            if (outsideIndex == 0 && length == this.lastIndex - this.firstIndex + 1) {
                return this;
            } else if ((this.flags & 2048) != 0) {
                outsideIndex = this.lastIndex - outsideIndex;
                if ((this.flags & 512) == 0 || outsideIndex >= this.minIndex && outsideIndex - length < this.maxIndex) {
                    return new LinearCellRange(this, this.flags, outsideIndex - length + 1, outsideIndex);
                } else {
                    return new RangeSlice(BlankValue.INSTANCE, argumentRow, argumentColumn, 1, length);
                }
            } else {
                outsideIndex += this.firstIndex;
                return (this.flags & 512) == 0 || outsideIndex <= this.maxIndex && outsideIndex + length > this.minIndex ? new LinearCellRange(this, this.flags, outsideIndex, outsideIndex + length - 1) : new RangeSlice(BlankValue.INSTANCE, argumentRow, argumentColumn, 1, length);
            }
        } else {
            return this.rangeForCell(this.getCell(relativeIndex, 0), argumentRow, argumentColumn);
        }
    }

    /**
     * Mirrors getRow with the roles of row and column swapped.
     */
    @Override
    public CellRange getColumn(int index) {
        if ((this.flags & 512) != 0 && this.maxIndex < 0) {
            if ((this.flags & 1024) != 0) {
                return new ConstantTile(BlankValue.INSTANCE, this.getArgumentRow(), this.getArgumentColumn(), this.isTiled());
            } else {
                return new RangeSlice(BlankValue.INSTANCE, this.getArgumentRow(), this.getArgumentColumn(), this.lastIndex - this.firstIndex + 1, 1, false);
            }
        } else {
            return (this.flags & 1024) != 0 ? this.rangeForCell(this.getCell(0, index), this.getArgumentRow(), this.getArgumentColumn()) : this;
        }
    }

    /**
     * In column layout, a request for the full length from offset 0 returns this range when it is
     * already at the argument position, or otherwise an equal copy moved there. Partial requests
     * slice the same way as getRowPart, and the argument position is set on each slice.
     */
    @Override
    public CellRange getColumnPart(int index, int relativeIndex, int length, int argumentRow, int argumentColumn) {
        if ((this.flags & 512) != 0 && this.maxIndex < 0) {
            return (this.flags & 1024) != 0 ? new ConstantTile(BlankValue.INSTANCE, argumentRow, argumentColumn, false) : new RangeSlice(BlankValue.INSTANCE, argumentRow, argumentColumn, length, 1);
        } else if ((this.flags & 1024) != 0) {
            return this.rangeForCell(this.getCell(0, index), argumentRow, argumentColumn);
        } else if (relativeIndex == 0 && length == this.lastIndex - this.firstIndex + 1) {
            if (this.isAtArgumentPosition(argumentRow, argumentColumn)) {
                return this;
            } else {
                LinearCellRange range = new LinearCellRange(this, this.flags, this.firstIndex, this.lastIndex);
                range.setArgumentPosition(argumentRow, argumentColumn);
                return range;
            }
        } else if ((this.flags & 2048) != 0) {
            relativeIndex = this.lastIndex - relativeIndex;
            if ((this.flags & 512) == 0 || relativeIndex >= this.minIndex && relativeIndex - length < this.maxIndex) {
                LinearCellRange range = new LinearCellRange(this, this.flags, relativeIndex - length + 1, relativeIndex);
                range.setArgumentPosition(argumentRow, argumentColumn);
                return range;
            } else {
                return new RangeSlice(BlankValue.INSTANCE, argumentRow, argumentColumn, length, 1);
            }
        } else {
            relativeIndex += this.firstIndex;
            if ((this.flags & 512) == 0 || relativeIndex <= this.maxIndex && relativeIndex + length > this.minIndex) {
                LinearCellRange range = new LinearCellRange(this, this.flags, relativeIndex, relativeIndex + length - 1);
                range.setArgumentPosition(argumentRow, argumentColumn);
                return range;
            } else {
                return new RangeSlice(BlankValue.INSTANCE, argumentRow, argumentColumn, length, 1);
            }
        }
    }

    /**
     * Computes the bounds if needed, then copies the used span into a value array. An empty column
     * becomes a blank slice; a one-row span becomes a one-element array.
     */
    @Override
    public CellRange materialize(EvalContext context) {
        if ((this.flags & 512) == 0) {
            this.computeRange();
        }

        if (this.maxIndex < 0) {
            return new RangeSlice(BlankValue.INSTANCE, this.getArgumentRow(), this.getArgumentColumn(), this.getRowCount(), 1);
        } else {
            boolean hasErrors = false;
            CellValue[] values;
            if (this.minIndex == this.maxIndex) {
                if (this.cachedValue == null) {
                    this.cachedValue = this.readSingleValue();
                }

                values = new CellValue[]{this.cachedValue};
            } else {
                // The array covers only minIndex..maxIndex. Rows without a value stay blank.
                values = new CellValue[this.maxIndex - this.minIndex + 1];
                ArrayFill.fill(values, 0, values.length, BlankValue.INSTANCE);
                // A walk in progress reuses its iterator after a reset. Before returning, it is
                // seeked to one row past currentIndex in iteration order, so a later moveNext
                // carries on after the current cell.
                if (this.currentIndex > -1) {
                    this.rowIterator.reset();
                } else if (this.rowIterator == null) {
                    this.rowIterator = this.rows.iterateRows(this.minIndex, this.maxIndex, (this.flags & 2048) != 0);
                }

                while (true) {
                    int location;
                    RowCells block;
                    // Rows with no stored cells are skipped.
                    do {
                        if (!this.rowIterator.moveNext()) {
                            if (this.currentIndex > -1) {
                                this.rowIterator.seek((this.flags & 2048) != 0 ? this.currentIndex - 1 : this.currentIndex + 1);
                            } else {
                                this.rowIterator.reset();
                            }

                            // The last offset argument relates the range start to the array start.
                            // With rows 5..9 and a used span 7..8, it is 5 - 7 = -2 going forward
                            // and 8 - 9 = -1 in reverse.
                            return new ValueArrayRange(this.getArgumentRow(), this.getArgumentColumn(), ArgumentHelper.wrapValues(values, 0, values.length, BlankValue.INSTANCE), (this.flags & 1024) == 0, (this.flags & 2048) != 0 ? this.maxIndex - this.lastIndex : this.firstIndex - this.minIndex, this.getRowCount(), BlankValue.INSTANCE, -1, false, hasErrors);
                        }

                        block = this.rowIterator.current();
                    } while (block.getCellCount() < 1);

                    location = block.indexOfColumn(this.probeKey.column);
                    if (location >= 0 && block.getCellKind(location) != 0) {
                        CellRecord cell = block.readCell(location, this.probeKey, 4);
                        // hasErrors becomes true once any record read here has type 5, and it is
                        // handed to the result.
                        if (!hasErrors && cell.type == 5) {
                            hasErrors = true;
                        }

                        // For a used span 7..8, row 8 goes to slot 1 going forward and to slot 0
                        // in reverse.
                        int offset = (this.flags & 2048) != 0 ? this.maxIndex - block.getRowIndex() : block.getRowIndex() - this.minIndex;
                        values[offset] = this.toValue(cell);
                    }
                }
            }

            // Reached only from the one-row branch, since the loop above can only leave through
            // its inner return.
            return new ValueArrayRange(this.getArgumentRow(), this.getArgumentColumn(), ArgumentHelper.wrapValues(values, 0, values.length, BlankValue.INSTANCE), (this.flags & 1024) == 0, (this.flags & 2048) != 0 ? this.maxIndex - this.lastIndex : this.firstIndex - this.minIndex, this.getRowCount(), BlankValue.INSTANCE, -1, false, hasErrors);
        }
    }

    @Override
    public boolean isBoundsComputed() {
        return (this.flags & 512) != 0;
    }

    /**
     * Results are relative to iteration order. With rows 5..9 and a used span 7..8, this gives 2
     * going forward and 9 - 8 = 1 in reverse. Row layout always reports 0.
     */
    @Override
    public int getFirstUsedRow() {
        if ((this.flags & 512) == 0) {
            this.computeRange();
        }

        if (this.minIndex < 0) {
            return -1;
        } else {
            return (this.flags & 1024) != 0 ? 0 : ((this.flags & 2048) != 0 ? this.lastIndex - this.maxIndex : this.minIndex - this.firstIndex);
        }
    }

    @Override
    public int getLastUsedRow() {
        if ((this.flags & 512) == 0) {
            this.computeRange();
        }

        if (this.minIndex < 0) {
            return -1;
        } else {
            return (this.flags & 1024) != 0 ? 0 : ((this.flags & 2048) != 0 ? this.lastIndex - this.minIndex : this.maxIndex - this.firstIndex);
        }
    }

    /**
     * Same mapping as the row variants with the axes swapped. Column layout always reports column
     * 0.
     */
    @Override
    public int getFirstUsedColumn() {
        if ((this.flags & 512) == 0) {
            this.computeRange();
        }

        if (this.minIndex < 0) {
            return -1;
        } else {
            return (this.flags & 1024) != 0 ? ((this.flags & 2048) != 0 ? this.lastIndex - this.maxIndex : this.minIndex - this.firstIndex) : 0;
        }
    }

    @Override
    public int getLastUsedColumn() {
        if ((this.flags & 512) == 0) {
            this.computeRange();
        }

        if (this.minIndex < 0) {
            return -1;
        } else {
            return (this.flags & 1024) != 0 ? ((this.flags & 2048) != 0 ? this.lastIndex - this.minIndex : this.maxIndex - this.firstIndex) : 0;
        }
    }

    /**
     * Independent of layout. It gives the relative index of the first used cell in iteration
     * order, or -1 when there is none.
     */
    @Override
    public int getFirstUsedIndex() {
        if ((this.flags & 512) == 0) {
            this.computeRange();
        }

        if (this.minIndex < 0) {
            return -1;
        } else {
            return (this.flags & 2048) != 0 ? this.lastIndex - this.maxIndex : this.minIndex - this.firstIndex;
        }
    }

    @Override
    public int getLastUsedIndex() {
        if ((this.flags & 512) == 0) {
            this.computeRange();
        }

        if (this.maxIndex < 0) {
            return -1;
        } else {
            return (this.flags & 2048) != 0 ? this.lastIndex - this.minIndex : this.maxIndex - this.firstIndex;
        }
    }

    // Finds the first and last rows holding a non-empty cell in this column and repositions the row iterator.
    private void computeRange() {
        // The flag is set first, so that an early return still counts as computed, with both
        // bounds at -1 meaning no used cells.
        this.flags |= 512;
        RowIterator scan;
        // A reversed range scans forward with a separate iterator, leaving its backward
        // rowIterator for the tail search. A forward range reuses rowIterator after a reset.
        if ((this.flags & 2048) != 0) {
            scan = this.rows.iterateRows(this.firstIndex, this.lastIndex, false);
        } else if (this.rowIterator == null) {
            this.rowIterator = this.rows.iterateRows(this.firstIndex, this.lastIndex, false);
            scan = this.rowIterator;
        } else {
            scan = this.rowIterator;
            scan.reset();
        }

        if (scan == null) {
            return;
        }

        while (scan.moveNext()) {
            RowCells block = scan.current();
            if (block.getCellCount() < 1) {
                continue;
            }

            int location = block.indexOfColumn(this.probeKey.column);
            if (location < 0 || block.getCellKind(location) == 0) {
                continue;
            }

            // The first row going forward with a non-empty cell in the column becomes minIndex.
            this.minIndex = block.getRowIndex();
            // If more rows follow, a backward walk from lastIndex toward minIndex finds maxIndex.
            // A reversed range reuses its backward rowIterator for this after a reset.
            if (scan.moveNext()) {
                RowIterator tail;
                if ((this.flags & 2048) != 0) {
                    if (this.rowIterator == null) {
                        tail = this.rows.iterateRows(this.minIndex, this.lastIndex, true);
                        this.rowIterator = tail;
                    } else {
                        tail = this.rowIterator;
                        tail.reset();
                    }
                } else {
                    tail = this.rows.iterateRows(this.minIndex, this.lastIndex, true);
                }

                while (tail.moveNext()) {
                    RowCells tailBlock = tail.current();
                    if (tailBlock.getCellCount() < 1) {
                        continue;
                    }

                    location = tailBlock.indexOfColumn(this.probeKey.column);
                    if (location >= 0 && tailBlock.getCellKind(location) != 0) {
                        this.maxIndex = tailBlock.getRowIndex();
                        // When the backward walk gets back to minIndex, the span is one row. The
                        // break leads to the single-row setup below.
                        if (this.maxIndex == this.minIndex) {
                            break;
                        }

                        // When this condition holds, the iterator is rebuilt over just the used
                        // span: a walk in progress is seeked one row past currentIndex in
                        // iteration order, and with no walk the iterator is dropped. Otherwise,
                        // the existing iterator is repositioned or restarted.
                        if ((this.flags & 2048) == 0 && this.minIndex > this.firstIndex || this.maxIndex < this.lastIndex) {
                            if (this.currentIndex > -1) {
                                this.rowIterator = this.rows.iterateRows(this.minIndex, this.maxIndex, (this.flags & 2048) != 0);
                                this.rowIterator.seek((this.flags & 2048) != 0 ? this.currentIndex - 1 : this.currentIndex + 1);
                            } else {
                                this.rowIterator = null;
                            }
                        } else if (this.currentIndex > -1) {
                            this.rowIterator.seek((this.flags & 2048) != 0 ? this.currentIndex - 1 : this.currentIndex + 1);
                        } else {
                            this.rowIterator.reset();
                        }

                        return;
                    }
                }
            }

            // One used row is found either when no rows follow it or when the backward walk came
            // back to it. Its record is cached using read mode 7 unless one is already held, and
            // the iterator is dropped so that moves use the single-row path.
            this.maxIndex = this.minIndex;
            if (this.cachedRecord == null) {
                this.cachedRecord = block.readCell(location, this.probeKey, 7);
            }

            this.rowIterator = null;
            break;
        }

    }
}
