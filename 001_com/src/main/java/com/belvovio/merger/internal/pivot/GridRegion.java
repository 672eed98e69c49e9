/*
 * Walks the cells of a rows-by-columns region in row-major order by merging several lines, each
 * walked by its own CellRange, and takes the smallest (row, column) among them as the current
 * position. matchBits records which lines have a position, and tailBits records which of those sit
 * at the current minimum. frontier is the lowest index among the lines at that minimum. moveNext
 * advances only the tail lines and re-compares the rest, while seekCell re-seeks every line. Row
 * lines are tied to the row being visited, so when they run out collectTail moves the walk to the
 * next row.
 */
package com.belvovio.merger.internal.pivot;

/**
 * A two-dimensional cell region built from lines. The first primaryCount lines are
 * two-dimensional, the lines up to secondaryCount are single rows repeated over every row,
 * and the remaining lines are single columns repeated over every column.
 * The current position is the smallest position among the lines.
 */
class GridRegion extends ArrayWalker
{
	// Bit 0x80 of flags: the bounds below have been computed.
	private final int width;
	/**
	 * Column count: rowCount() returns width and columnCount() returns height, so offsets are row
	 * * height + column.
	 */
	private final int height;
	/**
	 * Lines below primaryCount are sought by (row, column), those from primaryCount to
	 * secondaryCount by column only, and the rest by row only; secondaryCount equal to
	 * primaryCount means no row lines, equal to cells.length means no column lines.
	 */
	private final int primaryCount;
	private final int secondaryCount;
	/**
	 * Row bounds (minX, maxX) and column bounds (minY, maxY) are valid only while bit 0x80 is set;
	 * a negative maxX marks a region with no cells.
	 */
	private int minX;
	private int maxX;
	private int minY;
	private int maxY;
	/**
	 * During a seek or step, (width, height) is the sentinel for no line found yet; reset() stores
	 * (-1, height) so the next moveNext wraps to (0, 0).
	 */
	private int currentRow;
	private int currentCol;
	
	/**
	 * Creates a region of the given sizes.
	 * @param width  number of rows in the region
	 * @param height a number of cells in one row
	 * @param lines  lines that define region
	 */
	public GridRegion(int headRowCount, int headColCount, CellRange[] lines, PivotAxes axes, PivotSource source, int width, int height, int primaryCount, int secondaryCount)
	{
		super(headRowCount, headColCount, lines, axes, source);
		
		this.width = width;
		this.height = height;
		this.primaryCount = primaryCount;
		this.secondaryCount = secondaryCount;
	}
	
	private GridRegion(GridRegion other, CellRange[] newCells, int width, int height, int primaryCount, int secondaryCount)
	{
		// The copy inherits the source's flags, including bit 0x80, so each caller must copy or
		// transform the bound fields itself.
		super(other, other.flags, newCells);
		
		this.width = width;
		this.height = height;
		this.primaryCount = primaryCount;
		this.secondaryCount = secondaryCount;
	}
	
	@Override
	public CellRange withSource(PivotSource newSource)
	{
		// A region already known to be empty is replaced by a BlockKernels with the same row and
		// column counts instead of a rebound copy.
		if((this.flags & 0x80) != 0 && this.maxX < 0)
		{
			return new BlockKernels(this.kernels(), this.headRowCount(), this.headColumnCount(), this.width, this.height, this.context());
		}
		
		GridRegion res = new GridRegion(this, rebindCells(newSource), this.width, this.height, this.primaryCount, this.secondaryCount);
		if((this.flags & 0x80) != 0)
		{
			if(this.maxX < 0)
			{
				res.minX = res.minY = -1;
				res.maxX = res.maxY = -1;
			}
			else
			{
				res.minX = this.minX;
				res.minY = this.minY;
				res.maxX = this.maxX;
				res.maxY = this.maxY;
			}
		}
		return res;
	}
	
