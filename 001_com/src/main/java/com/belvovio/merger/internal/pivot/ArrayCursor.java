/*
 * Walks a slice of an int array whose entries, each plus a fixed bias, name indices in an inner
 * CellRange, so the cursor visits only the inner positions listed in the array. Seeking turns a
 * local position into an array slot and then matches it against the inner range: the ordered path
 * leapfrogs between ascending array targets and where inner lands, while unordered arrays (flag
 * 0x200) try each slot in turn. Flag 0x100 lays the slice out as many one-wide blocks instead of
 * one wide block, which swaps the gap/cursor and count/span answers and decides whether subset,
 * slice, tailFrom and sliceTo return this cursor or a ConstantTile. minPos and maxPos track the
 * first and last matching slots; flag 0x80 marks them final, set by scanBounds or markEmpty.
 */
package com.belvovio.merger.internal.pivot;

class ArrayCursor extends BaseCursor
{
    /**
     * Slot i maps to inner index values[i] + bias; the private constructor shares this array
     * rather than copying it.
     */
    private final int[] values;
    /**
     * offset and limit bound the slice as absolute slots [offset, limit); every public position is
     * relative to offset.
     */
    private final int offset;
    private final int limit;
    private final int bias;
    /**
     * Absolute slot of the current match; reset sets it to offset - 1 so the next call to next
     * lands on slot offset.
     */
    private int pos;
    /**
     * While 0x80 is clear these are the lowest and highest slots seen matching; once it is set
     * they are final, both -1 when empty.
     */
    private int minPos;
    private int maxPos;
    
    /**
     * Covers the whole array with no bias; a 5-entry array gives offset 0 and limit 5.
     */
    ArrayCursor(final int nFilter, final int nChunk, final CellRange cellRange, final int[] array, final boolean unordered, final boolean vertical) {
        this(nFilter, nChunk, cellRange, array, 0, array.length, 0, unordered, vertical);
    }
    
    ArrayCursor(final int n, final int n2, final CellRange cellRange, final int[] values, final int offset, final int n3, final int bias, final boolean unordered, final boolean vertical) {
        super(cellRange, n, n2);
        this.pos = -1;
        this.maxPos = -1;
        this.values = values;
        this.offset = offset;
        // n3 is the entry count; offset 2 with n3 3 gives slots 2..4.
        this.limit = offset + n3;
        this.bias = bias;
        if (vertical) {
            this.flags |= 0x100;
        }
        if (unordered) {
            this.flags |= 0x200;
        }
        // minPos starts at limit and maxPos at -1, so the first match replaces both.
        this.minPos = this.limit;
        // An already positioned range lets computeBounds rule out every slot up front.
        if (cellRange.isPositioned()) {
            this.computeBounds();
        }
    }
    
    private ArrayCursor(final ArrayCursor arrayCursor, final CellRange cellRange, final int n) {
        super(cellRange, n);
        this.pos = -1;
        this.maxPos = -1;
        this.values = arrayCursor.values;
        this.offset = arrayCursor.offset;
        this.limit = arrayCursor.limit;
        this.bias = arrayCursor.bias;
        // Bounds are copied only when the passed flags carry 0x80; otherwise the copy finds its
        // own.
        if ((n & 0x80) != 0x0) {
            this.minPos = arrayCursor.minPos;
            this.maxPos = arrayCursor.maxPos;
        }
    }
    
    @Override
    protected CellRange rebind(final CellRange cellRange) {
        // Flags are passed with 0x80 cleared, so the new cursor works out its own bounds. The
        // private constructor copies minPos/maxPos only when 0x80 is set in what it receives.
        return new ArrayCursor(this, cellRange, this.flags & ~0x80);
    }
    
    @Override
    public int getLeadingGap() {
        // Vertically the current slot is a gap before a cursor fixed at 0; horizontally it is the
        // cursor with no gap.
        return ((this.flags & 0x100) != 0x0) ? (this.pos - this.offset) : 0;
    }
    
    @Override
    public int getCursor() {
        return ((this.flags & 0x100) != 0x0) ? 0 : (this.pos - this.offset);
    }
    
