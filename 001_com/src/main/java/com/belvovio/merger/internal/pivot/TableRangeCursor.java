package com.belvovio.merger.internal.pivot;

/**
 * Cursor over table rows start..end (inclusive) that walks only rows present in the table and not
 * skipped. Positions it reports are relative to start. Flag 0x100 marks that the first and last
 * present rows have been located; until then reads go through the table iterator.
 */
class TableRangeCursor extends TableRangeBase
{
    private final CellTable table;
    private final CellIterator iterator;
    /**
     * from and to are narrowed by a cast, so values outside the short range wrap.
     */
    private final short start;
    private final short end;
    private int position;
    private int firstIndex;
    private int lastIndex;
    /**
     * span holds the current record and cachedRun its converted value. cachedRun is built lazily
     * and cleared on every move.
     */
    private CellRecord span;
    private CellValue cachedRun;

    public TableRangeCursor(final int nFilter, final int nChunk, final PivotSource source, final CellTable table, final int from, final int to, final boolean flag) {
        super(nFilter, nChunk, source, flag);
        this.position = -1;
        this.firstIndex = -1;
        this.lastIndex = -1;
        this.table = table;
        this.start = (short)from;
        this.end = (short)to;
        this.iterator = table.iterate(from, to);
    }
    
    private TableRangeCursor(final TableRangeCursor rangeCursor, final PivotSource source) {
        super(rangeCursor, source);
        this.position = -1;
        this.firstIndex = -1;
        this.lastIndex = -1;
        this.table = rangeCursor.table;
        this.start = rangeCursor.start;
        this.end = rangeCursor.end;
        this.iterator = this.table.iterate(this.start, this.end);
        // Bounds are shared with the source cursor, but the iterator is fresh and position stays
        // -1, so the copy starts unpositioned.
        this.firstIndex = rangeCursor.firstIndex;
        this.lastIndex = rangeCursor.lastIndex;
        this.span = rangeCursor.span;
        this.cachedRun = rangeCursor.cachedRun;
    }
    
    private TableRangeCursor(final TableRangeCursor rangeCursor, final PivotSource source, final int from, final int to) {
        super(rangeCursor, source);
        this.position = -1;
        this.firstIndex = -1;
        this.lastIndex = -1;
        this.start = (short)from;
        this.end = (short)to;
        this.table = rangeCursor.table;
        // Bounds are not copied because they are relative to the source's start and would not hold
        // for the new window.
        this.iterator = this.table.iterate(from, to);
    }
    
    @Override
    public CellRange duplicate() {
        return new TableRangeCursor(this, this.source);
    }
    
    @Override
    public CellRange copyWith(final PivotSource pivotSource) {
        return new TableRangeCursor(this, pivotSource);
    }
    
    @Override
    public int getBlockCount() {
        return 1;
    }
    
    @Override
    public int getSpan() {
        // The range is inclusive: from 3 to 7 gives 5.
        return this.end - this.start + 1;
    }
    
    @Override
    public int getCount() {
        return this.getSpan();
    }
    
    @Override
    public boolean isFixed() {
        return false;
    }
    
    @Override
    public boolean isSequential() {
        return true;
    }
    
    @Override
    public boolean isDescending() {
        return false;
    }
    
    @Override
    public CellValue getValueAt(final int n, final int n2) {
        return this.getNode(n2);
    }
    
    @Override
    public CellValue getNode(final int n) {
        // Once bounds are known, rows outside them are answered without touching the table, and a
        // single present row comes from the cached value.
        if ((this.flags & 0x100) != 0x0) {
            if (n < this.firstIndex || n > this.lastIndex) {
                return this.emptyValue;
            }
            if (this.firstIndex == this.lastIndex) {
                return this.cachedRun;
            }
        }
        return TableRangeCursor.cellAt(this.table, n + this.start);
    }
    
    @Override
    public void reset() {
        // With one present row, rowCursor.value serves as a one-shot marker: 0 means not yet
        // returned, -1 means returned. next() reads it.
        if ((this.flags & 0x100) != 0x0) {
            if (this.firstIndex < this.lastIndex) {
                this.iterator.rewind();
            }
            else if (this.firstIndex > -1) {
                this.rowCursor.value = 0;
            }
        }
        else {
            this.iterator.rewind();
        }
    }
    
    @Override
    public boolean seekBounded(final int n, final int n2) {
        return this.seek(n2);
    }
    
