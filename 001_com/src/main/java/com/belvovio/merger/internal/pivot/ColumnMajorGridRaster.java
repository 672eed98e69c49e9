/*
 * Walks a block of blockRows by blockCols positions over a source, visiting each cell the source
 * yields and, in every row, the padding columns from colCount up to blockCols - 1. Bit 0x80 marks
 * that the source sits on the current position, and bit 0x100 that the source still has cells.
 * When the source moves on to a later row, its position waits in cachedRow and cachedCol until the
 * walk reaches that row. current() reads the source only while 0x80 is set and gives
 * ErrorValue2.OUT_OF_RANGE otherwise.
 */
package com.belvovio.merger.internal.pivot;

class ColumnMajorGridRaster extends GridRasterBase
{
    public ColumnMajorGridRaster(final int originRow, final int originCol, final CellRange cellRange, final int blockRows, final int blockCols) {
        super(originRow, originCol, cellRange, blockRows, blockCols);
    }
    
    protected ColumnMajorGridRaster(final ColumnMajorGridRaster columnMajorGridRaster, final int flags, final CellRange cellRange, final int blockRows, final int blockCols) {
        super(columnMajorGridRaster, flags, cellRange, blockRows, blockCols);
    }
    
    @Override
    public CellRange copy() {
        return new ColumnMajorGridRaster(this, this.flags, this.source.copy(), this.blockRows, this.blockCols);
    }
    
    @Override
    public CellRange copyTransformed(final EvalContext evalContext) {
        return new ColumnMajorGridRaster(this, this.flags, this.source.copyTransformed(evalContext), this.blockRows, this.blockCols);
    }
    
    /**
     * Returns true on every path. The cases split on whether the position lies inside the source's
     * rows and columns, and each case clears 0x80 unless the source lands in the requested row.
     */
    @Override
    public boolean seekRowCol(int row, final int col) {
        if (row < this.rowCount) {
            if (col < this.colCount) {
                if (this.source.seekRowCol(row, col)) {
                    this.cachedRow = this.source.currentRow();
                    this.cachedCol = this.source.currentCol();
                    if (this.cachedRow == row) {
                        this.flags |= 0x180;
                        this.row = this.cachedRow;
                        this.col = this.cachedCol;
                    }
                    else {
                        // The source landed in a later row, so its position stays cached and the
                        // cursor is parked at colCount, the first padding column. advance() then
                        // reaches the cached row after walking the padding.
                        this.flags |= 0x100;
                        this.flags &= 0xFFFFFF7F;
                        this.row = row;
                        this.col = this.colCount;
                    }
                }
                else {
                    this.flags &= 0xFFFFFE7F;
                    this.row = row;
                    this.col = this.colCount;
                }
            }
            else {
                this.row = row;
                this.col = col;
                // The position is in the padding past the source columns, so the code looks ahead
                // to the start of the next row. This lets advance() pick the source up there.
                if (++row < this.rowCount && this.source.seekRowCol(row, 0)) {
                    this.flags |= 0x100;
                    this.flags &= 0xFFFFFF7F;
                    this.cachedRow = this.source.currentRow();
                    this.cachedCol = this.source.currentCol();
                }
                else {
                    this.flags &= 0xFFFFFE7F;
                }
            }
        }
        else {
            this.row = row;
            this.col = col;
            this.flags &= 0xFFFFFE7F;
        }
        return true;
    }
    
    @Override
    public boolean advance() {
        if ((this.flags & 0x80) != 0x0) {
            if (this.source.advance()) {
                this.cachedRow = this.source.currentRow();
                this.cachedCol = this.source.currentCol();
                if (this.cachedRow == this.row) {
                    this.col = this.source.currentCol();
                }
                else {
                    this.flags &= 0xFFFFFF7F;
                    this.col = this.colCount;
                }
            }
            else {
                this.flags &= 0xFFFFFE7F;
                this.col = this.colCount;
            }
        }
        else if (++this.col >= this.blockCols) {
            if (++this.row >= this.blockRows) {
                return false;
            }
            if ((this.flags & 0x100) != 0x0 && this.row == this.cachedRow) {
                this.col = this.cachedCol;
                this.flags |= 0x80;
            }
            else {
                this.col = this.colCount;
            }
        }
        return true;
    }
    
    @Override
    public CellValue current() {
        return ((this.flags & 0x80) != 0x0) ? this.source.current() : ErrorValue2.OUT_OF_RANGE;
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
    
    @Override
    public int getStartRow() {
        return 0;
    }
    
    @Override
    public int getEndRow() {
        return this.blockRows - 1;
    }
    
    /**
     * A negative source start column falls back to colCount, the first padding column.
     * getFirstIndex does the same, where index colCount is row 0, column colCount.
     */
    @Override
    public int getStartCol() {
        final int startCol = this.source.getStartCol();
        return (startCol < 0) ? this.colCount : startCol;
    }
    
    @Override
    public int getEndCol() {
        return this.blockCols - 1;
    }
    
    @Override
    public int getFirstIndex() {
        final int firstIndex = this.source.getFirstIndex();
        return (firstIndex < 0) ? this.colCount : firstIndex;
    }
    
    @Override
    public int getLastIndex() {
        return this.blockRows * this.blockCols - 1;
    }
}
