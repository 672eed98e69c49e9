/*
 * Builds and implements cursors that walk a cell range and give a value for every position,
 * including positions where the range stores no cell. createIterator looks at the range's constant
 * value, its default value and its first stored cell. It then picks one of three kinds of cursor:
 * a constant cursor (LinearCursor, FixedShapeCursor), a wrapping cursor with a known fallback
 * (FlatCursor, RowMajorCursor), or a wrapping cursor that loads the fallback lazily
 * (ConditionalFlatCursor, ConditionalRowCursor). Wrapping cursors keep the source range level with
 * or ahead of their own position, evaluate stored values in the shared context and skip values
 * that evaluate to errors. Flag bits record that the source is exhausted or that the fallback is
 * loaded, and reset sets the start position that moveNext relies on.
 */
package com.belvovio.merger.internal.pivot;

abstract class RangeCursorBase extends BaseCursor {
  /**
   * Factory which chooses the most specific specialized cursor that matches the constraints of the
   * input range. Returns the range itself when its constant value is an error.
   */
  static CellRange createIterator(CellRange view, EvalContext context) {
    // If the constant value is an error, the range is returned unchanged.
    CellValue orValue = view.getConstantValue();
    // orValue doubles as the fallback for cells without a stored value; it comes from the constant
    // value first and, failing that, from the default value only once a gap is found.
    if (orValue != null) {
      if (orValue.isError()) {
        // errors are unconditional
        return view;
      }
      // The constant is evaluated in the caller's context before use, so the cursors receive a
      // finished result rather than an expression.
      orValue = orValue.evaluate(context);
      if (orValue.isError()) {
        // unevaluable errors are unconditional
        return view;
      }
    }

    // reset followed by moveNext puts the range on its first stored cell; false means it stores no
    // cells at all, so every position takes the fallback.
    view.reset();
    if (!view.moveNext()) {
      if (orValue == null) { // wasn't calculated above, so needs to be here
        // Every position will read the default here, so it must be evaluated now to build a
        // constant cursor.
        orValue = view.getDefaultValue().evaluate(context);
        if (orValue.isError()) {
          // unevaluable errors are unconditional
          return view;
        }
      }

      // no values in a single row - a constant row vector
      if (view.isSingleRow()) {
        // Example: a 1 x 5 range with no stored cells and default 0 becomes a horizontal
        // LinearCursor of length 5 anchored at the range origin, with the sparse flag carried
        // over.
        return new LinearCursor(orValue, view.getOriginRow(), view.getOriginColumn(), view.getColumnCount(), false, view.isSparse());
      }

      // no values in a single column - a constant column vector
      if (view.isSingleColumn()) {
        // Example: a 4 x 1 range becomes a vertical LinearCursor of length 4, counted in rows.
        return new LinearCursor(orValue, view.getOriginRow(), view.getOriginColumn(), view.getRowCount(), true, view.isSparse());
      }

      // no values in the range - a constant block of the same shape
      return new FixedShapeCursor(orValue, view.getOriginRow(), view.getOriginColumn(), view.getRowCount(), view.getColumnCount(), view.isSparse());
    }
    // the first value is not at the origin, so the cells before it need the default value
    if (orValue == null && (view.getCurrentRow() > 0 || view.getCurrentColumn() > 0)) {
      // Evaluated once here so a non-conditional cursor can be used; if the first stored cell is
      // at (0,0) no gap is known yet and the default stays unevaluated.
      orValue = view.getDefaultValue().evaluate(context);
      if (orValue.isError()) {
        // unevaluable errors are unconditional
        return view;
      }
    }

    // With a fallback known, the view becomes the source of FlatCursor or RowMajorCursor, whose
    // reset restarts it.
    if (orValue != null) {
      if (view.isSingleRow() || view.isSingleColumn()) {
        return new FlatCursor(view, context, orValue);
      }
      return new RowMajorCursor(view, context, orValue);
    }
    // Reached only when there is no constant and the first stored cell is at the origin; the
    // fallback stays null and the conditional cursors evaluate the default the first time a gap
    // appears.
    if (view.isSingleRow() || view.isSingleColumn()) {
      return new ConditionalFlatCursor(view, context, orValue);
    }
    return new ConditionalRowCursor(view, context, orValue);
  }

  /**
   * Shared by every evaluation this cursor performs; copies made through the three-argument
   * constructor reuse the same context.
   */
  protected final EvalContext context;
  /**
   * Last evaluated value of a source cell; subclasses return it while the source is on or before
   * their position and not exhausted.
   */
  protected CellValue result;

  protected RangeCursorBase(CellRange r, EvalContext context) {
    super(r);
    this.context = context;
  }

  /**
   * Used when rebinding: flags come from the caller, the context from the copied cursor, and the
   * range is the newly supplied one.
   */
  protected RangeCursorBase(RangeCursorBase copied_from_base, int flags, CellRange rng) {
    super(rng, flags);
    this.context = copied_from_base.context;
  }

  /**
   * True when the source range sits exactly on this cursor's current cell, so the source can fill
   * values itself.
   */
  protected abstract boolean isCurrentCellValid();

  /**
   * True after reset and before the first step, when the position is -1.
   */
  protected abstract boolean isBeforeFirst();

  /**
   * Bit 0x80 of flags holds the cache-altered marker; setCacheAltered writes the same bit through
   * setFlag.
   */
  public boolean isCacheAltered() {
    return (flags & 0x80) != 0;
  }

  public void setCacheAltered(boolean k) {
    setFlag(128, k);
  }

  /**
   * These cursors report MissingArgPtg.INSTANCE for both the default and the constant value rather
   * than forwarding the source's values.
   */
  public CellValue getDefaultValue() { return MissingArgPtg.INSTANCE; }

  public CellValue getConstantValue() { return MissingArgPtg.INSTANCE; }

