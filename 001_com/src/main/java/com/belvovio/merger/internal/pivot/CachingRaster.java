package com.belvovio.merger.internal.pivot;

/**
 * Wraps a cursor and hands out its cell values through a ValuePool. The value the underlying
 * cursor reports as its shared value is pooled once and kept in cachedLine. The current cell is
 * kept in cachedBlock until the cursor moves.
 */
class CachingRaster extends BaseCursor
{
    private final PivotSource clipRect;

    private final ValuePool pool;

    /**
     * Pooled, immutable value returned for every cell the underlying cursor recognises with
     * isSameValue. Copies, intersections, transposes and reflections share it.
     */
    private CellValue cachedLine;

    /**
     * Current cell as returned by current(). Every move clears it.
     */
    private CellValue cachedBlock;

    /// <summary>
    /// Initializes a new instance of the class with the specified data
    /// distance to the underlying values storage.
    ///
    /// </summary>
    public CachingRaster(int r, int n, CellRange range, ValuePool ap, PivotSource clip)
    {
        super(range, r, n);
        clipRect = clip;
        pool = ap;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="CachingRaster"/> class.
    ///
    /// </summary>
    private CachingRaster(CachingRaster other, CellRange inner)
    {
        super(inner);
        clipRect = other.clipRect;
        // Each derived cursor gets its own pool cloned for the same clip, so it does not share
        // pool state with the cursor it came from.
        pool = (ValuePool) other.pool.cloneFor(clipRect);
    }

    /// <summary>
    /// Creates a cursor of this kind over the given underlying cursor.
    ///
    /// </summary>
    @Override
    protected CellRange wrap(final CellRange inner)
    {
        CachingRaster  r = new CachingRaster(this, inner);
        return r;
    }

    /// <summary>
    /// Will return a copy of this cursor.
    ///
    /// </summary>
    @Override
    public CellRange copy()
    {
        // A copy is clipped to clipRect. Both caches carry over because the position and the
        // shared value do not change.
        CachingRaster r = new CachingRaster(this, underlying.intersect(clipRect));

        r.cachedLine = cachedLine;
        r.cachedBlock = cachedBlock;

        return r;
    }

    /// <summary>
    /// Will return given cursor rect intersected with this one. 0-based.
    ///
    /// </summary>
    @Override
    public CellRange intersect(PivotSource range)
    {
        CachingRaster r = new CachingRaster(this, underlying.intersect(range));

        r.cachedLine = cachedLine;
        r.cachedBlock = cachedBlock;

        return r;
    }

    /// <summary>
    /// Will return transposed cursor.
    ///
    /// </summary>
    @Override
    public CellRange transpose()
    {
        // Only cachedLine carries over. The current cell of a transposed cursor is a different
        // cell, so cachedBlock starts empty.
        CachingRaster r = new CachingRaster(this, underlying.transpose());
        r.cachedLine = cachedLine;
        return r;
    }

    /// <summary>
    /// Will return reflection of this cursor.
    ///
    /// </summary>
    @Override
    public CellRange reflect()
    {
        CachingRaster r = new CachingRaster(this, underlying.reflect());
        r.cachedLine = cachedLine;
        return r;
    }

    /// <summary>
    /// Will return cell from the given place.
    ///
    /// </summary>
    @Override
    public CellValue getCell(int row, int r)
    {
        CellValue ret = underlying.getCell(row, r);
        // All cells the underlying cursor marks as its shared value map to one pooled instance. It
        // is frozen before it is handed out, and callers must not modify it.
        if (underlying.isSameValue(ret))
        {
            if (cachedLine == null)
            {
                // here we will need to cache the whole PivotSource area.
                cachedLine = pool.cache(ret, false);
                cachedLine.setMutable(false);
            }

            ret = cachedLine;
        }
        else
        {
            // Any other cell goes through the pool on every call and is not cached here.
            ret = pool.share(ret);
        }

        return ret;
    }

    /// <summary>
    /// Will return cell from the given place.
    ///
    /// </summary>
    @Override
    public CellValue getCellByIndex(int i)
    {
        CellValue ret = underlying.getCellByIndex(i);
        if (underlying.isSameValue(ret))
        {
            if (cachedLine == null)
            {
                // here we will need to cache the whole PivotSource area.
                cachedLine = pool.cache(ret, false);
                cachedLine.setMutable(false);
            }

            ret = cachedLine;
        }
        else
        {
            ret = pool.share(ret);
        }

        return ret;
    }

    /// <summary>
    /// Go to given cell in the cursor window.
    ///
    /// </summary>
    @Override
    public boolean moveTo(int r, int s)
    {
        // Cleared before moving, so current() reads again even when the move fails.
        cachedBlock = null;
        return underlying.moveTo(r, s);
    }

    /// <summary>
    /// Go to given cell in the cursor window.
    ///
    /// </summary>
    @Override
    public boolean moveToIndex(int t)
    {
        cachedBlock = null;
        return underlying.moveToIndex(t);
    }

    /// <summary>
    /// Will advance to next cell in the cursor. Will return true on success or
    ///                                                 false if iteration reached the cursor area end.
    ///
    /// </summary>
    @Override
    public boolean moveNext()
    {
        cachedBlock = null;
        return underlying.moveNext();
    }

    /// <summary>
    /// Will return current cell.
    ///
    /// </summary>
    @Override
    public CellValue current()
    {
        if (cachedBlock != null)
        {
            return cachedBlock;
        }

        cachedBlock = pool.share(underlying.current());
        return cachedBlock;
    }

    /// <summary>
    /// Will return column cursor.
    ///
    /// </summary>
    @Override
    public CellRange column(final int c)
    {
        // The column index is not checked here: a single-column cursor returns itself for any c.
        if (underlying.isSingleColumn())
        {
            // optimize for single column cursors
            return this;
        }

        if (underlying.isSingleRow())
        {
            // A single-row cursor has one cell per column, so the column is that one value
            // repeated at this cursor's bands and lines.
            return new ConstantTile(getCell(c, 0), getBands(), getLines(), isSingleCell());
        }

        return new CachingRaster(this, underlying.column(c));
    }

    /// <summary>
    /// Will return column sub-cursor.
    ///
    /// </summary>
    @Override
    public CellRange columnSubCursor(int r, int c, int n, int rows, int cols)
    {
        // Returns itself only when the whole height is asked for at the dimensions already set.
        // Otherwise a new cursor carries the requested dimensions.
        if (underlying.isSingleColumn() && c == 0 && n == underlying.getHeight() && hasDimensions(rows, cols))
        {
            // optimize for single column cursors
            return this;
        }

        if (underlying.isSingleRow())
        {
            return new ConstantTile(getCell(r, 0), rows, cols, isSingleCell());
        }

        CachingRaster r2 = new CachingRaster(this, underlying.columnRange(r, c, n));
        r2.setDimensions(rows, cols);
        return r2;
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

        return new CachingRaster(this, underlying.row(s));
    }

    /// <summary>
    /// Will return row sub-cursor.
    ///
    /// </summary>
    @Override
    public CellRange rowSubCursor(int r, int c, int n, int rows, int cols)
    {
        if (underlying.isSingleRow() && c == 0 && n == underlying.getWidth() && hasDimensions(rows, cols))
        {
            // optimize for single row cursors
            return this;
        }

        if (underlying.isSingleColumn())
        {
            return new ConstantTile(getCell(0, r), rows, cols, isSingleCell());
        }

        CachingRaster r2 = new CachingRaster(this, underlying.rowRange(r, c, n));
        r2.setDimensions(rows, cols);
        return r2;
    }

    /// <summary>
    /// Will return cursor limited by given PivotSource and nor bounded to its left
    ///                                                 top point.
    ///
    /// </summary>
    @Override
    public CellRange limitTo(PivotSource range)
    {
        // Cursors at the data origin and cursors with no data rows come back unchanged.
        if (underlying.isAtDataOrigin())
        {
            // no need to optimize degenerate cases.
            return this;
        }

        if (underlying.getLastRow() < 0)
        {
            // no need to optimize empty cases.
            return this;
        }

        ScanState state;
        // The scan state is chosen by shape: a grid state for two-dimensional cursors, a line
        // state for a single row or column. Both start from cachedLine.
        if (!underlying.isSingleColumn() && !underlying.isSingleRow())
        {
            state = new GridScanState(this, this.cachedLine);
        }
        else
        {
            state = new LineScanState(this, this.cachedLine);
        }

        // The scan cursor sees this cursor clipped to range, and uses range as its clip.
        return new ScanCursor(intersect(range), state, range);
    }

    /// <summary>
    /// Will return first non-null cell value in the cursor.
    ///
    /// </summary>
    @Override
    public CellValue firstValue()
    {
        // firstValue and lastValue fill the same cachedLine, so whichever runs first fixes the
        // value both return afterwards.
        if (cachedLine == null)
        {
            // here we will need to cache the whole PivotSource area.
            cachedLine = pool.cache(underlying.firstValue(), false);
            cachedLine.setMutable(false);
        }

        return cachedLine;
    }

    /// <summary>
    /// Will return last non-null cell value in the cursor.
    ///
    /// </summary>
    @Override
    public CellValue lastValue()
    {
        if (cachedLine != null)
        {
            return cachedLine;
        }

        CellValue ret = underlying.lastValue();
        // A missing last value leaves the cache empty, so a later call asks the underlying cursor
        // again.
        if (ret == null)
        {
            return null;
        }

        cachedLine = pool.cache(ret, true);
        if (cachedLine != null)
        {
            cachedLine.setMutable(false);
        }

        return cachedLine;
    }

    /// <summary>
    /// Will return true if this object points to exactly the specified object.
    ///
    /// </summary>
    @Override
    public boolean isSameValue(final CellValue header)
    {
        // Identity comparison: only the exact pooled instance counts, not an equal value.
        return header == cachedLine;
    }

    /// <summary>
    /// Gets a value indicating whether memory limit has been exceeded.
    ///
    /// </summary>
    @Override
    public boolean isMemoryLimitExceeded()
    {
        // While the pool is inactive the limit is never reported, whatever the underlying cursor
        // says.
        if (!pool.isActive())
        {
            return false;
        }

        return underlying.isMemoryLimitExceeded();
    }

    /// <summary>
    /// Sets a value indicating whether cursor must precalculate attributes of values.
    ///
    /// </summary>
    @Override
    public void setPrecalculateAttributes(boolean value)
    {
        // The pool is switched together with the underlying cursor.
        pool.setActive(value);
        underlying.setPrecalculateAttributes(value);
    }

    /// <summary>
    /// Will notify that the underlying cursor PivotSource has been changed.
    ///
    /// </summary>
    @Override
    public void onSourceChanged(PivotSource range)
    {
        super.onSourceChanged(range);
        // Pool entries for the clip are released after the base class has handled the change.
        pool.release(clipRect);
        cachedLine = null;
        cachedBlock = null;
    }

    /// <summary>
    /// Will return true for cursors returning destination values contrary to those, who returns source ones.
    ///
    /// </summary>
    @Override
    public boolean returnsDestinationValues()
    {
        return true;
    }
}