    @Override
    public int getIndex() {
        return this.pos - this.offset;
    }
    
    @Override
    public int getBlockCount() {
        return ((this.flags & 0x100) != 0x0) ? (this.limit - this.offset) : 1;
    }
    
    @Override
    public int getSpan() {
        return ((this.flags & 0x100) != 0x0) ? 1 : (this.limit - this.offset);
    }
    
    @Override
    public int getCount() {
        return this.limit - this.offset;
    }
    
    @Override
    public boolean isFixed() {
        return this.limit - this.offset == 1;
    }
    
    @Override
    public boolean isSequential() {
        return (this.flags & 0x100) == 0x0 || this.limit - this.offset == 1;
    }
    
    @Override
    public boolean isDescending() {
        return (this.flags & 0x100) != 0x0 || this.limit - this.offset == 1;
    }
    
    @Override
    public CellValue getValueAt(final int n, final int n2) {
        // Vertical layouts index the slice by the first coordinate, horizontal ones by the second;
        // horizontal with offset 2, getValueAt(7, 1) reads values[3] + bias.
        return inner.getNode(this.values[this.offset + (((this.flags & 0x100) != 0x0) ? n : n2)] + this.bias);
    }
    
    @Override
    public void reset() {
        this.pos = this.offset - 1;
    }
    
    @Override
    public boolean seekBounded(final int n, final int n2) {
        return this.seek(((this.flags & 0x100) != 0x0) ? n : n2);
    }
    
    @Override
    public boolean seek(final int n) {
        int offset = n + this.offset;
        // With final bounds no slot past maxPos can match, so this fails without touching inner.
        if ((this.flags & 0x80) != 0x0 && offset > this.maxPos) {
            return false;
        }
        int i = this.values[offset] + this.bias;
        // Unordered slots give no way to skip ahead, so each slot up to limit is tried and only an
        // exact landing on the target counts.
        if ((this.flags & 0x200) != 0x0) {
            while (offset < this.limit) {
                i = this.values[offset] + this.bias;
                if (inner.seek(i) && inner.getIndex() == i) {
                    this.pos = offset;
                    // Bounds widen only while provisional; final bounds from scanBounds are left
                    // alone.
                    if ((this.flags & 0x80) == 0x0) {
                        if (this.minPos > offset) {
                            this.minPos = offset;
                        }
                        if (this.maxPos < offset) {
                            this.maxPos = offset;
                        }
                    }
                    return true;
                }
                ++offset;
            }
            return false;
        }
        // A miss leaves inner at t; targets below t are skipped, an equal target matches without
        // reseeking, and the first larger one is sought next. Values 3,5,9 with bias 0: if seek(3)
        // lands at 7, 5 is skipped and 9 is sought.
        while (inner.seek(i)) {
            final int t = inner.getIndex();
            if (t == i) {
                this.pos = offset;
                if ((this.flags & 0x80) == 0x0) {
                    if (this.minPos > offset) {
                        this.minPos = offset;
                    }
                    if (this.maxPos < offset) {
                        this.maxPos = offset;
                    }
                }
                return true;
            }
            while (true) {
                // Running off the slice means no remaining entry matched.
                if (++offset == this.limit) {
                    return false;
                }
                if (t == (i = this.values[offset] + this.bias)) {
                    this.pos = offset;
                    if ((this.flags & 0x80) == 0x0) {
                        if (this.minPos > offset) {
                            this.minPos = offset;
                        }
                        if (this.maxPos < offset) {
                            this.maxPos = offset;
                        }
                    }
                    return true;
                }
                if (t >= i) {
                    continue;
                }
                break;
            }
        }
        return false;
    }
    
    @Override
    public boolean next() {
        // Final bounds with minPos below 0 mean markEmpty ran, so there is nothing to visit.
        if ((this.flags & 0x80) != 0x0 && this.minPos < 0) {
            return false;
        }
        ++this.pos;
        // Stops at limit and, when bounds are final, past maxPos; otherwise seek may move pos
        // forward over several non-matching slots.
        return this.pos < this.limit && ((this.flags & 0x80) == 0x0 || this.pos <= this.maxPos) && this.seek(this.pos - this.offset);
    }
    
