/*
 * Stacks tiles along the row axis: tile i covers rows i * tileWidth to i * tileWidth + tileWidth -
 * 1 across all tileHeight columns, and null tiles are gaps. The constructor drops tiles that
 * report no rows and computes the overall row and column bounds. The cursor methods walk the tiles
 * in order, delegating to currentTile, skipping gaps through advanceTile(), and adding tileWidth *
 * tileIndex to turn tile rows into global rows. View methods either pick the tile that holds a row
 * or build a new TiledRaster from per-tile results. A tileIndex equal to tiles.length means the
 * cursor is exhausted.
 */
package com.belvovio.merger.internal.pivot;

class TiledRaster extends IndexedCursorBase {
    private final CellRange[] tiles;
    private final int tileWidth;
    private final int tileHeight;
    /**
     * Global bounds set by the constructor, or all -1 when no tile has cells. The row bounds
     * include each tile's row offset.
     */
    private final int startIndex;
    private final int endIndex;
    private final int minOffset;
    private final int maxOffset;
    private int tileIndex;
    private CellRange currentTile;

    public TiledRaster(final int originRow, final int originCol, final CellRange[] tiles, final int tileWidth, final int tileHeight) {
        super(originRow, originCol);
        // The caller's array is kept rather than copied, so the constructor's dropping of empty
        // tiles also writes into that array.
        this.tiles = tiles;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        int firstRow = -1;
        int lastRow = -1;
        int minCol = Integer.MAX_VALUE;
        int maxCol = -1;
        // lastCol is the highest column a tile can have. The minCol > 0 and maxCol < lastCol
        // checks stop updating a bound once it has reached 0 or lastCol, because it cannot get any
        // wider.
        for (int lastCol = tileHeight - 1, i = 0; i < tiles.length; ++i) {
            this.currentTile = tiles[i];
            if (this.currentTile != null) {
                final int tileEndRow = this.currentTile.getEndRow();
                if (tileEndRow > -1) {
                    // Example: tileWidth 4, tiles[1] with rows 2 to 3 and tiles[2] with rows 0 to
                    // 1 give firstRow 6 and lastRow 9. Each later tile overwrites lastRow.
                    lastRow = i * tileWidth + tileEndRow;
                    if (firstRow < 0) {
                        firstRow = i * tileWidth + this.currentTile.getStartRow();
                    }
                    if (minCol > 0) {
                        minCol = Math.min(this.currentTile.getStartCol(), minCol);
                    }
                    if (maxCol < lastCol) {
                        maxCol = Math.max(this.currentTile.getEndCol(), maxCol);
                    }
                }
                else {
                    // tiles without any cells are dropped
                    tiles[i] = null;
                }
            }
        }
        if (lastRow < 0) {
            this.startIndex = (this.endIndex = -1);
            this.minOffset = (this.maxOffset = -1);
        }
        else {
            this.startIndex = firstRow;
            this.endIndex = lastRow;
            this.minOffset = minCol;
            this.maxOffset = maxCol;
        }
        // The cursor starts with tileIndex past the end, so advance() returns false until reset()
        // or a seek.
        this.tileIndex = tiles.length;
    }

    /**
     * Bounds are copied rather than recomputed, so the tile array keeps its length. The cursor
     * starts exhausted, so position with reset() or a seek before advancing.
     */
    private TiledRaster(final TiledRaster tiledRaster, final EvalContext evalContext) {
        super(tiledRaster.flags);
        this.tiles = new CellRange[tiledRaster.tiles.length];
        if (evalContext == null) {
            for (int i = 0; i < this.tiles.length; ++i) {
                if (tiledRaster.tiles[i] != null) {
                    this.tiles[i] = tiledRaster.tiles[i].copy();
                }
            }
        }
        else {
            for (int j = 0; j < this.tiles.length; ++j) {
                if (tiledRaster.tiles[j] != null) {
                    this.tiles[j] = tiledRaster.tiles[j].copyTransformed(evalContext);
                }
            }
        }
        this.tileWidth = tiledRaster.tileWidth;
        this.tileHeight = tiledRaster.tileHeight;
        this.startIndex = tiledRaster.startIndex;
        this.endIndex = tiledRaster.endIndex;
        this.minOffset = tiledRaster.minOffset;
        this.maxOffset = tiledRaster.maxOffset;
        this.tileIndex = this.tiles.length;
    }

