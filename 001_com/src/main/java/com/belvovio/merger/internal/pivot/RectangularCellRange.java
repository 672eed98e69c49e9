/*
 * A rectangular block of sheet cells, rows firstRow..lastRow by columns firstColumn..lastColumn,
 * read from the worksheet's RowTable. A read adds firstRow/firstColumn to the relative coordinates
 * and queries findCell; once computeBounds has set flag 512, minRow..maxColumn hold the relative
 * bounding box of the non-empty cells, and reads outside it return blank or null at once. A walk
 * goes row by row: rowIterator steps through stored rows, advanceBlock opens a CellIterator over
 * the current row's column window, and advanceToCell and loadCell skip kind-0 cells, leaving the
 * current cell in cachedRecord. moveNext relies on reset or moveTo having set up these iterators
 * first. Sub-ranges become RowRange for a single row, LinearCellRange for a single column, and a
 * new RectangularCellRange for larger blocks.
 */
package com.belvovio.merger.internal.pivot;

// Flag 512 marks that the bounds of the used cells have been computed (minRow..maxColumn, relative to the range).
class RectangularCellRange extends CellRangeBase {
  /**
   * Shared with copies made by the second constructor.
   */
  private final RowTable rows;
  private final int firstRow;
  private final int lastRow;
  private final int firstColumn;
  private final int lastColumn;
  /**
   * Its column is overwritten before each findCell, and it is also handed to readCell. This makes
   * it per-instance scratch state, so concurrent reads on one instance would interfere.
   */
  private final CellRecord probeKey;
  private RowIterator rowIterator;
  /**
   * Bounds relative to the range, valid only with flag 512. They stay -1 when no cell is used, and
   * computeBounds also sets minColumn to -1 then.
   */
  private int minRow;
  private int maxRow;
  private int minColumn;
  private int maxColumn;
  /**
   * Walk state: the row being walked and an iterator over its column window. A null cellIterator
   * means the row has nothing in the window.
   */
  private CellIterator cellIterator;
  private RowCells currentCells;

  public RectangularCellRange(EvalContext context, Cells cells, int firstRow, int firstColumn, int lastRow, int lastColumn) {
    super(context, cells.worksheet);
    this.probeKey = new CellRecord();
    this.minRow = -1;
    this.maxRow = -1;
    this.minColumn = -1;
    this.maxColumn = -1;
    this.rows = cells.getRows().rowTable;
    this.firstRow = firstRow;
    this.firstColumn = firstColumn;
    this.lastRow = lastRow;
    this.lastColumn = lastColumn;
  }

  /**
   * Bounds are inherited only when flag 512 is passed. Iterators are not copied, so a copy starts
   * unpositioned.
   */
  public RectangularCellRange(RectangularCellRange range, int flags, int firstRow, int firstColumn, int lastRow, int lastColumn) {
    super(range, flags);
    this.probeKey = new CellRecord();
    this.minRow = -1;
    this.maxRow = -1;
    this.minColumn = -1;
    this.maxColumn = -1;
    this.rows = range.rows;
    this.firstRow = firstRow;
    this.firstColumn = firstColumn;
    this.lastRow = lastRow;
    this.lastColumn = lastColumn;
    if ((flags & 512) != 0) {
      this.minRow = range.minRow;
      this.minColumn = range.minColumn;
      this.maxRow = range.maxRow;
      this.maxColumn = range.maxColumn;
    }

  }

  @Override
  public CellRange copy() {
    return new RectangularCellRange(this, this.flags, this.firstRow, this.firstColumn, this.lastRow, this.lastColumn);
  }

  @Override
  public CellRange copyFor(EvalContext context) {
    return new RectangularCellRange(this, this.flags, this.firstRow, this.firstColumn, this.lastRow, this.lastColumn);
  }

  @Override
  public boolean isFastReadEnabled() {
    return (this.flags & 256) != 0;
  }

  @Override
  public void setFastReadEnabled(boolean value) {
    this.setFlag(256, value);
  }

  @Override
  public int getRowCount() {
    return this.lastRow - this.firstRow + 1;
  }

  @Override
  public int getColumnCount() {
    return this.lastColumn - this.firstColumn + 1;
  }

  /**
   * For 3 rows by 4 columns, this gives 12.
   */
  @Override
  public int getCellCount() {
    return this.getRowCount() * this.getColumnCount();
  }

