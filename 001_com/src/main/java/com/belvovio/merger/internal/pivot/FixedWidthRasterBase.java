/*
 * Base for band rasters built with widthFirst false, so the primary extent is the source height
 * and the secondary extent is the source width. The raster reports count as its height and the
 * secondary extent as its width. Reads, column views and crops pass through to the source while
 * the column is below the primary extent, and yield ErrorValue2.OUT_OF_RANGE otherwise.
 */
package com.belvovio.merger.internal.pivot;

abstract class FixedWidthRasterBase extends BandRaster
{
    protected int markedRow;
    protected int markedCol;
    
    public FixedWidthRasterBase(final int originRow, final int originCol, final CellRange cellRange, final int count) {
        super(originRow, originCol, cellRange, count, false);
    }
    
    @Override
    public CellValue getValueAt(final int row, final int col) {
        return (col < this.primaryExtent) ? this.source.getValueAt(row, col) : ErrorValue2.OUT_OF_RANGE;
    }
    
    @Override
    public boolean seekIndex(final int index) {
        // The split uses count, the height reported here: with count 3, index 7 is row 2, column 1.
        return this.seekRowCol(index / this.count, index % this.count);
    }
    
    @Override
    public int getWidth() {
        return this.secondaryExtent;
    }
    
    @Override
    public int getHeight() {
        return this.count;
    }
    
    @Override
    public int currentIndex() {
        return this.row * this.count + this.col;
    }
    
    @Override
    public CellRange getRow(final int row) {
        return ArrayRangeHelper.createLeftBoundArea(this.getOriginRow(), this.getOriginCol(), this.source.getRow(row), this.count);
    }
    
    /**
     * Handles three cases by start column. At or past the primary extent, the whole request is out
     * of range. Fully inside, it goes to the source. Straddling the edge, only primaryExtent -
     * startCol columns from rowSegment are passed on, with count as the total length; for example,
     * primary extent 4, startCol 2 and count 5 take 2 source columns.
     */
    @Override
    public CellRange subRegion(final int row, final int startCol, final int count, final int originRow, final int originCol) {
        if (startCol >= this.primaryExtent) {
            return new BlockKernels(ErrorValue2.OUT_OF_RANGE, originRow, originCol, 1, count);
        }
        if (startCol + count <= this.primaryExtent) {
            return this.source.subRegion(row, startCol, count, originRow, originCol);
        }
        return ArrayRangeHelper.createLeftBoundArea(originRow, originCol, this.source.rowSegment(row, startCol, this.primaryExtent - startCol), count);
    }
    
    @Override
    public CellRange getColumn(final int col) {
        if (col < this.primaryExtent) {
            return this.source.cropTransposed(col, 0, this.source.getWidth(), this.getOriginRow(), this.getOriginCol());
        }
        return new BlockKernels(ErrorValue2.OUT_OF_RANGE, this.getOriginRow(), this.getOriginCol(), this.secondaryExtent, 1);
    }
    
    @Override
    public CellRange cropTransposed(final int col, final int startRow, final int count, final int originRow, final int originCol) {
        if (col < this.primaryExtent) {
            return this.source.cropTransposed(col, startRow, count, originRow, originCol);
        }
        return new BlockKernels(ErrorValue2.OUT_OF_RANGE, originRow, originCol, count, 1);
    }
}