  /**
   * Lets the source range fill the values when it is positioned on this cursor's cell, otherwise
   * falls back to the base implementation. A call made while the state is inactive marks it
   * active for its duration.
   */
  public CellValue fillValues(double[] dataBlock, EvalContext context, EvalState state) {
    // An active state means this call is nested inside another fill, so it delegates without
    // touching the flag; the outer call clears it.
    if (state.isActive()) {
      if (isBeforeFirst()) {
        // initial state, restart the data range
        source.reset();

        // The source fills dataBlock itself, and its return value is passed back unchanged.
        return source.fillValues(dataBlock, context, state);
      }
      if (isCurrentCellValid()) {
        return source.fillValues(dataBlock, context, state);
      } else {
        // the data range is not on the current cell
        return super.fillValues(dataBlock, context, state);
      }
    } else {
      // Marked active before delegating so any fill reached through the source sees a nested call
      // and leaves the flag alone.
      state.setActive(true);

      CellValue toReturn;
      if (isBeforeFirst()) {
        // initial state, restart the data range
        source.reset();

        toReturn = source.fillValues(dataBlock, context, state);
      } else {
        if (isCurrentCellValid()) {
          toReturn = source.fillValues(dataBlock, context, state);
        } else {
          // the data range is not on the current cell
          toReturn = super.fillValues(dataBlock, context, state);
        }
      }

      // Cleared so the next top-level fill starts the same way; toReturn carries the result past
      // this step.
      state.setActive(false);
      return toReturn;
    }
  }

  /**
   * Same dispatch as fillValues for a two-dimensional block: the source fills when this cursor is
   * before the first cell or on the current cell, otherwise the base implementation fills, with
   * the same active-state bracketing.
   */
  public ErrorValue2 fillBlock(double[][] dataBlock, EvalContext context, EvalState state) {
    if (state.isActive()) {
      if (isBeforeFirst()) {
        // initial state, restart the data range
        source.reset();

        return source.fillBlock(dataBlock, context, state);
      }
      if (isCurrentCellValid()) {
        return source.fillBlock(dataBlock, context, state);
      } else {
        // the data range is not on the current cell
        return super.fillBlock(dataBlock, context, state);
      }
    } else {
      state.setActive(true);

      ErrorValue2 toReturn;
      if (isBeforeFirst()) {
        // initial state, restart the data range
        source.reset();

        toReturn = source.fillBlock(dataBlock, context, state);
      } else {
        if (isCurrentCellValid()) {
          toReturn = source.fillBlock(dataBlock, context, state);
        } else {
          // the data range is not on the current cell
          toReturn = super.fillBlock(dataBlock, context, state);
        }
      }

      state.setActive(false);
      return toReturn;
    }
  }

  /**
   * Cursor over a single row or column whose cells all hold the same value.
   * Flag 0x200 marks a column (vertical) vector.
   */
  private static class LinearCursor extends IndexedCursorBase {
    /**
     * The single value every position yields.
     */
    private final CellValue data;
    /**
     * Number of cells along the vector: rows when vertical, columns otherwise.
     */
    private final int length;
    /**
     * Position along the vector: -1 after reset, and equal to length once stepping has run off the
     * end.
     */
    private int index;

    /**
     * rowOffset and colOffset go to the base class as the origin; vertical sets bit 0x200 and
     * isSparse sets bit 0x100.
     */
    LinearCursor(CellValue data, int rowOffset, int colOffset, int length, boolean vertical, boolean isSparse) {
      super(rowOffset, colOffset);
      this.data = data;
      this.length = length;
      if (vertical) {
        this.flags |= 0x200;
      }
      if (isSparse) {
        this.flags |= 0x100;
      }
    }

    /**
     * Takes the flags word as it is, so the orientation and sparse bits carry over; index starts
     * at 0, not -1.
     */
    private LinearCursor(CellValue data, int flags, int length) {
      super(flags);
      this.data = data;
      this.length = length;
    }

    public CellRange copy() {
      return new LinearCursor(data, flags, length);
    }

    /**
     * The context argument is not read; the copy equals the one from copy().
     */
    public CellRange copyForContext(EvalContext orphan) {
      return new LinearCursor(data, flags, length);
    }

    @Override
    public void reset() {
      index = -1;
    }

    @Override
    public boolean moveNext() {
      // Once past the end, later calls keep returning false without moving. With length 3, calls
      // after reset give index 0, 1 and 2 with true, then 3 with false.
      if (index >= length) return false;

      ++index;
      return !(index == length);
    }

    @Override
    public boolean moveTo(int onRow, int onCol) {
      // Only the coordinate along the vector counts: the row for a vertical vector, the column
      // otherwise.
      return moveToIndex((flags & 0x200) != 0? onRow: onCol);
    }

    @Override
    public boolean moveToIndex(int position) {
      index = position; // assume valid offsets
      // Returns whether the new index is below length; the index is stored even when that check
      // fails.
      return index < length;
    }

    @Override
    public CellValue getCurrentValue() {
      // Every position yields data, whatever the index is.
      return data;
    }

    @Override
    public CellValue getValue(int onRow, int onCol) { return data; }

    public boolean isCacheAltered() {
      return (flags & 0x80) != 0;
    }

    public void setCacheAltered(boolean k) {
      setFlag(128, k);
    }

    /**
     * Compared against the constant through the base class's isSameValue.
     */
    public boolean matchesValue(CellValue other) {
      return isSameValue(other, data);
    }

    /**
     * The col argument is not read; only the orientation bit decides the result.
     */
    public CellRange getRow(int col) {
      // a row of a column vector is a single cell
      if ((flags & 0x200) != 0)
        return new LinearCursor(data, flags, 1);
      // the row is this vector
      return this;
    }

