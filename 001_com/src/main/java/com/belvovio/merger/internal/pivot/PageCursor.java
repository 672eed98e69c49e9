/*
 * Restricts a wrapped range to a list of selected rows, so row i of this cursor is row pages[i] of
 * the range. seek, advance and computeRange all seek the range to a page row and check whether it
 * really landed there. When the range reports no further cells, limit and limitOffset are pulled
 * in so later searches skip rows known to lie past the data. Without bit 256 (from hasPages) the
 * pages are handled as ascending: clampToRange checks only the first and last entries, and scans
 * stop at the first page beyond the limit. With it, every entry is checked. Bit 128 marks the
 * low/high/start/end bounds as resolved.
 */
package com.belvovio.merger.internal.pivot;

class PageCursor extends BaseCursor {
	/**
	 * Rows of the wrapped range in this cursor's order; its length is this cursor's row count.
	 */
	private final int[] pages;
	/**
	 * Index into pages, not a row of the wrapped range; -1 before the first advance.
	 */
	private int index = -1;
	/**
	 * low and high are indexes into pages of the first and last pages found to hold data; start
	 * and end are the smallest and largest columns seen.
	 */
	private int low;
	private int high = -1;
	private int start;
	private int end;
	/**
	 * Last wrapped row, with limitOffset as the last column in it, that may still hold data; seeks
	 * beyond this pair are answered false without touching the range.
	 */
	private int limit;
	private int limitOffset;

	PageCursor(int rowOffset, int columnOffset, CellRange range, int[] pages, boolean hasPages) {
		super(range, rowOffset, columnOffset);
		this.pages = pages;
		if (hasPages) {
			flags |= 256;
		}

		this.clampToRange();
	}

	private PageCursor(PageCursor source, int flags, CellRange range) {
		super(range, flags);
		this.pages = source.pages;
		// Resolved bounds are copied only while bit 128 is set; rebind and subRange clear it, so
		// the new range is clamped afresh.
		if ((flags & 128) != 0) {
			this.low = source.low;
			this.high = source.high;
			this.start = source.start;
			this.end = source.end;
			this.limit = source.limit;
			this.limitOffset = source.limitOffset;
		} else {
			this.clampToRange();
		}

	}

	protected CellRange rebind(CellRange range) {
		return new PageCursor(this, this.flags & ~128, range);
	}

	/**
	 * Sets the initial limit. If the range already knows its bounds, highIndex/highOffset are
	 * used, and the cursor is marked exhausted when no page lies between lowIndex and highIndex.
	 * Otherwise the limit is the range's last row and column. Example: pages {2, 9} against range
	 * rows 4..7 with bit 256 set: neither page lies in 4..7, so markExhausted runs; without bit
	 * 256 only 2 > 7 and 9 < 4 are tested, and neither holds.
	 */
	private void clampToRange() {
		CellRange range = this.range;
		if (this.range.isExhausted()) {
			this.limit = range.highIndex();
			this.limitOffset = range.highOffset();
			if (this.limit < 0) {
				this.markExhausted();
			} else if ((this.flags & 256) != 0) {
				int lo = range.lowIndex();
				boolean disjoint = true;
				int first = this.pages[0];
				if (first < lo || first > this.limit) {
					disjoint = true;
					if (this.pages.length > 1) {
						for (int i = 1; i < this.pages.length; ++i) {
							first = this.pages[i];
							if (first >= lo && first <= this.limit) {
								disjoint = false;
								break;
							}
						}
					}

					if (disjoint) {
						this.markExhausted();
					}
				}
			} else if (this.pages[0] > this.limit || this.pages[this.pages.length - 1] < this.range.lowIndex()) {
				this.markExhausted();
			}
		} else {
			this.limit = range.rowCount() - 1;
			this.limitOffset = range.width() - 1;
		}
	}

	public int currentRow() {
		return this.index;
	}

	public int flatIndex() {
		// Position in this cursor's own grid, e.g. page index 2, width 5, column 3 gives 13.
		return this.index * this.range.width() + this.range.currentColumn();
	}

	public int rowCount() {
		return this.pages.length;
	}

	public int cellCount() {
		return this.pages.length * this.range.width();
	}

	public boolean isSingleEnd() {
		return this.pages.length == 1 && this.range.isSingleColumn();
	}

	public boolean isSingleton() {
		return this.pages.length == 1;
	}

	public CellValue cellAt(int row, int column) {
		return this.range.cellAt(this.pages[row], column);
	}

	public void reset() {
		this.index = -1;
	}

