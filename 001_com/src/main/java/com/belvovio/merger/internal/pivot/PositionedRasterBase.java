/*
 * Adds a row and column cursor to RasterBase for rasters that wrap one source. Subclasses move the
 * cursor in their seek and advance methods, and all three orientation queries report false.
 */
package com.belvovio.merger.internal.pivot;

abstract class PositionedRasterBase extends RasterBase
{
    protected int row;
    protected int col;
    
    public PositionedRasterBase(final int originRow, final int originCol, final CellRange cellRange) {
        super(originRow, originCol, cellRange);
    }
    
    protected PositionedRasterBase(final PositionedRasterBase positionedRasterBase, final int flags, final CellRange cellRange) {
        super(positionedRasterBase, flags, cellRange);
    }
    
    /**
     * Column -1 makes the first advance() step to column 0. Setting 0x180 turns on both cursor
     * bits, so that first step also moves the source.
     */
    @Override
    public void reset() {
        this.source.reset();
        this.row = 0;
        this.col = -1;
        this.flags |= 0x180;
    }
    
    @Override
    public int currentRow() {
        return this.row;
    }
    
    @Override
    public int currentCol() {
        return this.col;
    }
    
    @Override
    public boolean isTransposed() {
        return false;
    }
    
    @Override
    public boolean isRowOriented() {
        return false;
    }
    
    @Override
    public boolean isColumnOriented() {
        return false;
    }
}