    /**
     * For a horizontal vector, a full span starting at column 0 returns this cursor, and any other
     * span gives a fresh cursor of the requested length; rowOffset is not read.
     */
    public CellRange getRowSpan(int rowOffset, int colOffset, int length) {
      // a row of a column vector is a single cell
      if ((flags & 0x200) != 0)
        return new LinearCursor(data, flags, 1);
      if (colOffset == 0 && length == this.length)
        return this;
      return new LinearCursor(data, flags, length);
    }

    public CellRange getRowSpanAt(int rowOffset, int colOffset, int length, int onRow, int onCol) {
      // a row of a column vector is a single cell
      if ((flags & 0x200) != 0)
        return new LinearCursor(data, flags, 1);
      // Reuses this only when the span is full and this cursor already sits at (onRow, onCol);
      // otherwise a copy of the requested length is placed there with setPosition.
      if (colOffset == 0 && length == this.length && isPositionedAt(onRow, onCol))
        return this;

      LinearCursor clone = new LinearCursor(data, flags, length);
      clone.setPosition(onRow, onCol);
      return clone;
    }

    /**
     * The row argument is not read; only the orientation bit decides the result.
     */
    public CellRange getColumn(int row) {
      // a column of a row vector is a single cell
      if ((flags & 0x200) == 0)
        return new LinearCursor(data, flags, 1);
      // the column is this vector
      return this;
    }

    /**
     * Mirror of getRowSpan for a vertical vector; the full-span test still reads colOffset.
     */
    public CellRange getColumnSpan(int rowOffset, int colOffset, int length) {
      // a column of a row vector is a single cell
      if ((flags & 0x200) == 0)
        return new LinearCursor(data, flags, 1);
      if (colOffset == 0 && length == this.length)
        return this;
      return new LinearCursor(data, flags, length);
    }

    public CellRange getColumnSpanAt(int rowOffset, int colOffset, int length, int onRow, int onCol) {
      // a column of a row vector is a single cell
      if ((flags & 0x200) == 0)
        return new LinearCursor(data, flags, 1);
      if (colOffset == 0 && length == this.length && isPositionedAt(onRow, onCol))
        return this;

      LinearCursor clone = new LinearCursor(data, flags, length);
      clone.setPosition(onRow, onCol);
      return clone;
    }

    /**
     * Same orientation gives this cursor or a resized copy. A different orientation flips bit
     * 0x200, turning a row into a column of the requested length while keeping the sparse bit.
     */
    public CellRange getVector(int colOffset, int length, boolean vertical) {
      if (vertical == ((flags & 0x200) != 0)) {
        if (colOffset == 0 && length == this.length)
          return this;
        return new LinearCursor(data, flags, length);
      }
      return new LinearCursor(data, flags ^ 0x200, length);
    }

    /**
     * Like getVector, but the result must sit at (onRow, onCol): a copy is positioned with
     * setPosition unless this cursor is already there.
     */
    public CellRange getVectorAt(int colOffset, int length, boolean vertical, int onRow, int onCol) {
      if (vertical == ((flags & 0x200) != 0)) {
        if (isPositionedAt(onRow, onCol)) {
          if (colOffset == 0 && length == this.length)
            return this;
          return new LinearCursor(data, flags, length);
        }
        LinearCursor clone = new LinearCursor(data, flags, length);
        clone.setPosition(onRow, onCol);
        return clone;
      }
      if (isPositionedAt(onRow, onCol)) {
        return new LinearCursor(data, flags ^ 0x200, length);
      }

      LinearCursor clone = new LinearCursor(data, flags ^ 0x200, length);
      clone.setPosition(onRow, onCol);
      return clone;
    }

    @Override
    public CellValue fillValues(double[] dataBlock, EvalContext context, EvalState state) {
      // fillConstant from the base class receives data and length as the cell count.
      return fillConstant(dataBlock, data, context, state, length);
    }

    @Override
    public ErrorValue2 fillBlock(double[][] dataBlock, EvalContext context, EvalState state) {
      // the value is constant, so every cell of the block gets the same value
      return BlockKernels.fillConstantBlock(data, getRowCount(), getColumnCount(), dataBlock, context, state);
    }

    @Override
    public int checkValueType(EvalContext context, boolean returnMax) {
      boolean typesCompatible = data.isErrorValue2();
      return typesCompatible? 0: -1;
    }

    /**
     * Orientation decides the shape: vertical means length x 1, otherwise 1 x length. Example:
     * vertical with length 4 gives 4 rows, 1 column, max row 3 and max column 0.
     */
    public int getRowCount() { return (flags & 0x200) != 0? length: 1; }

    public int getColumnCount() { return (flags & 0x200) != 0? 1: length; }

    public int getCellCount() { return length; }

    public int getCurrentRow() { return (flags & 0x200) != 0? index: 0; }

    public int getCurrentColumn() { return (flags & 0x200) != 0? 0: index; }

    public int getCurrentIndex() { return index; }

    /**
     * Length 0 or 1 counts as a single cell, and such a vector is reported as both a single row
     * and a single column.
     */
    public boolean isSingleCell() { return length < 2; }

    public boolean isSingleRow() { return (length < 2 || (flags & 0x200) == 0); }

    public boolean isSingleColumn() { return (length < 2 || (flags & 0x200) != 0); }

    public boolean isRectangular() { return true; }

    public int getMaxRow() { return (flags & 0x200) != 0? length - 1: 0; }

    public int getMinRow() { return 0; }

    public int getMaxColumn() { return (flags & 0x200) != 0? 0: length - 1; }

    public int getMinColumn() { return 0; }

    public int getMaxIndex() { return length - 1; }

    public int getMinIndex() { return 0; }
  }

  /**
   * Cursor over a rows x cols block that yields the same value at every position.
   */
  private static class FixedShapeCursor extends IndexedCursorBase {
    /**
     * Constant value; rows and cols give the block shape, and row and col hold the current
     * position.
     */
    private final CellValue data;
    private final int rows;
    private final int cols;
    private int row;
    private int col;

