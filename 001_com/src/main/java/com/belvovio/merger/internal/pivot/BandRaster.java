/*
 * Holds the extents shared by band-shaped rasters. A constructor flag decides which of the
 * source's width and height becomes the primary extent and which the secondary. The area is count
 * times the secondary extent.
 */
package com.belvovio.merger.internal.pivot;

abstract class BandRaster extends PositionedRasterBase
{
    protected final int count;
    protected final int primaryExtent;
    protected final int secondaryExtent;
    
    public BandRaster(final int originRow, final int originCol, final CellRange cellRange, final int count, final boolean widthFirst) {
        super(originRow, originCol, cellRange);
        this.count = count;
        if (widthFirst) {
            this.primaryExtent = cellRange.getWidth();
            this.secondaryExtent = cellRange.getHeight();
        }
        else {
            this.primaryExtent = cellRange.getHeight();
            this.secondaryExtent = cellRange.getWidth();
        }
    }
    
    @Override
    public void reset() {
        this.source.reset();
        this.row = 0;
        this.col = -1;
        this.flags |= 0x180;
    }
    
    /**
     * Example: a source 3 wide and 5 high, with widthFirst false and count 7, gives secondary
     * extent 3 and area 21.
     */
    @Override
    public int getArea() {
        return this.count * this.secondaryExtent;
    }
}
