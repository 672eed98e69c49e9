/*
 * Collects the arguments of one function call slot by slot, then picks an iterator over the
 * array-shaped ones. addElement stores ranges reporting isScalar as their top-left value and keeps
 * the rest in elements. It sorts those into horizontal, vertical and block ranges, counting each
 * kind, noting its first slot and growing widthBound and heightBound. build, called after all
 * slots are added, picks a single, pair, range-walking or grid iterator from these counts and
 * bounds, padding smaller ranges when sizes varied, and takes its accessor from the subclass's
 * create methods. Under context.checkCompat, addElement also clears compatFlags bits that the
 * ranges' shapes or anchoring rule out.
 */
package com.belvovio.merger.internal.pivot;

abstract class SequenceBuilder
{
	protected final EvalContext context;
	protected final CellRange[] elements;
	protected final CellValue[] attributes;
	/**
	 * Anchoring recorded under checkCompat: bit 1 set means not left-anchored and bit 2 set means
	 * not top-anchored; horizontal ranges always set bit 1 and vertical ranges always set bit 2.
	 */
	private int kind;
	/**
	 * Set when a range's size differs from a bound already above 1; it makes build pad the smaller
	 * ranges.
	 */
	private boolean varied;
	private boolean locked;
	/**
	 * widthBound takes widths of vertical and block ranges, heightBound heights of horizontal and
	 * block ranges; both start at 1.
	 */
	private int widthBound;
	private int heightBound;
	/**
	 * Counts per kind (A horizontal, B vertical, C block) and first slot of each; a first slot
	 * equal to the slot count means that kind never occurred.
	 */
	private int countA;
	private int countB;
	private int countC;
	private int firstA;
	private int firstB;
	private int firstC;

	public SequenceBuilder(EvalContext context, int size)
	{
		this.varied = false;
		this.locked = false;
		this.widthBound = 1;
		this.heightBound = 1;
		this.countA = 0;
		this.countB = 0;
		this.countC = 0;
		this.context = context;
		this.elements = new CellRange[size];
		this.attributes = new CellValue[size];
		this.firstA = size;
		this.firstB = size;
		this.firstC = size;
	}

	/**
	 * The create methods give the accessor for each shape build can return: one slot, two slots,
	 * an explicit slot list, a run from a start slot, or a run from slot 0.
	 */
	protected abstract SingleAccessor createSingle(int index);

	protected abstract PairAccessor createPair(int first, int second);

	protected abstract ListAccessor createIndexed(int[] indexes);

	protected abstract ListAccessor createRange(int start, int count);

	protected abstract ListAccessor createSpan(int count);

	protected abstract int getArgCount();

	protected abstract int getMaxArgs();

	protected void setAttribute(int index, CellValue value)
	{
		this.attributes[index] = value;
	}

	public void updateAttribute(int index, CellValue value)
	{
		this.attributes[index] = value;
	}