    /**
     * upRow and leftCol go to the base class as the origin, and isSparse sets bit 0x100; there is
     * no orientation bit here.
     */
    FixedShapeCursor(CellValue data, int upRow, int leftCol, int rows, int cols, boolean isSparse) {
      super(upRow, leftCol);
      this.data = data;
      this.rows = rows;
      this.cols = cols;
      if (isSparse) {
        this.flags |= 0x100;
      }
    }

    private FixedShapeCursor(CellValue data, int flags, int rows, int cols) {
      super(flags);
      this.data = data;
      this.rows = rows;
      this.cols = cols;
    }

    @Override
    public CellRange copy() {
      return new FixedShapeCursor(data, flags, rows, cols);
    }

    @Override
    public CellRange copyForContext(EvalContext orphan) {
      return new FixedShapeCursor(data, flags, rows, cols);
    }

    @Override
    public void reset() {
      // Only the row is reset; col keeps whatever moveTo last set, initially 0.
      row = -1;
    }

    @Override
    public boolean moveNext() {
      // Steps whole rows: with 3 rows, calls after reset give rows 0, 1 and 2 with true, then 3
      // with false, and later calls stay false.
      if (row >= rows) return false;
      ++row;
      return row != rows;
    }

    @Override
    public boolean moveTo(int row, int col) {
      // Stores the coordinates as given and always returns true.
      this.row = row;
      this.col = col;
      return true;
    }

    @Override
    public boolean moveToIndex(int position) {
      // Row-major split of a linear index: with cols 4, position 9 gives row 2, column 1.
      return moveTo(position / cols, position % cols);
    }

    @Override
    public CellValue getCurrentValue() {
      return data;
    }

    @Override
    public CellValue getValue(int onRow, int onCol) {
      return data;
    }

    public boolean isCacheAltered() {
      return (flags & 0x80) != 0;
    }

    public void setCacheAltered(boolean k) {
      setFlag(128, k);
    }

    @Override
    public boolean matchesValue(CellValue other) {
      return isSameValue(other, data);
    }

    /**
     * Slices keep the constant value and flags and only change the shape; the offsets and the row
     * or column argument do not affect the result.
     */
    @Override
    public CellRange getRow(int col) {
      // [ 1 x cols ]
      return new FixedShapeCursor(data, flags, 1, cols);
    }

    @Override
    public CellRange getRowSpan(int rowOffset, int colOffset, int length) {
      // [ 1 x length ]
      return new FixedShapeCursor(data, flags, 1, length);
    }

    /**
     * A new 1 x length cursor is built either way; only when this cursor is not at (onRow, onCol)
     * is the copy repositioned.
     */
    @Override
    public CellRange getRowSpanAt(int rowOffset, int colOffset, int length, int onRow, int onCol) {
      // [ 1 x length ]
      if (isPositionedAt(onRow, onCol)) return new FixedShapeCursor(data, flags, 1, length);

      FixedShapeCursor clone = new FixedShapeCursor(data, flags, 1, length);
      clone.setPosition(onRow, onCol);
      return clone;
    }

    @Override
    public CellRange getColumn(int row) {
      // [ rows x 1 ]
      return new FixedShapeCursor(data, flags, rows, 1);
    }

    @Override
    public CellRange getColumnSpan(int rowOffset, int colOffset, int length) {
      // [ length x 1 ]
      return new FixedShapeCursor(data, flags, length, 1);
    }

    @Override
    public CellRange getColumnSpanAt(int rowOffset, int colOffset, int length, int onRow, int onCol) {
      // [ length x 1 ]
      if (isPositionedAt(onRow, onCol)) return new FixedShapeCursor(data, flags, length, 1);

      FixedShapeCursor clone = new FixedShapeCursor(data, flags, length, 1);
      clone.setPosition(onRow, onCol);
      return clone;
    }

    /**
     * Vectors of a block become LinearCursors anchored at this block's origin, keeping the sparse
     * bit 0x100.
     */
    @Override
    public CellRange getVector(int colOffset, int length, boolean vertical) {
      return new LinearCursor(data, getOriginRow(), getOriginColumn(), length, vertical, (flags & 0x100) != 0);
    }

    @Override
    public CellRange getVectorAt(int colOffset, int length, boolean vertical, int onRow, int onCol) {
      // Anchored at (onRow, onCol) instead of the block origin.
      return new LinearCursor(data, onRow, onCol, length, vertical, (flags & 0x100) != 0);
    }

    @Override
    public CellValue fillValues(double[] dataBlock, EvalContext context, EvalState state) {
      // Passes rows * cols as the cell count; a 3 x 4 block gives 12.
      return fillConstant(dataBlock, data, context, state, rows * cols);
    }

    @Override
    public ErrorValue2 fillBlock(double[][] dataBlock, EvalContext context, EvalState state) {
      return BlockKernels.fillConstantBlock(data, rows, cols, dataBlock, context, state);
    }

    @Override
    public int checkValueType(EvalContext context, boolean returnMax) {
      boolean typesCompatible = data.isErrorValue2();
      return typesCompatible? 0: -1;
    }

    public int getRowCount() { return rows; }

    public int getColumnCount() { return cols; }

    public int getCellCount() { return rows * cols; }

    public int getCurrentRow() { return row; }

    public int getCurrentColumn() { return col; }

    /**
     * Row-major index: row 2, column 1 with 4 columns gives 9, the inverse of moveToIndex.
     */
    public int getCurrentIndex() { return row * cols + col; }

    public boolean isSingleCell() { return rows < 2 && cols < 2; }

    public boolean isSingleRow() { return rows < 2; }

    public boolean isSingleColumn() { return cols < 2; }

    public boolean isRectangular() { return true; }

    public int getMaxRow() {
      return rows - 1;
    }

