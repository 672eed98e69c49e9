/*
 * Presents one fixed CellValue as a one-by-one range and cursor that reports itself unbounded in
 * both directions, so every cell lookup, current, first and last returns that same value.
 * Navigation and slicing hand back this instance, except the sub and offset variants that take a
 * column count and tag, which build a copy when the base's fits check rejects them. Evaluation
 * runs the stored value through the base evaluate with a count of one, unless the evaluation state
 * is inactive.
 */
package com.belvovio.merger.internal.pivot;

class ConstantTile extends IndexedCursorBase {
  private final CellValue tile;
  
  public ConstantTile(final CellValue tile, final int id, final int tag, final boolean sticky) {
    // An error value always takes tag 4 in place of the caller's tag.
    super(id, tile.isError() ? 4 : tag);
    this.tile = tile;
    // Bit 0x80 of the inherited flags records stickiness; isFlagged reads it back, and sub and
    // offset carry it into copies.
    if (sticky) flags |= 0x80;
  }
  
  @Override
  public boolean isFlagged() {
    return (flags & 0x80) != 0;
  }

  @Override
  public int rows() {
    return 1;
  }

  @Override
  public int cols() {
    return 1;
  }

  @Override
  public int size() {
    return 1;
  }

  @Override
  public boolean isUnboundedRows() {
    return true;
  }

  @Override
  public boolean isUnboundedCols() {
    return true;
  }

  @Override
  public CellRange toRange() {
    return this;
  }

  @Override
  public boolean isSingleCell() {
    return true;
  }

  @Override
  public CellValue cellAt(final int row, final int col) {
    return tile;
  }

  @Override
  public CellValue cellAt(final int index) {
    return tile;
  }

  /**
   * There is nothing to rewind, because the cursor never leaves position 0: next, seek and
   * seekIndex all report false.
   */
  @Override
  public void reset() {
  }

  @Override
  public boolean seek(final int row, final int col) {
    return false;
  }

  @Override
  public boolean seekIndex(final int index) {
    return false;
  }

  @Override
  public boolean next() {
    return false;
  }

  @Override
  public CellValue current() {
    return tile;
  }

  @Override
  public int row() {
    return 0;
  }

  @Override
  public int col() {
    return 0;
  }

  @Override
  public int index() {
    return 0;
  }

  @Override
  public CellRange row(final int row) {
    return this;
  }

  @Override
  public CellRange sub(final int row, final int col, final int rows) {
    return this;
  }

  @Override
  public CellRange sub(final int row, final int col, final int rows, final int cols, final int tag) {
    if (fits(cols, tag)) return this;
    // The cols argument becomes the new tile's id, and the sticky bit is copied across.
    return new ConstantTile(tile, cols, tag, (flags & 0x80) != 0);
  }

  @Override
  public CellRange column(final int col) {
    return this;
  }

  @Override
  public CellRange offset(int row, int col, int rows) {
    return this;
  }

  @Override
  public CellRange offset(int row, int col, int rows, int cols, int tag) {
    if (fits(cols, tag)) return this;
    return new ConstantTile(tile, cols, tag, (flags & 0x80) != 0);
  }

  @Override
  public CellRange bind(final EvalContext ctx) {
    return this;
  }

  @Override
  public CellRange rowRange() {
    return this;
  }

  @Override
  public CellRange column() {
    return this;
  }

  @Override
  public boolean isSingle() {
    return true;
  }
  
  @Override
  public boolean isFirstSingle() {
    return true;
  }

  @Override
  public int firstRow() {
    // Every bound reports -1, so the tile has no row, column or sheet position.
    return -1;
  }

  @Override
  public int lastCol() {
    return -1;
  }

  @Override
  public int lastRow() {
    return -1;
  }

  @Override
  public int firstCol() {
    return -1;
  }

  @Override
  public int lastSheet() {
    return -1;
  }

  @Override
  public int firstSheet() {
    return -1;
  }

  @Override
  public CellValue first() {
    return tile;
  }

  @Override
  public CellValue last() {
    return tile;
  }

  @Override
  public boolean sameAs(final CellValue v) {
    return sameAs(v, tile);
  }
  
  /**
   * Stickiness is fixed at construction; this override leaves the flag bit unchanged.
   */
  @Override
  public void setSticky(final boolean sticky) {
  }
  
  @Override
  public CellValue evaluate(final double[] args, final EvalContext ctx, final EvalState ev) {
    // An inactive evaluation state returns zero without touching the stored value.
    if (!ev.isActive()) return NumberValue.ZERO;
    return evaluate(args, tile, ctx, ev, 1);
  }

  @Override
  public ErrorValue2 evaluate(final double[][] args, final EvalContext ctx, final EvalState ev) {
    if (!ev.isActive()) return null;
    CellValue cv = evaluate(args[0], tile, ctx, ev, 1);
    // Only an error result is passed back; any other value yields null.
    return cv.isError()?(ErrorValue2)cv:null;
  }
  
  @Override
  public int match(final EvalContext ctx, final boolean reverse) {
    // Returns 0 when the stored value evaluates to an error and -1 otherwise; reverse has no
    // effect.
    return tile.evaluate(ctx).isError()?0:-1;
  }
}
