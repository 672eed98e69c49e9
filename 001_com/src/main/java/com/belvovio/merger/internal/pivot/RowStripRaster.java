/*
 * Moves a strip position from source cell to source cell, so the position jumps straight to each
 * index the source yields. Once the source is exhausted, the position goes to totalSize and then
 * steps one at a time up to lineLength. current() returns the source's cell on a source index,
 * source.peekNext() for other positions below totalSize, and ErrorValue2.OUT_OF_RANGE beyond that.
 */
package com.belvovio.merger.internal.pivot;

class RowStripRaster extends StripRasterBase
{
    public RowStripRaster(final int originRow, final int originCol, final CellRange cellRange, final int lineLength) {
        super(originRow, originCol, cellRange, lineLength);
    }
    
    private RowStripRaster(final RowStripRaster rowStripRaster, final int flags, final CellRange cellRange, final int lineLength) {
        super(rowStripRaster, flags, cellRange, lineLength);
    }
    
    @Override
    public CellRange copy() {
        return new RowStripRaster(this, this.flags, this.source.copy(), this.lineLength);
    }
    
    @Override
    public CellRange copyTransformed(final EvalContext evalContext) {
        return new RowStripRaster(this, this.flags, this.source.copyTransformed(evalContext), this.lineLength);
    }
    
    /**
     * Returns true on every path. After a successful source seek, the position takes the source's
     * index rather than the requested one.
     */
    @Override
    public boolean seekIndex(final int index) {
        if (index < this.totalSize) {
            if (this.source.seekIndex(index)) {
                this.flags |= 0x100;
                this.position = (this.cachedEnd = this.source.currentIndex());
            }
            else {
                this.flags &= 0xFFFFFEFF;
                this.position = this.totalSize;
            }
        }
        else {
            this.flags &= 0xFFFFFEFF;
            this.position = index;
        }
        return true;
    }
    
    @Override
    public boolean advance() {
        if ((this.flags & 0x100) != 0x0) {
            if (this.source.advance()) {
                this.position = (this.cachedEnd = this.source.currentIndex());
            }
            else {
                // The exhausted source is dropped, and the position jumps to totalSize, the first
                // position past the source.
                this.flags &= 0xFFFFFEFF;
                this.position = this.totalSize;
            }
            return true;
        }
        // Example: with totalSize 4 and lineLength 6, the source's end sets position 4; advance()
        // then returns true at 5 and false at 6.
        return ++this.position < this.lineLength;
    }
    
    @Override
    public CellValue current() {
        return ((this.flags & 0x100) != 0x0 && this.position == this.cachedEnd) ? this.source.current() : ((this.position < this.totalSize) ? this.source.peekNext() : ErrorValue2.OUT_OF_RANGE);
    }
    
    @Override
    public CellValue peekNext() {
        return this.source.peekNext();
    }
    
    @Override
    public CellValue peekPrev() {
        return this.source.peekPrev();
    }
    
    @Override
    public boolean isValid() {
        return this.source.isValid();
    }
    
    /**
     * A column strip starts at the source's start row and a row strip at the source's start
     * column. The end is lineLength - 1 on the strip's axis.
     */
    @Override
    public int getStartRow() {
        return ((this.flags & 0x80) != 0x0) ? this.source.getStartRow() : 0;
    }
    
    @Override
    public int getEndRow() {
        return ((this.flags & 0x80) != 0x0) ? (this.lineLength - 1) : 0;
    }
    
    @Override
    public int getStartCol() {
        return ((this.flags & 0x80) != 0x0) ? 0 : this.source.getStartCol();
    }
    
    @Override
    public int getEndCol() {
        return ((this.flags & 0x80) != 0x0) ? 0 : (this.lineLength - 1);
    }
    
    @Override
    public int getFirstIndex() {
        return this.source.getFirstIndex();
    }
    
    @Override
    public int getLastIndex() {
        return this.lineLength - 1;
    }
}