    public int getMinRow() {
      return 0;
    }

    public int getMaxColumn() {
      return cols - 1;
    }

    public int getMinColumn() {
      return 0;
    }

    public int getMaxIndex() {
      return (rows * cols) - 1;
    }

    public int getMinIndex() {
      return 0;
    }
  }

  /**
   * Walks a rectangular range in row-major order, evaluating the values of the source range and
   * yielding the fallback value where the source has none. Flag 0x100 is set once the source
   * has no further values.
   */
  private static class RowMajorCursor extends RangeCursorBase {
    /**
     * Value yielded where the source has no cell or is exhausted; fixed for the cursor's lifetime.
     */
    private final CellValue fallback;
    /**
     * Current position in the source's coordinates; row is -1 before the first step.
     */
    private int row;
    private int col;

    RowMajorCursor(CellRange copiedFrom, EvalContext context, CellValue fallback) {
      super(copiedFrom, context);
      this.fallback = fallback;
    }

    /**
     * Copies the fallback and the position but takes the new range as the source.
     */
    RowMajorCursor(RowMajorCursor copiedFrom, int flags, CellRange cloned) {
      super(copiedFrom, flags, cloned);
      this.fallback = copiedFrom.fallback;
      this.row = copiedFrom.row;
      this.col = copiedFrom.col;
    }

    @Override
    protected boolean isBeforeFirst() {
      return row == -1;
    }

    @Override
    protected boolean isCurrentCellValid() {
      // True only when stepping has started, the row is inside the source, the source still has
      // values (bit 0x100 clear) and the source sits on exactly this row and column.
      return (row > -1
              && row < source.getRowCount()
              && ((flags & 0x100) == 0)
              && (row == source.getCurrentRow() && col == source.getCurrentColumn()));
    }

    @Override
    protected CellRange rebind(CellRange orphan) {
      // Rebinding keeps the position and flags but swaps in the orphan range as the source.
      return new RowMajorCursor(this, flags, orphan);
    }

    public int getCurrentRow() { return row; }

    public int getCurrentColumn() { return col; }

    /**
     * Example: row 1, column 2 in a 5-column source gives 7.
     */
    public int getCurrentIndex() { return row * source.getColumnCount() + col; }

    /**
     * result holds the value evaluated when the source last reached a cell at or before this
     * position; the fallback covers an exhausted source and cells the source has no value for.
     */
    public CellValue getCurrentValue() {
      // the source value applies once it is at or before the current cell
      return (flags & 0x100) == 0 && source.getCurrentColumn() <= col && source.getCurrentRow() <= row ? result : fallback;
    }

    @Override
    public void reset() {
      // The source is restarted and stepped once so it sits on its first stored cell before this
      // cursor's first step; an empty source marks exhaustion at once.
      source.reset();
      row = -1;
      col = source.getColumnCount() - 1; // the first moveNext() rolls over to row 0, column 0
      if (source.moveNext()) {
        // Clearing 0x100 matters when reset follows an earlier exhaustion.
        flags &= ~0x100;
      } else {
        flags |= 0x100;
      }
    }

    public boolean moveNext() {
      // increment
      ++col;
      // roll
      if (col >= source.getColumnCount()) {
        ++row;
        // EOF
        if (row >= source.getRowCount()) return false;
        col = 0;
      }

      // Once the source is exhausted every remaining cell yields the fallback, so no source work
      // is done.
      if ((flags & 0x100) != 0) return true;

      // the source is behind the current cell and has no further value
      boolean activeUninitialized
              = (source.getCurrentRow() < row || (source.getCurrentRow() == row && source.getCurrentColumn() < col))
              && !source.moveNext();

      // Example with 3 columns: the cursor moves to (0,2) while the source is on (0,1), so the
      // source steps; if it has no next cell, the rest of the range takes the fallback.
      if (activeUninitialized) {
        flags |= 0x100;
        return true;
      }

      // The source now sits on or before the cursor, so its value belongs to this cell and is
      // evaluated in the shared context.
      if (source.getCurrentColumn() <= col && source.getCurrentRow() <= row) {
        result = source.getCurrentValue().evaluate(context);
        if (!result.isError()) return true;

        // skip error values
        return advanceToNextValid();
      }

      // the source value lies ahead, result stays unchanged
      return true;
    }


    public boolean moveToIndex(int position) {
      // Splits the index with the source's column count; 7 in 5 columns gives row 1, column 2.
      return moveTo(position / source.getColumnCount(), position % source.getColumnCount());
    }

    public boolean moveTo(int row, int col) {
      this.row = row;
      this.col = col;

      // A failed jump in the source is treated as running out of values, so the cursor still
      // reports success and yields the fallback.
      boolean activeUninitialized = !source.moveTo(row, col);
      if (activeUninitialized) {
        flags |= 0x100;
        return true;
      }

      if (source.getCurrentColumn() <= col && source.getCurrentRow() <= row) {
        result = source.getCurrentValue().evaluate(context);
        if (!result.isError()) return true;

        // skip error values
        return advanceToNextValid();
      }

      // the source value lies ahead
      return true;
    }

    /**
     * Steps the cursor and the source together until a stored value evaluates without error, the
     * source runs ahead, the source ends or the range ends; only the last case returns false.
     * Because the cursor moves with the source, skipping an error also advances this cursor's
     * position.
     */
    private boolean advanceToNextValid() {
      do {
        // increment
        ++col;
        // roll
        if (col >= source.getColumnCount()) {
          ++row;
          // EOF
          if (row >= source.getRowCount()) return false;
          col = 0;
        }

        if (!source.moveNext()) {
          // no further values
          flags |= 0x100;
          return true;
        }

        // the source value lies ahead
        if (source.getCurrentColumn() > col || source.getCurrentRow() > row) return true;

        result = source.getCurrentValue().evaluate(context);
      } while (result.isError());

      return true;
    }
  }