	/**
	 * Each call counts the range again, so a non-scalar slot should be added only once.
	 */
	public void addElement(int index, CellRange range)
	{
		if (range.isScalar())
		{
			this.setAttribute(index, range.cellAt(0, 0));
		}
		else
		{
			this.elements[index] = range;
			if (range.isHorizontal())
			{
				// A left-anchored horizontal range clears compatFlags bit 1, and a top anchoring
				// that disagrees with the locked kind clears bit 2; vertical ranges mirror this
				// with the bits swapped.
				if (this.context.checkCompat)
				{
					if (range.isLeftAnchored())
					{
						this.context.compatFlags &= ~1;
					}
					if (this.locked)
					{
						if (range.isTopAnchored() != ((this.kind & 2) == 0))
						{
							this.context.compatFlags &= ~2;
						}
					}
					else
					{
						this.kind = range.isTopAnchored() ? 1 : 3;
					}
				}
				++this.countA;
				if (this.countA == 1)
				{
					this.firstA = index;
				}
				// A bound of 1 is simply overwritten, and only a size differing from a bound above
				// 1 sets varied; e.g. heights 2 then 3 give bound 3 with varied set.
				if (this.heightBound > 1)
				{
					if (range.getHeight() != this.heightBound)
					{
						this.varied = true;
						if (this.context.checkCompat)
						{
							this.context.compatFlags &= ~2;
						}
						if (range.getHeight() > this.heightBound)
						{
							this.heightBound = range.getHeight();
						}
					}
				}
				else
				{
					this.heightBound = range.getHeight();
				}
			}
			else if (range.isVertical())
			{
				if (this.context.checkCompat)
				{
					if (range.isTopAnchored())
					{
						this.context.compatFlags &= ~2;
					}
					if (this.locked)
					{
						if (range.isLeftAnchored() != ((this.kind & 1) == 0))
						{
							this.context.compatFlags &= ~1;
						}
					}
					else
					{
						this.kind = range.isLeftAnchored() ? 2 : 3;
					}
				}
				++this.countB;
				if (this.countB == 1)
				{
					this.firstB = index;
				}
				if (this.widthBound > 1)
				{
					if (range.getWidth() != this.widthBound)
					{
						this.varied = true;
						if (this.context.checkCompat)
						{
							this.context.compatFlags &= ~1;
						}
						if (range.getWidth() > this.widthBound)
						{
							this.widthBound = range.getWidth();
						}
					}
				}
				else
				{
					this.widthBound = range.getWidth();
				}
			}
			else
			{
				// Block ranges update both bounds, and when not locked their two anchorings set
				// the two kind bits directly.
				if (this.context.checkCompat)
				{
					if (this.locked)
					{
						if (range.isLeftAnchored() != ((this.kind & 1) == 0))
						{
							this.context.compatFlags &= ~1;
						}
						if (range.isTopAnchored() != ((this.kind & 2) == 0))
						{
							this.context.compatFlags &= ~2;
						}
					}
					else if (range.isLeftAnchored())
					{
						if (range.isTopAnchored())
						{
							this.kind = 0;
						}
						else
						{
							this.kind = 2;
						}
					}
					else if (range.isTopAnchored())
					{
						this.kind = 1;
					}
					else
					{
						this.kind = 3;
					}
				}
				++this.countC;
				if (this.countC == 1)
				{
					this.firstC = index;
				}
				if (this.widthBound > 1)
				{
					if (range.getWidth() != this.widthBound)
					{
						this.varied = true;
						if (this.context.checkCompat)
						{
							this.context.compatFlags &= ~1;
						}
						if (range.getWidth() > this.widthBound)
						{
							this.widthBound = range.getWidth();
						}
					}
				}
				else
				{
					this.widthBound = range.getWidth();
				}
				if (this.heightBound > 1)
				{
					if (range.getHeight() != this.heightBound)
					{
						this.varied = true;
						if (this.context.checkCompat)
						{
							this.context.compatFlags &= ~2;
						}
						if (range.getHeight() > this.heightBound)
						{
							this.heightBound = range.getHeight();
						}
					}
				}
				else
				{
					this.heightBound = range.getHeight();
				}
			}
		}
	}

	CellValue[] getAttributes()
	{
		return this.attributes;
	}

