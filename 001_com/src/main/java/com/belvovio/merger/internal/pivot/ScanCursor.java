package com.belvovio.merger.internal.pivot;

/**
 * Wraps a cursor and remembers converted cell values in a ScanState. The state tracks the
 * position. Flag 0x80 marks that the state served the current cell from its cache without moving
 * the underlying cursor, which may then lag behind.
 */
class ScanCursor extends BaseCursor
{
    private final PivotSource clipRect;

    private final ScanState state;

    /// <summary>
    /// Initializes a new instance of the <see cref="ScanCursor"/> class.
    ///
    /// </summary>
    public ScanCursor(CellRange underlying, ScanState state, PivotSource clip)
    {
        super(underlying);
        clipRect = clip;
        this.state = state;
    }

    /// <summary>
    /// Creates a cursor of this kind over the given underlying cursor.
    ///
    /// </summary>
    @Override
    protected CellRange wrap(final CellRange underlying)
    {
        // The state is derived for the new underlying cursor, not shared with this one.
        return new ScanCursor(underlying, this.state.forCursor(underlying), clipRect);
    }

    /// <summary>
    /// Will return a copy of this cursor.
    ///
    /// </summary>
    @Override
    public CellRange copy()
    {
        CellRange c = underlying.intersect(clipRect);
        return new ScanCursor(c, this.state.forCursor(c), clipRect);
    }

    /// <summary>
    /// Will return given cursor rect intersected with this one. 0-based.
    ///
    /// </summary>
    @Override
    public CellRange intersect(PivotSource range)
    {
        CellRange c = underlying.intersect(range);
        // The intersected cursor keeps this cursor's clip.
        return new ScanCursor(c, this.state.forCursor(c), clipRect);
    }

    /// <summary>
    /// Will return cell from the given place.
    ///
    /// </summary>
    @Override
    public CellValue getCell(int row, int r)
    {
        // Cached values come back as stored and are not converted again.
        CellValue ret = this.state.getCached(row, r);
        if (ret != null)
        {
            return ret;
        }

        ret = underlying.getCell(row, r);
        // Values whose clip state is 3 are clipped to clipRect. All others are rebased by -1,
        // unless the underlying cursor is over its memory limit. They are then frozen, because the
        // same instance is cached and returned again.
        if (ret.getClipState(clipRect, false) == 3)
        {
            ret = ret.clipTo(clipRect);
        }
        else
        {
            if (!underlying.isMemoryLimitExceeded())
            {
                ret = ret.rebase(-1);
            }

            ret.setMutable(false);
        }

        this.state.putCached(row, r, ret);
        return ret;
    }

    /// <summary>
    /// Will return cell from the given place.
    ///
    /// </summary>
    @Override
    public CellValue getCellByIndex(int i)
    {
        CellValue ret = this.state.getCachedByIndex(i);
        if (ret != null)
        {
            return ret;
        }

        ret = underlying.getCellByIndex(i);
        if (ret.getClipState(clipRect, false) == 3)
        {
            ret = ret.clipTo(clipRect);
        }
        else
        {
            if (!underlying.isMemoryLimitExceeded())
            {
                ret = ret.rebase(-1);
            }

            ret.setMutable(false);
        }

        this.state.putCachedByIndex(i, ret);
        return ret;
    }

    /// <summary>
    /// Go to cursor origin cell. It is left top cell in 0-based representation.
    ///
    /// </summary>
    @Override
    public void reset()
    {
        // After a reset the underlying cursor and the state agree on position, so the lag flag is
        // cleared.
        this.state.clear();
        underlying.reset();

        this.flags &= ~(0x80);
    }

    /// <summary>
    /// Go to given cell in the cursor window.
    ///
    /// </summary>
    @Override
    public boolean moveTo(int r, int s)
    {
        // When the state already holds the value at the target, the underlying cursor stays where
        // it is and the lag flag is set. moveNext repositions it later.
        if (this.state.seek(r, s))
        {
            if (this.state.getCurrent() != null)
            {
                this.flags |= 0x80;
                return true;
            }

            if (underlying.moveTo(r, s))
            {
                // The state takes the position the underlying cursor actually reached.
                this.state.setPosition(underlying.getRow(), underlying.getColumn());
                this.flags &= ~(0x80);
                return true;
            }

            // A failed move leaves the state invalid, and the method reports false.
            this.state.invalidate();
        }

        return false;
    }

    /// <summary>
    /// Go to given cell in the cursor window.
    ///
    /// </summary>
    @Override
    public boolean moveToIndex(int row)
    {
        if (this.state.seekIndex(row))
        {
            if (this.state.getCurrent() != null)
            {
                this.flags |= 0x80;
                return true;
            }

            if (underlying.moveToIndex(row))
            {
                this.state.setIndex(underlying.getIndex());
                this.flags &= ~(0x80);
                return true;
            }

            this.state.invalidate();
        }

        return false;
    }

