/*
 * Base for one-dimensional strips over a source, where bit 0x80 fixes the orientation. The
 * reported extent is lineLength along the strip and 1 across it. Positions below totalSize, the
 * source's area, read through to the source, and later positions read ErrorValue2.OUT_OF_RANGE.
 * The cursor is a single position, with cachedEnd holding the source's current index and bit 0x100
 * marking that the source still has cells. Subclasses decide how advance() and seekIndex() move
 * them.
 */
package com.belvovio.merger.internal.pivot;

abstract class StripRasterBase extends RasterBase
{
    protected final int totalSize;
    protected final int lineLength;
    protected int cachedEnd;
    protected int position;
    
    public StripRasterBase(final int originRow, final int originCol, final CellRange cellRange, final int lineLength) {
        super(originRow, originCol, cellRange);
        this.lineLength = lineLength;
        // flag 0x80 marks a column-oriented strip
        if (this.source.isColumnOriented()) {
            this.flags |= 0x80;
        }
        this.totalSize = cellRange.getArea();
    }
    
    /**
     * The orientation comes from the passed flags rather than being read again from the source.
     */
    protected StripRasterBase(final StripRasterBase stripRasterBase, final int flags, final CellRange cellRange, final int lineLength) {
        super(stripRasterBase, flags, cellRange);
        this.lineLength = lineLength;
        this.totalSize = cellRange.getArea();
    }
    
    @Override
    public CellValue getValueAt(final int row, final int col) {
        if ((this.flags & 0x80) != 0x0) {
            if (row < this.totalSize) {
                return this.source.getValueAt(row, 0);
            }
        }
        else if (col < this.totalSize) {
            return this.source.getValueAt(0, col);
        }
        return ErrorValue2.OUT_OF_RANGE;
    }
    
    @Override
    public CellValue getValue(final int index) {
        if (index < this.totalSize) {
            return this.source.getValue(index);
        }
        return ErrorValue2.OUT_OF_RANGE;
    }
    
    /**
     * Only the coordinate along the strip is used; in a column strip, (5, 3) seeks index 5.
     */
    @Override
    public boolean seekRowCol(final int row, final int col) {
        return this.seekIndex(((this.flags & 0x80) != 0x0) ? row : col);
    }
    
    /**
     * Position -1 with 0x100 set makes the first advance() move onto index 0 and step the source
     * as well.
     */
    @Override
    public void reset() {
        this.source.reset();
        this.position = -1;
        this.flags |= 0x100;
        this.cachedEnd = -1;
    }
    
    @Override
    public int getWidth() {
        return ((this.flags & 0x80) != 0x0) ? 1 : this.lineLength;
    }
    
    @Override
    public int getHeight() {
        return ((this.flags & 0x80) != 0x0) ? this.lineLength : 1;
    }
    
    @Override
    public int getArea() {
        return this.lineLength;
    }
    
    @Override
    public int currentRow() {
        return ((this.flags & 0x80) != 0x0) ? this.position : 0;
    }
    
    @Override
    public int currentCol() {
        return ((this.flags & 0x80) != 0x0) ? 0 : this.position;
    }
    
    @Override
    public int currentIndex() {
        return this.position;
    }
    
    @Override
    public boolean isTransposed() {
        return false;
    }
    
    @Override
    public boolean isRowOriented() {
        return (this.flags & 0x80) == 0x0;
    }
    
    @Override
    public boolean isColumnOriented() {
        return (this.flags & 0x80) != 0x0;
    }
    
    /**
     * A column strip has one cell per row, so its row view is a ConstantTile of that cell. A row
     * strip is its own only row.
     */
    @Override
    public CellRange getRow(final int row) {
        if ((this.flags & 0x80) != 0x0) {
            return new ConstantTile(this.getValueAt(row, 0), this.getOriginRow(), this.getOriginCol(), this.hasContent());
        }
        return this;
    }
    
    @Override
    public CellRange getColumn(final int col) {
        if ((this.flags & 0x80) != 0x0) {
            return this;
        }
        return new ConstantTile(this.getValueAt(0, col), this.getOriginRow(), this.getOriginCol(), this.hasContent());
    }
}