    @Override
    public CellValue getCachedRun() {
        return inner.getCachedRun();
    }
    
    @Override
    public CellRange subset(final int n) {
        // Vertically each block is one entry, so block n becomes a ConstantTile for slot offset +
        // n at this cursor's offsets; horizontally the single block is the whole slice.
        if ((this.flags & 0x100) != 0x0) {
            return new ConstantTile(this.inner.getNode(this.values[this.offset + n]), this.getRowOffset(), this.getColumnOffset(), this.isShared());
        }
        return this;
    }
    
    @Override
    public CellRange slice(final int n, final int n2, final int n3, final int n4, final int n5) {
        if ((this.flags & 0x100) != 0x0) {
            return new ConstantTile(this.inner.getNode(this.values[this.offset + n]), n4, n5, this.isShared());
        }
        return this;
    }
    
    @Override
    public CellRange tailFrom(final int n) {
        // The reverse of subset: the vertical cursor is returned as is, while the horizontal one
        // collapses to slot offset + n.
        if ((this.flags & 0x100) != 0x0) {
            return this;
        }
        return new ConstantTile(this.inner.getNode(this.values[this.offset + n]), this.getRowOffset(), this.getColumnOffset(), this.isShared());
    }
    
    @Override
    public CellRange sliceTo(final int n, final int n2, final int n3, final int n4, final int n5) {
        if ((this.flags & 0x100) != 0x0) {
            // Matching offsets need no copy; otherwise a copy sharing slice, inner range and
            // flags, known bounds included, is moved to the new offsets.
            if (this.hasOffsets(n4, n5)) {
                return this;
            }
            final ArrayCursor arrayCursor = new ArrayCursor(this, this.inner, this.flags);
            arrayCursor.setOffsets(n4, n5);
            return arrayCursor;
        }
        else {
            return new ConstantTile(this.inner.getNode(this.values[this.offset + n]), n4, n5, this.isShared());
        }
    }
    
    /**
     * Only detects emptiness: inner's limits are shifted by -bias to compare with raw values, and
     * markEmpty runs when no slot can fall between them; otherwise bounds stay provisional.
     */
    private void computeBounds() {
        final int n;
        if ((n = this.inner.getMax() - this.bias) < 0) {
            this.markEmpty();
            return;
        }
        if ((this.flags & 0x200) == 0x0) {
            // The ordered path checks just the ends; inner 10..20 with bias 5 gives limits 5..15,
            // so values 16,18 start above 15 and are empty.
            if (this.values[this.offset] > n || this.values[this.limit - 1] < this.inner.getMin() - this.bias) {
                this.markEmpty();
            }
            return;
        }
        final int n2;
        final int n3 = this.values[this.offset];
        // For unordered slots one value inside the limits is enough; the scan stops at the first.
        if (n3 >= (n2 = this.inner.getMin() - this.bias) && n3 <= n) {
            return;
        }
        // A non-negative maxPos stops isPositioned from calling computeBounds again.
        this.maxPos = this.offset;
        for (int i = this.offset + 1; i < this.limit; ++i) {
            final int n4 = this.values[i];
            if (n4 >= n2 && n4 <= n) {
                return;
            }
        }
        this.markEmpty();
    }
    
    @Override
    public boolean isPositioned() {
        // Bounds are checked lazily once inner is positioned and while no match has raised maxPos;
        // the result tells whether bounds are now final.
        if ((this.flags & 0x80) == 0x0 && this.maxPos < 0 && this.inner.isPositioned()) {
            this.computeBounds();
        }
        return (this.flags & 0x80) != 0x0;
    }
    
    @Override
    public int getLastDelta() {
        // Each bound getter first makes bounds final through scanBounds.
        if ((this.flags & 0x80) == 0x0) {
            this.scanBounds();
        }
        // Horizontal cursors with a match report 0; vertical ones and empty cursors report maxPos
        // - offset, which is -1 - offset when empty.
        return ((this.flags & 0x100) == 0x0 && this.maxPos >= 0) ? 0 : (this.maxPos - this.offset);
    }
    