    @Override
    public boolean seek(final int n) {
        int n2;
        if ((this.flags & 0x100) != 0x0) {
            if (this.firstIndex < 0) {
                return false;
            }
            // Any target at or before the first present row lands on that row.
            if (n <= this.firstIndex) {
                if (this.firstIndex < this.lastIndex) {
                    this.iterator.rewind();
                    return this.next();
                }
                this.rowCursor.value = 0;
                return true;
            }
            else {
                if (n > this.lastIndex) {
                    return false;
                }
                n2 = n + this.start;
            }
        }
        else {
            if (n <= 0) {
                this.iterator.rewind();
                return this.next();
            }
            // n is relative to start, while n2 is the absolute table row.
            n2 = n + this.start;
            if (n2 > this.end) {
                return false;
            }
        }
        if (this.position == n2) {
            return true;
        }
        if (!this.iterator.moveTo(n2)) {
            return false;
        }
        this.span = this.iterator.current();
        // Skipped records are passed over, so the cursor may stop after the requested row;
        // position records where it actually stopped.
        if (!this.isSkipped(this.span)) {
            this.position = this.span.index - this.start;
            this.cachedRun = null;
            return true;
        }
        while (this.iterator.moveNext()) {
            this.span = this.iterator.current();
            if (!this.isSkipped(this.span)) {
                this.position = this.span.index - this.start;
                this.cachedRun = null;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean next() {
        if ((this.flags & 0x100) != 0x0) {
            if (this.firstIndex < 0) {
                return false;
            }
            // With a single present row, next() succeeds once per reset and then fails.
            if (this.firstIndex == this.lastIndex) {
                if (this.rowCursor.value < 0) {
                    return false;
                }
                this.rowCursor.value = -1;
                return true;
            }
        }
        if (this.iterator.moveNext()) {
            this.span = this.iterator.current();
            if (!this.isSkipped(this.span)) {
                this.position = this.span.index - this.start;
                this.cachedRun = null;
                return true;
            }
            while (this.iterator.moveNext()) {
                this.span = this.iterator.current();
                if (!this.isSkipped(this.span)) {
                    this.position = this.span.index - this.start;
                    this.cachedRun = null;
                    return true;
                }
            }
        }
        return false;
    }
    
    @Override
    public CellValue getCachedRun() {
        if (this.cachedRun == null) {
            // Conversion waits until asked for and is reused until the cursor moves.
            this.cachedRun = ArgumentHelper.toValue(this.span, this.source);
        }
        return this.cachedRun;
    }
    
    @Override
    public int getLeadingGap() {
        return 0;
    }
    
    @Override
    public int getCursor() {
        return this.position;
    }
    
    @Override
    public int getIndex() {
        return this.position;
    }
    
    @Override
    public CellRange subset(final int i) {
        return this;
    }
    
    @Override
    public CellRange slice(final int n, final int n2, final int n3, final int n4, final int n5) {
        // n2 is the relative first row and n3 the row count. The whole window returns itself when
        // offsets n4/n5 already match, otherwise a copy.
        if (n2 == 0 && n3 == this.getSpan()) {
            if (this.hasOffsets(n4, n5)) {
                return this;
            }
            return new TableRangeCursor(this, this.source);
        }
        else {
            if (n3 == 1) {
                // A single row collapses to a constant tile of that cell.
                return new ConstantTile(this.cellAt(this.table, n2 + this.start), n4, n5, false);
            }
            // For example, start 10, n2 2 and n3 3 give rows 12..14.
            final TableRangeCursor rangeCursor = new TableRangeCursor(this, this.source, this.start + n2, this.start + n2 + n3 - 1);
            rangeCursor.setOffsets(n4, n5);
            return rangeCursor;
        }
    }
    
    @Override
    public CellRange tailFrom(final int n) {
        return new ConstantTile(this.cellAt(this.table, n + this.start), this.getRowOffset(), this.getColumnOffset(), false);
    }
    
    @Override
    public CellRange sliceTo(final int n, final int n2, final int n3, final int n4, final int n5) {
        return new ConstantTile(this.cellAt(this.table, n + this.start), n4, n5, false);
    }
    
    @Override
    public boolean isPositioned() {
        return (this.flags & 0x100) != 0x0;
    }
    
    @Override
    public int getFirst() {
        if ((this.flags & 0x100) == 0x0) {
            this.loadBounds();
        }
        return this.firstIndex;
    }
    
    @Override
    public int getLast() {
        if ((this.flags & 0x100) == 0x0) {
            this.loadBounds();
        }
        return this.lastIndex;
    }
    
    @Override
    public int getFirstDelta() {
        if ((this.flags & 0x100) == 0x0) {
            this.loadBounds();
        }
        // The delta is 0 when any row is present and -1 when none is.
        return (this.firstIndex < 0) ? -1 : 0;
    }
    
    @Override
    public int getLastDelta() {
        if ((this.flags & 0x100) == 0x0) {
            this.loadBounds();
        }
        return (this.firstIndex < 0) ? -1 : 0;
    }
    
    @Override
    public int getMin() {
        if ((this.flags & 0x100) == 0x0) {
            this.loadBounds();
        }
        return this.firstIndex;
    }
    
    @Override
    public int getMax() {
        if ((this.flags & 0x100) == 0x0) {
            this.loadBounds();
        }
        return this.lastIndex;
    }
    
    // Sets flag 0x100 and finds the first and last present entries; a single entry is cached.
    private void loadBounds() {
        // The flag is set first so the bounds count as loaded even when nothing is found.
        this.flags |= 0x100;
        // findRow reads its starting row from rowCursor and leaves the found row there. Its result
        // is the record later passed to readRecord, negative when nothing is found.
        this.rowCursor.value = this.start;
        final int found = this.table.findRow(this.rowCursor, -1, (short)(-1), true, false);
        if (found < 0) {
            this.firstIndex = -1;
            this.lastIndex = -1;
            return;
        }
        // If the first present row is end itself, no later row can exist, so the backward search
        // is skipped.
        if ((this.firstIndex = this.rowCursor.value) == this.end) {
            this.firstIndex -= this.start;
            this.lastIndex = this.firstIndex;
        }
        else {
            this.rowCursor.value = this.end;
            // The second search starts at end and is given the first hit as its limit.
            final int lastFound = this.table.findRow(this.rowCursor, found, (short)this.firstIndex, true, true);
            this.firstIndex -= this.start;
            if (lastFound > -1) {
                this.lastIndex = this.rowCursor.value - this.start;
                return;
            }
            this.lastIndex = this.firstIndex;
        }
        // The only row's value is cached so getNode and next need no table access.
        if (this.firstIndex == this.lastIndex) {
            this.span = new CellRecord();
            this.table.readRecord(found, this.span);
            this.cachedRun = ArgumentHelper.toValue(this.span, this.source);
        }
    }
}
