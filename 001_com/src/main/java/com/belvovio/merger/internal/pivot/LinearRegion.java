/*
 * Walks a single row or column by merging several lines of the same orientation, taking the
 * smallest offset among them as the current position. matchBits records which lines have an
 * offset, tailBits which of them sit at the minimum, and frontier the lowest such index. moveNext
 * advances only the tail lines. Bit 0x100 of flags selects the orientation and decides how rows,
 * columns and bounds are reported.
 */
package com.belvovio.merger.internal.pivot;

/**
 * A single-row or single-column cell region built from lines of the same shape.
 * The current position is the smallest offset among the lines.
 */
class LinearRegion extends ArrayWalker
{
	// Bits of flags: 0x80 - the offset bounds have been computed, 0x100 - the region is a single column.
	private final int length;
	/**
	 * Offset bounds along the line are valid only with bit 0x80 set, and a negative maxOffset
	 * marks an empty region.
	 */
	private int minOffset;
	private int maxOffset;
	
	/**
	 * Creates a region over the given lines; its length is the size of the first line.
	 * @param lines lines that define region
	 * @param axes reference to the global PivotAxes object
	 */
	public LinearRegion(int width, int height, CellRange[] lines, PivotAxes axes, PivotSource source)
	{
		super(width, height, lines, axes, source);
		if(this.cells[0].isColumn())
		{
			this.flags |= 0x100;
		}
		// The length comes from the first line, so at least one line is required.
		this.length = this.cells[0].size();
	}
	
	private LinearRegion(LinearRegion other, int newFlags, CellRange[] newCells)
	{
		super(other, newFlags, newCells);
		this.length = this.cells[0].size();
	}
	
	@Override
	public CellRange withSource(PivotSource newSource)
	{
		// An empty region becomes a BlockKernels shaped length by 1 for a column and 1 by length
		// for a row.
		if((this.flags & 0x80) != 0 && this.maxOffset < 0)
		{
			if((this.flags & 0x100) != 0)
			{
				return new BlockKernels(this.kernels(), this.headRowCount(), this.headColumnCount(), this.length, 1, this.context());
			}
			return new BlockKernels(this.kernels(), this.headRowCount(), this.headColumnCount(), 1, this.length, this.context());
		}
		LinearRegion res = new LinearRegion(this, this.flags, rebindCells(newSource));
		if((this.flags & 0x80) != 0)
		{
			res.minOffset = this.minOffset;
			res.maxOffset = this.maxOffset;
		}
		return res;
	}
	
	@Override
	public CellRange transpose()
	{
		if((this.flags & 0x80) != 0 && this.maxOffset < 0)
		{
			if((this.flags & 0x100) != 0)
			{
				return new BlockKernels(this.kernels(), this.headRowCount(), this.headColumnCount(), 1, this.length, this.context());
			}
			return new BlockKernels(this.kernels(), this.headRowCount(), this.headColumnCount(), this.length, 1, this.context());
		}
		// Transposing flips only the orientation bit, and the lines and offset bounds stay as they
		// are because offsets along the line do not change.
		LinearRegion res = new LinearRegion(this, this.flags ^ 0x100, this.cells);
		if((this.flags & 0x80) != 0)
		{
			res.minOffset = this.minOffset;
			res.maxOffset = this.maxOffset;
		}
		res.reset();
		return res;
	}
	
	@Override
	public CellRange reverse()
	{
		if((this.flags & 0x80) != 0 && this.maxOffset < 0)
		{
			if((this.flags & 0x100) != 0)
			{
				return new BlockKernels(this.kernels(), this.headRowCount(), this.headColumnCount(), this.length, 1, this.context());
			}
			return new BlockKernels(this.kernels(), this.headRowCount(), this.headColumnCount(), 1, this.length, this.context());
		}
		LinearRegion res = new LinearRegion(this, this.flags, this.reversedCells());
		if((this.flags & 0x80) != 0)
		{
			// Offsets are mirrored: with length 10, offsets 2..5 become 4..7.
			res.minOffset = this.length - 1 - this.maxOffset;
			res.maxOffset = this.length - 1 - this.minOffset;
		}
		res.reset();
		return res;
	}
	
	@Override
	public boolean seekCell(int row, int col)
	{
		// Only the coordinate along the line counts, and the other coordinate is ignored.
		int offset = (this.flags & 0x100) != 0 ? row : col;
		return seekOffset(offset);
	}