  @Override
  public boolean isScalar() {
    return false;
  }

  @Override
  public boolean isSingleRow() {
    return false;
  }

  @Override
  public boolean isSingleColumn() {
    return false;
  }

  /**
   * With firstRow 10 and firstColumn 2, the relative cell (1,3) reads row 11, column 5. The column
   * is narrowed to short for the key.
   */
  public CellRecord getCell(int row, int column) {
    if ((this.flags & 512) != 0 && (row < this.minRow || row > this.maxRow || column < this.minColumn || column > this.maxColumn)) {
      return null;
    } else {
      this.probeKey.column = (short)(this.firstColumn + column);
      return this.rows.findCell(this.firstRow + row, this.probeKey, 4);
    }
  }

  @Override
  public CellValue getValue(int row, int column) {
    if ((this.flags & 512) != 0 && (row < this.minRow || row > this.maxRow || column < this.minColumn || column > this.maxColumn)) {
      return BlankValue.INSTANCE;
    } else {
      this.probeKey.column = (short)(this.firstColumn + column);
      CellRecord record = this.rows.findCell(this.firstRow + row, this.probeKey, 4);
      return record == null ? BlankValue.INSTANCE : this.toValue(record);
    }
  }

  /**
   * Uses the existing iterator if there is one; with known bounds, iterates only the used rows and
   * returns early when there are none; otherwise iterates every row, setting flag 512 when
   * iterateRows returns null. It then opens the first row that has a column window, leaving the
   * walk before that row's first cell. If no row has one, the iterator is dropped and flag 512 is
   * set.
   */
  @Override
  public void reset() {
    if (this.rowIterator != null) {
      this.rowIterator.reset();
    } else if ((this.flags & 512) != 0) {
      if (this.maxRow < 0) {
        return;
      }

      this.rowIterator = this.rows.iterateRows(this.firstRow + this.minRow, this.firstRow + this.maxRow, false);
    } else {
      this.rowIterator = this.rows.iterateRows(this.firstRow, this.lastRow, false);
      if (this.rowIterator == null) {
        this.flags |= 512;
        return;
      }
    }

    if (this.rowIterator.moveNext()) {
      this.advanceBlock();
      if (this.cellIterator != null) {
        return;
      }

      while(this.rowIterator.moveNext()) {
        this.advanceBlock();
        if (this.cellIterator != null) {
          return;
        }
      }
    }

    this.rowIterator = null;
    this.flags |= 512;
  }

  @Override
  public boolean moveTo(int row, int column) {
    // With known bounds, a target above the used rows jumps to (minRow, minColumn). A column past
    // maxColumn moves to the start of the next row; for example, with maxColumn 4, the cell (3,6)
    // becomes (4, minColumn). A target below maxRow fails.
    if ((this.flags & 512) != 0) {
      if (row > this.maxRow) {
        return false;
      }

      if (row < this.minRow) {
        row = this.minRow;
        column = this.minColumn;
      } else if (column > this.maxColumn) {
        ++row;
        if (row > this.maxRow) {
          return false;
        }

        column = this.minColumn;
      }

      if (this.rowIterator == null) {
        this.rowIterator = this.rows.iterateRows(this.firstRow + this.minRow, this.firstRow + this.maxRow, false);
      }
    } else if (this.rowIterator == null) {
      this.rowIterator = this.rows.iterateRows(this.firstRow, this.lastRow, false);
      if (this.rowIterator == null) {
        this.flags |= 512;
        return false;
      }
    }

    int baseColumn = column + this.firstColumn;
    // Stays in the current row when it is already the target row. Otherwise, seeks the target row
    // and opens a column iterator from the target column to the end of the window.
    if (this.currentCells == null || this.currentCells.getRowIndex() != row + this.firstRow) {
      this.rowIterator.seek(row + this.firstRow);
      if (!this.rowIterator.moveNext()) {
        return false;
      }

      this.currentCells = this.rowIterator.current();
      this.cellIterator = this.currentCells.columnIterator(baseColumn, (this.flags & 512) != 0 ? this.maxColumn + this.firstColumn : this.lastColumn, false);
    }

    // Advances within the row to the first non-empty cell at or after the target column, and
    // otherwise falls through to the first non-empty cell of a later row.
    if (this.cellIterator != null && this.advanceToCell()) {
      if (this.cachedRecord.column >= baseColumn) {
        return true;
      }

      while(this.advanceToCell()) {
        if (this.cachedRecord.column >= baseColumn) {
          return true;
        }
      }
    }

    do {
      if (!this.rowIterator.moveNext()) {
        return false;
      }

      this.advanceBlock();
    } while(this.cellIterator == null || !this.advanceToCell());

    return true;
  }