	@Override
	public CellRange transpose()
	{
		if((this.flags & 0x80) != 0 && this.maxX < 0)
		{
			return new BlockKernels(this.kernels(), this.headRowCount(), this.headColumnCount(), this.height, this.width, this.context());
		}
		
		int newSecondaryCount;
		// newSecondaryCount becomes one past the index of the last line in cells whose isColumn()
		// is true, searching from the end.
		for(newSecondaryCount = this.cells.length - 1; newSecondaryCount > -1; newSecondaryCount--)
		{
			if(this.cells[newSecondaryCount].isColumn())
			{
				newSecondaryCount++;
				break;
			}
		}
		
		GridRegion res = new GridRegion(this, this.transposedCells(), this.height, this.width, this.primaryCount, newSecondaryCount);
		if((this.flags & 0x80) != 0)
		{
			if(this.maxX < 0)
			{
				res.minX = res.minY = -1;
				res.maxX = res.maxY = -1;
			}
			else
			{
				// Row and column bounds swap: rows 1..2 and columns 0..3 become rows 0..3 and
				// columns 1..2.
				res.minX = this.minY;
				res.minY = this.minX;
				res.maxX = this.maxY;
				res.maxY = this.maxX;
			}
		}
		res.reset();
		return res;
	}
	
	@Override
	public CellRange reverse()
	{
		if((this.flags & 0x80) != 0 && this.maxX < 0)
		{
			return new BlockKernels(this.kernels(), this.headRowCount(), this.headColumnCount(), this.width, this.height, this.context());
		}
		
		GridRegion res = new GridRegion(this, this.reversedCells(), this.width, this.height, this.primaryCount, this.secondaryCount);
		if((this.flags & 0x80) != 0)
		{
			if(this.maxX < 0)
			{
				res.minX = res.minY = -1;
				res.maxX = res.maxY = -1;
			}
			else
			{
				// Bounds are mirrored: with width 5, rows 0..1 become rows 3..4 (5 - 1 - 1 = 3 and
				// 5 - 1 - 0 = 4).
				res.maxX = this.width - 1 - this.minX;
				res.maxY = this.height - 1 - this.minY;
				res.minX = this.width - 1 - this.maxX;
				res.minY = this.height - 1 - this.maxY;
			}
		}
		res.reset();
		return res;
	}
	
	@Override
	public boolean seekCell(int row, int col)
	{
		if(this.currentRow == row && this.currentCol == col)
		{
			return true;
		}
		this.cache = null;
		
		// This sentinel is past every cell, and each line that has a position lowers it to the
		// smallest position found.
		this.currentRow = this.width;
		this.currentCol = this.height;
		int i = 0;
		this.frontier = 0;
		for(; i < this.primaryCount; i++)
		{
			CellRange phys = this.cells[i];
			if(phys.seekCell(row, col))
			{
				this.matchBits.set(i, true);
				markMatch(phys, i);
			}
			else
			{
				this.matchBits.set(i, false);
				this.tailBits.set(i, false);
				if(this.frontier == i)
				{
					this.frontier++;
				}
			}
		}
		if(this.secondaryCount > this.primaryCount)
		{
			for(i = this.primaryCount; i < this.secondaryCount; i++)
			{
				CellRange phys = this.cells[i];
				// A row line repeats the same columns on every row, so it is sought by column
				// alone and its hit is treated as lying in the requested row.
				if(phys.seekOffset(col))
				{
					this.matchBits.set(i, true);
					markFromLeft(row, phys.column(), i);
				}
				else
				{
					this.matchBits.set(i, false);
					this.tailBits.set(i, false);
					if(this.frontier == i)
					{
						this.frontier++;
					}
				}
			}
		}
		if(this.secondaryCount < this.cells.length)
		{
			for(i = this.secondaryCount; i < this.cells.length; i++)
			{
				CellRange phys = this.cells[i];
				// A column line fills every column of its rows, so it is sought by row alone and
				// placed at the requested column.
				if(phys.seekOffset(row))
				{
					this.matchBits.set(i, true);
					markFromRight(phys.row(), col, i);
				}
				else
				{
					this.matchBits.set(i, false);
					this.tailBits.set(i, false);
					if(this.frontier == i)
					{
						this.frontier++;
					}
				}
			}
		}
		// Row lines stay tied to the requested row, so a minimum beyond it means all row lines
		// restart in the next row. Example: seeking (2, 3) when every hit lies in row 5 caps
		// currentRow at 3, drops every tail bit, and collectTail takes the row lines' first
		// columns in row 3.
		if(this.currentRow > row && this.secondaryCount > this.primaryCount)
		{
			if(this.currentRow > row + 1)
			{
				this.currentRow = row + 1;
				if(this.frontier < this.cells.length)
				{
					this.tailBits.setRange(this.frontier, this.cells.length, false);
				}
				this.currentCol = this.height;
			}
			collectTail();
			return true;
		}
		// frontier reaches cells.length only when no line has a position.
		return this.frontier < this.cells.length;
	}
	