	public CellRange build()
	{
		// Both bounds still at 1 yields null, e.g. when only scalar values were added.
		if (this.widthBound == 1)
		{
			if (this.heightBound == 1)
			{
				return null;
			}
			// With width 1 the horizontal ranges decide: one gives a CachingRaster, two a combined
			// pair, more a RangeWalker.
			switch (this.countA)
			{
				case 1:
					return new CachingRaster(this.getArgCount(), this.getMaxArgs(), this.elements[this.firstA], this.createSingle(this.firstA), this.context);
				case 2:
				{
					// The second slot is the next filled one after the first; with two or fewer
					// slots it is firstA + 1 without a search.
					int second = this.firstA + 1;
					if (this.attributes.length > 2 && this.elements[second] == null)
					{
						++second;
						for (; this.elements[second] == null; ++second)
						{
						}
					}
					return ArrayRangeHelper.combineArrays(this.getArgCount(), this.getMaxArgs(), this.elements[this.firstA], this.elements[second], this.context, this.createPair(this.firstA, second));
				}
				default:
				{
					if (this.countA != this.elements.length)
					{
						CellRange[] selected = new CellRange[this.countA];
						int[] indexes = null;
						boolean indexed = false;
						int count = 0;
						for (int index = 0; index < this.elements.length; ++index)
						{
							CellRange element = this.elements[index];
							if (element != null)
							{
								// A shorter range is padded to heightBound and the padded range
								// also replaces the stored element.
								if (this.varied && element.getHeight() < this.heightBound)
								{
									element = ArrayRangeHelper.createLeftBoundArea(this.getArgCount(), this.getMaxArgs(), element, this.heightBound);
									this.elements[index] = element;
								}
								if (indexed)
								{
									indexes[count] = index;
								}
								selected[count++] = element;
							}
							else if (!indexed && count > 0 && count < this.countA)
							{
								// a gap was found: record the indexes of the elements collected so far
								indexed = true;
								indexes = new int[this.countA];
								// The count ranges collected so far sit in the slots just before
								// this gap; e.g. [null, R, R, null, R] records 1 and 2 here and 4
								// later.
								int previous = index - count;
								indexes[0] = previous++;
								if (previous < index)
								{
									int slot = 1;
									while (true)
									{
										indexes[slot] = previous++;
										if (previous == index)
										{
											break;
										}
										++slot;
									}
								}
							}
						}
						// Only a gap between filled slots needs explicit indexes; leading or
						// trailing empty slots alone give a range from firstA, and a run from slot
						// 0 a plain span.
						ListAccessor accessor;
						if (indexed)
						{
							accessor = this.createIndexed(indexes);
						}
						else if (this.firstA > 0)
						{
							accessor = this.createRange(this.firstA, this.countA);
						}
						else
						{
							accessor = this.createSpan(this.countA);
						}
						return new RangeWalker(this.getArgCount(), this.getMaxArgs(), selected, accessor, this.context);
					}
					// With every slot filled, padding is done in place and the whole elements
					// array is walked.
					if (this.varied)
					{
						for (int index = 0; index < this.elements.length; ++index)
						{
							CellRange element = this.elements[index];
							if (element != null && element.getHeight() < this.heightBound)
							{
								this.elements[index] = ArrayRangeHelper.createLeftBoundArea(this.getArgCount(), this.getMaxArgs(), element, this.heightBound);
							}
						}
					}
					return new RangeWalker(this.getArgCount(), this.getMaxArgs(), this.elements, this.createSpan(this.countA), this.context);
				}
			}
		}
		// Here widthBound is above 1 and heightBound is 1, so vertical ranges are handled like the
		// horizontal ones above, with widths in place of heights.
		if (this.heightBound == 1)
		{
			switch (this.countB)
			{
				case 1:
					return new CachingRaster(this.getArgCount(), this.getMaxArgs(), this.elements[this.firstB], this.createSingle(this.firstB), this.context);
				case 2:
				{
					int second = this.firstB + 1;
					if (this.attributes.length > 2 && this.elements[second] == null)
					{
						++second;
						for (; this.elements[second] == null; ++second)
						{
						}
					}
					return ArrayRangeHelper.combineArrays(this.getArgCount(), this.getMaxArgs(), this.elements[this.firstB], this.elements[second], this.context, this.createPair(this.firstB, second));
				}
				default:
				{
					if (this.countB != this.elements.length)
					{
						CellRange[] selected = new CellRange[this.countB];
						int[] indexes = null;
						boolean indexed = false;
						int count = 0;
						for (int index = 0; index < this.elements.length; ++index)
						{
							CellRange element = this.elements[index];
							if (element != null)
							{
								if (this.varied && element.getWidth() < this.widthBound)
								{
									element = ArrayRangeHelper.createLeftBoundArea(this.getArgCount(), this.getMaxArgs(), element, this.widthBound);
									this.elements[index] = element;
								}
								if (indexed)
								{
									indexes[count] = index;
								}
								selected[count++] = element;
							}
							else if (!indexed && count > 0 && count < this.countB)
							{
								indexed = true;
								indexes = new int[this.countB];
								int previous = index - count;
								indexes[0] = previous++;
								if (previous < index)
								{
									int slot = 1;
									while (true)
									{
										indexes[slot] = previous++;
										if (previous == index)
										{
											break;
										}
										++slot;
									}
								}
							}
						}
						ListAccessor accessor;
						if (indexed)
						{
							accessor = this.createIndexed(indexes);
						}
						else if (this.firstB > 0)
						{
							accessor = this.createRange(this.firstB, this.countB);
						}
						else
						{
							accessor = this.createSpan(this.countB);
						}
						return new RangeWalker(this.getArgCount(), this.getMaxArgs(), selected, accessor, this.context);
					}
					if (this.varied)
					{
						for (int index = 0; index < this.elements.length; ++index)
						{
							CellRange element = this.elements[index];
							if (element != null && element.getWidth() < this.widthBound)
							{
								this.elements[index] = ArrayRangeHelper.createLeftBoundArea(this.getArgCount(), this.getMaxArgs(), element, this.widthBound);
							}
						}
					}
					return new RangeWalker(this.getArgCount(), this.getMaxArgs(), this.elements, this.createSpan(this.countB), this.context);
				}
			}
		}
		// Both bounds are above 1 here, so all three kinds are combined.
		int total = this.countC + this.countA + this.countB;
		switch (total)
		{
			case 1:
				return new CachingRaster(this.getArgCount(), this.getMaxArgs(), this.elements[this.firstC], this.createSingle(this.firstC), this.context);
			case 2:
			{
				int first;
				int second;
				// With two ranges, two blocks pair the first block with the next filled slot, one
				// block pairs with the horizontal range if present and otherwise with the vertical
				// one, and no block pairs the first horizontal with the first vertical.
				if (this.countC == 2)
				{
					first = this.firstC;
					second = this.firstC + 1;
					if (this.attributes.length > 2 && this.elements[second] == null)
					{
						++second;
						for (; this.elements[second] == null; ++second)
						{
						}
					}
				}
				else if (this.countC == 1)
				{
					first = this.firstC;
					second = this.firstA < this.elements.length ? this.firstA : this.firstB;
				}
				else
				{
					first = this.firstA;
					second = this.firstB;
				}
				return ArrayRangeHelper.combineArrays(this.getArgCount(), this.getMaxArgs(), this.elements[first], this.elements[second], this.context, this.createPair(first, second));
			}
			default:
			{
				CellRange[] selected = null;
				boolean indexed;
				int[] indexes;
				// In selected, block ranges fill slots from 0, horizontal ones from countC and
				// vertical ones from verticalStart; indexed mode starts at once unless the
				// first-slot values of block, horizontal and vertical ranges are in that order.
				if (this.firstC <= this.firstA && this.firstC <= this.firstB && this.firstA <= this.firstB)
				{
					indexed = false;
					indexes = null;
				}
				else
				{
					indexed = true;
					indexes = new int[total];
				}
				if (indexed || total != this.elements.length)
				{
					selected = new CellRange[total];
				}
				int seen = 0;
				int blockIndex = 0;
				int horizontalIndex = this.countC;
				int verticalStart = this.countC + this.countA;
				int verticalIndex = verticalStart;
				for (int index = 0; index < this.elements.length; ++index)
				{
					CellRange element = this.elements[index];
					if (element != null)
					{
						++seen;
						if (element.isHorizontal())
						{
							if (this.varied && element.getHeight() < this.heightBound)
							{
								element = ArrayRangeHelper.createLeftBoundArea(this.getArgCount(), this.getMaxArgs(), element, this.heightBound);
								this.elements[index] = element;
							}
							if (indexed)
							{
								indexes[horizontalIndex] = index;
								selected[horizontalIndex] = element;
								++horizontalIndex;
							}
							else if (blockIndex < this.countC)
							{
								indexed = true;
								indexes = new int[total];
								if (selected == null)
								{
									selected = new CellRange[total];
									this.fillIndexes(indexes, blockIndex, index, selected);
								}
								else
								{
									this.fillIndexes(indexes, blockIndex, index, null);
								}
								selected[horizontalIndex] = element;
								++horizontalIndex;
							}
						}
						else if (element.isVertical())
						{
							if (this.varied && element.getWidth() < this.widthBound)
							{
								element = ArrayRangeHelper.createLeftBoundArea(this.getArgCount(), this.getMaxArgs(), element, this.widthBound);
								this.elements[index] = element;
							}
							if (indexed)
							{
								indexes[verticalIndex] = index;
								selected[verticalIndex] = element;
								++verticalIndex;
							}
							else if (blockIndex < this.countC)
							{
								indexed = true;
								indexes = new int[total];
								if (selected == null)
								{
									selected = new CellRange[total];
									this.fillIndexes(indexes, blockIndex, index, selected);
								}
								else
								{
									this.fillIndexes(indexes, blockIndex, index, null);
								}
								selected[verticalIndex] = element;
								++verticalIndex;
							}
							else if (horizontalIndex < verticalStart)
							{
								indexed = true;
								indexes = new int[total];
								if (selected == null)
								{
									selected = new CellRange[total];
									this.fillIndexes(indexes, blockIndex + horizontalIndex, index, selected);
								}
								else
								{
									this.fillIndexes(indexes, blockIndex + horizontalIndex, index, null);
								}
								selected[verticalIndex] = element;
								++verticalIndex;
							}
						}
						else
						{
							// Blocks are padded on the sides that fall short: both through
							// createBlockArea, width only through createBottomBoundArea, height
							// only through createTopBoundArea.
							if (this.varied)
							{
								if (element.getWidth() < this.widthBound)
								{
									if (element.getHeight() < this.heightBound)
									{
										element = ArrayRangeHelper.createBlockArea(this.getArgCount(), this.getMaxArgs(), element, this.widthBound, this.heightBound);
									}
									else
									{
										element = ArrayRangeHelper.createBottomBoundArea(this.getArgCount(), this.getMaxArgs(), element, this.widthBound);
									}
									this.elements[index] = element;
								}
								else if (element.getHeight() < this.heightBound)
								{
									element = ArrayRangeHelper.createTopBoundArea(this.getArgCount(), this.getMaxArgs(), element, this.heightBound);
									this.elements[index] = element;
								}
							}
							if (indexed)
							{
								indexes[blockIndex] = index;
								selected[blockIndex] = element;
								++blockIndex;
							}
						}
					}
					else if (!indexed && blockIndex > 0 && seen < total)
					{
						indexed = true;
						indexes = new int[total];
						if (selected == null)
						{
							selected = new CellRange[total];
							this.fillIndexes(indexes, blockIndex + horizontalIndex + verticalIndex, index, selected);
						}
						else
						{
							this.fillIndexes(indexes, blockIndex + horizontalIndex + verticalIndex, index, null);
						}
					}
				}
				ListAccessor accessor;
				if (indexed)
				{
					accessor = this.createIndexed(indexes);
				}
				else if (this.firstC > 0)
				{
					accessor = this.createRange(this.firstC, total);
				}
				else
				{
					accessor = this.createSpan(total);
				}
				// Blocks alone give a GridWalker; any mix gives a GridRegion, which also receives
				// both bounds, the block count and verticalStart.
				if (this.countC == total)
				{
					return new GridWalker(this.getArgCount(), this.getMaxArgs(), selected, accessor, this.context);
				}
				return new GridRegion(this.getArgCount(), this.getMaxArgs(), selected, accessor, this.context, this.widthBound, this.heightBound, this.countC, verticalStart);
			}
		}
	}

