/*
 * Presents one fixed column of a wrapped range as a one-column sequence of rows, and leaves
 * storage and positioning to that range. The position is a row index. advance moves it by seeking
 * the range to (row, column), then reads back the row the range actually landed on, because a seek
 * can stop at a later cell. It retries until it lands in the target column or passes the last row.
 * Since the width is one, the flat index and the row are the same.
 */
package com.belvovio.merger.internal.pivot;

class ColumnCursor extends BaseCursor {
	private final int column;
	private final int lastIndex;
	/**
	 * Row position; -1 means before the first row, so the first advance lands on row 0.
	 */
	private int current = -1;

	ColumnCursor(int rowOffset, int columnOffset, CellRange range, int column) {
		super(range, rowOffset, columnOffset);
		this.column = column;
		// Index of the final row, read once here; advance stops at it, and rowCount and cellCount
		// are derived from it.
		this.lastIndex = this.range.rowCount() - 1;
	}

	protected CellRange rebind(CellRange range) {
		return new ColumnCursor(this.rowOffset(), this.columnOffset(), range, this.column);
	}

	public int rowCount() {
		return this.lastIndex + 1;
	}

	public int width() {
		return 1;
	}

	public int cellCount() {
		return this.lastIndex + 1;
	}

	public int currentRow() {
		return this.current;
	}

	public int currentColumn() {
		return 0;
	}

	public int flatIndex() {
		return this.current;
	}

	public int highOffset() {
		return 0;
	}

	public int lowOffset() {
		return 0;
	}

	public int highFlat() {
		return this.range.highIndex();
	}

	public int lowFlat() {
		return this.range.lowIndex();
	}

	public CellValue cellAt(int row, int c) {
		return this.range.cellAt(row, this.column);
	}

	public boolean seekFlat(int position) {
		if (position == this.current) {
			return true;
		} else {
			// Stepping back one row lets advance run its own search starting exactly at position.
			this.current = position - 1;
			return this.advance();
		}
	}

	public boolean seek(int row, int c) {
		return this.seekFlat(row);
	}

	public void reset() {
		this.current = -1;
		this.range.reset();
	}

	public boolean advance() {
		if (this.current == this.lastIndex) {
			return false;
		} else {
			++this.current;
			if (this.range.seek(this.current, this.column)) {
				this.current = this.range.currentRow();
				// The range may have stopped on a later cell in another column; only a hit in this
				// column counts.
				if (this.range.currentColumn() == this.column) {
					return true;
				} else {
					if (this.current == this.lastIndex) {
						return false;
					}

					do {
						// If the range stopped past this column, the row has no cell here, so move
						// to the next row; if it stopped before it (on a later row), seek that
						// same row again at this column.
						if (this.range.currentColumn() > this.column) {
							++this.current;
						}

						if (!this.range.seek(this.current, this.column)) {
							return false;
						}

						this.current = this.range.currentRow();
						if (this.range.currentColumn() == this.column) {
							return true;
						}
					} while (this.current != this.lastIndex);

					return false;
				}
			} else {
				return false;
			}
		}
	}

	public CellValue currentCell() {
		return this.range.currentCell();
	}

	/**
	 * Each row of a single column is one cell, wrapped in a ConstantTile with this cursor's
	 * offsets.
	 */
	public CellRange rowRange(int index) {
		return new ConstantTile(this.range.cellAt(index, this.column), this.rowOffset(), this.columnOffset(),
				this.spanOffset());
	}

	public CellRange subRange(int offset) {
		return this;
	}
}