    /// <summary>
    /// Will advance to next cell in the cursor. Will return true on success or
    ///                                                 false if iteration reached the cursor area end.
    ///
    /// </summary>
    @Override
    public boolean moveNext()
    {
        if (this.state.advance())
        {
            if (this.state.getCurrent() != null)
            {
                this.flags |= 0x80;
                return true;
            }

            // The underlying cursor is behind the state, so it is moved straight to the state's
            // position instead of being stepped.
            if ((this.flags & 0x80) != 0)
            {
                if (underlying.moveTo(this.state.getRow(), this.state.getColumn()))
                {
                    this.state.setPosition(underlying.getRow(), underlying.getColumn());
                    this.flags &= ~(0x80);
                    return true;
                }
            }
            else if (underlying.moveNext())
            {
                int row2 = underlying.getRow();
                int col2 = underlying.getColumn();
                // The underlying cursor may skip cells or land before the state's position.
                // Landing at or after it on the same row, or on any later row, is accepted and the
                // state follows. Landing earlier is corrected with moveTo.
                if (row2 == this.state.getRow())
                {
                    if (col2 >= this.state.getColumn())
                    {
                        if (col2 > this.state.getColumn())
                        {
                            this.state.setPosition(row2, col2);
                        }

                        return true;
                    }

                    if (underlying.moveTo(this.state.getRow(), this.state.getColumn()))
                    {
                        this.state.setPosition(underlying.getRow(), underlying.getColumn());
                        return true;
                    }
                }
                else if (row2 >= this.state.getRow())
                {
                    this.state.setPosition(row2, col2);
                    return true;
                }
                else
                {
                    if (underlying.moveTo(this.state.getRow(), this.state.getColumn()))
                    {
                        this.state.setPosition(underlying.getRow(), underlying.getColumn());
                        return true;
                    }
                }
            }

            this.state.invalidate();
        }

        return false;
    }

    /// <summary>
    /// Will return current cell.
    ///
    /// </summary>
    @Override
    public CellValue current()
    {
        // Converted on first request with the same rules as getCell, then held by the state until
        // the state changes position.
        if (this.state.getCurrent() == null)
        {
            CellValue ret = underlying.current();
            if (ret.getClipState(clipRect, false) == 3)
            {
                ret = ret.clipTo(clipRect);
            }
            else
            {
                if (!underlying.isMemoryLimitExceeded())
                {
                    ret = ret.rebase(-1);
                }

                ret.setMutable(false);
            }

            this.state.setCurrent(ret);
        }

        return this.state.getCurrent();
    }

    /// <summary>
    /// Current absolute row.
    ///
    /// </summary>
    @Override
    public int getRow()
    {
        // Row, column and index come from the state, since the underlying cursor can lag behind
        // it.
        return this.state.getRow();
    }

    /// <summary>
    /// Current absolute column.
    ///
    /// </summary>
    @Override
    public int getColumn()
    {
        return this.state.getColumn();
    }

    /// <summary>
    /// Current absolute index.
    ///
    /// </summary>
    @Override
    public int getIndex()
    {
        return this.state.getIndex();
    }

    /// <summary>
    /// Will return column cursor.
    ///
    /// </summary>
    @Override
    public CellRange column(int c)
    {
        if (underlying.isSingleColumn())
        {
            // optimize for single column cursors
            return this;
        }

        if (underlying.isSingleRow())
        {
            return new ConstantTile(getCell(c, 0), getBands(), getLines(), isSingleCell());
        }

        return new ScanCursor(underlying.column(c), this.state.forColumn(c), clipRect);
    }

    /// <summary>
    /// Will return row cursor.
    ///
    /// </summary>
    @Override
    public CellRange row(int s)
    {
        if (underlying.isSingleRow())
        {
            // optimize for single row cursors
            return this;
        }

        if (underlying.isSingleColumn())
        {
            return new ConstantTile(getCell(0, s), getBands(), getLines(), isSingleCell());
        }

        return new ScanCursor(underlying.row(s), this.state.forRow(s), clipRect);
    }

    /// <summary>
    /// Attempts to find same cursor but placed over another PivotSource.
    ///
    /// </summary>
    @Override
    public CellRange limitTo(PivotSource range)
    {
        // Asks the state for a cursor already built over range with the same bands and lines. A
        // match is marked as calculated. Without a match this cursor is returned unchanged.
        CellRange cursor = this.state.findCursor(range, underlying.getBands(), underlying.getLines());
        if (cursor != null)
        {
            cursor.setCalculated(true);
            return cursor;
        }

        return this;
    }

    /// <summary>
    /// Will notify state underlying cursor PivotSource has been changed.
    ///
    /// </summary>
    @Override
    public void onSourceChanged(PivotSource range)
    {
        super.onSourceChanged(range);
        // The state is notified after the base class.
        this.state.onSourceChanged(range);
    }

    /// <summary>
    /// Will return true for cursors returning destination values contrary to those, who returns source ones.
    ///
    /// </summary>
    @Override
    public boolean returnsDestinationValues()
    {
        return false;
    }
}