  /**
   * Walks a single row or column by index, evaluating the values of the source range and
   * yielding the fallback value where the source has none. Flag 0x100 is set once the source
   * has no further values.
   */
  private static class FlatCursor extends RangeCursorBase {
    /**
     * Value yielded where the source has no cell or is exhausted; index is -1 before the first
     * step.
     */
    private final CellValue fallback;
    private int index;

    FlatCursor(CellRange copiedFrom, EvalContext context, CellValue fallback) {
      super(copiedFrom, context);
      this.fallback = fallback;
    }

    FlatCursor(FlatCursor copiedFrom, int flags, CellRange cloned) {
      super(copiedFrom, flags, cloned);
      this.fallback = copiedFrom.fallback;
      this.index = copiedFrom.index;
    }

    @Override
    protected boolean isBeforeFirst() {
      return index == -1;
    }

    @Override
    protected boolean isCurrentCellValid() {
      // Same test as in RowMajorCursor, by linear index; the upper bound is read from the source's
      // column count.
      return (index > -1
              && index < source.getColumnCount()
              && ((flags & 0x100) == 0)
              && index == source.getCurrentIndex());
    }

    @Override
    protected CellRange rebind(CellRange orphan) {
      return new FlatCursor(this, flags, orphan);
    }

    /**
     * A single-row source puts the index on the column axis, so the row is 0; otherwise the index
     * is reported as the row.
     */
    public int getCurrentRow() {
      return source.isSingleRow()? 0: index;
    }

    public int getCurrentColumn() {
      return source.isSingleColumn()? 0: index;
    }

    public int getCurrentIndex() { return index; }

    /**
     * Compares linear indexes rather than coordinates.
     */
    public CellValue getCurrentValue() {
      // the source value applies once it is at or before the current cell
      return (flags & 0x100) == 0 && source.getCurrentIndex() <= index ? result : fallback;
    }

    @Override
    public void reset() {
      source.reset();
      index = -1;
      // As in RowMajorCursor, the source is stepped once so it leads with its first stored cell.
      if (source.moveNext()) {
        flags &= ~0x100;
      } else {
        flags |= 0x100;
      }
    }

    public boolean moveNext() {
      // Bounded by the source's cell count: 5 cells give indexes 0 to 4, then false.
      ++index;
      // EOF
      if (index >= source.getCellCount()) return false;

      if ((flags & 0x100) != 0) return true;

      // the source is behind the current cell and has no further value
      boolean activeUninitialized
              = (source.getCurrentIndex() < index)
              && !source.moveNext();
      // The source steps only when it is behind this index; a source that is ahead keeps its place
      // until the cursor catches up.
      if (activeUninitialized) {
        flags |= 0x100;
        return true;
      }

      if (source.getCurrentIndex() > index) {
        // the source value lies ahead, result stays unchanged
        return true;
      }

      result = source.getCurrentValue().evaluate(context);
      if (!result.isError()) return true;

      // skip error values
      return advanceToNextValid();
    }


    public boolean moveToIndex(int position) {
      // Moves this cursor and the source to the same index; a source that cannot move there counts
      // as exhausted, and the cursor yields the fallback.
      index = position;
      boolean isInRange = source.moveToIndex(index);

      if (isInRange) {
        if (source.getCurrentIndex() > index) {
          // the source value lies ahead, result stays unchanged
          return true;
        }
        result = source.getCurrentValue().evaluate(context);
        if (!result.isError()) return true;

        // skip error values
        return advanceToNextValid();
      } else {
        flags |= 0x100;
        return true;
      }
    }

    public boolean moveTo(int onRow, int onCol) {
      // Rows and columns are flattened with the source's column count; for a single-row source
      // onRow is 0, so the index is onCol.
      return moveToIndex(onRow * source.getColumnCount() + onCol);
    }

    /**
     * Same loop as in RowMajorCursor but on a linear index; returns false only when the index
     * passes the last cell.
     */
    private boolean advanceToNextValid() {
      do {
        ++index;
        // EOF
        if (index >= source.getCellCount()) return false;

        if (!source.moveNext()) {
          // no further values
          flags |= 0x100;
          return true;
        }

        // the source value lies ahead
        if (source.getCurrentIndex() > index) return true;

        result = source.getCurrentValue().evaluate(context);
      } while (result.isError());

      return true;
    }
  }


  /**
   * Row-major cursor without a known fallback value; the source's default value is loaded as the
   * fallback when first needed (flag 0x200). If it evaluates to an error the cursor passes
   * everything through to the source (row -2).
   */
  private static class ConditionalRowCursor extends RangeCursorBase {
    /**
     * Null until loadFallback evaluates the source's default, unless a value was supplied or
     * copied in.
     */
    private CellValue fallback;
    /**
     * -1 before the first step, and -2 once the cursor has switched to passing through to the
     * source.
     */
    private int row;
    private int col;

    ConditionalRowCursor(CellRange copiedFrom, EvalContext context, CellValue fallback) {
      super(copiedFrom, context);
      this.fallback = fallback;
    }

    protected ConditionalRowCursor(ConditionalRowCursor copiedFrom, int flags, CellRange cloned) {
      super(copiedFrom, flags, cloned);
      this.fallback = copiedFrom.fallback;
      this.row = copiedFrom.row;
      this.col = copiedFrom.col;
    }

    @Override
    protected boolean isBeforeFirst() {
      return row == -1;
    }

    @Override
    protected boolean isCurrentCellValid() {
      // In pass-through mode the source always counts as on the current cell, so fills always go
      // to the source.
      return (row < -1
              || (row > -1
              && row < source.getRowCount()
              && ((flags & 0x100) == 0)
              && (row == source.getCurrentRow() && col == source.getCurrentColumn())));
    }