	/**
	 * Compares line i with the running minimum by row, then column: a tie marks it as tail, a
	 * later position unmarks it, an earlier one becomes the new minimum, clearing the tail bits
	 * from frontier up to i and moving frontier to i.
	 */
	private void markMatch(CellRange phys, int i)
	{
		int p = phys.row();
		if(p == this.currentRow)
		{
			p = phys.column();
			if(p == this.currentCol)
			{
				this.tailBits.set(i, true);
				return;
			}
			if(p > this.currentCol)
			{
				this.tailBits.set(i, false);
				return;
			}
			this.currentCol = p;
		}
		else
		{
			if(p >= this.currentRow)
			{
				this.tailBits.set(i, false);
				return;
			}
			this.currentRow = p;
			this.currentCol = phys.column();
		}
		this.tailBits.set(i, true);
		if(this.frontier < i)
		{
			this.tailBits.setRange(this.frontier, i, false);
			this.frontier = i;
		}
	}
	
	/**
	 * Merges a row line's hit at (row, col): if currentRow is larger the hit wins outright,
	 * otherwise only the column is compared.
	 */
	private void markFromLeft(int row, int col, int i)
	{
		if(this.currentRow > row)
		{
			this.currentRow = row;
			this.currentCol = col;
			this.tailBits.set(i, true);
			if(this.frontier < i)
			{
				this.tailBits.setRange(this.frontier, i, false);
				this.frontier = i;
			}
		}
		else if(col > this.currentCol)
		{
			this.tailBits.set(i, false);
		}
		else
		{
			this.tailBits.set(i, true);
			if(col < this.currentCol)
			{
				this.currentCol = col;
				if(this.frontier < i)
				{
					this.tailBits.setRange(this.frontier, i, false);
					this.frontier = i;
				}
			}
		}
	}
	
	/**
	 * Merges a column line's hit at (row, col), with row from the line and col from the caller: a
	 * later row loses, while an earlier row, or the same row with a smaller column, wins.
	 */
	private void markFromRight(int row, int col, int i)
	{
		if(row > this.currentRow)
		{
			this.tailBits.set(i, false);
		}
		else
		{
			this.tailBits.set(i, true);
			if(row < this.currentRow)
			{
				this.currentRow = row;
				this.currentCol = col;
				if(this.frontier < i)
				{
					this.tailBits.setRange(this.frontier, i, false);
					this.frontier = i;
				}
			}
			else if(col < this.currentCol)
			{
				this.currentCol = col;
				if(this.frontier < i)
				{
					this.tailBits.setRange(this.frontier, i, false);
					this.frontier = i;
				}
			}
		}
	}
	
	/**
	 * Restarts every row line from its first element and merges those columns into currentCol. The
	 * row stays as the caller set it. The frontier restarts at primaryCount, so the tail bits of
	 * two-dimensional lines are left as they are unless a row line takes a smaller column.
	 */
	private void collectTail()
	{
		int i = this.primaryCount;
		this.frontier = this.primaryCount;
		for(; i < this.secondaryCount; i++)
		{
			CellRange phys = this.cells[i];
			// Restarting gives the line's first column in the new row, whatever the previous row
			// left it at.
			phys.reset();
			if(phys.moveNext())
			{
				this.matchBits.set(i, true);
				int col = phys.column();
				if(col == this.currentCol)
				{
					this.tailBits.set(i, true);
				}
				else if(col < this.currentCol)
				{
					this.currentCol = col;
					// A smaller column beats every two-dimensional line in this row, so all their
					// tail bits are cleared.
					if(this.primaryCount > 0)
					{
						this.tailBits.setRange(0, this.primaryCount, false);
					}
					this.tailBits.set(i, true);
					if(this.frontier < i)
					{
						this.tailBits.setRange(this.frontier, i, false);
						this.frontier = i;
					}
				}
				else if(this.frontier == i)
				{
					this.frontier++;
				}
			}
			else
			{
				this.matchBits.set(i, false);
				this.tailBits.set(i, false);
				if(this.frontier == i)
				{
					this.frontier++;
				}
			}
		}
	}
	