	/**
	 * Fills the first count entries of indexes with the consecutive slots end - count through end
	 * - 1, e.g. count 2 and end 5 give 3 and 4; a non-null selected has its matching entries
	 * filled too, and count 0 changes nothing.
	 */
	private void fillIndexes(int[] indexes, int count, int end, CellRange[] selected)
	{
		switch (count)
		{
			case 0:
				break;
			case 1:
				if (selected != null)
				{
					--end;
					indexes[0] = end;
					selected[0] = this.elements[end];
				}
				else
				{
					indexes[0] = end - 1;
				}
				break;
			case 2:
				if (selected != null)
				{
					--end;
					indexes[1] = end;
					selected[1] = this.elements[end];
					--end;
					indexes[0] = end;
					selected[0] = this.elements[end];
				}
				else
				{
					indexes[0] = end - 2;
					indexes[1] = end - 1;
				}
				break;
			default:
			{
				int position = end - count;
				int slot = 0;
				if (selected != null)
				{
					while (true)
					{
						indexes[slot] = position;
						selected[slot] = this.elements[slot];
						++slot;
						if (slot == count)
						{
							break;
						}
						++position;
					}
				}
				else
				{
					while (true)
					{
						indexes[slot] = position;
						++slot;
						if (slot == count)
						{
							break;
						}
						++position;
					}
				}
			}
		}
	}
}