    @Override
    protected CellRange rebind(CellRange orphan) {
      // A pass-through cursor adds nothing, so the orphan range is used as it is. Once the
      // fallback is loaded (bit 0x200), a RowMajorCursor built with that fallback replaces this
      // lazy variant.
      if (row < -1) return orphan;

      if ((flags & 0x200) != 0) {
        return new RowMajorCursor(orphan, context, fallback);
      } else {
        return new ConditionalRowCursor(this, flags, orphan);
      }
    }

    /**
     * In pass-through mode every position query is answered by the source.
     */
    public int getCurrentRow() {
      return row < -1? source.getCurrentRow(): row;
    }

    public int getCurrentColumn() {
      return row < -1? source.getCurrentColumn(): col;
    }

    public int getCurrentIndex() { return row < -1? source.getCurrentIndex(): (row * source.getColumnCount() + col); }

    /**
     * Unlike RowMajorCursor, the source's value is returned as it is, unevaluated, when the source
     * sits exactly on this cell; any other position gets the fallback.
     */
    public CellValue getCurrentValue() {
      return (row < -1
              ? source.getCurrentValue() // pass through to the source
              : ((flags & 0x100) != 0 || row != source.getCurrentRow() || col != source.getCurrentColumn()) ? fallback : source.getCurrentValue());
    }

    @Override
    public void reset() {
      source.reset();
      if (row < -1) {
        // passing through to the source
        return;
      }

      row = -1;
      col = source.getColumnCount() - 1;
      // If the first stored cell is at (0,0), the first step needs no fallback and loading is
      // deferred; a leading gap or an empty source needs it now.
      if (source.moveNext()) {
        flags &= ~0x100;
        if (source.getCurrentRow() == 0 && source.getCurrentColumn() == 0) {
          return; // the first value is at the origin, no fallback needed yet
        }
      } else {
        flags |= 0x100;
      }

      // Bit 0x200 means loading has already happened, successfully or not, so it is not repeated.
      if ((flags & 0x200) == 0) {
        loadFallback();
      }
    }

    public boolean moveNext() {
      // In pass-through mode stepping is left entirely to the source.
      if (row < -1) return source.moveNext();

      // increment
      ++col;
      // roll
      if (col >= source.getColumnCount()) {
        ++row;
        // EOF
        if (row >= source.getRowCount()) return false;
        col = 0;
      }

      if ((flags & 0x100) != 0) return true;

      // the source is behind the current cell and has no further value
      boolean activeUninitialized
              = (source.getCurrentRow() < row || (source.getCurrentRow() == row && source.getCurrentColumn() < col))
              && !source.moveNext();

      if (activeUninitialized) {
        flags |= 0x100;
        return true;
      }

      if (source.getCurrentColumn() <= col && source.getCurrentRow() <= row) {
        result = source.getCurrentValue().evaluate(context);
        if (!result.isError()) return true;

        // skip error values
        return advanceToNextValid();
      }

      // the source value lies ahead, so the fallback is needed
      if ((flags & 0x200) == 0) {
        loadFallback();
      }

      return true;
    }

    public boolean moveToIndex(int position) {
      return moveTo(position / source.getColumnCount(), position % source.getColumnCount());
    }

    public boolean moveTo(int row, int col) {
      // In pass-through mode the source's answer is returned and this cursor's position is not
      // updated.
      if (this.row < -1) return source.moveTo(row, col);

      this.row = row;
      this.col = col;

      boolean activeUninitialized = !source.moveTo(row, col);
      if (activeUninitialized) {
        flags |= 0x100;
        // The remaining cells fall to the fallback. loadFallback's result becomes the return
        // value, so a default that evaluates to an error makes this call return false.
        if ((flags & 0x200) != 0) return true;
        return loadFallback();
      }

      if (source.getCurrentColumn() <= col && source.getCurrentRow() <= row) {
        result = source.getCurrentValue().evaluate(context);
        if (!result.isError()) return true;

        // skip error values
        return advanceToNextValid();
      } else if ((flags & 0x200) != 0) {
        return true;
      }

      // the source value lies ahead, so the fallback is needed
      return loadFallback();
    }

    /**
     * Marks the fallback as loaded before evaluating, so a failed evaluation is not retried. A
     * fallback already present is kept. An error result switches the cursor to pass-through by
     * setting row to -2 and returns false.
     */
    private boolean loadFallback() {
      flags |= 0x200;
      if (fallback == null) {
        fallback = source.getDefaultValue().evaluate(context);
        if (fallback.isError()) {
          // from now on the cursor passes through to the source
          row = -2;
          return false;
        }
      }
      return true;
    }

    /**
     * Like RowMajorCursor's loop, but when the source runs ahead the loop breaks so the fallback
     * can be loaded for the gap before returning true.
     */
    private boolean advanceToNextValid() {
      while (true) {
        // increment
        ++col;
        // roll
        if (col >= source.getColumnCount()) {
          ++row;
          // EOF
          if (row >= source.getRowCount()) return false;
          col = 0;
        }

        if (!source.moveNext()) {
          // no further values
          flags |= 0x100;
          if ((flags & 0x200) != 0) return true;
          return loadFallback();
        }

        // the source value lies ahead
        if (source.getCurrentColumn() > col || source.getCurrentRow() > row) break;

        result = source.getCurrentValue().evaluate(context);
        if (!result.isError()) return true;
      }

      if ((flags & 0x200) == 0) {
        loadFallback();
      }
      return true;
    }
  }


  /**
   * Single row or column cursor without a known fallback value; the source's default value is
   * loaded as the fallback when first needed (flag 0x200). If it evaluates to an error the cursor
   * passes everything through to the source (index -2).
   */
  private static class ConditionalFlatCursor extends RangeCursorBase {
    /**
     * Null until loadFallback evaluates the source's default, unless a value was supplied or
     * copied in.
     */
    private CellValue fallback;
    /**
     * -1 before the first step, and -2 in pass-through mode.
     */
    private int index;