	@Override
	public boolean seekOffset(int pos)
	{
		// Splits a row-major offset: with height 4, offset 10 gives row 2, column 2.
		return seekCell(pos / this.height, pos % this.height);
	}
	
	@Override
	public void reset()
	{
		super.reset();
		this.currentRow = -1;
		this.currentCol = this.height;
	}
	
	@Override
	public boolean moveNext()
	{
		// When pending holds a line index, the region is re-sought to that line's position instead
		// of stepping. A row line with no position is restarted in the next row, and any other
		// line without a position makes the call return false.
		if(this.pending > -1)
		{
			CellRange phys = this.cells[this.pending];
			if(phys.isRow())
			{
				if(this.matchBits.get(this.pending))
				{
					this.pending = -1;
					return seekCell(this.currentRow, phys.column());
				}
				this.currentRow++;
				if(this.currentRow < this.width)
				{
					phys.reset();
					if(phys.moveNext())
					{
						this.pending = -1;
						return seekCell(this.currentRow, phys.column());
					}
				}
			}
			else if(phys.isColumn())
			{
				if(this.matchBits.get(this.pending))
				{
					this.pending = -1;
					return seekCell(phys.row(), 0);
				}
			}
			else if(this.matchBits.get(this.pending))
			{
				this.pending = -1;
				return seekCell(phys.row(), phys.column());
			}
			this.pending = -1;
			return false;
		}
		this.cache = null;
		
		// Next cell in row-major order: with height 4, from (2, 3) col becomes 4, so the step
		// wraps to (3, 0) and flag marks the new row; past the last row nothing is left.
		int col = this.currentCol + 1;
		int row;
		boolean flag = false;
		if(col >= this.height)
		{
			row = this.currentRow + 1;
			if(row >= this.width)
			{
				return false;
			}
			col = 0;
			flag = true;
		}
		else
		{
			row = this.currentRow;
		}
		this.currentRow = this.width;
		this.currentCol = this.height;
		
		int i = 0;
		this.frontier = 0;
		for(; i < this.primaryCount; i++)
		{
			CellRange phys = this.cells[i];
			// Only lines at the previous minimum advance, while other lines with a position keep
			// it and are only re-compared.
			if(this.tailBits.get(i))
			{
				if(phys.moveNext())
				{
					markMatch(phys, i);
				}
				else
				{
					this.matchBits.set(i, false);
					this.tailBits.set(i, false);
					if(this.frontier == i)
					{
						this.frontier++;
					}
				}
			}
			else if(this.matchBits.get(i))
			{
				markMatch(phys, i);
			}
			else if(this.frontier == i)
			{
				this.frontier++;
			}
		}
		if(this.secondaryCount > this.primaryCount)
		{
			for(i = this.primaryCount; i < this.secondaryCount; i++)
			{
				CellRange phys = this.cells[i];
				// On a new row every row line restarts from its first element.
				if(flag)
				{
					phys.reset();
					if(phys.moveNext())
					{
						this.matchBits.set(i, true);
						markFromLeft(row, phys.column(), i);
					}
					else
					{
						this.matchBits.set(i, false);
						this.tailBits.set(i, false);
						if(this.frontier == i)
						{
							this.frontier++;
						}
					}
				}
				else if(this.tailBits.get(i))
				{
					if(phys.moveNext())
					{
						markFromLeft(row, phys.column(), i);
					}
					else
					{
						this.matchBits.set(i, false);
						this.tailBits.set(i, false);
						if(this.frontier == i)
						{
							this.frontier++;
						}
					}
				}
				else if(this.matchBits.get(i))
				{
					markFromLeft(row, phys.column(), i);
				}
				else if(this.frontier == i)
				{
					this.frontier++;
				}
			}
		}
		// When the step stays in a row that already has a hit, the column lines are not visited
		// and keep their bits; the line that lowered currentRow holds frontier below cells.length.
		if(!flag && this.currentRow <= row)
		{
			return this.frontier < this.cells.length;
		}
		if(this.secondaryCount < this.cells.length)
		{
			for(i = this.secondaryCount; i < this.cells.length; i++)
			{
				CellRange phys = this.cells[i];
				if(this.tailBits.get(i))
				{
					if(phys.moveNext())
					{
						markFromRight(phys.row(), col, i);
					}
					else
					{
						this.matchBits.set(i, false);
						this.tailBits.set(i, false);
						if(this.frontier == i)
						{
							this.frontier++;
						}
					}
				}
				else if(this.matchBits.get(i))
				{
					markFromRight(phys.row(), col, i);
				}
				else if(this.frontier == i)
				{
					this.frontier++;
				}
			}
		}
		if(this.currentRow <= row || this.secondaryCount <= this.primaryCount)
		{
			return this.frontier < this.cells.length;
		}
		
		// The target row is empty, so the walk moves on with the same capping and restart as at
		// the end of seekCell.
		if(this.currentRow > row + 1)
		{
			this.currentRow = row + 1;
			if(this.frontier < this.cells.length)
			{
				this.tailBits.setRange(this.frontier, this.cells.length, false);
			}
			this.currentCol = this.height;
		}
		collectTail();
		return true;
	}
	
