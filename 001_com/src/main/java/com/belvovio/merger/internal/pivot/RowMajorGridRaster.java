/*
 * Walks every position of the source's rowCount by colCount span in row order and reads the source
 * wherever it has a cell. seekRowCol and advance keep the source level with or ahead of the
 * cursor, remembering the source's position in cachedRow and cachedCol. current() returns the
 * source's cell when bit 0x80 says the two meet, and the source's peekNext() value otherwise.
 */
package com.belvovio.merger.internal.pivot;

class RowMajorGridRaster extends GridRasterBase
{
    public RowMajorGridRaster(final int originRow, final int originCol, final CellRange cellRange, final int blockRows, final int blockCols) {
        super(originRow, originCol, cellRange, blockRows, blockCols);
    }
    
    protected RowMajorGridRaster(final RowMajorGridRaster rowMajorGridRaster, final int flags, final CellRange cellRange, final int blockRows, final int blockCols) {
        super(rowMajorGridRaster, flags, cellRange, blockRows, blockCols);
    }
    
    @Override
    public CellRange copy() {
        return new RowMajorGridRaster(this, this.flags, this.source.copy(), this.blockRows, this.blockCols);
    }
    
    @Override
    public CellRange copyTransformed(final EvalContext evalContext) {
        return new RowMajorGridRaster(this, this.flags, this.source.copyTransformed(evalContext), this.blockRows, this.blockCols);
    }
    
    /**
     * Returns false, leaving the flags unchanged, only when the row is past rowCount. Otherwise
     * the source seeks to the same position. If the source lands elsewhere, 0x80 is cleared while
     * 0x100 stays set, so advance() can catch up to it.
     */
    @Override
    public boolean seekRowCol(final int row, final int col) {
        this.row = row;
        this.col = col;
        if (row < this.rowCount) {
            if (this.source.seekRowCol(row, col)) {
                this.cachedRow = this.source.currentRow();
                this.cachedCol = this.source.currentCol();
                if (this.cachedRow == this.row && this.cachedCol == this.col) {
                    this.flags |= 0x180;
                }
                else {
                    this.flags |= 0x100;
                    this.flags &= 0xFFFFFF7F;
                }
            }
            else {
                this.flags &= 0xFFFFFE7F;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean advance() {
        if (++this.col >= this.colCount) {
            if (++this.row >= this.rowCount) {
                return false;
            }
            this.col = 0;
        }
        // 0x80: the source cell is at the current position, 0x100: the source has more cells
        if ((this.flags & 0x80) != 0x0) {
            // Example: if after (0,0) the source's next cell is (0,2), 0x80 is cleared at (0,1).
            // The else branch sets it again at (0,2), where the source is already waiting.
            if (this.source.advance()) {
                this.cachedRow = this.source.currentRow();
                this.cachedCol = this.source.currentCol();
                if (this.cachedCol != this.col || this.cachedRow != this.row) {
                    this.flags &= 0xFFFFFF7F;
                }
            }
            else {
                this.flags &= 0xFFFFFE7F;
            }
        }
        else if ((this.flags & 0x100) != 0x0 && this.cachedCol == this.col && this.cachedRow == this.row) {
            this.flags |= 0x80;
        }
        return true;
    }
    
    @Override
    public CellValue current() {
        // Gaps between source cells read source.peekNext() rather than an error value.
        return ((this.flags & 0x80) != 0x0) ? this.source.current() : this.source.peekNext();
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
        return this.rowCount - 1;
    }
    
    @Override
    public int getStartCol() {
        return 0;
    }
    
    @Override
    public int getEndCol() {
        return this.colCount - 1;
    }
    
    @Override
    public int getFirstIndex() {
        return 0;
    }
    
    @Override
    public int getLastIndex() {
        return this.rowCount * this.colCount - 1;
    }
}
