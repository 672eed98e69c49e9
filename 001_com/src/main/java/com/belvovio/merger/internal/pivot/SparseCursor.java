/*
 * Presents a chosen list of columns of an underlying CellRange as a cursor that walks row by row,
 * then by position in that list. Each position maps through the columns array to a range column,
 * and the cursor moves the range with seekCell and next. If the range lands past the requested
 * cell, that cell is treated as holding no value. While walking it narrows shared state: a column
 * window (lowerBound..upperBound) for the current row and limitRow, the last row that can still
 * hold values. Flag 256 routes stepping through scanForward for unordered columns and through
 * scanBackward otherwise. Row and column bounds are computed lazily by computeRange and cached
 * under flag 128.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.common.util.ArrayFill;

// Flag 128: the row and column bounds are known. Flag 256: the selected columns are not in ascending order.
class SparseCursor extends BaseCursor
{
	/**
	 * Range column for each selection position, in the order positions are walked.
	 */
	private final int[] columns;
	/**
	 * Current position in columns; -1 before the first next() or after reset().
	 */
	private int index = -1;
	/**
	 * Cached bounds, valid only while flag 128 is set; computeRange stores positions in columns as
	 * the column bounds, and markEmpty sets all four to -1.
	 */
	private int firstRow;
	private int lastRow;
	private int firstColumn;
	private int lastColumn = -1;
	/**
	 * Row for which lowerBound and upperBound were last set, so the window is rebuilt only on a
	 * row change.
	 */
	private int currentRow = -1;
	/**
	 * Range columns outside lowerBound..upperBound are known to hold no value in currentRow and
	 * are skipped without seeking.
	 */
	private int lowerBound;
	private int upperBound;
	/**
	 * Rows above limitRow are known to hold no selected values; failed seeks lower it.
	 */
	private int limitRow;
	/**
	 * Upper edge of the full window; a range sitting on this column makes the next row start with
	 * marker -1, so next() reaches column 0.
	 */
	private int initialUpper;
	
	SparseCursor(int flags, int rowNumber, CellRange cells, int[] cols, boolean merged)
	{
		// Setting flag 256 before initBounds matters, because initBounds picks its emptiness test
		// from that flag.
		super(cells, flags, rowNumber);
		this.columns = cols;
		if (merged)
			this.flags |= 256;
		this.initBounds();
	}
	
	/**
	 * Copies the cached bounds only when flag 128 is passed; derive clears it, so a derived cursor
	 * rebuilds them for its own range.
	 */
	private SparseCursor(SparseCursor source, int flags, CellRange cells)
	{
		super(cells, flags);
		this.columns = source.columns;
		if ((flags & 128) != 0)
		{
			this.firstRow = source.firstRow;
			this.lastRow = source.lastRow;
			this.firstColumn = source.firstColumn;
			this.lastColumn = source.lastColumn;
			this.currentRow = source.currentRow;
			this.lowerBound = source.lowerBound;
			this.upperBound = source.upperBound;
			this.limitRow = source.limitRow;
			this.initialUpper = source.initialUpper;
		}
		else
			this.initBounds();
	}
	
	private void initBounds()
	{
		var range = this.range;
		// When range.isEmpty() reports true, the window and last row come from the range's own
		// getters; otherwise the whole range is in play.
		if (range.isEmpty())
		{
			this.lowerBound = range.getFirstColumn();
			this.upperBound = range.getLastColumn();
			this.limitRow = range.getLastRow();
			if (this.limitRow < 0)
				this.markEmpty();
			else if ((this.flags & 256) != 0)
			{
				// Unordered columns give no smallest or largest entry, so the cursor is empty only
				// if no entry falls inside the window.
				int column = this.columns[0];
				if (column < this.lowerBound || column > this.upperBound)
				{
					boolean noneInBounds = true;
					if (this.columns.length > 1)
					{
						for (int i = 1; i < this.columns.length; ++i)
						{
							column = this.columns[i];
							if (column >= this.lowerBound && column <= this.upperBound)
							{
								noneInBounds = false;
								break;
							}
						}
					}
					
					if (noneInBounds)
						this.markEmpty();
				}
			}
			else
			{
				// Ascending columns: e.g. a window of 3..6 with columns {7, 9} gives 7 > 6, so
				// nothing can match.
				if (this.columns[0] > this.upperBound || this.columns[this.columns.length - 1] < this.lowerBound)
					this.markEmpty();
			}
		}
		else
		{
			this.lowerBound = 0;
			this.upperBound = range.selectedCount() - 1;
			this.limitRow = range.rowCount() - 1;
		}
		
		this.initialUpper = this.upperBound;
	}
	
	@Override
	protected CellRange derive(CellRange sub)
	{
		// Flag 128 is cleared, so the private constructor rebuilds the bounds for sub.
		return new SparseCursor(this, this.flags & ~128, sub);
	}
	
	@Override
	public int position()
	{
		return this.index;
	}
	
	@Override
	public int linearIndex()
	{
		// With 3 columns, row 2 and index 1 give 2*3+1 = 7; seekIndex reverses this.
		return this.range.row() * this.columns.length + this.index;
	}
	
	@Override
	public int selectedCount()
	{
		return this.columns.length;
	}
	
	@Override
	public int size()
	{
		return this.columns.length * this.range.rowCount();
	}
	
	@Override
	public boolean isSingleCell()
	{
		return this.columns.length == 1 && this.range.isSingleRow();
	}
	
	@Override
	public boolean isSingleColumn()
	{
		return this.columns.length == 1;
	}
	
	@Override
	public CellValue cellAt(int row, int columnIndex)
	{
		return this.range.cellAt(row, this.columns[columnIndex]);
	}
	
	@Override
	public void reset()
	{
		this.index = -1;
	}
	
	/**
	 * Restores the full window for a new row; limitRow is left alone.
	 */
	private void resetBounds()
	{
		var range = this.range;
		if (range.isEmpty())
		{
			this.lowerBound = range.getFirstColumn();
			this.upperBound = range.getLastColumn();
		}
		else
		{
			this.lowerBound = 0;
			this.upperBound = range.selectedCount() - 1;
		}
	}
	
	@Override
	public boolean seekCell(int row, int colIdx)
	{
		// Parsed as (bounds known && row > lastRow) || row > limitRow.
		if ((this.flags & 128) != 0 && row > this.lastRow || row > this.limitRow)
			return false;
		
		final int column = this.columns[colIdx];
		
		final var range = this.range;
		
		if ((this.flags & 256) != 0)
		{
			// The range may land on the requested cell, a later column of the same row, or a later
			// row; anything but an exact hit means the requested cell is absent.
			if (range.seekCell(row, column))
			{
				int lastCol;
				if (range.row() == row)
				{
					if (range.position() == column)
					{
						this.index = colIdx;
						return true;
					}
					
					this.index = colIdx + 1;
					if (this.index == this.columns.length)
					{
						// The last entry was absent, so the walk moves to entry 0 of the next row.
						++row;
						if (row > this.limitRow)
							return false;
						
						this.index = 0;
						if (row != this.currentRow)
						{
							this.currentRow = row;
							this.resetBounds();
						}
						
						lastCol = -2;
						// -1 makes column 0 satisfy targetCol + 1 == column in scanForward, so
						// next() is used; -2 forces a seek.
						colIdx = range.position() == this.initialUpper ? -1 : -2;
						return this.scanForward(row, lastCol, colIdx);
					}
					
					// Column 0 was sought and the range stopped at column p of this row, so
					// nothing lies left of p.
					if (column == 0)
					{
						this.lowerBound = range.position();
						if (row != this.currentRow)
						{
							this.currentRow = row;
							this.upperBound = range.isEmpty() ? range.getLastColumn() : range.selectedCount() - 1;
						}
						
						lastCol = 0;
						colIdx = this.lowerBound;
						return this.scanForward(row, lastCol, colIdx);
					}
					
					if (row != this.currentRow)
					{
						this.currentRow = row;
						this.resetBounds();
					}
					
					lastCol = 0;
					return this.scanForward(row, lastCol, range.position());
				}
				
				// The range jumped to a later row, so this row holds nothing at or right of
				// column.
				this.index = colIdx + 1;
				if (this.index != this.columns.length && column != 0)
				{
					if (this.currentRow != row)
					{
						this.currentRow = row;
						this.resetBounds();
					}
					
					// Later entries at or right of column are now outside the window and will be
					// skipped.
					if (this.upperBound >= column)
						this.upperBound = column - 1;
					
					lastCol = -2;
					colIdx = -2;
					return this.scanForward(row, lastCol, colIdx);
				}
				
				// Otherwise the walk moves to the row the range reached and restarts at entry 0.
				row = range.row();
				this.lowerBound = range.position();
				if (row != this.currentRow)
				{
					this.currentRow = row;
					this.upperBound = range.isEmpty() ? range.getLastColumn() : range.selectedCount() - 1;
				}
				
				this.index = 0;
				if (this.lowerBound == this.columns[0])
					return true;
				
				lastCol = 0;
				colIdx = this.lowerBound;
				return this.scanForward(row, lastCol, colIdx);
			}
			
			// Nothing lies at or after (row, 0), so every row from this one on is empty; at row 0
			// the whole cursor is empty.
			if (column == 0)
			{
				if (row == 0)
					this.markEmpty();
				else
					this.limitRow = row - 1;
				
				return false;
			}
			
			// Columns left of column in this row may still hold values, so only later rows are
			// ruled out.
			this.limitRow = row;
			this.index = colIdx + 1;
			if (this.index == this.columns.length)
			{
				if (row == this.currentRow && this.upperBound >= column)
					this.upperBound = column - 1;
				
				return false;
			}
			
			if (row != this.currentRow)
			{
				this.currentRow = row;
				this.resetBounds();
			}
			
			int startCol = -2;
			colIdx = -2;
			return this.scanForward(row, startCol, colIdx);
		}
		
		if (!range.seekCell(row, column))
		{
			// Same limit rule as the unordered path: column 0 rules out this row, any other column
			// only later rows.
			this.limitRow = column == 0 ? row - 1 : row;
			return false;
		}

		if (range.row() != row)
		{
			row = range.row();
			this.lowerBound = range.position();
			if (row != this.currentRow)
			{
				this.currentRow = row;
				this.upperBound = range.isEmpty() ? range.getLastColumn() : range.selectedCount() - 1;
			}
			
			if (this.lowerBound == this.columns[0])
			{
				this.index = 0;
				return true;
			}
			
			// scanBackward resumes at entry 1 with the range's column as its starting point.
			this.index = 1;
			return this.scanBackward(row, this.lowerBound);
		}
		
		final int nextCol = range.position();
		if (nextCol == column)
		{
			this.index = colIdx;
			return true;
		}
		
		this.index = colIdx + 1;
		// Passing the last entry moves the walk to entry 0 of the next row before scanning.
		if (this.index == this.columns.length)
		{
			++row;
			if (row > this.limitRow)
				return false;
			
			if (row != this.currentRow)
			{
				this.currentRow = row;
				this.resetBounds();
			}
			
			this.index = 0;
		}
		else if (column == 0)
		{
			this.lowerBound = nextCol;
			if (row != this.currentRow)
			{
				this.currentRow = row;
				this.upperBound = range.isEmpty() ? range.getLastColumn() : range.selectedCount() - 1;
			}
		}
		else if (row != this.currentRow)
		{
			this.currentRow = row;
			this.resetBounds();
		}
		
		return this.scanBackward(row, nextCol);
	}
	
	@Override
	public boolean seekIndex(int offset)
	{
		// Example: 3 columns, offset 7 gives row 2 and entry 1.
		return this.seekCell(offset / this.columns.length, offset % this.columns.length);
	}
	
	// Advances over columns that may be in any order, starting at the current index.
	private boolean scanForward(int row, int lastCol, int targetCol)
	{
		// targetCol is the range column where the range now sits, or marker -1/-2; lastCol is the
		// column last sought; the range found nothing between them.
		final var range = this.range;
		
		while (true)
		{
			int column = this.columns[this.index];
			if (targetCol == column)
				return true;
			
			// Skips entries outside the window and entries in [lastCol, targetCol): e.g. seeking 2
			// and landing on 5 proves 3 and 4 empty.
			if (column < this.lowerBound || column > this.upperBound || targetCol > column && column >= lastCol)
			{
				++this.index;
				if (this.index < this.columns.length)
					continue;
				
				++row;
				if (row > this.limitRow)
					return false;
				
				this.resetBounds();
				this.index = 0;
				column = this.columns[0];
				targetCol = targetCol == this.initialUpper ? -1 : -2;
				lastCol = -2;
			}
			
			boolean found;
			// A column adjacent to the range's position is reached with next() instead of a seek.
			if (targetCol + 1 == column)
				found = range.next();
			else
				found = range.seekCell(row, column);
			
			if (found)
			{
				if (range.row() == row)
				{
					if (range.position() == column)
						return true;
					
					++this.index;
					if (this.index == this.columns.length)
					{
						++row;
						if (row > this.limitRow)
							return false;
						
						this.resetBounds();
						this.index = 0;
						targetCol = range.position() == this.initialUpper ? -1 : -2;
						lastCol = -2;
						continue;
					}
					
					// Landed further right in the same row; the landing column becomes the new
					// targetCol, so the gap rule can skip entries.
					targetCol = range.position();
					lastCol = column;
					continue;
				}
				
				// The range left the row: for a non-zero column, only this row's columns at or
				// right of it are ruled out.
				++this.index;
				if (this.index != this.columns.length && column != 0)
				{
					this.upperBound = column - 1;
					targetCol = -2;
				}
				else
				{
					// At the last entry or column 0, the rest of the row is empty, so the walk
					// follows the range to its new row.
					row = range.row();
					this.lowerBound = range.position();
					this.currentRow = row;
					this.upperBound = range.isEmpty() ? range.getLastColumn() : range.selectedCount() - 1;
					if (this.lowerBound == this.columns[0])
						return true;
					
					targetCol = this.lowerBound;
					this.index = 0;
				}
				
				lastCol = -2;
				continue;
			}
			
			// A failed seek means nothing lies at or after this cell; for column 0 that includes
			// the current row.
			if (column == 0)
			{
				this.limitRow = row - 1;
				return false;
			}
			
			this.limitRow = row;
			++this.index;
			if (this.index == this.columns.length)
			{
				// Last entry failed, so this row's window ends left of its column.
				this.upperBound = column - 1;
				return false;
			}
			
			targetCol = -2;
		}
	}
	
	// Advances over ascending columns, starting at the current index.
	private boolean scanBackward(int row, int lastCol)
	{
		// lastCol is the range's current column; since columns ascend, any entry left of it has
		// already been passed.
		final var range = this.range;
		
		while (true)
		{
			int column = this.columns[this.index];
			if (lastCol == column)
				return true;
			
			if (lastCol > column)
			{
				++this.index;
				if (this.index < this.columns.length)
					continue;
				
				++row;
				if (row > this.limitRow)
					return false;
				
				this.resetBounds();
				this.index = 0;
				column = this.columns[0];
				lastCol = lastCol == this.initialUpper ? -1 : -2;
			}
			
			// Both next() and a seek fail only when no cell remains, so rows past this one are
			// ruled out.
			if (lastCol + 1 == column)
			{
				if (!range.next())
				{
					this.limitRow = row;
					return false;
				}
			}
			else if (!range.seekCell(row, column))
			{
				this.limitRow = row;
				return false;
			}
			
			lastCol = range.position();
			// The range crossed into a later row: the window and entry 0 restart there.
			if (range.row() != row)
			{
				row = range.row();
				this.lowerBound = lastCol;
				this.currentRow = row;
				this.upperBound = range.isEmpty() ? range.getLastColumn() : range.selectedCount() - 1;
				this.index = 0;
				if (lastCol == this.columns[0])
					return true;
			}
			else
			{
				if (lastCol == column)
					return true;
				
				this.currentRow = row;
				// Column 0 was sought, so the landing column is the row's leftmost value.
				if (column == 0)
				{
					this.lowerBound = lastCol;
					this.upperBound = range.isEmpty() ? range.getLastColumn() : range.selectedCount() - 1;
				}
				else
					this.resetBounds();
			}
			
			++this.index;
			// After the last entry, range.next() moves the range on, and the loop restarts at
			// entry 0 with the range's new row and column.
			if (this.index >= this.columns.length)
			{
				if (!range.next())
					return false;
				
				this.index = 0;
				row = range.row();
				lastCol = range.position();
			}
		}
	}
	
	@Override
	public boolean next()
	{
		int targetCol;
		// A negative index means this is the first step; it locates the first selected value from
		// row 0.
		if (this.index < 0)
		{
			// Cached bounds with firstRow < 0 mean the selection is already known to be empty.
			if ((this.flags & 128) != 0 && this.firstRow < 0)
				return false;
			
			targetCol = this.columns[0];
			int nextRow;
			// For column 0, reset() followed by next() yields the range's first cell directly.
			if (targetCol == 0)
			{
				var range = this.range;
				range.reset();
				if (!range.next())
				{
					this.markEmpty();
					return false;
				}
				else
				{
					nextRow = range.row();
					this.lowerBound = range.position();
					if (this.currentRow != nextRow)
					{
						this.currentRow = nextRow;
						this.upperBound = range.isEmpty() ? range.getLastColumn() : range.selectedCount() - 1;
					}
					
					if (this.lowerBound == 0)
					{
						this.index = 0;
						return true;
					}
					
					this.index = 1;
					return (this.flags & 256) != 0 ? this.scanForward(nextRow, 0, this.lowerBound) : this.scanBackward(nextRow, this.lowerBound);
				}
			}
			
			if (!this.range.seekCell(0, targetCol))
			{
				// Unordered: later entries may sit left of the first column in row 0, so only row
				// 0 right of it is ruled out.
				if ((this.flags & 256) != 0)
				{
					this.limitRow = 0;
					if (this.currentRow != 0)
					{
						this.currentRow = 0;
						this.resetBounds();
					}
					
					if (this.upperBound >= targetCol)
						this.upperBound = targetCol - 1;
					
					this.index = 1;
					return this.scanForward(0, -2, -2);
				}
				else
				{
					// Ascending: every entry is at or right of the first, and nothing lies at or
					// after (0, first), so the cursor is empty.
					this.markEmpty();
					return false;
				}
			}
			else if (this.range.row() > 0)
			{
				// The range skipped row 0, but unordered entries left of the first column in row 0
				// may still hold values.
				if ((this.flags & 256) != 0)
				{
					if (this.currentRow != 0)
					{
						this.currentRow = 0;
						this.resetBounds();
					}
					
					if (this.upperBound >= targetCol)
						this.upperBound = targetCol - 1;
					
					this.index = 1;
					return this.scanForward(0, -2, -2);
				}
				else
				{
					nextRow = this.range.row();
					if (this.currentRow != nextRow)
					{
						this.currentRow = nextRow;
						this.upperBound = this.range.isEmpty() ? this.range.getLastColumn() : this.range.selectedCount() - 1;
					}
					
					this.lowerBound = this.range.position();
					if (this.lowerBound == targetCol)
					{
						this.index = 0;
						return true;
					}
					else
					{
						this.index = 1;
						return this.scanBackward(nextRow, this.lowerBound);
					}
				}
			}
			else
			{
				int nextCol = this.range.position();
				if (nextCol == targetCol)
				{
					this.index = 0;
					return true;
				}
				else
				{
					if (this.currentRow != 0)
					{
						this.currentRow = 0;
						this.resetBounds();
					}
					
					this.index = 1;
					return (this.flags & 256) != 0 ? this.scanForward(0, targetCol, nextCol) : this.scanBackward(0, nextCol);
				}
			}
		}
		else
		{
			// Later steps resume from the entry just returned, using the range's current row and
			// column.
			targetCol = this.columns[this.index];
			++this.index;
			if (this.index == this.columns.length)
			{
				int row = this.range.row() + 1;
				if (row > this.limitRow)
					return false;
				else
				{
					this.index = 0;
					this.currentRow = row;
					// If the previous column was the window's right edge, marker -1 lets column 0
					// of the next row be reached with next().
					int nextCol = targetCol == this.upperBound ? -1 : -2;
					this.resetBounds();
					return (this.flags & 256) != 0 ? this.scanForward(row, -2, nextCol) : this.scanBackward(row, nextCol);
				}
			}
			else
			{
				return (this.flags & 256) != 0 ? this.scanForward(this.range.row(), targetCol, this.range.position()) : this.scanBackward(this.range.row(), this.range.position());
			}
		}
	}
	
	@Override
	public CellValue current()
	{
		return this.range.current();
	}
	
	@Override
	public CellRange subRow(int row)
	{
		// A single-row range needs no narrowing, so the cursor itself is returned.
		return this.range.isSingleRow() ? this : this.derive(this.range.subRow(row));
	}
	
	@Override
	public CellRange subRegion(int columnIndex, int first, int second, int third, int fourth)
	{
		return this.range.subRegion(this.columns[columnIndex], first, second, third, fourth);
	}
	
	@Override
	public CellRange columnAt(int columnIndex)
	{
		return this.range.columnAt(this.columns[columnIndex]);
	}
	
	@Override
	public boolean isEmpty()
	{
		// Cached bounds answer directly; otherwise only the range's column span is checked against
		// the selection.
		if ((this.flags & 128) != 0)
			return this.firstRow < 0;
		else
		{
			// Runs while lastColumn is negative, and caches the range's last column in lastColumn.
			if (this.lastColumn < 0 && this.range.isEmpty())
			{
				this.lastColumn = this.range.getLastColumn();
				if (this.lastColumn < 0)
				{
					this.markEmpty();
					return true;
				}
				
				if (this.lastColumn == this.columns[0])
					return false;
				
				// Every ascending entry lies right of the range's last column; unordered entries
				// are each checked.
				if (this.lastColumn < this.columns[0])
				{
					if ((this.flags & 256) != 0)
					{
						for (int i = 1; i < this.columns.length; ++i)
						{
							if (this.columns[i] <= this.lastColumn)
								return false;
						}
					}
					
					this.markEmpty();
					return true;
				}
				
				this.firstColumn = this.range.getFirstColumn();
				if (this.firstColumn > this.columns[this.columns.length - 1])
				{
					if ((this.flags & 256) != 0)
					{
						for (int i = this.columns.length - 2; i > -1; --i)
						{
							if (this.columns[i] >= this.firstColumn)
								return false;
						}
					}
					
					this.markEmpty();
					return true;
				}
			}
			
			return false;
		}
	}
	
	@Override
	public int getLastRow()
	{
		// Bounds are computed once, then served from the cache while flag 128 stays set.
		if ((this.flags & 128) == 0)
			this.computeRange();
		
		return this.lastRow;
	}
	
	@Override
	public int getLastColumn()
	{
		if ((this.flags & 128) == 0)
			this.computeRange();
		
		return this.lastColumn;
	}
	
	@Override
	public int getFirstRow()
	{
		if ((this.flags & 128) == 0)
			this.computeRange();
		
		return this.firstRow;
	}
	
	@Override
	public int getFirstColumn()
	{
		if ((this.flags & 128) == 0)
			this.computeRange();
		
		return this.firstColumn;
	}
	
	private void markEmpty()
	{
		// Sets flag 128 so later calls read the -1 bounds instead of walking the range.
		this.flags |= 128;
		this.lastColumn = this.firstColumn = this.lastRow = this.firstRow = -1;
	}
	
	// Walks a copy of the range (or the range itself, restoring its position afterwards) to find the bounds of the selection.
	private void computeRange()
	{
		CellRange cursor;
		int savedRow;
		int savedColumn;
		// Once walking has begun, a copy keeps the live range's position; if no copy is available,
		// the position is saved so it can be restored.
		if (this.index >= 0 && !this.range.isExhausted())
		{
			cursor = this.range.copy();
			if (cursor == null)
			{
				cursor = this.range;
				savedRow = cursor.row();
				savedColumn = cursor.position();
				if (savedRow < 0 || savedColumn < 0 || savedRow >= cursor.rowCount() || savedColumn >= cursor.selectedCount())
				{
					savedRow = -1;
					savedColumn = -1;
				}
			}
			else
			{
				savedRow = -1;
				savedColumn = -1;
			}
		}
		else
		{
			cursor = this.range;
			savedRow = -1;
			savedColumn = -1;
		}
		
		// Maps each range column to its position in columns; -1 marks columns that are not
		// selected.
		int[] indexByColumn = new int[this.range.selectedCount()];
		int minIndex = -1;
		int maxIndex = -1;
		this.firstRow = -1;
		cursor.reset();
		if (indexByColumn.length > this.columns.length)
			ArrayFill.fill(indexByColumn, 0, indexByColumn.length, -1);
		
		for (int i = 0; i < this.columns.length; ++i)
			indexByColumn[this.columns[i]] = i;
		
		while (cursor.next())
		{
			// Unselected columns are ignored; the walk tracks the first and last rows holding a
			// selected value, and the smallest and largest positions.
			int mapped = indexByColumn[cursor.position()];
			if (mapped < 0)
				continue;
			
			this.lastRow = cursor.row();
			if (minIndex < 0)
			{
				this.firstRow = cursor.row();
				minIndex = mapped;
				maxIndex = mapped;
				continue;
			}
			
			// Example: columns {5, 2, 7} with cells (0,7) then (1,2) give rows 0..1 and positions
			// 1..2.
			if (mapped < minIndex)
			{
				minIndex = mapped;
				continue;
			}
			
			if (mapped > maxIndex)
				maxIndex = mapped;
		}
		
		if (minIndex < 0)
			this.markEmpty();
		else
		{
			this.flags |= 128;
			this.firstColumn = minIndex;
			this.lastColumn = maxIndex;
		}
		
		// Puts the live range back where it was, or releases the copy.
		if (savedRow > -1)
			cursor.seekCell(savedRow, savedColumn);
		else if (cursor != this.range)
			cursor.release(true);
	}
}
