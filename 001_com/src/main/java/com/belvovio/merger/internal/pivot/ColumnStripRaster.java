/*
 * Steps a strip position one at a time from 0 up to totalSize - 1. The next source cell is pulled
 * only once the position passes cachedEnd, the source's current index. current() gives the
 * source's cell where the position equals cachedEnd and source.peekNext() at the positions in
 * between.
 */
package com.belvovio.merger.internal.pivot;

class ColumnStripRaster extends StripRasterBase
{
    public ColumnStripRaster(final int originRow, final int originCol, final CellRange cellRange, final int lineLength) {
        super(originRow, originCol, cellRange, lineLength);
    }
    
    private ColumnStripRaster(final ColumnStripRaster columnStripRaster, final int flags, final CellRange cellRange, final int lineLength) {
        super(columnStripRaster, flags, cellRange, lineLength);
    }
    
    @Override
    public CellRange copy() {
        return new ColumnStripRaster(this, this.flags, this.source.copy(), this.lineLength);
    }
    
    @Override
    public CellRange copyTransformed(final EvalContext evalContext) {
        return new ColumnStripRaster(this, this.flags, this.source.copyTransformed(evalContext), this.lineLength);
    }
    
    /**
     * The position is stored even when it is out of range, and then the method returns false.
     * Otherwise it returns true, and 0x100 records whether the source seek succeeded.
     */
    @Override
    public boolean seekIndex(final int position) {
        this.position = position;
        if (position < this.totalSize) {
            if (this.source.seekIndex(position)) {
                this.flags |= 0x100;
                this.cachedEnd = this.source.currentIndex();
            }
            else {
                this.flags &= 0xFFFFFEFF;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean advance() {
        ++this.position;
        if (this.position < this.totalSize) {
            // Example: with source cells at indexes 1 and 4 after reset(), position 0 advances the
            // source to 1 and position 1 reads that cell. Position 2 advances the source to 4, so
            // positions 2 and 3 read peekNext().
            if ((this.flags & 0x100) != 0x0 && this.position > this.cachedEnd) {
                if (this.source.advance()) {
                    this.cachedEnd = this.source.currentIndex();
                }
                else {
                    this.flags &= 0xFFFFFEFF;
                }
            }
            return true;
        }
        return false;
    }
    
    @Override
    public CellValue current() {
        return ((this.flags & 0x100) != 0x0 && this.position == this.cachedEnd) ? this.source.current() : this.source.peekNext();
    }
    
    @Override
    public CellValue peekNext() {
        return ErrorValue2.OUT_OF_RANGE;
    }
    
    @Override
    public CellValue peekPrev() {
        return ErrorValue2.OUT_OF_RANGE;
    }
    
    @Override
    public boolean isValid() {
        return true;
    }
    
    @Override
    public int getStartRow() {
        return 0;
    }
    
    @Override
    public int getEndRow() {
        return ((this.flags & 0x80) != 0x0) ? (this.totalSize - 1) : 0;
    }
    
    @Override
    public int getStartCol() {
        return 0;
    }
    
    /**
     * The reported end runs to totalSize - 1 along the strip's orientation and is 0 across it.
     */
    @Override
    public int getEndCol() {
        return ((this.flags & 0x80) != 0x0) ? 0 : (this.totalSize - 1);
    }
    
    @Override
    public int getFirstIndex() {
        return 0;
    }
    
    @Override
    public int getLastIndex() {
        return this.totalSize - 1;
    }
}