    @Override
    public CellRange copy() {
        return new TiledRaster(this, null);
    }

    @Override
    public CellRange copyTransformed(final EvalContext evalContext) {
        return new TiledRaster(this, evalContext);
    }

    @Override
    public boolean hasContent() {
        for (final CellRange cellRange : this.tiles) {
            if (cellRange != null && cellRange.hasContent()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getWidth() {
        // Width counts rows here, tileWidth per tile with gaps included; tileWidth 4 with 3 tiles
        // gives 12.
        return this.tileWidth * this.tiles.length;
    }

    @Override
    public int getHeight() {
        return this.tileHeight;
    }

    @Override
    public int getArea() {
        return this.getWidth() * this.tileHeight;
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
        // A single-column raster, such as those built by getColumn and cropTransposed, reports
        // column orientation.
        return this.tileHeight < 2;
    }

    /**
     * A gap tile reads as null here. Example: with tileWidth 4, row 9 reads tile 2 at local row 1.
     */
    @Override
    public CellValue getValueAt(final int row, final int col) {
        final CellRange cellRange = this.tiles[row / this.tileWidth];
        return (cellRange == null) ? null : cellRange.getValueAt(row % this.tileWidth, col);
    }

    /**
     * Does nothing when the constructor found no cells. Otherwise it makes the first non-null tile
     * current and resets it without advancing, so the next advance() starts inside that tile.
     */
    @Override
    public void reset() {
        if (this.endIndex < 0) {
            return;
        }
        this.tileIndex = 0;
        if ((this.currentTile = this.tiles[0]) != null) {
            this.currentTile.reset();
        }
        else {
            do {
                if (++this.tileIndex == this.tiles.length) {
                    return;
                }
            } while ((this.currentTile = this.tiles[this.tileIndex]) == null);
            this.currentTile.reset();
        }
    }

    @Override
    public boolean seekRowCol(final int row, final int col) {
        // The row must be below tileWidth * tiles.length, or the array access throws. When the
        // target tile is a gap or its seek fails, the cursor moves on to the first cell of the
        // next non-empty tile.
        this.tileIndex = row / this.tileWidth;
        this.currentTile = this.tiles[this.tileIndex];
        return (this.currentTile != null && this.currentTile.seekRowCol(row % this.tileWidth, col)) || this.advanceTile();
    }

    /**
     * The split uses tileHeight as the row length, matching currentIndex. With tileWidth 4 and
     * tileHeight 3, index 29 is row 9, column 2, which is tile 2 at local row 1; currentIndex
     * gives back (8 + 1) * 3 + 2 = 29.
     */
    @Override
    public boolean seekIndex(final int index) {
        return this.seekRowCol(index / this.tileHeight, index % this.tileHeight);
    }

    @Override
    public boolean advance() {
        if (this.tileIndex < this.tiles.length) {
            // When the current tile runs out, the walk continues in the next non-empty tile, and
            // false comes only after the last tile.
            return this.currentTile.advance() || this.advanceTile();
        }
        return false;
    }

    // moves to the first cell of the next non-empty tile
    private boolean advanceTile() {
        while (true) {
            if (++this.tileIndex == this.tiles.length) {
                return false;
            }
            this.currentTile = this.tiles[this.tileIndex];
            if (this.currentTile != null) {
                this.currentTile.reset();
                if (this.currentTile.advance()) {
                    return true;
                }
            }
        }
    }

    @Override
    public CellValue current() {
        return this.currentTile.current();
    }

    /**
     * Adds the tile's row offset; for example, tileIndex 2 and local row 1 with tileWidth 4 give
     * row 9.
     */
    @Override
    public int currentRow() {
        return this.tileWidth * this.tileIndex + this.currentTile.currentRow();
    }

    @Override
    public int currentCol() {
        return this.currentTile.currentCol();
    }

    @Override
    public int currentIndex() {
        return (this.tileWidth * this.tileIndex + this.currentTile.currentRow()) * this.tileHeight + this.currentTile.currentCol();
    }

    /**
     * A gap tile gives a BlockKernels built from MissingArgPtg.INSTANCE, 1 by tileHeight, whereas
     * getValueAt gives null for the same row.
     */
    @Override
    public CellRange getRow(final int row) {
        final CellRange cellRange = this.tiles[row / this.tileWidth];
        return (cellRange == null) ? new BlockKernels(MissingArgPtg.INSTANCE, this.getOriginRow(), this.getOriginCol(), 1, this.tileHeight) : cellRange.getRow(row % this.tileWidth);
    }

    @Override
    public CellRange subRegion(final int row, final int startCol, final int count, final int originRow, final int originCol) {
        final CellRange cellRange = this.tiles[row / this.tileWidth];
        return (cellRange == null) ? new BlockKernels(MissingArgPtg.INSTANCE, originRow, originCol, 1, count) : cellRange.subRegion(row % this.tileWidth, startCol, count, originRow, originCol);
    }

    /**
     * Each tile contributes its own column view and gaps stay null. The result keeps tileWidth
     * with tileHeight 1, so it reports column orientation, and its constructor recomputes the
     * bounds.
     */
    @Override
    public CellRange getColumn(final int col) {
        final CellRange[] array = new CellRange[this.tiles.length];
        for (int i = 0; i < array.length; ++i) {
            if (this.tiles[i] != null) {
                array[i] = this.tiles[i].getColumn(col);
            }
        }
        return new TiledRaster(this.getOriginRow(), this.getOriginCol(), array, this.tileWidth, 1);
    }

    /**
     * Works like getColumn, but each tile yields columnSegment(col, startRow, count), and the
     * result takes the given origin.
     */
    @Override
    public CellRange cropTransposed(final int col, final int startRow, final int count, final int originRow, final int originCol) {
        final CellRange[] array = new CellRange[this.tiles.length];
        for (int i = 0; i < array.length; ++i) {
            if (this.tiles[i] != null) {
                array[i] = this.tiles[i].columnSegment(col, startRow, count);
            }
        }
        return new TiledRaster(originRow, originCol, array, this.tileWidth, 1);
    }

    /**
     * Returns this when every tile transforms to itself. At the first tile that changes, the
     * earlier tiles are reused as they are and that tile's result is kept. The later tiles are
     * then transformed into the new array, with gaps staying null.
     */
    @Override
    public CellRange transform(final EvalContext evalContext) {
        Object transformed = null;
        for (int i = 0; i < this.tiles.length; ++i) {
            if (this.tiles[i] != null) {
                transformed = this.tiles[i].transform(evalContext);
                if (transformed != this.tiles[i]) {
                    final CellRange[] array = new CellRange[this.tiles.length];
                    System.arraycopy(this.tiles, 0, array, 0, i);
                    array[i] = (CellRange)transformed;
                    for (int j = i + 1; j < this.tiles.length; ++j) {
                        if (this.tiles[j] != null) {
                            array[j] = this.tiles[j].transform(evalContext);
                        }
                    }
                    return new TiledRaster(this.getOriginRow(), this.getOriginCol(), array, this.tileWidth, this.tileHeight);
                }
            }
        }
        return this;
    }

    /**
     * Gap tiles do not count against the result, so a raster made only of gaps is fully defined.
     */
    @Override
    public boolean isFullyDefined() {
        for (int i = 0; i < this.tiles.length; ++i) {
            if (this.tiles[i] != null && !this.tiles[i].isFullyDefined()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setAll(final boolean value) {
        for (int i = 0; i < this.tiles.length; ++i) {
            if (this.tiles[i] != null) {
                this.tiles[i].setAll(value);
            }
        }
    }

    @Override
    public boolean hasPendingRows() {
        for (int i = 0; i < this.tiles.length; ++i) {
            if (this.tiles[i] != null && !this.tiles[i].hasPendingRows()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingCols() {
        for (int i = 0; i < this.tiles.length; ++i) {
            if (this.tiles[i] != null && !this.tiles[i].hasPendingCols()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public int getStartRow() {
        return this.startIndex;
    }

    @Override
    public int getEndRow() {
        return this.endIndex;
    }

    @Override
    public int getStartCol() {
        return this.minOffset;
    }

    @Override
    public int getEndCol() {
        return this.maxOffset;
    }
}