  /**
   * Splits a row-major index. With a width of 4, index 9 becomes row 2, column 1.
   */
  @Override
  public boolean moveToIndex(int loc) {
    int width = this.getColumnCount();
    int column = loc % width;
    int row = loc / width;
    return this.moveTo(row, column);
  }

  @Override
  public boolean moveNext() {
    // With computed bounds and no used cells, there is nothing to walk. Otherwise, tries the rest
    // of the current row, then each later row with a non-empty cell.
    if (this.minRow < 0 && (this.flags & 512) != 0) {
      return false;
    } else if (this.advanceToCell()) {
      return true;
    } else {
      do {
        if (!this.rowIterator.moveNext()) {
          return false;
        }

        this.advanceBlock();
      } while(this.cellIterator == null || !this.advanceToCell());

      return true;
    }
  }

  /**
   * Once bounds are known, the window is narrowed to the used columns, converted back to absolute
   * columns.
   */
  private void advanceBlock() {
    this.currentCells = this.rowIterator.current();
    if ((this.flags & 512) != 0) {
      this.cellIterator = this.currentCells.columnIterator(this.minColumn + this.firstColumn, this.maxColumn + this.firstColumn, false);
    } else {
      this.cellIterator = this.currentCells.columnIterator(this.firstColumn, this.lastColumn, false);
    }

  }

  /**
   * Returns true at the next position whose kind is non-zero. A negative location ends the row.
   */
  private boolean advanceToCell() {
    int location = this.cellIterator.next();
    if (location < 0) {
      return false;
    } else if (this.loadCell(location)) {
      return true;
    } else {
      do {
        location = this.cellIterator.next();
        if (location < 0) {
          return false;
        }
      } while(!this.loadCell(location));

      return true;
    }
  }

  /**
   * A cell of kind 0 counts as empty. Otherwise, it is read with readMode into cachedRecord, and
   * the cachedValue of the previous cell is dropped.
   */
  private boolean loadCell(int cellIndex) {
    if (this.currentCells.getCellKind(cellIndex) == 0) {
      return false;
    } else {
      this.cachedRecord = this.currentCells.readCell(cellIndex, this.probeKey, this.readMode);
      this.cachedValue = null;
      return true;
    }
  }

  @Override
  public int getCurrentRow() {
    return this.currentCells.getRowIndex() - this.firstRow;
  }

  @Override
  public int getCurrentColumn() {
    return this.cachedRecord.column - this.firstColumn;
  }

  /**
   * Valid only after a successful move. With firstRow 10, firstColumn 2 and lastColumn 5, a
   * current cell at row 12, column 4 gives 2 * 4 + 2 = 10.
   */
  @Override
  public int getCurrentIndex() {
    return (this.currentCells.getRowIndex() - this.firstRow) * (this.lastColumn - this.firstColumn + 1) + (this.cachedRecord.column - this.firstColumn);
  }

  @Override
  public CellRange getRow(int index) {
    index += this.firstRow;
    // A row absent from the table becomes a blank slice of the full width; otherwise, a RowRange
    // covers the column window of that row.
    RowCells block = this.rows.getRowCells(index);
    if (block == null) {
      RangeSlice slice = new RangeSlice(BlankValue.INSTANCE, this.getArgumentRow(), this.getArgumentColumn(), 1, this.getColumnCount());
      return slice;
    } else {
      RowRange range = new RowRange(this.context, this.worksheet, block, this.firstColumn, this.lastColumn);
      range.setArgumentPosition(this.getArgumentRow(), this.getArgumentColumn());
      return range;
    }
  }

  @Override
  public CellRange getRowPart(int index, int relativeColumn, int width, int argumentRow, int argumentColumn) {
    index += this.firstRow;
    RowCells block = this.rows.getRowCells(index);
    if (block == null) {
      RangeSlice slice = new RangeSlice(BlankValue.INSTANCE, argumentRow, argumentColumn, 1, width);
      return slice;
    } else {
      // With firstColumn 2, relativeColumn 1 and width 3, the part covers columns 3..5.
      relativeColumn += this.firstColumn;
      RowRange range = new RowRange(this.context, this.worksheet, block, relativeColumn, relativeColumn + width - 1);
      range.setArgumentPosition(this.getArgumentRow(), this.getArgumentColumn());
      return range;
    }
  }