	@Override
	public boolean seekOffset(int offset)
	{
		// The frontier line holds the current minimum, so seeking its offset needs no work.
		if(this.frontier < this.cells.length && offset == this.cells[this.frontier].offset())
		{
			return true;
		}
		this.cache = null;
		
		int lastPos = this.length;
		int i = 0;
		this.frontier = 0;
		for(; i < this.cells.length; i++)
		{
			CellRange phys = this.cells[i];
			if(phys.seekOffset(offset))
			{
				this.matchBits.set(i, true);
				int diff = phys.offset() - lastPos;
				if(diff > 0)
				{
					this.tailBits.set(i, false);
				}
				else
				{
					this.tailBits.set(i, true);
					if(diff < 0)
					{
						lastPos += diff;
						if(this.frontier < i)
						{
							this.tailBits.setRange(this.frontier, i, false);
							this.frontier = i;
						}
					}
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
		return this.frontier < this.cells.length;
	}
	
	/**
	 * Moves to the next position of the region.
	 * @return true if moved successfully, false if there is no next position
	 */
	@Override
	public boolean moveNext()
	{
		if(this.pending > -1)
		{
			// When pending holds a line index, the region is re-sought to that line's offset if it
			// has one; otherwise the call fails.
			CellRange phys = this.cells[this.pending];
			if(this.matchBits.get(this.pending))
			{
				this.pending = -1;
				return seekOffset(phys.offset());
			}
			this.pending = -1;
			return false;
		}
		this.cache = null;

		int offset = this.length;
		int i = 0;
		this.frontier = 0;
		for(; i < this.cells.length; i++)
		{
			CellRange phys = this.cells[i];
			// Tail lines step forward: a tie keeps the tail bit, a later offset clears it, and an
			// earlier one becomes the new minimum.
			if(this.tailBits.get(i))
			{
				if(phys.moveNext())
				{
					int diff = phys.offset() - offset;
					if(diff > 0)
					{
						this.tailBits.set(i, false);
					}
					else if(diff < 0)
					{
						offset += diff;
						if(this.frontier < i)
						{
							this.tailBits.setRange(this.frontier, i, false);
							this.frontier = i;
						}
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
			else if(this.matchBits.get(i))
			{
				// Lines that did not move keep their offset and rejoin the tail when they equal or
				// beat the minimum.
				int diff = phys.offset() - offset;
				if(diff == 0 )
				{
					this.tailBits.set(i, true);
				}
				else if(diff < 0)
				{
					this.tailBits.set(i, true);
					offset += diff;
					if(this.frontier < i)
					{
						this.tailBits.setRange(this.frontier, i, false);
						this.frontier = i;
					}
				}
			}
			else
			{
				if(this.frontier == i)
				{
					this.frontier++;
				}
			}
		}
		// The first line with an offset always lowers the length sentinel and sets frontier, so
		// this is false only when every line has run out.
		return this.frontier < this.cells.length;
	}
	
	/**
	 * Returns a region that contains the sub-regions of the specified row.
	 * @param subRegionAxis the row for which to get sub-regions
	 * @return a new region
	 */
	@Override
	public CellRange rowSubRegions(int subRegionAxis)
	{
		// A column holds one cell per row, so the row's sub-region is that one element in a
		// ConstantTile, while a row region is its own only row.
		if((this.flags & 0x100) != 0)
		{
			return new ConstantTile(elementAt(subRegionAxis, 0), this.headRowCount(), this.headColumnCount(), this.context());
		}
		return this;
	}
	
	/**
	 * Returns a region that contains the sub-regions of the specified column.
	 * @param subRegionAxis the column for which to get sub-regions
	 * @return a new region
	 */
	@Override
	public CellRange columnSubRegions(int subRegionAxis)
	{
		// A column region is its own only column, and a row region yields one element.
		if((this.flags & 0x100) != 0)
		{
			return this;
		}
		return new ConstantTile(elementAt(0, subRegionAxis), this.headRowCount(), this.headColumnCount(), this.context());
	}
	
	@Override
	public CellRange scan(PivotSource newSource)
	{
		if((this.flags & 0x80) == 0)
		{
			computeBounds();
		}
		// An empty region is returned as it is instead of a ScanCursor.
		if(this.maxOffset < 0)
		{
			return this;
		}
		return new ScanCursor(this, new LinearScanOrder(this, this.scanContext), newSource);
	}
	
	@Override
	public boolean isRow()
	{
		return (this.flags & 0x100) == 0;
	}
	
	@Override
	public boolean isColumn()
	{
		return (this.flags & 0x100) != 0;
	}
	
	@Override
	public int rowCount()
	{
		return (this.flags & 0x100) != 0 ? this.length : 1;
	}
	
	@Override
	public int columnCount()
	{
		return (this.flags & 0x100) != 0 ? 1 : this.length;
	}
	
	@Override
	public int size()
	{
		return this.length;
	}
	
	@Override
	public boolean hasBounds()
	{
		return (this.flags & 0x80) != 0;
	}
	
	@Override
	public int minRow()
	{
		// A row region has only row 0, and its offset bounds apply to columns.
		if((this.flags & 0x100) == 0)
		{
			return 0;
		}
		if((this.flags & 0x80) == 0)
		{
			computeBounds();
		}
		return this.minOffset;
	}
	
	@Override
	public int maxRow()
	{
		if((this.flags & 0x100) == 0)
		{
			return 0;
		}
		if((this.flags & 0x80) == 0)
		{
			computeBounds();
		}
		return this.maxOffset;
	}
	
	@Override
	public int minColumn()
	{
		if((this.flags & 0x100) != 0)
		{
			return 0;
		}
		if((this.flags & 0x80) == 0)
		{
			computeBounds();
		}
		return this.minOffset;
	}
	
	@Override
	public int maxColumn()
	{
		if((this.flags & 0x100) != 0)
		{
			return 0;
		}
		if((this.flags & 0x80) == 0)
		{
			computeBounds();
		}
		return this.maxOffset;
	}
	
	@Override
	public int minOffset()
	{
		// Reads the cached field without computing bounds, so the value is meaningful only once
		// hasBounds() is true.
		return this.minOffset;
	}
	
	@Override
	public int maxOffset()
	{
		return this.maxOffset;
	}
	
	private void computeBounds()
	{
		// Empty lines report negative bounds: a negative minOffset is replaced by the next line's
		// value and later negatives are skipped, so minimums -1, 4, 2 give 4, then 2.
		this.flags |= 0x80;
		CellRange line = this.cells[0];
		this.minOffset = line.minOffset();
		this.maxOffset = line.maxOffset();
		for(int i = 1; i < this.cells.length; i++)
		{
			line = this.cells[i];
			if(this.minOffset < 0)
			{
				this.minOffset = line.minOffset();
			}
			else
			{
				int k = line.minOffset();
				if(k > -1 && k < this.minOffset)
				{
					this.minOffset = k;
				}
			}
			this.maxOffset = Math.max(this.maxOffset, line.maxOffset());
		}
	}
}