	public boolean seek(int row, int column) {
		// Resolved bounds make rows past high certain to be empty.
		if ((this.flags & 128) != 0 && row > this.high) {
			return false;
		}

		int r = this.pages[row];
		if ((this.flags & 256) != 0) {
			int found;
			// Beyond the known limit the range is not consulted; found = -1 lets the scan below
			// try the remaining pages.
			if (r >= this.limit && (r != this.limit || column > this.limitOffset)) {
				found = -1;
			} else if (this.range.seek(r, column)) {
				found = this.range.currentRow();
				if (found == r) {
					this.index = row;
					return true;
				}
			} else {
				// Nothing lies at or after (r, column). At column 0 that empties row r and all
				// later rows, so the limit drops to r-1; at a later column, row r keeps data only
				// before that column.
				found = -1;
				if (column == 0) {
					this.limit = r - 1;
					if (r == 0) {
						this.markExhausted();
						return false;
					}

					this.limitOffset = this.range.isExhausted() ? this.range.highOffset() : this.range.width() - 1;
				} else {
					this.limit = r;
					this.limitOffset = column - 1;
				}
			}

			// Scan the remaining pages; found holds the row the last seek actually reached, so a
			// page equal to it is already positioned.
			this.index = row + 1;
			if (this.index == this.pages.length) {
				return false;
			}

			int prev = r;
			while (this.index < this.pages.length) {
				int c = this.pages[this.index];
				if (found == c) {
					return true;
				}

				// Pages after the previous page tried and before the row the range reached have no
				// cell at this column, so they are skipped without a seek; a page below prev (list
				// not ascending) is still tried.
				if (c <= this.limit && (c != this.limit || column <= this.limitOffset) && (found <= c || c < prev)) {
					if (this.range.seek(c, column)) {
						found = this.range.currentRow();
						if (found == c) {
							return true;
						}

						prev = c;
					} else {
						found = -1;
						if (column == 0) {
							this.limit = c - 1;
							if (c == 0) {
								this.markExhausted();
								return false;
							}

							this.limitOffset = this.range.isExhausted() ? this.range.highOffset() : this.range.width() - 1;
						} else {
							this.limit = c;
							this.limitOffset = column - 1;
						}
					}
				}

				++this.index;
			}

			return false;
		} else if (r <= this.limit && (r != this.limit || column <= this.limitOffset)) {
			if (this.range.seek(r, column)) {
				int found = this.range.currentRow();
				if (found == r) {
					this.index = row;
					return true;
				}

				this.index = row + 1;
				if (this.index == this.pages.length) {
					return false;
				}

				while (this.index < this.pages.length) {
					int c = this.pages[this.index];
					if (found == c) {
						return true;
					}

					// Pages below the row the range reached are passed over, since it had no cell
					// there.
					if (found <= c) {
						if (c > this.limit || c == this.limit && column > this.limitOffset) {
							return false;
						}

						if (!this.range.seek(c, column)) {
							if (column == 0) {
								this.limit = c - 1;
								this.limitOffset = this.range.isExhausted() ? this.range.highOffset() : this.range.width() - 1;
							} else {
								this.limit = c;
								this.limitOffset = column - 1;
							}

							return false;
						}

						found = this.range.currentRow();
						if (found == c) {
							return true;
						}
					}

					++this.index;
				}

				return false;
			} else if (column == 0) {
				this.limit = r - 1;
				if (r == 0) {
					this.markExhausted();
				} else {
					this.limitOffset = this.range.isExhausted() ? this.range.highOffset() : this.range.width() - 1;
				}

				return false;
			} else {
				this.limit = r;
				this.limitOffset = column - 1;
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Splits by the wrapped width, e.g. 13 with width 5 becomes row 2, column 3.
	 */
	public boolean seekFlat(int position) {
		int width = this.range.width();
		return this.seek(position / width, position % width);
	}

	/**
	 * Moves one page per call, to the first cell of the next page that holds data. The first call
	 * seeks pages[0] (or resets and advances when that page is row 0); later calls step the range
	 * one cell and check whether it reached the next page.
	 */
	public boolean advance() {
		int page;
		boolean inRange;
		int last = -1;
		if (this.index < 0) {
			// Resolved bounds with low = -1 mean no page holds data.
			if ((this.flags & 128) != 0 && this.low < 0) {
				return false;
			}

			this.index = 0;
			page = this.pages[0];
			if (page == 0) {
				this.range.reset();
				inRange = this.range.advance();
			} else {
				inRange = this.range.seek(page, 0);
			}
		} else {
			++this.index;
			if (this.index == this.pages.length) {
				return false;
			}

			last = this.pages[this.index - 1];
			page = this.pages[this.index];
			inRange = this.range.advance();
		}

		int row;
		if ((this.flags & 256) != 0) {
			row = -1;
			if (inRange) {
				row = this.range.currentRow();
				if (row == page) {
					return true;
				}
			} else if (this.limit >= page && page > last) {
				this.limit = page - 1;
				if (page == 0) {
					this.markExhausted();
					return false;
				}

				this.limitOffset = this.range.isExhausted() ? this.range.highOffset() : this.range.width() - 1;
			}

			// On the first call pages[0] was already sought directly, so the scan starts after it;
			// on later calls the range only stepped one cell, so the current page is still tried
			// by seek.
			if (last < 0) {
				++this.index;
			}
			if (this.index == this.pages.length) {
				return false;
			} else {
				int prev = last < 0 ? page : last;

				while (true) {
					while (this.index < this.pages.length) {
						int p = this.pages[this.index];
						if (row == p) {
							return true;
						}

						if (p > this.limit) {
							++this.index;
						} else if (row > p && p >= prev) {
							++this.index;
						} else if (this.range.seek(p, 0)) {
							row = this.range.currentRow();
							if (row == p) {
								return true;
							}

							prev = p;
							++this.index;
						} else {
							row = -1;
							this.limit = p - 1;
							if (p == 0) {
								this.markExhausted();
								return false;
							}

							this.limitOffset = this.range.isExhausted() ? this.range.highOffset() : this.range.width() - 1;
							++this.index;
						}
					}

					return false;
				}
			}
		} else if (inRange) {
			// Ascending pages: pages below the reached row are skipped, and the first failed seek
			// or page past the limit ends the search.
			row = this.range.currentRow();
			if (row == page) {
				return true;
			}

			while (this.index < this.pages.length) {
				page = this.pages[this.index];
				if (row == page) {
					return true;
				}

				if (row > page) {
					++this.index;
				} else {
					if (page > this.limit) {
						return false;
					}

					if (this.range.seek(page, 0)) {
						row = this.range.currentRow();
						if (row == page) {
							return true;
						}

						++this.index;
					} else {
						this.limit = page - 1;
						if (page == 0) {
							this.markExhausted();
						} else {
							this.limitOffset = this.range.isExhausted() ? this.range.highOffset() : this.range.width() - 1;
						}

						return false;
					}
				}
			}

			return false;
		} else {
			// No cell remains from this page on; lowering the limit makes later calls and bound
			// queries stop sooner.
			if (page <= this.limit) {
				this.limit = page - 1;
				if (page == 0) {
					this.markExhausted();
				} else {
					this.limitOffset = this.range.isExhausted() ? this.range.highOffset() : this.range.width() - 1;
				}
			}

			return false;
		}
	}

	public CellValue currentCell() {
		return this.range.currentCell();
	}

	public CellRange rowRange(int index) {
		return this.range.rowRange(this.pages[index]);
	}

	public CellRange region(int index, int column, int width, int rows, int cols) {
		return this.range.region(this.pages[index], column, width, rows, cols);
	}

	public CellRange subRange(int offset) {
		return this.range.isSingleColumn() ? this
				: new PageCursor(this, this.flags & ~128, this.range.subRange(offset));
	}

	/**
	 * Decides lazily, once the wrapped range reports its bounds, whether any page can still hold
	 * data. The answer is cached through high and bit 128. Example: pages {5, 8} over range rows
	 * 1..3: high 3 is below pages[0]; without bit 256 the cursor is marked exhausted at once, and
	 * with it pages[1] = 8 is also checked first.
	 */
	public boolean isExhausted() {
		if ((this.flags & 128) == 0) {
			if (this.high >= 0 || !this.range.isExhausted()) {
				return false;
			}

			this.high = this.range.highIndex();
			if (this.high < 0) {
				this.markExhausted();
				return true;
			}

			if (this.high == this.pages[0]) {
				return false;
			}

			if (this.high < this.pages[0]) {
				if ((this.flags & 256) != 0) {
					for (int i = 1; i < this.pages.length; ++i) {
						int p = this.pages[i];
						if (p <= this.high) {
							return false;
						}
					}
				}

				this.markExhausted();
				return true;
			}

			this.low = this.range.lowIndex();
			if (this.low <= this.pages[this.pages.length - 1]) {
				return false;
			}

			if ((this.flags & 256) != 0) {
				for (int i = this.pages.length - 2; i > -1; --i) {
					int p = this.pages[i];
					if (p >= this.low) {
						return false;
					}
				}
			}

			this.markExhausted();
			return true;
		} else {
			return (this.flags & 128) != 0;
		}
	}

	/**
	 * Each bound getter resolves the bounds on first use; high and low index pages, while start
	 * and end are columns.
	 */
	public int highIndex() {
		if ((this.flags & 128) == 0) {
			this.computeRange();
		}

		return this.high;
	}

	public int highOffset() {
		if ((this.flags & 128) == 0) {
			this.computeRange();
		}

		return this.end;
	}

	public int lowIndex() {
		if ((this.flags & 128) == 0) {
			this.computeRange();
		}

		return this.low;
	}

	public int lowOffset() {
		if ((this.flags & 128) == 0) {
			this.computeRange();
		}

		return this.start;
	}

	/**
	 * Combines page index and column, e.g. low 1, width 4, start 2 gives 6.
	 */
	public int lowFlat() {
		if ((this.flags & 128) == 0) {
			this.computeRange();
		}

		return this.low * this.range.width() + this.start;
	}

	public int highFlat() {
		if ((this.flags & 128) == 0) {
			this.computeRange();
		}

		return this.high * this.range.width() + this.end;
	}

	// Marks the bounds as resolved and empty.
	private void markExhausted() {
		this.flags |= 128;
		this.low = -1;
		this.high = -1;
		this.start = -1;
		this.end = -1;
	}

	// Resolves the row and column bounds by scanning the underlying range.
	private void computeRange() {
		CellRange range;
		int row;
		int column;
		if (this.index >= 0 && !this.range.isStateless()) {
			range = this.range.copy();
			if (range == null) {
				range = this.range;
				row = range.currentRow();
				column = range.currentColumn();
				// The saved position is restored only if it lies inside the grid.
				if (row < 0 || column < 0 || row >= range.rowCount() || column >= range.width()) {
					row = -1;
					column = -1;
				}
			} else {
				row = -1;
				column = -1;
			}
		} else {
			range = this.range;
			row = -1;
			column = -1;
		}

		// Widest column any row can reach; once end equals it, later pages are only checked for
		// presence.
		int maxColumn = range.isExhausted() ? range.highOffset() : range.width() - 1;
		int start = -1;
		int end = -1;

		for (int i = 0; i < this.pages.length; ++i) {
			int current = this.pages[i];
			if (current > this.limit) {
				if ((this.flags & 256) == 0) {
					break;
				}
			} else {
				if (!range.seek(current, 0)) {
					if (current == 0) {
						this.markExhausted();
						return;
					}

					this.limit = current - 1;
					this.limitOffset = range.isExhausted() ? range.highOffset() : range.width() - 1;
					if ((this.flags & 256) == 0) {
						break;
					}
				}

				if (range.currentRow() == current) {
					this.high = i;
					int s = range.currentColumn();
					if (start < 0) {
						this.low = i;
						start = s;
						end = s;
					} else if (s < start) {
						start = s;
					}

					if (end != maxColumn) {
						// If the row's first cell is at or just before end, the row is walked cell
						// by cell to its last column; otherwise the branch below seeks straight to
						// end+1, skipping columns up to end.
						if (s >= end - 1) {
							while (true) {
								if (!range.advance()) {
									// The range ran out inside this row, so its last cell is also
									// the overall limit.
									if (this.limit >= current) {
										this.limit = current;
										this.limitOffset = s;
									}
									break;
								}

								if (range.currentRow() != current) {
									break;
								}

								s = range.currentColumn();
							}

							if (s > end) {
								end = s;
							}
						} else if (end < maxColumn && (this.limit > current
								|| this.limit == current && this.limitOffset > end)) {
							if (range.seek(current, end + 1)) {
								if (range.currentRow() == current) {
									int last = range.currentColumn();
									while (true) {
										if (!range.advance()) {
											if (this.limit >= current) {
												this.limit = current;
												this.limitOffset = last;
											}
											break;
										}

										if (range.currentRow() != current) {
											break;
										}

										last = range.currentColumn();
									}

									end = last;
								}
							} else if (this.limit >= current) {
								this.limit = current;
								this.limitOffset = end;
							}
						}
					}
				}
			}
		}

		if (start < 0) {
			this.markExhausted();
		} else {
			this.flags |= 128;
			this.start = start;
			this.end = end;
		}

		// Put the live range back where iteration left it, or hand the copy back via release.
		if (row > -1) {
			range.seek(row, column);
		} else if (range != this.range) {
			range.release(true);
		}

	}
}