    @Override
    public int getLast() {
        if ((this.flags & 0x80) == 0x0) {
            this.scanBounds();
        }
        // The reverse split of getLastDelta: vertical cursors with a match report 0.
        return ((this.flags & 0x100) != 0x0 && this.maxPos >= 0) ? 0 : (this.maxPos - this.offset);
    }
    
    @Override
    public int getFirstDelta() {
        if ((this.flags & 0x80) == 0x0) {
            this.scanBounds();
        }
        return ((this.flags & 0x100) == 0x0 && this.maxPos >= 0) ? 0 : (this.minPos - this.offset);
    }
    
    @Override
    public int getFirst() {
        if ((this.flags & 0x80) == 0x0) {
            this.scanBounds();
        }
        return ((this.flags & 0x100) != 0x0 && this.maxPos >= 0) ? 0 : (this.minPos - this.offset);
    }
    
    @Override
    public int getMin() {
        if ((this.flags & 0x80) == 0x0) {
            this.scanBounds();
        }
        // Local slot of the first match, or -1 - offset when empty.
        return this.minPos - this.offset;
    }
    
    @Override
    public int getMax() {
        if ((this.flags & 0x80) == 0x0) {
            this.scanBounds();
        }
        return this.maxPos - this.offset;
    }
    
    private void markEmpty() {
        // Final bounds of -1 make next fail at once and seek fail for any non-negative position.
        this.flags |= 0x80;
        this.minPos = -1;
        this.maxPos = -1;
    }
    
    // Finds the first and last entries present in the inner range, working on a copy of it when
    // possible and otherwise restoring its position afterwards.
    private void scanBounds() {
        CellRange range = this.inner;
        int savedIndex = -1;
        // A cursor that has started moving keeps inner's position: a stateful inner is duplicated,
        // or, if duplicate returns null, its index is saved and sought again afterwards.
        if (this.pos >= 0 && !this.inner.isStateless()) {
            range = this.inner.duplicate();
            if (range == null) {
                range = this.inner;
                savedIndex = range.getIndex();
            }
        }
        // n is the highest index treated as reachable; it shrinks each time a seek fails.
        int n = range.isPositioned() ? range.getMax() : (range.getCount() - 1);
        int min = -1;
        int max = -1;
        for (int i = this.offset; i < this.limit; ++i) {
            final int n2 = this.values[i] + this.bias;
            // Targets above n cannot match; ascending slices stop since later targets are larger,
            // unordered ones move on.
            if (n2 > n) {
                if ((this.flags & 0x200) == 0x0) {
                    break;
                }
            }
            else {
                if (!range.seek(n2)) {
                    // After seek(n2) fails nothing from n2 up is treated as reachable, so n drops
                    // to n2 - 1.
                    n = n2 - 1;
                    if ((this.flags & 0x200) == 0x0) {
                        break;
                    }
                }
                // The first exact hit fixes min; the last matching slot is then sought from the
                // top down.
                if (range.getIndex() == n2) {
                    min = i;
                    if (i == this.limit - 1) {
                        max = i;
                        break;
                    }
                    // Scans back from limit - 1, stopping at the first exact hit; with none the
                    // loop leaves max equal to min. Values 2,4,6 where 6 misses and 4 hits give
                    // max slot 1.
                    for (max = this.limit - 1; max > min; --max) {
                        final int n3 = this.values[max] + this.bias;
                        if (n3 <= n) {
                            if (!range.seek(n3)) {
                                if (n >= n3) {
                                    n = n3 - 1;
                                }
                            }
                            else if (range.getIndex() == n3) {
                                break;
                            }
                        }
                    }
                    break;
                }
            }
        }
        // No hit marks the cursor empty; otherwise the found slots become final under 0x80.
        if (min < 0) {
            this.markEmpty();
        }
        else {
            this.flags |= 0x80;
            this.minPos = min;
            this.maxPos = max;
        }
        // Restores inner's index if it was scanned directly, or releases the duplicate.
        if (savedIndex > -1) {
            range.seek(savedIndex);
        }
        else if (range != this.inner) {
            range.dispose(true);
        }
    }
}