	/**
	 * Returns a region that contains the sub-regions of the specified row.
	 * @param index the row for which to obtain sub-regions
	 * @return a region that contains sub-regions
	 */
	@Override
	public CellRange rowSubRegions(int index)
	{
		// With column lines present, the row is read through a SingleCellCursor over this region;
		// otherwise each line gives its own slice and the slices merge in a LinearRegion.
		if(this.secondaryCount < this.cells.length)
		{
			return new SingleCellCursor(this.headRowCount(), this.headColumnCount(), this, index);
		}
		CellRange[] newLines = new CellRange[this.cells.length];
		for(int i = 0; i < this.cells.length; i++)
		{
			newLines[i] = this.cells[i].rowSubRegions(index);
		}
		return new LinearRegion(this.headRowCount(), this.headColumnCount(), newLines, this.axes, this.source);
	}
	
	/**
	 * Returns a region that contains a subset of the sub-regions of the specified row.
	 * @param subRegionLine the row for which to obtain sub-regions
	 * @param relKernelIndex the first sub-region
	 * @param maxSubRegions the maximum number of sub-regions
	 * @return a new region
	 */
	@Override
	public CellRange rowSubRegionRange(int subRegionLine, int relKernelIndex, int maxSubRegions, int headRowCount, int headColCount)
	{
		// The choice is the same as in rowSubRegions, with relKernelIndex and maxSubRegions passed
		// on to limit or rowRange and the given head counts used.
		if(this.secondaryCount < this.cells.length)
		{
			return new SingleCellCursor(headRowCount, headColCount, this, subRegionLine)
				.limit(relKernelIndex, maxSubRegions, false, headRowCount, headColCount);
		}
		CellRange[] newLines = new CellRange[this.cells.length];
		for(int i = 0; i < this.cells.length; i++)
		{
			newLines[i] = this.cells[i].rowRange(subRegionLine, relKernelIndex, maxSubRegions);
		}
		return new LinearRegion(headRowCount, headColCount, newLines, this.axes, this.source);
	}
	
	/**
	 * Returns a region that contains the sub-regions of the specified column.
	 * @param subRegionKey the column for which to obtain sub-regions
	 * @return a region that contains sub-regions
	 */
	@Override
	public CellRange columnSubRegions(int subRegionKey)
	{
		// With row lines present, the column is read through a ColumnCursor; otherwise each line
		// gives its column slice.
		if(this.secondaryCount > this.primaryCount)
		{
			return new ColumnCursor(this.headRowCount(), this.headColumnCount(), this, subRegionKey);
		}
		CellRange[] newLines = new CellRange[this.cells.length];
		for(int i = 0; i < this.cells.length; i++)
		{
			newLines[i] = this.cells[i].columnSubRegions(subRegionKey);
		}
		return new LinearRegion(this.headRowCount(), this.headColumnCount(), newLines, this.axes, this.source);
	}
	