    ConditionalFlatCursor(CellRange copiedFrom, EvalContext context, CellValue fallback) {
      super(copiedFrom, context);
      this.fallback = fallback;
    }

    protected ConditionalFlatCursor(ConditionalFlatCursor copiedFrom, int flags, CellRange cloned) {
      super(copiedFrom, flags, cloned);
      this.fallback = copiedFrom.fallback;
      this.index = copiedFrom.index;
    }

    @Override
    protected boolean isBeforeFirst() {
      return index == -1;
    }

    @Override
    protected boolean isCurrentCellValid() {
      // Pass-through (index -2) is always valid; otherwise the index must lie inside the source's
      // cell count and equal the source's index.
      return (index < -1
              || (index > -1
              && index < source.getCellCount()
              && ((flags & 0x100) == 0)
              && (index == source.getCurrentIndex())));
    }

    @Override
    protected CellRange rebind(CellRange orphan) {
      // Same choice as ConditionalRowCursor.rebind, producing a FlatCursor once the fallback is
      // loaded.
      if (index < -1) return orphan;

      if ((flags & 0x200) != 0) {
        return new FlatCursor(orphan, context, fallback);
      } else {
        return new ConditionalFlatCursor(this, flags, orphan);
      }
    }

    /**
     * A single-row source reports row 0 even in pass-through mode; only otherwise does
     * pass-through defer to the source.
     */
    public int getCurrentRow() {
      return source.isSingleRow()? 0
              : index < -1? source.getCurrentRow():
                index;
    }

    public int getCurrentColumn() {
      return source.isSingleColumn()? 0
              : index < -1? source.getCurrentColumn():
                index;
    }


    public int getCurrentIndex() { return index < -1? source.getCurrentIndex(): index; }

    /**
     * Pass-through returns the source's value; otherwise the source's value, unevaluated, applies
     * only when the source's index equals this index.
     */
    public CellValue getCurrentValue() {
      return (index < -1
              ? source.getCurrentValue() // pass through to the source
              : ((flags & 0x100) != 0 || index != source.getCurrentIndex()) ? fallback : source.getCurrentValue());
    }

    @Override
    public void reset() {
      source.reset();

      if (index < -1) {
        // passing through to the source
        return;
      }

      index = -1;
      // A first stored cell at index 0 defers loading. A first stored cell at index 3 leaves
      // indexes 0 to 2 as a gap, so the fallback is loaded now.
      if (source.moveNext()) {
        flags &= ~0x100;
        if (source.getCurrentIndex() == 0) {
          return; // the first value is at the origin, no fallback needed yet
        }
      } else {
        flags |= 0x100;
      }

      if ((flags & 0x200) == 0) {
        loadFallback();
      }
    }

    public boolean moveNext() {
      // In pass-through mode every step goes straight to the source.
      if (index < -1) return source.moveNext();

      // increment
      ++index;
      // EOF
      if (index >= source.getCellCount()) return false;

      if ((flags & 0x100) != 0) return true;

      // the source is behind the current cell and has no further value
      boolean activeUninitialized
              = (source.getCurrentIndex() < index)
              && !source.moveNext();

      if (activeUninitialized) {
        flags |= 0x100;
        return true;
      }

      if (source.getCurrentIndex() > index) {
        // the source value lies ahead, so the fallback is needed
        if ((flags & 0x200) == 0) {
          loadFallback();
        }
        return true;
      } else {
        result = source.getCurrentValue().evaluate(context);
        if (!result.isError()) return true;

        // skip error values
        return advanceToNextValid();
      }
    }

    public boolean moveToIndex(int position) {
      // In pass-through mode the jump is left to the source, and this cursor's index is not
      // updated.
      if (index < -1) return source.moveToIndex(position);

      index = position;

      // A failed jump in the source counts as exhaustion, and the fallback is then loaded unless
      // bit 0x200 shows it already was.
      boolean isUninitialized = !source.moveToIndex(index);
      if (isUninitialized) {
        flags |= 0x100;
        if ((flags & 0x200) != 0) return true;
        return loadFallback();
      }

      // the source value lies ahead, so the fallback is needed
      if (source.getCurrentIndex() > index) {
       if ((flags & 0x200) != 0) return true;
       return loadFallback();
      }

      result = source.getCurrentValue().evaluate(context);
      if (!result.isError()) return true;

      // skip error values
      return advanceToNextValid();
    }

    public boolean moveTo(int onRow, int onCol) {
      // Flattens with the source's column count: row 2, column 1 in a 4-column source is index 9.
      return moveToIndex(onRow * source.getColumnCount() + onCol);
    }

    /**
     * Same as ConditionalRowCursor.loadFallback, with index -2 as the pass-through marker.
     */
    private boolean loadFallback() {
      flags |= 0x200;
      if (fallback == null) {
        fallback = source.getDefaultValue().evaluate(context);
        if (fallback.isError()) {
          // from now on the cursor passes through to the source
          index = -2;
          return false;
        }
      }
      return true;
    }

    /**
     * Steps the cursor and the source past error values. A source that runs ahead or ends leaves
     * the gap to the fallback, which is loaded here if needed. Returns false only when the index
     * passes the last cell.
     */
    private boolean advanceToNextValid() {
      do {
        // increment
        ++index;
        // EOF
        if (index >= source.getCellCount()) return false;

        if (!source.moveNext()) {
          // no further values
          flags |= 0x100;
          if ((flags & 0x200) != 0) return true;
          return loadFallback();
        }

        // the source value lies ahead, so the fallback is needed
        if (source.getCurrentIndex() > index) {
          if ((flags & 0x200) == 0) {
            loadFallback();
          }
          return true;
        }

        result = source.getCurrentValue().evaluate(context);
      } while (result.isError());

      return true;
    }
  }
}
