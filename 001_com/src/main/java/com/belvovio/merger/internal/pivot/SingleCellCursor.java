/*
 * Exposes one row (cell) of a wrapped range as a one-row cursor whose flat index is the column
 * within that row. Each positioning call seeks or advances the wrapped range and then checks that
 * it is still on that row, since a seek can land on a later row. Bit 128 of flags records that the
 * first advance has happened: the first call seeks column 0 of the row, and later calls step the
 * range one cell.
 */
package com.belvovio.merger.internal.pivot;

class SingleCellCursor extends BaseCursor {
	private final int cell;

	SingleCellCursor(int rowOffset, int columnOffset, CellRange range, int cell) {
		super(range);
		this.cell = cell;
	}

	protected CellRange rebind(CellRange range) {
		return new SingleCellCursor(this.rowOffset(), this.columnOffset(), range, this.cell);
	}

	public int rowCount() {
		return 1;
	}

	public int cellCount() {
		return this.range.width();
	}

	public int currentRow() {
		return 0;
	}

	public int flatIndex() {
		return this.range.currentColumn();
	}

	public int highIndex() {
		return 0;
	}

	public int lowIndex() {
		return 0;
	}

	public int highFlat() {
		return this.range.highOffset();
	}

	public int lowFlat() {
		return this.range.lowOffset();
	}

	public CellValue cellAt(int row, int column) {
		return this.range.cellAt(this.cell, column);
	}

	public boolean seekFlat(int position) {
		// A seek may succeed yet stop on a later row, which counts as a miss here.
		if (this.range.seek(this.cell, position)) {
			return this.range.currentRow() == this.cell;
		} else {
			return false;
		}
	}

	public boolean seek(int row, int column) {
		return this.seekFlat(column);
	}

	public void reset() {
		// -129 clears only bit 128, so the next advance seeks the row from column 0 again.
		this.flags &= -129;
		this.range.reset();
	}

	public boolean advance() {
		if ((this.flags & 128) != 0) {
			if (this.range.advance()) {
				return this.range.currentRow() == this.cell;
			} else {
				return false;
			}
		} else {
			// First call: set the bit before seeking so later calls step instead of seeking.
			this.flags |= 128;
			return this.range.seek(this.cell, 0) && this.range.currentRow() == this.cell;
		}
	}

	public CellValue currentCell() {
		return this.range.currentCell();
	}

	public CellRange rowRange(int row) {
		return this;
	}

	/**
	 * A full-width request returns this; otherwise the range is narrowed with columnSlice and
	 * wrapped again for the same row.
	 */
	public CellRange region(int rows, int column, int width, int rows2, int cols) {
		return column == 0 && width == this.range.width() ? this
				: new SingleCellCursor(this.rowOffset(), this.columnOffset(), this.range.columnSlice(rows, column, width), this.cell);
	}

	/**
	 * One column of a single row is one cell, wrapped in a ConstantTile.
	 */
	public CellRange subRange(int offset) {
		return new ConstantTile(this.range.cellAt(this.cell, offset), this.rowOffset(), this.columnOffset(),
				this.spanOffset());
	}

	public CellRange cellRegion(int r, int c, int h, int w, int offset) {
		return new ConstantTile(this.range.cellAt(this.cell, c), this.rowOffset(), this.columnOffset(),
				this.spanOffset());
	}
}