	/**
	 * Returns a region that contains a subset of the sub-regions of the specified column.
	 * @param subRegionKey the column for which to obtain sub-regions
	 * @param relKernelIndex the first sub-region
	 * @param maxSubRegions the maximum number of sub-regions
	 * @return a new region
	 */
	@Override
	public CellRange columnSubRegionRange(int subRegionKey, int relKernelIndex, int maxSubRegions, int headRowCount, int headColCount)
	{
		if(this.secondaryCount > this.primaryCount)
		{
			return new ColumnCursor(headRowCount, headColCount, this, subRegionKey)
				.limit(relKernelIndex, maxSubRegions, true, headRowCount, headColCount);
		}
		CellRange[] newLines = new CellRange[this.cells.length];
		for(int i = 0; i < this.cells.length; i++)
		{
			newLines[i] = this.cells[i].columnRange(subRegionKey, relKernelIndex, maxSubRegions);
		}
		return new LinearRegion(headRowCount, headColCount, newLines, this.axes, this.source);
	}
	
	@Override
	public CellRange scan(PivotSource newSource)
	{
		// Bounds are computed here on first use, and a region found empty is returned as it is
		// rather than wrapped in a ScanCursor.
		if((this.flags & 0x80) == 0)
		{
			computeBounds();
			if(this.maxX < 0)
			{
				return this;
			}
		}
		return new ScanCursor(this, new GridScanOrder(this, this.scanContext), newSource);
	}
	
	@Override
	public boolean isRow()
	{
		return false;
	}
	
	@Override
	public boolean isColumn()
	{
		return false;
	}
	
	@Override
	public int rowCount()
	{
		return this.width;
	}
	
	@Override
	public int columnCount()
	{
		return this.height;
	}
	
	@Override
	public int size()
	{
		return this.width * this.height;
	}
	
	@Override
	public int row()
	{
		return this.currentRow;
	}
	
	@Override
	public int column()
	{
		return this.currentCol;
	}
	
	@Override
	public int offset()
	{
		return this.currentRow * this.height + this.currentCol;
	}
	
	@Override
	public boolean hasBounds()
	{
		return (this.flags & 0x80) != 0;
	}
	
	@Override
	public int minRow()
	{
		// Bounds are computed on the first bound query and then cached under bit 0x80.
		if((this.flags & 0x80) == 0)
		{
			computeBounds();
		}
		return this.minX;
	}
	
	@Override
	public int maxRow()
	{
		if((this.flags & 0x80) == 0)
		{
			computeBounds();
		}
		return this.maxX;
	}
	
	@Override
	public int minColumn()
	{
		if((this.flags & 0x80) == 0)
		{
			computeBounds();
		}
		return this.minY;
	}
	
	@Override
	public int maxColumn()
	{
		if((this.flags & 0x80) == 0)
		{
			computeBounds();
		}
		return this.maxY;
	}
	
	/**
	 * Fills the four bounds after setting bit 0x80; cells[0] is read, so at least one line must
	 * exist.
	 */
	private void computeBounds()
	{
		this.flags |= 0x80;
		// Row lines repeat on every row, so rows span 0..width-1, and with column lines as well
		// the columns span the whole width too.
		if(this.secondaryCount > this.primaryCount)
		{
			this.minX = 0;
			this.maxX = this.width - 1;
			if(this.secondaryCount < this.cells.length)
			{
				this.minY = 0;
				this.maxY = this.height - 1;
				return;
			}
			
			CellRange line = this.cells[0];
			this.minY = line.minColumn();
			this.maxY = line.maxColumn();
			// Empty lines report negative bounds: a negative minY is replaced by the next line's
			// value, and later negatives are skipped, so line minimums -1, 4, 2 give 4, then 2.
			for(int i = 1; i < this.cells.length; i++)
			{
				line = this.cells[i];
				if(this.minY < 0)
				{
					this.minY = line.minColumn();
				}
				else
				{
					int k = line.minColumn();
					if(k > -1 && k < this.minY)
					{
						this.minY = k;
					}
				}
				this.maxY = Math.max(this.maxY, line.maxColumn());
			}
		}
		else
		{
			// Without row lines the columns take the full range, and only the rows come from the
			// lines.
			this.minY = 0;
			this.maxY = this.height - 1;
			
			CellRange line = this.cells[0];
			this.minX = line.minRow();
			this.maxX = line.maxRow();
			for(int i = 1; i < this.cells.length; i++)
			{
				line = this.cells[i];
				if(this.minX < 0)
				{
					this.minX = line.minRow();
				}
				else
				{
					int k = line.minRow();
					if(k > -1 && k < this.minX)
					{
						this.minX = k;
					}
				}
				this.maxX = Math.max(this.maxX, line.maxRow());
			}
		}
	}
}
