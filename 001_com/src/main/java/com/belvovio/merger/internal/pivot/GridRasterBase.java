/*
 * Spans a block of blockRows by blockCols positions over a source. Positions inside the source's
 * span read through to the source, with rowCount taken from the source's width and colCount from
 * its height; positions outside read ErrorValue2.OUT_OF_RANGE. Row, column and crop views follow
 * the same split. seekIndex and currentIndex convert between flat indexes and positions using
 * blockCols as the row length. Subclasses supply the cursor walk and keep cachedRow and cachedCol
 * as the source position they last saw.
 */
package com.belvovio.merger.internal.pivot;

abstract class GridRasterBase extends PositionedRasterBase
{
    protected final int rowCount;
    protected final int colCount;
    protected final int blockRows;
    protected final int blockCols;
    protected int cachedRow;
    protected int cachedCol;
    
    public GridRasterBase(final int originRow, final int originCol, final CellRange cellRange, final int blockRows, final int blockCols) {
        super(originRow, originCol, cellRange);
        this.rowCount = cellRange.getWidth();
        this.colCount = cellRange.getHeight();
        this.blockRows = blockRows;
        this.blockCols = blockCols;
    }
    
    /**
     * rowCount and colCount are read from the new source rather than from the copied raster, so
     * they match a copied or transformed source.
     */
    protected GridRasterBase(final GridRasterBase gridRasterBase, final int flags, final CellRange cellRange, final int blockRows, final int blockCols) {
        super(gridRasterBase, flags, cellRange);
        this.blockRows = blockRows;
        this.blockCols = blockCols;
        this.rowCount = cellRange.getWidth();
        this.colCount = cellRange.getHeight();
    }
    
    @Override
    public CellValue getValueAt(final int row, final int col) {
        if (row < this.rowCount && col < this.colCount) {
            return this.source.getValueAt(row, col);
        }
        return ErrorValue2.OUT_OF_RANGE;
    }
    
    /**
     * Example: with blockCols 5, index 12 is row 2, column 2, and currentIndex gives back 2 * 5 +
     * 2 = 12.
     */
    @Override
    public boolean seekIndex(final int index) {
        return this.seekRowCol(index / this.blockCols, index % this.blockCols);
    }
    
    @Override
    public int getWidth() {
        return this.blockRows;
    }
    
    @Override
    public int getHeight() {
        return this.blockCols;
    }
    
    @Override
    public int getArea() {
        return this.blockRows * this.blockCols;
    }
    
    @Override
    public int currentIndex() {
        return this.row * this.blockCols + this.col;
    }
    
    @Override
    public CellRange getRow(final int row) {
        if (row >= this.rowCount) {
            return new BlockKernels(ErrorValue2.OUT_OF_RANGE, this.getOriginRow(), this.getOriginCol(), 1, this.blockCols);
        }
        return ArrayRangeHelper.createLeftBoundArea(this.getOriginRow(), this.getOriginCol(), this.source.getRow(row), this.blockCols);
    }
    
    /**
     * A request that starts inside the source but runs past colCount keeps only the colCount -
     * startCol source columns and passes count as the full length. For example, colCount 4,
     * startCol 2 and count 5 take 2 source columns.
     */
    @Override
    public CellRange subRegion(final int row, final int startCol, final int count, final int originRow, final int originCol) {
        if (row < this.rowCount && startCol < this.colCount) {
            if (startCol + count <= this.colCount) {
                return this.source.subRegion(row, startCol, count, originRow, originCol);
            }
            return ArrayRangeHelper.createLeftBoundArea(originRow, originCol, this.source.rowSegment(row, startCol, this.colCount - startCol), count);
        }
        else {
            return new BlockKernels(ErrorValue2.OUT_OF_RANGE, originRow, originCol, 1, count);
        }
    }
    
    @Override
    public CellRange getColumn(final int col) {
        if (col >= this.colCount) {
            return new BlockKernels(ErrorValue2.OUT_OF_RANGE, this.getOriginRow(), this.getOriginCol(), this.blockRows, 1);
        }
        return ArrayRangeHelper.createLeftBoundArea(this.getOriginRow(), this.getOriginCol(), this.source.getColumn(col), this.blockRows);
    }
    
    /**
     * Uses the same three-way split as subRegion, but along rows and against rowCount.
     */
    @Override
    public CellRange cropTransposed(final int col, final int startRow, final int count, final int originRow, final int originCol) {
        if (col < this.colCount && startRow < this.rowCount) {
            if (startRow + count <= this.rowCount) {
                return this.source.cropTransposed(col, startRow, count, originRow, originCol);
            }
            return ArrayRangeHelper.createLeftBoundArea(originRow, originCol, this.source.columnSegment(col, startRow, this.rowCount - startRow), count);
        }
        else {
            return new BlockKernels(ErrorValue2.OUT_OF_RANGE, originRow, originCol, count, 1);
        }
    }
}