  @Override
  public CellRange getColumn(int index) {
    // A column becomes a LinearCellRange in column layout over all rows of the block.
    LinearCellRange range = new LinearCellRange(this.context, this.worksheet, index + this.firstColumn, this.firstRow, this.lastRow);
    range.setArgumentPosition(this.getArgumentRow(), this.getArgumentColumn());
    return range;
  }

  @Override
  public CellRange getColumnPart(int index, int relativeRow, int height, int argumentRow, int argumentColumn) {
    relativeRow += this.firstRow;
    LinearCellRange range = new LinearCellRange(this.context, this.worksheet, index + this.firstColumn, relativeRow, relativeRow + height - 1);
    range.setArgumentPosition(this.getArgumentRow(), this.getArgumentColumn());
    return range;
  }

  /**
   * Dispatches by shape: 1x1 goes to a single cell, 1xN to a row part, Nx1 to a column part, and
   * anything else to a new rectangle in absolute coordinates. The new rectangle does not inherit
   * bounds and computes its own.
   */
  @Override
  public CellRange getSubRange(int relativeRow, int relativeColumn, int height, int width, int argumentRow, int argumentColumn) {
    if (height == 1) {
      if (width == 1) {
        return this.rangeForCell(this.getCell(relativeRow, relativeColumn), argumentRow, argumentColumn);
      } else {
        return this.getRowPart(relativeRow, relativeColumn, width, argumentRow, argumentColumn);
      }
    } else if (width == 1) {
      return this.getColumnPart(relativeColumn, relativeRow, height, argumentRow, argumentColumn);
    } else {
      relativeRow += this.firstRow;
      relativeColumn += this.firstColumn;
      RectangularCellRange result = new RectangularCellRange(this.context, this.worksheet.getCells(), relativeRow, relativeColumn, relativeRow + height - 1, relativeColumn + width - 1);
      result.setArgumentPosition(argumentRow, argumentColumn);
      return result;
    }
  }

  @Override
  public boolean isBoundsComputed() {
    return (this.flags & 512) != 0;
  }

  @Override
  public int getFirstUsedRow() {
    if ((this.flags & 512) == 0) {
      this.computeBounds();
    }

    return this.minRow;
  }

  @Override
  public int getLastUsedRow() {
    if ((this.flags & 512) == 0) {
      this.computeBounds();
    }

    return this.maxRow;
  }

  @Override
  public int getFirstUsedColumn() {
    if ((this.flags & 512) == 0) {
      this.computeBounds();
    }

    return this.minColumn;
  }

  @Override
  public int getLastUsedColumn() {
    if ((this.flags & 512) == 0) {
      this.computeBounds();
    }

    return this.maxColumn;
  }

  @Override
  public int getFirstUsedIndex() {
    if ((this.flags & 512) == 0) {
      this.computeBounds();
    }

    // These are corners of the bounding box and need not be a used cell. With a width of 4, minRow
    // 1 and minColumn 2, the index is 6.
    return this.minRow * (this.lastColumn - this.firstColumn + 1) + this.minColumn;
  }

  @Override
  public int getLastUsedIndex() {
    if ((this.flags & 512) == 0) {
      this.computeBounds();
    }

    return this.maxRow * (this.lastColumn - this.firstColumn + 1) + this.maxColumn;
  }

  // Scans the rows for non-empty cells and stores their bounds relative to the range; minColumn is -1 when none exist.
  private void computeBounds() {
    // The flag is set first, so that an early return leaves all bounds at -1, meaning no used
    // cells.
    this.flags |= 512;
    // findColumnRange fills this with the pair of positions bounding the window in a row. The
    // indexed iterators below start from these positions.
    int[] range = new int[]{-1, -1};
    RowIterator scan = this.rows.iterateRows(this.firstRow, this.lastRow, false);
    if (scan == null) {
      return;
    }

    // minColumn starts past the window, so the first cell found lowers it. If nothing lowers it,
    // the final step turns it into -1.
    this.minColumn = this.lastColumn + 1;
    nextRow:
    while(scan.moveNext()) {
      RowCells row = scan.current();
      if (row.getCellCount() > 0 && row.findColumnRange(this.firstColumn, this.lastColumn, range)) {
        // While minColumn can still shrink, a forward scan finds the row's first non-empty cell.
        // This updates maxRow, sets minRow the first time and may lower minColumn. A backward scan
        // then looks for the row's last non-empty cell, if maxColumn can still grow.
        if (this.minColumn > this.firstColumn) {
          CellIterator cells = row.indexedColumnIterator(this.firstColumn, range[0], this.lastColumn, range[1], false);

          int columnIndex;
          do {
            columnIndex = cells.next();
            if (columnIndex < 0) {
              continue nextRow;
            }
          } while(row.getCellKind(columnIndex) == 0);

          this.maxRow = row.getRowIndex();
          if (this.minRow < 0) {
            this.minRow = this.maxRow;
          }

          int col = row.getColumnAt(columnIndex);
          if (col < this.minColumn) {
            this.minColumn = col;
          }

          if (this.maxColumn < this.lastColumn) {
            if (columnIndex < range[1]) {
              CellIterator tail = row.indexedColumnIterator(col, columnIndex, this.lastColumn, range[1], true);

              int tailIndex;
              int tailColumn;
              do {
                tailIndex = tail.next();
                tailColumn = row.getColumnAt(tailIndex);
                // Once the backward scan falls below the current maxColumn, this row cannot raise
                // it.
                if (tailColumn < this.maxColumn) {
                  continue nextRow;
                }
              } while(row.getCellKind(tailIndex) == 0);

              this.maxColumn = tailColumn;
              continue;
            }

            // Here the first non-empty cell sits at the window's last position, so it is also the
            // row's last candidate for maxColumn.
            if (this.maxColumn < col) {
              this.maxColumn = col;
            }
          }

          continue;
        }

        // minColumn already equals firstColumn, so only maxColumn and maxRow can change. A
        // backward scan finds the row's last non-empty cell.
        if (this.maxColumn < this.lastColumn) {
          CellIterator cells = row.indexedColumnIterator(this.firstColumn, range[0], this.lastColumn, range[1], true);

          int columnIndex;
          do {
            columnIndex = cells.next();
            if (columnIndex < 0) {
              continue nextRow;
            }
          } while(row.getCellKind(columnIndex) == 0);

          this.maxRow = row.getRowIndex();
          int col = row.getColumnAt(columnIndex);
          if (this.maxColumn < col) {
            this.maxColumn = col;
          }

          continue;
        }

        // Both column bounds already span the whole window, so only maxRow can still change. This
        // row sets it if any of its cells is non-empty.
        CellIterator cells = row.indexedColumnIterator(this.firstColumn, range[0], this.lastColumn, range[1], false);
        while(true) {
          int columnIndex = cells.next();
          if (columnIndex < 0) {
            break;
          }

          if (row.getCellKind(columnIndex) != 0) {
            this.maxRow = row.getRowIndex();
            break;
          }
        }

        // If rows remain, a backward walk from lastRow down to maxRow + 1 finds the last row with
        // a non-empty cell in the window. The outer scan then stops.
        if (scan.moveNext()) {
          RowIterator rest = this.rows.iterateRows(this.maxRow + 1, this.lastRow, true);
          boolean found = false;

          nextTailRow:
          do {
            if (!rest.moveNext()) {
              break;
            }

            RowCells tailRow = rest.current();
            CellIterator tailCells = tailRow.columnIterator(this.firstColumn, this.lastColumn, false);
            if (tailCells != null) {
              int columnIndex;
              do {
                columnIndex = tailCells.next();
                if (columnIndex < 0) {
                  continue nextTailRow;
                }
              } while(tailRow.getCellKind(columnIndex) == 0);

              this.maxRow = tailRow.getRowIndex();
              found = true;
            }
          } while(!found);
        }

        break;
      }
    }

    // Converts to relative bounds. For example, with firstRow 10, used rows 12..15 become 2..5.
    if (this.minColumn > this.lastColumn) {
      this.minColumn = -1;
    } else {
      this.minColumn -= this.firstColumn;
      this.maxColumn -= this.firstColumn;
      this.minRow -= this.firstRow;
      this.maxRow -= this.firstRow;
    }

  }
}
